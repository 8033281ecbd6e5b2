/*
 * Backs the feedback screen. getFeedbackTypeOption loads the type list through the same option
 * call used for the bank list, with the group "feedback.type". commitText sends the chosen type,
 * the text and the picture address read from the view, together with the session id. Both requests
 * run on an IO thread and answer on the main thread. onDetach clears view and context so later
 * replies are dropped.
 */
package com.galtevan.aionlineyn.module.my.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.option.Option;
import com.galtevan.aionlineyn.module.contract.my.FeedbackYNContract;
import com.galtevan.aionlineyn.module.my.request.FeedbackRequest;
import com.galtevan.aionlineyn.module.order.request.OptionGroupYNRequest;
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
 * 意见反馈：获取反馈类型，提交反馈内容（图片已由 PicPresenter 上传，这里只带地址）。
 */
public class FeedbackPresenter implements FeedbackYNContract.Presenter {
    private Context mContext;
    private FeedbackYNContract.View mView;
    private ApiService mApiService;

    public FeedbackPresenter(Context mContext, FeedbackYNContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getFeedbackTypeOption() {
        OptionGroupYNRequest request = new OptionGroupYNRequest();
        // Same request type as the bank list; only the group string differs, and no session id is
        // added.
        request.setOptionGroup("feedback.type");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(request));
        mApiService.getBankOption(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<List<Option>>(mContext, mView) {
                    @Override
                    public void onSuccess(List<Option> result, Header header) {
                        if (mView != null) {
                            mView.getFeedbackTypeOptionSuccess(result);
                        }
                    }
                });
    }

    @Override
    public void commitText() {
        // 图片上传的回调可能晚于页面关闭
        if (mView == null) {
            return;
        }
        FeedbackRequest request = new FeedbackRequest();
        // All three values are read from the view when commitText runs, so the picture address
        // must already be set there. Nothing is checked for empty here.
        request.setFeedbackType(mView.getFeedbackType());
        request.setText(mView.getText());
        request.setFeedbackPictureUrl(mView.getFeedbackPictureUrl());
        request.getHeader().setSessionId((String) SPutils.get(mContext, "sessionid", ""));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(request));
        mApiService.commitFeedback(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<String>(mContext, mView) {
                    @Override
                    public void onSuccess(String result, Header header) {
                        if (mView != null) {
                            // The server's result string is passed to the view unchanged.
                            mView.commitSuccess(result);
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
