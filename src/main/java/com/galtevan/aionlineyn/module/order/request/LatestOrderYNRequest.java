/*
 * A header-only request: the constructor builds the base header, then sets action "O0001", and
 * there are no body fields.
 */
package com.galtevan.aionlineyn.module.order.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

public class LatestOrderYNRequest extends BaseRequset {
    public LatestOrderYNRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("O0001");
    }
}
