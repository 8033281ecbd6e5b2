/*
 * Has no fields of its own. Only the action O0004, set on the inherited header, sets it apart from
 * the other requests.
 */
package com.galtevan.aionlineyn.module.my.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 订单列表（分页在 header.page）
 */
public class OrderRequest extends BaseRequset {
    public OrderRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("O0004");
    }
}
