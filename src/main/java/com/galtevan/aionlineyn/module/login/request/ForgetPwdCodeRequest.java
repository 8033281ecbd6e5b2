/*
 * Holds only the phone number that receives the code. The constructor sets the action code in the
 * header, so the object is ready once the phone is set.
 */
package com.galtevan.aionlineyn.module.login.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 忘记密码：发送验证码
 */
public class ForgetPwdCodeRequest extends BaseRequset {
    private String phone;

    public ForgetPwdCodeRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("U0013");
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
