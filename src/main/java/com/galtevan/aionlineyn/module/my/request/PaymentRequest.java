/*
 * Requests a repayment code for one order under action O0006. The constructor tags the inherited
 * header. The six fields carry the order, channel, amount, pay type, bank and coupon, and each is
 * a plain getter/setter pair.
 */
package com.galtevan.aionlineyn.module.my.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 获取还款码；couponId 为 -1 表示不用优惠券
 */
public class PaymentRequest extends BaseRequset {
    private String orderNo;
    private String channel;
    /**
     * Kept as a double and stored as given, with no rounding done here.
     */
    private double repaymentAmount;
    private String payType;
    private String bankName;
    /**
     * An int defaults to 0, not -1, so a caller that wants no coupon has to set -1 explicitly.
     * OrderDetailsYNActivity and RepayMethodYNActivity both use -1 for that case.
     */
    private int couponId;

    public PaymentRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("O0006");
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public double getRepaymentAmount() {
        return repaymentAmount;
    }

    public void setRepaymentAmount(double repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }
}
