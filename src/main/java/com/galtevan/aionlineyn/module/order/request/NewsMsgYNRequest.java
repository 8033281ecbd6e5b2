/*
 * Carries a message id alongside the base header, whose action is set to "U0016" on construction.
 * messageId stays 0 until setMessageId is called.
 */
package com.galtevan.aionlineyn.module.order.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 消息详情请求
 */

public class NewsMsgYNRequest extends BaseRequset {
    private int messageId;

    public NewsMsgYNRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("U0016");
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }
}
