/*
 * Submits a loan order under action O0002. It carries the chosen product and loan use as int
 * codes, a wifi address, the order's coordinates and address, and the app identifiers. The
 * constructor tags the inherited header, and the fields are plain getter/setter pairs.
 */
package com.galtevan.aionlineyn.module.my.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 提交借款订单
 */
public class SubmitOrderRequest extends BaseRequset {
    /**
     * Both ints read 0 when never set, so a missing product or use cannot be told apart from a
     * code 0.
     */
    private int productId;
    private int loanUse;
    /**
     * The network and location values are strings, passed through as given.
     */
    private String wifiAddress;
    private String orderLatitude;
    private String orderLongitude;
    private String orderAddress;
    /**
     * These are the same three identifier fields that RegisterRequest carries.
     */
    private String termType;
    private String appName;
    private String appPackage;

    public SubmitOrderRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        // Set after the base header setup, so this action is the one the header carries.
        header.setAction("O0002");
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getLoanUse() {
        return loanUse;
    }

    public void setLoanUse(int loanUse) {
        this.loanUse = loanUse;
    }

    public String getWifiAddress() {
        return wifiAddress;
    }

    public void setWifiAddress(String wifiAddress) {
        this.wifiAddress = wifiAddress;
    }

    public String getOrderLatitude() {
        return orderLatitude;
    }

    public void setOrderLatitude(String orderLatitude) {
        this.orderLatitude = orderLatitude;
    }

    public String getOrderLongitude() {
        return orderLongitude;
    }

    public void setOrderLongitude(String orderLongitude) {
        this.orderLongitude = orderLongitude;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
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
}
