/*
 * A header-only request whose constructor builds the base header through super and then sets
 * action "U0072".
 */
package com.galtevan.aionlineyn.module.order.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 我的请求
 */

public class MyYNRequset extends BaseRequset {
    public MyYNRequset() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("U0072");
    }
}
