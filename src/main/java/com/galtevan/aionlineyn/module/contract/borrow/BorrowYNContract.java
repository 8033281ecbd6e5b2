/*
 * Contract between BorrowPresenter and the borrow tab: each presenter call is answered by the view
 * callback of the same name. BorrowPresenter turns a null unread count into 0, so the view always
 * gets a plain int. Model declares nothing.
 */
package com.galtevan.aionlineyn.module.contract.borrow;

import com.galtevan.aionlineyn.bean.AccountAmountBean;
import com.galtevan.aionlineyn.bean.OrderBean;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

public interface BorrowYNContract {
    interface View extends ImpBaseView {
        void getAccountAmountSuccess(AccountAmountBean bean);

        /**
         * bean is null when the user has no order yet.
         */
        void getLatestOrderSuccess(OrderBean bean);

        void getNewsNotReadSuccess(int count);
    }

    interface Presenter extends ImpBasePresenter {
        void getAccountAmount();

        void getLatestOrder();

        void getNewsNotRead();
    }

    interface Model {
    }
}
