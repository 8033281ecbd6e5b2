/*
 * Request carrying an id, a name, a facetime photo string and a facetime count; its header action
 * is set to U0002 at construction.
 */
package com.galtevan.aionlineyn.module.authyn.netrequest;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

public class AuthenticationRequst extends BaseRequset {
    private String id;
    private String name;
    private String facetimePhoto;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int facetimeCount;

    public AuthenticationRequst (){
           // The header and its action code exist as soon as an instance is built.
           createHeader();
    }
    @Override
    public void createHeader() {
        // Base header setup runs first, then the action is set, so this class's code is the one
        // left on the header.
        super.createHeader();
        header.setAction("U0002");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFacetimePhoto() {
        return facetimePhoto;
    }

    public void setFacetimePhoto(String facetimePhoto) {
        this.facetimePhoto = facetimePhoto;
    }

    public int getFacetimeCount() {
        return facetimeCount;
    }

    public void setFacetimeCount(int facetimeCount) {
        this.facetimeCount = facetimeCount;
    }
}
