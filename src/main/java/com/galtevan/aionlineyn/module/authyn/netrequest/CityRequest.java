/*
 * Request with no fields of its own; constructing it builds the base header with action C0011.
 */
package com.galtevan.aionlineyn.module.authyn.netrequest;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

public class CityRequest extends BaseRequset {
    public CityRequest (){
           createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("C0011");
    }
}
