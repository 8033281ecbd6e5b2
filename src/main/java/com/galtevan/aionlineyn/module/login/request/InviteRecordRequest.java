/*
 * Has no body fields: the constructor only sets the header's action code, so a new instance is a
 * complete request.
 */
package com.galtevan.aionlineyn.module.login.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/** 邀请记录 */
public class InviteRecordRequest extends BaseRequset {
    public InviteRecordRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("Q0007");
    }
}
