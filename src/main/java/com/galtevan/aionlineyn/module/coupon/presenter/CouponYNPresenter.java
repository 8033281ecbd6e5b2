/*
 * Loads the coupon list filtered by the status the view reports and returns it to the view on the
 * main thread. The request carries the session id cached at construction and a fixed page, is
 * serialized with fastjson, and goes through the same getCashCoupon endpoint the cash-coupon
 * screen uses. onDetach clears the view and context so late responses are dropped.
 */
package com.galtevan.aionlineyn.module.coupon.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.ApiiYN.Page;
import com.galtevan.aionlineyn.bean.CouponBean;
import com.galtevan.aionlineyn.module.contract.coupon.CouponYNContract;
import com.galtevan.aionlineyn.module.login.request.CouponRequest;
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

public class CouponYNPresenter implements CouponYNContract.Presenter {
    private CouponYNContract.View mView;
    private ApiService mApiService;
    private Context mContext;
    private String sessionId;

    public CouponYNPresenter(Context context, CouponYNContract.View view) {
        mContext = context;
        mView = view;
        // Cached once; an empty string is used when no session is stored.
        sessionId = (String) SPutils.get(mContext,"sessionid","");
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getCoupon() {
        CouponRequest request = new CouponRequest();
        // Status comes from mView.getType() at call time, so getCoupon must run while the view is
        // attached.
        request.setStatus(mView.getType());
        request.getHeader().setSessionId(sessionId);
        // The page is always built from 1 and 100, so repeated calls request the same slice rather
        // than moving to a further page.
        request.getHeader().setPage(new Page(1, 100));
        String json = JSON.toJSONString(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mApiService.getCashCoupon(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver3<List<CouponBean>>(mContext,mView) {
                        @Override
                        public void onSuccess(List<CouponBean> value, Header header) {
                            // Guards against a view detached while the request was pending.
                            if (mView!=null)
                                mView.getCouponSuccess(value);
                        }
                    });
    }

    @Override
    public void onDetach() {
        if (mView!=null){
            mView = null;
        }

        if (mContext!=null){
            mContext = null;
        }
    }
}
