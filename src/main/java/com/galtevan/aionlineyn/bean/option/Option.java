/*
 * Serializable holder for one option row. Group, name, remark and supper value are Strings; value,
 * value int, value byte, status and id are ints; and there is one checked flag. Every accessor
 * stores or returns its field unchanged. The class declares no constructor, so a new instance
 * starts with null strings, zero ints and false.
 */
package com.galtevan.aionlineyn.bean.option;

import java.io.Serializable;

public class Option implements Serializable {
    /**
     * option_group
     */
    private String optionGroup;
    /**
     * option_name
     */
    private String optionName;
    /**
     * option_value
     */
    private int optionValue;
    /**
     * 标识
     */
    private boolean isChecked;
    /**
     * 标识
     */
    private int id ;
    /**
     * option_value_int
     */
    private int optionValueInt;
    /**
     * option_value_byte
     */
    private int optionValueByte;
    /**
     *  remark
     */
    private String remark;
    /**
     * status
     */
    private int status;
    /**
     * supper_value
     */
    private String supperValue;

    public int getId() {
        return id;
    }


    public String getOptionGroup() {
        return optionGroup;
    }

    public String getOptionName() {
        return optionName;
    }

    public int getOptionValue() {
        return optionValue;
    }

    public int getOptionValueByte() {
        return optionValueByte;
    }

    public int getOptionValueInt() {
        return optionValueInt;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getSupperValue() {
        return supperValue;
    }

    /**
     * The field is named isChecked, but the accessors isChecked and setChecked make bean tools see
     * a boolean property named checked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * id is a plain int, so an id that was never set reads as 0, and nothing here enforces
     * uniqueness.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setOptionGroup(String optionGroup) {
        this.optionGroup = optionGroup;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    /**
     * optionValue is an int here, while OptionRepayMethod keeps the same column as a String.
     */
    public void setOptionValue(int optionValue) {
        this.optionValue = optionValue;
    }

    public void setOptionValueByte(int optionValueByte) {
        this.optionValueByte = optionValueByte;
    }

    public void setOptionValueInt(int optionValueInt) {
        this.optionValueInt = optionValueInt;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupperValue(String supperValue) {
        this.supperValue = supperValue;
    }

}
