/*
 * Main screen contract: the presenter shows a fragment by tag, using the FragmentManager that the
 * view exposes.
 */
package com.galtevan.aionlineyn.module.contract;

import android.support.v4.app.FragmentManager;

public interface MainContract {
    interface View extends ImpBaseView {
        FragmentManager getMySupportManager();
    }

    interface Presenter extends ImpBasePresenter {
        void showCurrenterFragment(String tag);
    }
}
