/*
 * Runs the phone change in two steps that share the view and one countdown timer. sendCode starts
 * a 60-second countdown on the view's send button and asks for a code for the new number. If that
 * request fails, it stops the countdown and re-enables the button. changePhone then posts the old
 * number, the new number and the code with the session id. onDetach clears view and context and
 * cancels the timer.
 */
package com.galtevan.aionlineyn.module.my.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.CodeBean;
import com.galtevan.aionlineyn.module.contract.my.ChangePhoneYNContract;
import com.galtevan.aionlineyn.module.my.request.ChangePhoneRequest;
import com.galtevan.aionlineyn.module.my.request.RegisterCodeRequest;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.CodeCountDownTimer;
import com.galtevan.aionlineyn.utils.SPutils;
import com.galtevan.aionlineyn.utils.T;
import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 修改登录手机号：向新号码发送验证码，再带验证码提交。
 */
public class ChangePhonePresenter implements ChangePhoneYNContract.Presenter {
    private Context mContext;
    private ChangePhoneYNContract.View mView;
    private ApiService mApiService;
    /**
     * Set by sendCode and read by its failure callback and by onDetach, which is why both check it
     * for null.
     */
    private CodeCountDownTimer myCountDownTimer;

    public ChangePhonePresenter(Context mContext, ChangePhoneYNContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void sendCode() {
        // 60000 ms in total with 1000 ms steps gives 60 ticks. The timer is handed the send button
        // and started before the request, so it is already running if the request fails and has to
        // be cancelled there.
        myCountDownTimer = new CodeCountDownTimer(60000, 1000, mView.getSendCode());
        myCountDownTimer.start();
        // 新号码须未注册，与注册验证码的规则相同
        RegisterCodeRequest request = new RegisterCodeRequest();
        // mView is used without a null check in sendCode, so sendCode must not be called after
        // onDetach.
        request.setPhone(mView.getNewPhone());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(request));
        mApiService.sendCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<CodeBean>(mContext, mView) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // The base failure handling runs first, then the local countdown reset.
                        super.onFailure(errorCode, errorMsg);
                        // 发送失败：停止倒计时，可重新发送
                        if (myCountDownTimer != null && mView != null) {
                            myCountDownTimer.cancel();
                            mView.getSendCode().setText(mContext.getString(R.string.send_again));
                            mView.getSendCode().setClickable(true);
                        }
                    }

                    @Override
                    public void onSuccess(CodeBean bean, Header header) {
                        if (mContext != null) {
                            // Only a toast is shown; the view gets no call, since the countdown
                            // was already started.
                            T.showShort(mContext.getString(R.string.register_send_code_success));
                        }
                    }
                });
    }

    @Override
    public void changePhone() {
        ChangePhoneRequest request = new ChangePhoneRequest();
        // getPhone supplies the current number and getNewPhone the one that received the code; the
        // code is not checked locally.
        request.setPhone(mView.getPhone());
        request.setNewPhone(mView.getNewPhone());
        request.setValCode(mView.getCode());
        request.getHeader().setSessionId((String) SPutils.get(mContext, "sessionid", ""));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(request));
        mApiService.changePhone(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<String>(mContext, mView, mContext.getString(R.string.loading)) {
                    @Override
                    public void onSuccess(String result, Header header) {
                        if (mView != null) {
                            // The returned string is not used.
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
        if (myCountDownTimer != null) {
            // Cancelled so it stops after the screen closes, and nulled so the failure callback's
            // check skips the reset.
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }
}
