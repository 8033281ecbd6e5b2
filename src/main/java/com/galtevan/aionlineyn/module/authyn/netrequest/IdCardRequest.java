/*
 * Request with no fields of its own; constructing it builds the base header with action U0073.
 */
package com.galtevan.aionlineyn.module.authyn.netrequest;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

public class IdCardRequest extends BaseRequset {
    public IdCardRequest (){
           createHeader();
    }
    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("U0073");
    }
}
