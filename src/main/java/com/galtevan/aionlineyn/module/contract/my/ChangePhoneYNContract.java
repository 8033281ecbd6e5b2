/*
 * Pairs a view and presenter for changing the phone number with a code; the view exposes the
 * current and new numbers, the code and the send-code TextView.
 */
package com.galtevan.aionlineyn.module.contract.my;

import android.widget.TextView;

import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

public interface ChangePhoneYNContract {
    interface View extends ImpBaseView {
        String getPhone();
        String getNewPhone();
        String getCode();
        TextView getSendCode();
        void changeSuccess();
    }

    interface Presenter extends ImpBasePresenter {
        void sendCode();
        void changePhone();
    }

    interface Model {
    }
}
