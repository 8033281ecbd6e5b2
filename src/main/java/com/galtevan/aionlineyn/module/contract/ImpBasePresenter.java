/*
 * Lifecycle hook shared by all presenters; the presenters shown use it to drop their view and
 * context.
 */
package com.galtevan.aionlineyn.module.contract;

public interface ImpBasePresenter {
    void onDetach();
}
