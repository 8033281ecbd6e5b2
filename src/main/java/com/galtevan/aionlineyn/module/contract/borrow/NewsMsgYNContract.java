/*
 * Contract for marking one message as read: the view names the message by its int id. Model
 * declares nothing.
 */
package com.galtevan.aionlineyn.module.contract.borrow;

import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

public interface NewsMsgYNContract {
    interface View extends ImpBaseView {
        int getMessageId();
    }

    interface Presenter extends ImpBasePresenter {
        /**
         * Marks the message getMessageId names as read.
         */
        void submitMsg();
    }

    interface Model {
    }
}
