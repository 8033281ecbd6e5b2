/*
 * Loads the data for the "my" page using the stored session id and passes the bean to the view on
 * the main thread. Before that it saves the service phone and work time to SP, where other screens
 * read them. onDetach clears view and context, which also stops that save for replies arriving
 * after the page has closed.
 */
package com.galtevan.aionlineyn.module.my.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.MyBean;
import com.galtevan.aionlineyn.module.contract.my.MyYNContract;
import com.galtevan.aionlineyn.module.order.request.MyYNRequset;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.SPutils;
import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * "我的"页：借款总额、优惠券数量；返回的客服电话和工作时间存入 SP，供帮助中心显示。
 */
public class MyPresenter implements MyYNContract.Presenter {
    private Context mContext;
    private MyYNContract.View mView;
    private ApiService mApiService;

    public MyPresenter(Context mContext, MyYNContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getMy() {
        MyYNRequset request = new MyYNRequset();
        request.getHeader().setSessionId((String) SPutils.get(mContext, "sessionid", ""));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(request));
        mApiService.getMy(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<MyBean>(mContext, mView) {
                    @Override
                    public void onSuccess(MyBean bean, Header header) {
                        if (mView != null) {
                            // Both values are saved only when the phone is non-empty, so a reply
                            // without one keeps the pair saved earlier. workTime is saved as
                            // returned, even when empty.
                            if (bean != null && !TextUtils.isEmpty(bean.getServicephone())) {
                                SPutils.put(mContext, "servicephone", bean.getServicephone());
                                SPutils.put(mContext, "workTime", bean.getWorkTime());
                            }
                            // Called even when bean is null, so the view must handle a null bean.
                            mView.getMySuccess(bean);
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        if (mView != null) {
            mView = null;
        }
        if (mContext != null) {
            mContext = null;
        }
    }
}
