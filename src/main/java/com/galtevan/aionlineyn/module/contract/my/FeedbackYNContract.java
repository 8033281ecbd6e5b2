/*
 * Pairs a view and presenter for feedback: getFeedbackTypeOption fills a list of Option types, and
 * commitText is answered by commitSuccess with a message string.
 */
package com.galtevan.aionlineyn.module.contract.my;

import com.galtevan.aionlineyn.bean.option.Option;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

import java.util.List;

public interface FeedbackYNContract {
    interface View extends ImpBaseView {
        void getFeedbackTypeOptionSuccess(List<Option> types);
        int getFeedbackType();
        String getText();
        /**
         * Returns the picture as a URL string, not as image data.
         */
        String getFeedbackPictureUrl();
        void commitSuccess(String msg);
    }

    interface Presenter extends ImpBasePresenter {
        void commitText();
        void getFeedbackTypeOption();
    }

    interface Model {
    }
}
