/*
 * Read-only payment-code reply; repaymentAmount already has the coupon taken off, so subtracting
 * couponAmount again would count it twice; both validity bounds stay strings.
 */
package com.galtevan.aionlineyn.bean;

/**
 * A payment code for an order: the amount to pay (after the coupon) and its validity, from
 * updateTime to paymentCodeOvertime.
 */
public class PaymentBean {
    private String paymentCode;
    private double repaymentAmount;
    private double couponAmount;
    private String updateTime;
    private String paymentCodeOvertime;

    public String getPaymentCode() {
        return paymentCode;
    }

    public double getRepaymentAmount() {
        return repaymentAmount;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getPaymentCodeOvertime() {
        return paymentCodeOvertime;
    }
}
