/*
 * Drives the order-detail screen. Each public method builds a request from values the view
 * supplies, turns it into JSON with fastjson and posts it through an ApiService obtained from
 * NetClient. The parsed result goes back to the view on the main thread. getOrderDetail and
 * checkRepayment send the same request to the same endpoint and differ only in which view callback
 * receives the result. getPaymentCode sends the repayment choices the view has gathered. The
 * session id, view and context are shared state, and onDetach clears the last two, after which
 * success callbacks do nothing.
 */
package com.galtevan.aionlineyn.module.order.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.OrderDetailBean;
import com.galtevan.aionlineyn.bean.PaymentBean;
import com.galtevan.aionlineyn.module.contract.order.OrderDetailYNContract;
import com.galtevan.aionlineyn.module.my.request.PaymentRequest;
import com.galtevan.aionlineyn.module.order.request.OrderDetailYNRequest;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.SPutils;
import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderDetailPresenter implements OrderDetailYNContract.Presenter {
    private Context mContext;
    private OrderDetailYNContract.View mView;
    private ApiService mApiService;
    /**
     * Read once from preferences in the constructor, so every request sent by this presenter
     * carries the session id stored at that moment, or an empty string if none was stored.
     */
    private String sessionId;

    public OrderDetailPresenter(Context context, OrderDetailYNContract.View view) {
        this.mContext = context;
        this.mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
        sessionId = (String) SPutils.get(mContext, "sessionid", "");
    }

    @Override
    public void getOrderDetail() {
        OrderDetailYNRequest orderDetailYNRequest = new OrderDetailYNRequest();
        // mView is dereferenced without a null check, so this must run before onDetach or it
        // throws NullPointerException.
        orderDetailYNRequest.setOrderNo(mView.getOrderNo());
        orderDetailYNRequest.getHeader().setSessionId(sessionId);
        String json = JSON.toJSONString(orderDetailYNRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // The network call runs on an RxJava IO thread and onSuccess is delivered on the Android
        // main thread, so the view can be updated directly. The loading text and the view are
        // passed to MyObserver3.
        mApiService.getOrderDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<OrderDetailBean>(mContext, mView, mContext.getResources().getString(R.string.loading)) {
                    @Override
                    public void onSuccess(OrderDetailBean bean, Header header) {
                        // A null bean is dropped here, whereas checkRepayment passes it on to the
                        // view.
                        if (mView != null && bean != null) {
                            mView.getOrderDetailSuccess(bean, header);
                        }
                    }
                });
    }

    @Override
    public void checkRepayment() {
        OrderDetailYNRequest orderDetailYNRequest = new OrderDetailYNRequest();
        orderDetailYNRequest.setOrderNo(mView.getOrderNo());
        orderDetailYNRequest.getHeader().setSessionId(sessionId);
        String json = JSON.toJSONString(orderDetailYNRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // This uses the same endpoint and request as getOrderDetail, but the result goes to
        // checkRepaymentSuccess.
        mApiService.getOrderDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<OrderDetailBean>(mContext, mView, mContext.getResources().getString(R.string.loading)) {
                    @Override
                    public void onSuccess(OrderDetailBean bean, Header header) {
                        if (mView != null) {
                            mView.checkRepaymentSuccess(bean, header);
                        }
                    }
                });
    }

    @Override
    public void getPaymentCode() {
        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setOrderNo(mView.getOrderNo());
        // The channel is a fixed literal. Every other field comes from the view, which must still
        // be attached.
        paymentRequest.setChannel("bluepay");
        paymentRequest.setRepaymentAmount(mView.getRepaymentAmount());
        paymentRequest.setPayType(mView.getPayType());
        paymentRequest.setBankName(mView.getBankName());
        paymentRequest.setCouponId(mView.getCouponId());
        paymentRequest.getHeader().setSessionId(sessionId);
        String json = JSON.toJSONString(paymentRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mApiService.getPaymentCode(body).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<PaymentBean>(mContext, mView, mContext.getResources().getString(R.string.loading)) {
                    @Override
                    public void onSuccess(PaymentBean bean, Header header) {
                        if (mView != null) {
                            mView.getPaymentCodeSucces(bean, header);
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        // Nulling the fields makes the mView checks in each onSuccess skip results that arrive
        // later. Nothing here cancels requests already in flight.
        if (mView != null) {
            mView = null;
        }
        if (mContext != null) {
            mContext = null;
        }
    }
}
