/*
 * Loads the list of banks for a picker and submits the user's bank card details. getBankOption
 * posts an option-group request with group "bank" and passes the returned Option list to the view.
 * submit reads the bank id, account number, its confirmation and a card picture from the view,
 * attaches the stored session id and posts the request to submitStep. Both calls run on the IO
 * scheduler and report on the main thread, and each success callback checks the view first, so
 * replies after onDetach are ignored.
 */
package com.galtevan.aionlineyn.module.authyn.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.option.Option;
import com.galtevan.aionlineyn.module.authyn.netrequest.BankCardRequest;
import com.galtevan.aionlineyn.module.contract.authentication.BankCardYNContract;
import com.galtevan.aionlineyn.module.order.request.OptionGroupYNRequest;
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

public class BankCardPresenter implements BankCardYNContract.Presenter {
    private Context mContext;
    private BankCardYNContract.View mView;
    private ApiService mApiService;
    public BankCardPresenter(Context mContext, BankCardYNContract.View mView) {
        this.mContext = mContext;
        this.mView=mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getBankOption() {
        OptionGroupYNRequest request=new OptionGroupYNRequest();
        // The group name selects which option list comes back; EmergencyContactPresenter sends
        // "relation" through this same getBankOption call.
        request.setOptionGroup("bank");
        String content = JSON.toJSONString(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        mApiService.getBankOption(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<List<Option>>(mContext,mView,mContext.getResources().getString(R.string.loading)) {
                    @Override
                    public void onSuccess(List<Option> result, Header header) {
                        if (mView!=null){
                            mView.getBankOptionSuccess(result);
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

    @Override
    public void submit() {
        // The whole submission is skipped when the view is detached, so a call after onDetach does
        // nothing.
        if (mView!=null){
            int bankId=mView.getBankId();
            String bankNo=mView.getBankNo();
            String bankNoConf=mView.getBankNoConfirm();
            String bankPhoto=mView.getBankPic();
            BankCardRequest bankCardRequest=new BankCardRequest();
            bankCardRequest.setBankId(bankId);
            bankCardRequest.setBankAccount(bankNo);
            // The account number and its confirmation are both sent as entered; they are not
            // compared here.
            bankCardRequest.setBankAccountConfirm(bankNoConf);
            bankCardRequest.setBankPic(bankPhoto);
            // Read fresh on every submit from the "sessionid" preference, defaulting to "".
            String sessionId=(String) SPutils.get(mContext,"sessionid","");
            bankCardRequest.getHeader().setSessionId(sessionId);
            String content = JSON.toJSONString(bankCardRequest);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
            mApiService.submitStep(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver3<Integer>(mContext,mView,mContext.getString(R.string.loading)) {
                        @Override
                        public void onSuccess(Integer result, Header header) {
                            if (mView!=null){
                                // The server's Integer result is passed to the view unchanged.
                                mView.submitSuccess(result);
                            }
                        }
                    });
        }
    }
}
