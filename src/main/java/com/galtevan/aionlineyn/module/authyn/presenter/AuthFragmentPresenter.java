/*
 * Fetches an ID-card record for the stored session and hands it to the attached view. The
 * constructor stores the context and view and builds the API proxy from the shared NetClient.
 * getIdCard reads the session id, serialises an IdCardRequest to JSON, runs the call on the IO
 * scheduler and delivers the result on the Android main thread. onDetach clears both references,
 * and the success callback checks the view first, so a reply that arrives after detach is dropped.
 */
package com.galtevan.aionlineyn.module.authyn.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.IdCardBean;
import com.galtevan.aionlineyn.module.authyn.netrequest.IdCardRequest;
import com.galtevan.aionlineyn.module.contract.authentication.AuthFragmentYNContract;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.SPutils;
import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AuthFragmentPresenter implements AuthFragmentYNContract.Presenter {
    private Context mContext;
    private AuthFragmentYNContract.View mView;
    private ApiService mApiService;
    public AuthFragmentPresenter(Context mContext, AuthFragmentYNContract.View mView) {
        this.mContext = mContext;
        this.mView=mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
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

    @Override
    public void getIdCard() {
        IdCardRequest request = new IdCardRequest();
        // The session id is read from preferences under "sessionid" and is "" when absent. This
        // uses mContext, so getIdCard must not run after onDetach.
        String sessionId = (String) SPutils.get(mContext, "sessionid", "");
        request.getHeader().setSessionId(sessionId);
        String content = JSON.toJSONString(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        mApiService.getIdCard(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<IdCardBean>(mContext,mView,mContext.getString(R.string.loading)) {
                    @Override
                    public void onSuccess(IdCardBean result, Header header) {
             if (mView!=null){
                 mView.getIdCard(result);

             }
                    }
                });





    }
}
