/*
 * Pairs a view and presenter for loading invite records; getInviteRecord takes no arguments, and
 * its result reaches the view as a list of InviteRecordBean.
 */
package com.galtevan.aionlineyn.module.contract.coupon;

import com.galtevan.aionlineyn.bean.InviteRecordBean;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

import java.util.List;

public interface InviteRecordYNContract {
    interface View extends ImpBaseView {
        void getInviteRecordSuccess(List<InviteRecordBean> inviteRecordBeans);
    }

    interface Presenter extends ImpBasePresenter {
        void getInviteRecord();
    }

    interface Model {
    }
}
