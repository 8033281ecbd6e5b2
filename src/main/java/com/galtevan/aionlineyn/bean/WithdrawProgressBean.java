/*
 * Plain data holder for one withdrawal progress entry. Amount, fees, status and total amount are
 * ints, and the time is an unparsed String. Each getter and setter reads or writes its field
 * unchanged, without validation, so an unset number reads as 0 and an unset time reads as null.
 */
package com.galtevan.aionlineyn.bean;

public class WithdrawProgressBean {
    private int amount;
    private int fees;
    private int status;
    private String time;
    private int totalAmount;
    public int getAmount() {
        return amount;
    }
    public int getFees() {
        return fees;
    }
    public int getStatus() {
        return status;
    }
    public String getTime() {
        return time;
    }
    public int getTotalAmount() {
        return totalAmount;
    }
    public void setAmount(int amount) {
        this.amount = amount;
    }
    public void setFees(int fees) {
        this.fees = fees;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }
}
