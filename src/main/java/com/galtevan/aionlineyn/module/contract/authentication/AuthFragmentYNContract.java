/*
 * Contract in which the result of the presenter's getIdCard reaches the view through
 * getIdCard(IdCardBean). The view needs nothing beyond ImpBaseView to receive it.
 */
package com.galtevan.aionlineyn.module.contract.authentication;

import com.galtevan.aionlineyn.bean.IdCardBean;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

public interface AuthFragmentYNContract {
    interface View extends ImpBaseView {
        void getIdCard(IdCardBean idCardBean);
    }

    interface Presenter extends ImpBasePresenter {
        void getIdCard();
    }
}
