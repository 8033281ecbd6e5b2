/*
 * Request with a single name field and a header whose action is set to C0014 when the object is
 * built.
 */
package com.galtevan.aionlineyn.module.authyn.netrequest;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

public class CityByMapRequest extends BaseRequset {
    public CityByMapRequest(){
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("C0014");
    }
    /**
     * Null until setName is called.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
