/*
 * Withdrawal request for a set of coupons. Construction calls createHeader, which sets the action
 * code after the base header setup, and couponId holds the ids of the coupons to withdraw.
 */
package com.galtevan.aionlineyn.module.coupon.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

import java.util.List;

/** 用所选现金券提现 */
public class WithdrawRequest extends BaseRequset {
    private List<Integer> couponId;

    public WithdrawRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("Q0004");
    }

    public List<Integer> getCouponId() {
        return couponId;
    }

    public void setCouponId(List<Integer> couponId) {
        this.couponId = couponId;
    }
}
