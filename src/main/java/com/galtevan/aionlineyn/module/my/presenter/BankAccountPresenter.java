/*
 * Loads the logged-in user's bank cards. getBankAccount builds a request carrying the stored
 * session id, posts it as JSON on an IO thread and hands the list to the view on the main thread.
 * onDetach clears the view and context. The success callback checks the view first, so a reply
 * that arrives after the screen is gone does nothing.
 */
package com.galtevan.aionlineyn.module.my.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.BankAccountBean;
import com.galtevan.aionlineyn.module.contract.my.BankAccountYNContract;
import com.galtevan.aionlineyn.module.my.request.BankAccountRequest;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.SPutils;
import com.alibaba.fastjson.JSON;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的银行卡列表。
 */
public class BankAccountPresenter implements BankAccountYNContract.Presenter {
    private Context mContext;
    private BankAccountYNContract.View mView;
    private ApiService mApiService;

    public BankAccountPresenter(Context mContext, BankAccountYNContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        // Each presenter creates its own ApiService from the shared NetClient instance.
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getBankAccount() {
        BankAccountRequest request = new BankAccountRequest();
        // The session id is read from SP under "sessionid"; when none is stored, an empty string
        // is sent.
        request.getHeader().setSessionId((String) SPutils.get(mContext, "sessionid", ""));
        // fastjson serializes the request, header included, through its getters, and the result
        // becomes the JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(request));
        mApiService.getBankAccount(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<List<BankAccountBean>>(mContext, mView, mContext.getString(R.string.loading)) {
                    @Override
                    public void onSuccess(List<BankAccountBean> result, Header header) {
                        if (mView != null) {
                            mView.getBankAccountSuccess(result, header);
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
