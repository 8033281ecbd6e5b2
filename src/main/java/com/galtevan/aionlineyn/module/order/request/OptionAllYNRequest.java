/*
 * A header-only request with no payload fields. Construction builds the base header and assigns
 * action "DICT0001".
 */
package com.galtevan.aionlineyn.module.order.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 *
 * 获取选项
 */

public class OptionAllYNRequest extends BaseRequset {

    public OptionAllYNRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("DICT0001");
    }
}
