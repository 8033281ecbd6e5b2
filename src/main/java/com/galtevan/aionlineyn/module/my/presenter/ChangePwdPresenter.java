/*
 * Submits a password change. changePwd encrypts the current, new and confirmation passwords read
 * from the view with RSAUtil, adds the session id, posts the request and reports success to the
 * view on the main thread. onDetach clears view and context so that a late reply is ignored.
 */
package com.galtevan.aionlineyn.module.my.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.module.contract.my.ChangePwdYNContract;
import com.galtevan.aionlineyn.module.my.request.ChangePwdRequest;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.RSAUtil;
import com.galtevan.aionlineyn.utils.SPutils;
import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 修改登录密码：原密码、新密码、确认密码 RSA 加密后提交。
 */
public class ChangePwdPresenter implements ChangePwdYNContract.Presenter {
    private Context mContext;
    private ChangePwdYNContract.View mView;
    private ApiService mApiService;

    public ChangePwdPresenter(Context mContext, ChangePwdYNContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void changePwd() {
        ChangePwdRequest request = new ChangePwdRequest();
        try {
            // Each value is encrypted separately. The new and confirmation passwords are not
            // compared here.
            request.setPassword(RSAUtil.encrypt(mView.getPwd()));
            request.setNewPassword(RSAUtil.encrypt(mView.getNewPwd()));
            request.setConfirmPassword(RSAUtil.encrypt(mView.getConfirmPwd()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The session id is added after the body fields; the order does not matter until
        // toJSONString reads them all below.
        request.getHeader().setSessionId((String) SPutils.get(mContext, "sessionid", ""));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(request));
        mApiService.changePwd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<String>(mContext, mView, mContext.getString(R.string.loading)) {
                    @Override
                    public void onSuccess(String result, Header header) {
                        if (mView != null) {
                            // Only the event is passed on; the result string and the header are
                            // not used.
                            mView.changeSuccess();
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
