/*
 * Carries a registration under action U0011. It holds the phone and chosen password, the
 * verification code, device and app identifiers, and a push registration id. The constructor tags
 * the inherited header, and every field is a plain getter/setter pair.
 */
package com.galtevan.aionlineyn.module.my.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 注册
 */
public class RegisterRequest extends BaseRequset {
    private String phone;
    /**
     * All fields are strings and stay null until set.
     */
    private String imei;
    private String password;
    /**
     * Nothing here links valCode or phone to an earlier RegisterCodeRequest; the caller supplies
     * matching values.
     */
    private String valCode;
    /**
     * termType, appName and appPackage are the same three identifier fields that
     * SubmitOrderRequest carries.
     */
    private String termType;
    private String appName;
    private String appPackage;
    private String miPushRegId;

    public RegisterRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("U0011");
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

    public String getValCode() {
        return valCode;
    }

    public void setValCode(String valCode) {
        this.valCode = valCode;
    }

    public String getTermType() {
        return termType;
    }

    public void setTermType(String termType) {
        this.termType = termType;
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
}
