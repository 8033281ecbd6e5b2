/*
 * Names an option group and is sent with the base header under action "DICT0002". optionGroup
 * stays null until it is set, as RepayMethodPresenter does.
 */
package com.galtevan.aionlineyn.module.order.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 根据组别获取选项
 */

public class OptionGroupYNRequest extends BaseRequset {

    public OptionGroupYNRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("DICT0002");
    }

    /**
     * fastjson serializes this through its getter, so the group name goes in the JSON body.
     */
    private String optionGroup;

    public String getOptionGroup() {
        return optionGroup;
    }

    public void setOptionGroup(String optionGroup) {
        this.optionGroup = optionGroup;
    }
}
