/*
 * Request body for a reverse geocode. The presenter sets latitude and longitude and sends the
 * object as JSON, together with the header that carries the action code.
 */
package com.galtevan.aionlineyn.module.authyn.netrequest;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * Reverse geocode: the place at latitude/longitude.
 */
public class MapRequest extends BaseRequset {
    public MapRequest() {
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        // The action code is added after the base header is built; the constructor calls this, so
        // every instance carries it.
        header.setAction("C0012");
    }

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
