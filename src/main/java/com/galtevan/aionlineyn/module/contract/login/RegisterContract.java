/*
 * Registration contract: the view supplies the phone, code, password and repeated password. It
 * also exposes the send-code TextView itself rather than its text. registerSuccess receives the
 * RegisterBean along with the response Header.
 */
package com.galtevan.aionlineyn.module.contract.login;

import android.widget.TextView;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.RegisterBean;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

public interface RegisterContract {
    interface View extends ImpBaseView {
        String getPhone();

        String getCode();

        TextView getSendCode();

        String getPsw();

        String getPswAgain();

        void registerSuccess(RegisterBean bean, Header header);
    }

    interface Presenter extends ImpBasePresenter {
        void openAgree();

        void register();

        void sendCode();
    }
}
