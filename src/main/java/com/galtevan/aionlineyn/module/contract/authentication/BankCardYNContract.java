/*
 * Bank card contract: getBankOption is answered with an option list. submit uses the view's bank
 * id, card number, the card number entered a second time and a bank picture string. The outcome
 * comes back as an int through submitSuccess.
 */
package com.galtevan.aionlineyn.module.contract.authentication;

import com.galtevan.aionlineyn.bean.option.Option;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

import java.util.List;

public interface BankCardYNContract {
    interface View extends ImpBaseView {
        void getBankOptionSuccess(List<Option> data);
        int getBankId();
        String getBankNo();
        String getBankNoConfirm();
        String getBankPic();
        void submitSuccess(int value);
    }

    interface Presenter extends ImpBasePresenter {
        void getBankOption();
        void submit();
    }
}
