/*
 * Pairs a view and presenter for a bank card form; the view exposes the bank id, card number, its
 * confirmation entry and a picture string.
 */
package com.galtevan.aionlineyn.module.contract.my;

import com.galtevan.aionlineyn.bean.option.Option;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

import java.util.List;

public interface BankCardUpdateYNContract {
    interface View extends ImpBaseView {
        void getBankOptionSuccess(List<Option> bankOptionBeans);
        int getBankId();
        String getBankNo();
        String getBankNoConfirm();
        String getBankPic();
        /**
         * Receives an int id once submit succeeds.
         */
        void submitSuccess(int id);
    }

    interface Presenter extends ImpBasePresenter {
        void getBankOption();
        void submit();
    }

    interface Model {
    }
}
