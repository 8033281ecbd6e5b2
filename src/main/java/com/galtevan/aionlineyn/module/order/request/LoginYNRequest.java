/*
 * Carries the login fields for one request. The constructor gives it a fresh header whose action
 * is "U0010". The getters and setters only hold values, and every field is null until it is set.
 */
package com.galtevan.aionlineyn.module.order.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 登录
 */
public class LoginYNRequest extends BaseRequset {
    private String phone;
    private String imei;
    private String password;
    private String appName;
    private String appPackage;
    private String miPushRegId;
    private String termType;

    public LoginYNRequest() {
        // Called from the constructor because the base class builds no header on its own; without
        // this call getHeader would return null.
        createHeader();
    }

    @Override
    public void createHeader() {
        // The super call must come first, because it creates the Header that the next line fills
        // in. Calling createHeader again replaces the whole header, action included.
        super.createHeader();
        header.setAction("U0010");
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getMiPushRegId() {
        return miPushRegId;
    }

    public void setMiPushRegId(String miPushRegId) {
        this.miPushRegId = miPushRegId;
    }

    public String getTermType() {
        return termType;
    }

    public void setTermType(String termType) {
        this.termType = termType;
    }
}
