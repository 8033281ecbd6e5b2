/*
 * Request with no body whose only content is the header action code, set by the constructor
 * through createHeader.
 */
package com.galtevan.aionlineyn.module.login.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/** 邀请链接 */
public class InviteUrlRequest extends BaseRequset {
    public InviteUrlRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("Q0006");
    }
}
