/*
 * Requests one order's details: the base header with action "O0005", plus the order number. Both
 * OrderDetailPresenter methods send this type.
 */
package com.galtevan.aionlineyn.module.order.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 获取订单详情
 */

public class OrderDetailYNRequest extends BaseRequset {
    public OrderDetailYNRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("O0005");
    }

    /**
     * Null until setOrderNo is called. The presenters fill it from the view before serializing.
     */
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
