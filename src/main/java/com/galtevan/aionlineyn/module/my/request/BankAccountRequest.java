/*
 * Sends only the header. The constructor sets its action code, and the presenter adds the session
 * id before sending.
 */
package com.galtevan.aionlineyn.module.my.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 我的银行卡列表，只有 header
 */
public class BankAccountRequest extends BaseRequset {
    public BankAccountRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("U0086");
    }
}
