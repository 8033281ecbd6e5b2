/*
 * Request with no fields of its own; the constructor gives it a header with action "Q0002".
 */
package com.galtevan.aionlineyn.module.welcome.request;

/** 查可提现的现金券 */
public class CashCouponRequest extends BaseRequset {
    public CashCouponRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("Q0002");
    }
}
