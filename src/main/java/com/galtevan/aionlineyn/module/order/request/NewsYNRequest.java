/*
 * A header-only request. The constructor runs the overriding createHeader, which builds the base
 * header and sets action "U0015".
 */
package com.galtevan.aionlineyn.module.order.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 消息请求
 */

public class NewsYNRequest extends BaseRequset {
    public NewsYNRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("U0015");
    }
}
