/*
 * Pairs a view and presenter for resetting a password by phone code; checkSuccess answers check.
 */
package com.galtevan.aionlineyn.module.contract.login;

import android.widget.TextView;

import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

public interface ForgetPwdContract {
    interface View extends ImpBaseView {
        String getPhone();
        String getCode();
        /**
         * Returns the send-code widget itself, not its text, so a presenter can update that widget
         * directly.
         */
        TextView getSendCode();
        String getPwd();
        String getPwd2();
        void checkSuccess();
    }

    interface Presenter extends ImpBasePresenter {
        void sendCode();
        void check();
    }

    interface Model {
    }
}
