/*
 * Map contract whose view adds nothing to ImpBaseView; the presenter offers getMap and getDw.
 */
package com.galtevan.aionlineyn.module.contract.authentication;

import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

public interface GoogleMapYNContract {
    interface View extends ImpBaseView {
    }

    interface Presenter extends ImpBasePresenter {
        void getMap();

        void getDw();
    }
}
