/*
 * A header-only request: construction creates the base header and sets action "U0018", with no
 * further fields.
 */
package com.galtevan.aionlineyn.module.order.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 *
 * 未读消息请求
 */

public class NewsNotReadYNRequest extends BaseRequset {
    public NewsNotReadYNRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("U0018");
    }
}
