/*
 * submitMsg reads the message id from the view, adds the stored session id to the header and posts
 * the request as JSON through ApiService on the IO scheduler, observing on the main thread. The
 * success callback uses nothing from the reply, so on success nothing is passed back to the view.
 * onDetach clears the view and context references.
 */
package com.galtevan.aionlineyn.module.borrowyn.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.module.contract.borrow.NewsMsgYNContract;
import com.galtevan.aionlineyn.module.order.request.NewsMsgYNRequest;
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
 * Tells the server that one message has been read; the view has already shown it as read.
 */
public class NewsMsgYNPresenter implements NewsMsgYNContract.Presenter {
    private Context mContext;
    private NewsMsgYNContract.View mView;
    private ApiService mApiService;

    public NewsMsgYNPresenter(Context context, NewsMsgYNContract.View view) {
        this.mContext = context;
        this.mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void submitMsg() {
        NewsMsgYNRequest request = new NewsMsgYNRequest();
        // The view is read directly here at call time, so submitMsg expects the presenter to still
        // be attached.
        request.setMessageId(mView.getMessageId());
        request.getHeader().setSessionId(SPutils.getSpSessionId(mContext));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(request));
        mApiService.readMsg(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<String>(mContext, mView) {
                    @Override
                    public void onSuccess(String data, Header header) {
                    }
                });
    }

    @Override
    public void onDetach() {
        // Dropping the references lets the screen be released after it is destroyed.
        mView = null;
        mContext = null;
    }
}
