/*
 * Pairs a view and presenter for loading an invite link; the presenter's getInviteUrl request is
 * answered through the view's getInviteUrlSuccess callback with an InviteUrlBean.
 */
package com.galtevan.aionlineyn.module.contract.coupon;

import com.galtevan.aionlineyn.bean.InviteUrlBean;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

public interface InviteFriendsYNContract {
    interface View extends ImpBaseView {
        void getInviteUrlSuccess(InviteUrlBean inviteUrlBean);
    }

    interface Presenter extends ImpBasePresenter {
        void getInviteUrl();
    }

    interface Model {
    }
}
