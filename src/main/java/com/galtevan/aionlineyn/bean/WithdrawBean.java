/*
 * Plain data holder for withdrawal settings: a bank account String and three double amounts for
 * cash fees, cash minimum and coupon amount. Each setter stores its value unchanged and each
 * getter returns it, with no checks, so null or negative values are kept as given.
 */
package com.galtevan.aionlineyn.bean;

public class WithdrawBean {
    private String bankAccount;
    private double cashFees;
    private double cashMin;
    private double couponAmount;
    public String getBankAccount() {
        return bankAccount;
    }
    public double getCashFees() {
        return cashFees;
    }
    public double getCashMin() {
        return cashMin;
    }
    public double getCouponAmount() {
        return couponAmount;
    }
    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
    public void setCashFees(double cashFees) {
        this.cashFees = cashFees;
    }
    public void setCashMin(double cashMin) {
        this.cashMin = cashMin;
    }
    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

}
