/*
 * Drives the registration screen. sendCode requests an SMS verification code for the entered phone
 * and starts a countdown on the send-code view. register submits the phone, the code, the
 * RSA-encrypted password, the device id, app details and the push client id as JSON. openAgree
 * shows the agreement page in H5Activity. Network calls run on the io scheduler and report on the
 * main thread. The callbacks check the view and context for null because onDetach clears both and
 * cancels the shared countdown timer.
 */
package com.galtevan.aionlineyn.module.login.presenter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.CodeBean;
import com.galtevan.aionlineyn.bean.RegisterBean;
import com.galtevan.aionlineyn.module.base.H5Activity;
import com.galtevan.aionlineyn.module.contract.login.RegisterContract;
import com.galtevan.aionlineyn.module.my.request.RegisterCodeRequest;
import com.galtevan.aionlineyn.module.my.request.RegisterRequest;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.CodeCountDownTimer;
import com.galtevan.aionlineyn.utils.RSAUtil;
import com.galtevan.aionlineyn.utils.StringUtils;
import com.galtevan.aionlineyn.utils.SystemUtil;
import com.galtevan.aionlineyn.utils.T;
import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegisterPresenter implements RegisterContract.Presenter {
    private Context mContext;
    private RegisterContract.View mView;
    private ApiService mApiService;
    /**
     * Replaced by each sendCode call; cancelled by a failed code request or by onDetach.
     */
    private CodeCountDownTimer myCountDownTimer;

    public RegisterPresenter(Context mContext, RegisterContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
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

        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }


    @Override
    public void openAgree() {
        H5Activity.createActivity(mContext, "http://agreement.example/protocol.html", mContext.getString(R.string.register_agreement1));
    }

    @Override
    public void register() {
        String phone = mView.getPhone();
        String code = mView.getCode();
        String psw = mView.getPsw();
        // The device id is read through SystemUtil.getIMEI, as in LoginPresenter: a refused read
        // gives "".
        String deviceId = SystemUtil.getIMEI(mContext);
        if (StringUtils.isEmpty(deviceId)) {
            T.showShort(mContext.getString(R.string.qx_no_phone_state));
            // Besides the toast, the view is notified through submitError with an empty message.
            mView.submitError("");
            return;
        }

        String encryptedPsw = "";
        // If encrypt throws, encryptedPsw stays "" and the request is still sent.
        try {
            encryptedPsw = RSAUtil.encrypt(psw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RegisterRequest request = new RegisterRequest();
        request.setPhone(phone);
        request.setImei(deviceId);
        request.setPassword(encryptedPsw);
        request.setValCode(code);
        // Same brand/model/SDK format as the login request; for example "X/Y/28".
        request.setTermType(Build.BRAND + "/" + Build.MODEL + "/" + Build.VERSION.SDK_INT);
        request.setAppName(mContext.getString(R.string.app_name));
        request.setAppPackage(mContext.getPackageName());
        String clientid = null;
        try {
            // If the push client id cannot be read, the exception is printed and the request
            // carries a null id.
            clientid = PushManager.getInstance().getClientid(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        request.setMiPushRegId(clientid);
        String json = JSON.toJSONString(request);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mApiService.register(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<RegisterBean>( mContext, mView, mContext.getResources().getString(R.string.loading)) {
                    @Override
                    public void onSuccess(RegisterBean bean, Header header) {
                        // The toast and the view callback are guarded separately, since onDetach
                        // nulls both fields. Unlike check in ForgetPwdPresenter, registerSuccess
                        // is called whatever the header code is.
                        if (mContext != null) {
                            T.showShort(mContext.getString(R.string.register_success));
                        }
                        if (mView != null)
                            mView.registerSuccess(bean, header);
                    }
                });

    }

    @Override
    public void sendCode() {

        String phone = mView.getPhone();

        // The timer is handed the send-code view together with the arguments 60000 and 1000.
        myCountDownTimer = new CodeCountDownTimer(60000, 1000, mView.getSendCode());
        myCountDownTimer.start();
        RegisterCodeRequest request = new RegisterCodeRequest();
        request.setPhone(phone);
        String json = JSON.toJSONString(request);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mApiService.sendCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<CodeBean>( mContext, mView) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        if (myCountDownTimer != null) {
                            if (mView != null) {
                                myCountDownTimer.cancel();
                                mView.getSendCode().setText(mContext.getString(R.string.send_again));
                                mView.getSendCode().setClickable(true);
                            }
                        }
                    }
                    @Override
                    public void onSuccess(CodeBean bean,Header header) {
                        // After onDetach there is no context for toasts or dialogs, so the
                        // callback stops here.
                        if (mContext == null){
                            return;
                        }
                        if (header.getCode() == 0) {
                            if (bean != null) {
                                // A channel type of 1 shows a toast. Any other value opens a
                                // cancelable dialog whose confirm button only dismisses it. A
                                // non-zero header code or a null bean produces no message.
                                if (bean.getSmsSendChannelType() == 1) {
                                    T.showShort(mContext.getString(R.string.register_send_code_success));
                                } else {
                                    new MaterialDialog.Builder(mContext)
                                            .title(R.string.reminder)
                                            .content(R.string.code_sms)
                                            .cancelable(true)
                                            .positiveText(R.string.confirm)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .show();
                                }
                            }
                        }
                    }
                });

    }
}
