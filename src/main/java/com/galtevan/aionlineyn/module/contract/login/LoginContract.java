/*
 * Pairs a view and presenter for phone-and-password login; the view exposes both inputs, and
 * loginSuccess receives the LoginBean together with an ApiiYN Header.
 */
package com.galtevan.aionlineyn.module.contract.login;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.LoginBean;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

public interface LoginContract {
    interface View extends ImpBaseView {
        String getPhone();
        String getPsw();
        void loginSuccess(LoginBean loginBean, Header header);
    }

    interface Presenter extends ImpBasePresenter {
        void login();
    }

    interface Model {
    }
}
