/*
 * Pairs a view and presenter for loading a single MyBean; the no-argument getMy request is
 * answered by the view's getMySuccess callback.
 */
package com.galtevan.aionlineyn.module.contract.my;

import com.galtevan.aionlineyn.bean.MyBean;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

public interface MyYNContract {
    interface View extends ImpBaseView {
        void getMySuccess(MyBean myBean);
    }

    interface Presenter extends ImpBasePresenter {
        void getMy();
    }

    interface Model {
    }
}
