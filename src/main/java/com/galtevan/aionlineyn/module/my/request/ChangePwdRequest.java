/*
 * Holds the current, new and confirmation password strings, with the action code set at
 * construction. ChangePwdPresenter fills them with RSAUtil output, and fastjson writes them
 * through the getters.
 */
package com.galtevan.aionlineyn.module.my.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 修改登录密码，三个密码均为 RSA 加密后的内容
 */
public class ChangePwdRequest extends BaseRequset {
    private String password;
    private String newPassword;
    /**
     * Stored next to newPassword with no comparison in this class, so any check that the two match
     * happens outside it.
     */
    private String confirmPassword;

    public ChangePwdRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("U0083");
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
