/*
 * Pairs a view and presenter for an order's detail page: the presenter fetches the detail,
 * rechecks repayment and requests a payment code, and each answer reaches the view with an ApiiYN
 * Header.
 */
package com.galtevan.aionlineyn.module.contract.order;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.OrderDetailBean;
import com.galtevan.aionlineyn.bean.PaymentBean;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

public interface OrderDetailYNContract {
    interface View extends ImpBaseView {
        /**
         * The view supplies the coupon id, repayment amount, bank name, pay type and order number
         * as values these requests can draw on.
         */
        int getCouponId();
        double getRepaymentAmount();
        String getBankName();
        String getPayType();
        String getOrderNo();
        void getOrderDetailSuccess(OrderDetailBean orderDetailBean, Header h);
        /**
         * The order detail fetched again once the user reports the repayment done, with the same
         * parameters as getOrderDetailSuccess.
         */
        void checkRepaymentSuccess(OrderDetailBean orderDetailBean, Header h);
        void getPaymentCodeSucces(PaymentBean paymentBean, Header h);
    }

    interface Presenter extends ImpBasePresenter {
        void getOrderDetail();
        void checkRepayment();
        void getPaymentCode();
    }

    interface Model {
    }
}
