/*
 * Plain holder of three strings plus the header action set at construction. ChangePhonePresenter
 * fills all three from the view, adds the session id and serializes the request through these
 * getters.
 */
package com.galtevan.aionlineyn.module.my.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 修改登录手机号：原号码、新号码、新号码收到的验证码
 */
public class ChangePhoneRequest extends BaseRequset {
    private String phone;
    private String newPhone;
    /**
     * The code received on newPhone, stored as typed.
     */
    private String valCode;

    public ChangePhoneRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("U0084");
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNewPhone() {
        return newPhone;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public String getValCode() {
        return valCode;
    }

    public void setValCode(String valCode) {
        this.valCode = valCode;
    }
}
