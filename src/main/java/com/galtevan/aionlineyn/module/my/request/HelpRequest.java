/*
 * Asks for help questions and answers under action U0081. The constructor tags the inherited
 * header, and type is the only body field.
 */
package com.galtevan.aionlineyn.module.my.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 帮助中心：按类型（"1" 借款，"2" 还款）获取问答
 */
public class HelpRequest extends BaseRequset {
    /**
     * Stays null until setType is called.
     */
    private String type;

    public HelpRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("U0081");
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
