/*
 * Callbacks every view provides: progress dialog control, error reporting and the empty-data case.
 */
package com.galtevan.aionlineyn.module.contract;

public interface ImpBaseView {
    void showMyProgressDialog(String msg);

    void hiddenProgressDialog();

    void getError(Throwable error);

    void submitError(String msg);

    void noData();
}
