/*
 * Pairs a view and presenter for loading bank accounts; getBankAccount takes no arguments, and the
 * view receives a list of BankAccountBean along with an ApiiYN Header.
 */
package com.galtevan.aionlineyn.module.contract.my;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.BankAccountBean;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

import java.util.List;

public interface BankAccountYNContract {
    interface View extends ImpBaseView {
        void getBankAccountSuccess(List<BankAccountBean> bankAccountBeans, Header header);
    }

    interface Presenter extends ImpBasePresenter {
        void getBankAccount();
    }

    interface Model {
    }
}
