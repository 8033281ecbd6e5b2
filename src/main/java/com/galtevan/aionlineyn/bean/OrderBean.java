/*
 * Read-only row of one order-list reply; the amount is a double and createTime stays a string, so
 * sorting or comparing dates needs parsing with the stated pattern first.
 */
package com.galtevan.aionlineyn.bean;

/**
 * One row of the order list. createTime is "yyyy-MM-dd HH:mm:ss"; statusCustomerShow is 1..9.
 */
public class OrderBean {
    private String orderNo;
    private double loanAmount;
    private int productPeriod;
    private String createTime;
    private int statusCustomerShow;

    public String getOrderNo() {
        return orderNo;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public int getProductPeriod() {
        return productPeriod;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatusCustomerShow() {
        return statusCustomerShow;
    }
}
