/*
 * Pairs a view and presenter for loading coupons: the view supplies an int type through getType
 * and receives the resulting CouponBean list in getCouponSuccess.
 */
package com.galtevan.aionlineyn.module.contract.coupon;

import com.galtevan.aionlineyn.bean.CouponBean;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

import java.util.List;

public interface CouponYNContract {
    interface View extends ImpBaseView {
        void getCouponSuccess(List<CouponBean> couponBeans);
        int getType();
    }

    interface Presenter extends ImpBasePresenter {
        void getCoupon();
    }

    interface Model {
    }
}
