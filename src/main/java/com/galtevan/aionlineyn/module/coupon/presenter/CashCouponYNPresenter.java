/*
 * Drives a coupon cash-out screen through three server calls: list the user's coupons, fetch
 * withdrawal details for the coupon the view has selected, and submit the withdrawal. Each call
 * serializes a request object to JSON with fastjson and stamps it with the session id read at
 * construction. It then posts the body through ApiService on the io scheduler and hands the result
 * to the view on the Android main thread. After onDetach drops the view and context, pending
 * callbacks skip the view, and no request method may be called again.
 */
package com.galtevan.aionlineyn.module.coupon.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.CouponBean;
import com.galtevan.aionlineyn.bean.WithdrawBean;
import com.galtevan.aionlineyn.module.contract.coupon.CashCouponYNContract;
import com.galtevan.aionlineyn.module.coupon.request.WithdrawInfoRequest;
import com.galtevan.aionlineyn.module.coupon.request.WithdrawRequest;
import com.galtevan.aionlineyn.module.welcome.request.CashCouponRequest;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.SPutils;
import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CashCouponYNPresenter implements CashCouponYNContract.Presenter {
    private CashCouponYNContract.View mView;
    private ApiService mApiService;
    private Context mContext;
    /**
     * Read once from SPutils under key "sessionid", with an empty string when nothing is stored.
     * Every request from this instance carries this value, so a session saved later is only seen
     * by a new presenter.
     */
    private String sessionId;

    public CashCouponYNPresenter(Context context, CashCouponYNContract.View view) {
        mContext = context;
        mView = view;
        // Each presenter builds its own ApiService from the NetClient singleton's client.
        mApiService = NetClient.getInstance().net().create(ApiService.class);
        sessionId = (String) SPutils.get(mContext,"sessionid","");
    }

    @Override
    public void getCashCoupon() {
        CashCouponRequest request = new CashCouponRequest();
        request.getHeader().setSessionId(sessionId);
        String json = JSON.toJSONString(request);
        // OkHttp encodes the JSON string as UTF-8 to match the declared charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // Network work runs on the io scheduler and results come back on the main thread, so
        // onSuccess can update the view directly.
        mApiService.getCashCoupon(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<List<CouponBean>>(mContext, mView,mContext.getString(R.string.loading)) {
                    @Override
                    public void onSuccess(List<CouponBean> value, Header header) {
                        // The response can arrive after onDetach has cleared mView; the view is
                        // only called while still attached.
                        if (mView!=null){
                            mView.getCashCouponSuccess(value);
                        }
                    }
                });
    }

    @Override
    public void getWithdrawInfo() {
        WithdrawInfoRequest request = new WithdrawInfoRequest();
        // The coupon id is read from the view when the call is made, so the view must be attached
        // and already hold the chosen coupon.
        request.setCouponId(mView.getCouponId());
        request.getHeader().setSessionId(sessionId);
        String json = JSON.toJSONString(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        mApiService.getWithdrawInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<WithdrawBean>(mContext, mView,mContext.getString(R.string.loading)) {
                    @Override
                    public void onSuccess(WithdrawBean value, Header header) {
                        if (mView!=null){
                            mView.getWithdrawInfoSuccess(value);
                        }
                    }
                });
    }

    @Override
    public void withdraw() {
        WithdrawRequest request = new WithdrawRequest();
        // Same coupon id source as getWithdrawInfo.
        request.setCouponId(mView.getCouponId());
        request.getHeader().setSessionId(sessionId);
        String json = JSON.toJSONString(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        mApiService.withdraw(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<String>(mContext, mView,mContext.getString(R.string.loading)) {
                    @Override
                    public void onSuccess(String value, Header header) {
                        if (mView!=null){
                            // The server's string reply is ignored; the view only gets a bare
                            // success signal.
                            mView.withdrawSuccess();
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        // Clearing both references lets the view and context be released while requests are still
        // in flight; their callbacks then find mView null.
        if (mView!=null)
            mView = null;

        if (mContext!=null)
            mContext = null;
    }
}
