/*
 * Request for the withdrawal details of the chosen coupons. The constructor builds the header
 * through createHeader, which sets this request's action code after the base header setup.
 * couponId carries the ids of the selected coupons.
 */
package com.galtevan.aionlineyn.module.coupon.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

import java.util.List;

/** 所选现金券的提现信息（手续费、到账金额） */
public class WithdrawInfoRequest extends BaseRequset {
    private List<Integer> couponId;

    public WithdrawInfoRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("Q0003");
    }

    public List<Integer> getCouponId() {
        return couponId;
    }

    public void setCouponId(List<Integer> couponId) {
        this.couponId = couponId;
    }
}
