/*
 * Read-only figures of one order as the server sends them; no amount here is derived from another,
 * so totals are read, not recomputed from rates. Both date strings need a null check before
 * parsing. Amounts are doubles, so adding them can carry binary rounding: 0.1 + 0.2 gives
 * 0.30000000000000004, and a shown sum needs rounding.
 */
package com.galtevan.aionlineyn.bean;

/**
 * One order's detail. Rates are fractions (0.001 = 0.1%); the two dates are "yyyy-MM-dd HH:mm:ss"
 * and stay null until the order is lent.
 */
public class OrderDetailBean {
    private double loanAmount;
    private double dayInterestRate;
    private double feeRate;
    private double lendingAmount;
    private double feeAmount;
    /**
     * returnMoney, currentInterest and overdueInterest come only from the reply; no getter
     * combines them.
     */
    private double returnMoney;
    private double currentInterest;
    private double overdueInterest;
    private int productPeriod;
    private int statusCustomerShow;
    private String bankName;
    private String strMustRefundTime;
    private String canRefundAdvanceDate;

    public double getLoanAmount() {
        return loanAmount;
    }

    public double getDayInterestRate() {
        return dayInterestRate;
    }

    public double getFeeRate() {
        return feeRate;
    }

    public double getLendingAmount() {
        return lendingAmount;
    }

    public double getFeeAmount() {
        return feeAmount;
    }

    public double getReturnMoney() {
        return returnMoney;
    }

    public double getCurrentInterest() {
        return currentInterest;
    }

    public double getOverdueInterest() {
        return overdueInterest;
    }

    public int getProductPeriod() {
        return productPeriod;
    }

    public int getStatusCustomerShow() {
        return statusCustomerShow;
    }

    public String getBankName() {
        return bankName;
    }

    public String getStrMustRefundTime() {
        return strMustRefundTime;
    }

    public String getCanRefundAdvanceDate() {
        return canRefundAdvanceDate;
    }
}
