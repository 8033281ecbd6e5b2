/*
 * Request with a single status filter; the constructor puts the action code in the header.
 */
package com.galtevan.aionlineyn.module.login.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/** 按状态（Constant.COUPON_STATUS_*）查优惠券 */
public class CouponRequest extends BaseRequset {
    /**
     * Primitive int, so a status that was never set reads as 0.
     */
    private int status;

    public CouponRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("Q0001");
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
