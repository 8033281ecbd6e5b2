/*
 * Loan order contract: the view supplies the order address, product id, loan use id and the
 * getBlackBox string. In return it receives the account amount, the loan use options and a commit
 * confirmation that carries no data. Model declares nothing.
 */
package com.galtevan.aionlineyn.module.contract.borrow;

import com.galtevan.aionlineyn.bean.AccountAmountBean;
import com.galtevan.aionlineyn.bean.option.Option;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

import java.util.List;

public interface BorrowOrderYNContract {
    interface View extends ImpBaseView {
        String getOrderAddress();

        int getProductId();

        int getLoanUse();

        String getBlackBox();

        void commitSuccess();

        void getAccountAmountSuccess(AccountAmountBean bean);

        void getLoanUseOptionSuccess(List<Option> list);
    }

    interface Presenter extends ImpBasePresenter {
        void commit();

        /**
         * 1 shows the loading text while the request runs.
         */
        void getAccountAmount(int isLoading);

        void getLoanUse();
    }

    interface Model {
    }
}
