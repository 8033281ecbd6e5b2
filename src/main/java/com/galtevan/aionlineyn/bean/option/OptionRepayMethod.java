package com.galtevan.aionlineyn.bean.option;

import java.io.Serializable;

/**
 * Serializable holder for one repayment-method option row. It has the same fields as Option plus
 * optionNameCn and remarkCn. Unlike Option, optionValue, optionValueInt and optionValueByte are
 * Strings here, so callers receive text and must parse it before any numeric use. Only id and
 * status are ints, and isChecked is a boolean. All accessors store and return values unchanged
 * with no validation. With no declared constructor, new instances start with null strings, zero
 * ints and false.
 */
public class OptionRepayMethod implements Serializable {
    /**
     * 标识
     */
    private boolean isChecked;

    /**
     * 标识
     */
    private int id;

    /**
     * option_group
     */
    private String optionGroup;
    /**
     * option_name
     */
    private String optionName;

    /**
     * option_name_cn
     */
    private String optionNameCn;

    /**
     * option_value
     */
    private String optionValue;
    /**
     * option_value_int
     */
    private String optionValueInt;
    /**
     * option_value_byte
     */
    private String optionValueByte;
    /**
     * remark
     */
    private String remark;
    /**
     * remark_cn
     */
    private String remarkCn;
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

    /**
     * Returns null unless setOptionNameCn was called; optionName is kept separately and is not
     * filled from it.
     */
    public String getOptionNameCn() {
        return optionNameCn;
    }

    /**
     * Returns the raw String, possibly null, with no parsing or trimming.
     */
    public String getOptionValue() {
        return optionValue;
    }

    public String getOptionValueByte() {
        return optionValueByte;
    }

    public String getOptionValueInt() {
        return optionValueInt;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemarkCn() {
        return remarkCn;
    }

    public int getStatus() {
        return status;
    }

    public String getSupperValue() {
        return supperValue;
    }

    /**
     * The accessors isChecked and setChecked expose the isChecked field to bean tools as a boolean
     * property named checked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * id and status are the only int fields, and each defaults to 0 when never set.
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

    public void setOptionNameCn(String optionNameCn) {
        this.optionNameCn = optionNameCn;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public void setOptionValueByte(String optionValueByte) {
        this.optionValueByte = optionValueByte;
    }

    public void setOptionValueInt(String optionValueInt) {
        this.optionValueInt = optionValueInt;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkCn(String remarkCn) {
        this.remarkCn = remarkCn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupperValue(String supperValue) {
        this.supperValue = supperValue;
    }

}
