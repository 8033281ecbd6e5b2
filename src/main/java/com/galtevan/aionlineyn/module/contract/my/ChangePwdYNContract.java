/*
 * Pairs a view and presenter for changing a password; the view exposes the current, new and
 * confirmation entries, and changeSuccess answers changePwd.
 */
package com.galtevan.aionlineyn.module.contract.my;

import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

public interface ChangePwdYNContract {
    interface View extends ImpBaseView {
        String getPwd();
        String getNewPwd();
        String getConfirmPwd();
        void changeSuccess();
    }

    interface Presenter extends ImpBasePresenter {
        void changePwd();
    }

    interface Model {
    }
}
