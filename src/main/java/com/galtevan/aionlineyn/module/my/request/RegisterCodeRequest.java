/*
 * Asks for a registration code for one phone number under action U0012. The constructor tags the
 * inherited header.
 */
package com.galtevan.aionlineyn.module.my.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 注册：发送验证码
 */
public class RegisterCodeRequest extends BaseRequset {
    /**
     * Null until setPhone is called.
     */
    private String phone;

    public RegisterCodeRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("U0012");
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
