/*
 * Holds the phone number, verification code, new password and its confirmation for one request,
 * with the header's action code set by the constructor. The setters store strings exactly as
 * given, so any encryption must be done before they are called.
 */
package com.galtevan.aionlineyn.module.login.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 忘记密码：验证码 + 新密码（RSA 加密）
 */
public class CheckForgotCodeRequest extends BaseRequset {
    private String phone;
    private String valCode;
    private String password;
    private String confirmPassword;

    public CheckForgotCodeRequest() {
        createHeader();
    }

    /**
     * Runs the base header setup and then writes this request's action onto header. The
     * constructor calls it, so a new instance needs only its fields set.
     */
    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("U0014");
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getValCode() {
        return valCode;
    }

    public void setValCode(String valCode) {
        this.valCode = valCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
