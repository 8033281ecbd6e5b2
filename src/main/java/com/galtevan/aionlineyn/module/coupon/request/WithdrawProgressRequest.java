/*
 * Request with no body fields of its own: the constructor calls createHeader, which adds this
 * request's action code after the base header setup.
 */
package com.galtevan.aionlineyn.module.coupon.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/** 提现进度 */
public class WithdrawProgressRequest extends BaseRequset {
    public WithdrawProgressRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("Q0005");
    }
}
