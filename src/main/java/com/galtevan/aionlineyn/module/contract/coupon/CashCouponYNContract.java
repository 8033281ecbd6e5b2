/*
 * Pairs a view and presenter for fetching cash coupons, fetching withdrawal info and performing a
 * withdrawal; each presenter request has a matching success callback on the view.
 */
package com.galtevan.aionlineyn.module.contract.coupon;

import com.galtevan.aionlineyn.bean.CouponBean;
import com.galtevan.aionlineyn.bean.WithdrawBean;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

import java.util.List;

public interface CashCouponYNContract {
    interface View extends ImpBaseView {
        void getCashCouponSuccess(List<CouponBean> couponBeans);
        /**
         * Returns a list, so one call can supply several coupon ids.
         */
        List<Integer> getCouponId();
        void getWithdrawInfoSuccess(WithdrawBean wb);
        void withdrawSuccess();
    }

    interface Presenter extends ImpBasePresenter {
        void getCashCoupon();
        void getWithdrawInfo();
        void withdraw();
    }

    interface Model {
    }
}
