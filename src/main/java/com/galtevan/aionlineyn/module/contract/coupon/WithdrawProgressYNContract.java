/*
 * Pairs a view and presenter for loading withdrawal progress; the no-argument getWithdrawProgress
 * request is answered through getWithdrawProgressSuccess with a list of WithdrawProgressBean
 * entries.
 */
package com.galtevan.aionlineyn.module.contract.coupon;

import com.galtevan.aionlineyn.bean.WithdrawProgressBean;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

import java.util.List;

public interface WithdrawProgressYNContract {
    interface View extends ImpBaseView {
        void getWithdrawProgressSuccess(List<WithdrawProgressBean> withdrawProgressBeans);
    }

    interface Presenter extends ImpBasePresenter {
        void getWithdrawProgress();
    }

    interface Model {
    }
}
