/*
 * Drives the bank-card change screen with two calls. getBankOption fetches the "bank" option group
 * for the view to pick from. submit reads the chosen bank id, the card number twice and the card
 * picture address from the view, then posts them with the session id. Both requests run on an IO
 * thread and deliver on the main thread. onDetach nulls view and context, and every callback
 * checks the view before using it.
 */
package com.galtevan.aionlineyn.module.my.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.option.Option;
import com.galtevan.aionlineyn.module.contract.my.BankCardUpdateYNContract;
import com.galtevan.aionlineyn.module.authyn.netrequest.BankCardRequest;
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
 * 更换银行卡：获取银行列表，按认证的银行卡步骤（U0017）提交新卡号和卡片照片地址。
 */
public class BankCardUpdatePresenter implements BankCardUpdateYNContract.Presenter {
    private Context mContext;
    private BankCardUpdateYNContract.View mView;
    private ApiService mApiService;

    public BankCardUpdatePresenter(Context mContext, BankCardUpdateYNContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getBankOption() {
        OptionGroupYNRequest request = new OptionGroupYNRequest();
        // The group name alone selects the list, and no session id is added here, unlike submit.
        request.setOptionGroup("bank");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(request));
        mApiService.getBankOption(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<List<Option>>(mContext, mView, mContext.getString(R.string.loading)) {
                    @Override
                    public void onSuccess(List<Option> result, Header header) {
                        if (mView != null) {
                            // Only the list is passed on; the header is dropped.
                            mView.getBankOptionSuccess(result);
                        }
                    }
                });
    }

    @Override
    public void submit() {
        // 图片上传的回调可能晚于页面关闭
        if (mView == null) {
            return;
        }
        // All values are read from the view when submit runs, so the picture address must already
        // be on the view. The two card numbers are sent as entered and are not compared here.
        BankCardRequest request = new BankCardRequest();
        request.setBankId(mView.getBankId());
        request.setBankAccount(mView.getBankNo());
        request.setBankAccountConfirm(mView.getBankNoConfirm());
        request.setBankPic(mView.getBankPic());
        request.getHeader().setSessionId((String) SPutils.get(mContext, "sessionid", ""));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(request));
        mApiService.submitStep(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<Integer>(mContext, mView) {
                    @Override
                    public void onSuccess(Integer result, Header header) {
                        if (mView != null) {
                            // A null result is passed on as 0, so the view never receives a null
                            // Integer.
                            mView.submitSuccess(result == null ? 0 : result);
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
