/*
 * Satisfies the map contract with empty bodies: onDetach, getMap and getDw all return without
 * doing anything.
 */
package com.galtevan.aionlineyn.module.authyn.presenter;

import com.galtevan.aionlineyn.module.contract.authentication.GoogleMapYNContract;

public class GoogleMapPresenter implements GoogleMapYNContract.Presenter {
    @Override
    public void onDetach() {

    }

    @Override
    public void getMap() {

    }

    @Override
    public void getDw() {

    }
}
