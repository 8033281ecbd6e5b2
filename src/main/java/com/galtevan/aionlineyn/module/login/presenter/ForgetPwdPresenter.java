/*
 * Drives the forgot-password screen. sendCode asks the server for a verification code for the
 * entered phone, and check validates the form and submits the phone, the code and both
 * RSA-encrypted passwords. Both methods read input from the attached view, build a request object,
 * serialize it with fastjson into a JSON body, and run the ApiService call on the io scheduler
 * with results delivered on the Android main thread. The countdown timer started by sendCode is
 * shared with its failure callback and with onDetach. onDetach cancels the timer and drops the
 * view and context, so callbacks test those fields for null in case a response arrives after
 * detach.
 */
package com.galtevan.aionlineyn.module.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.CodeBean;
import com.galtevan.aionlineyn.module.contract.login.ForgetPwdContract;
import com.galtevan.aionlineyn.module.login.request.CheckForgotCodeRequest;
import com.galtevan.aionlineyn.module.login.request.ForgetPwdCodeRequest;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.CodeCountDownTimer;
import com.galtevan.aionlineyn.utils.RSAUtil;
import com.galtevan.aionlineyn.utils.RegexUtils;
import com.galtevan.aionlineyn.utils.StringUtils;
import com.galtevan.aionlineyn.utils.T;
import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ForgetPwdPresenter implements ForgetPwdContract.Presenter {


    /**
     * Used for strings, toasts and dialogs; onDetach sets it to null, so the sendCode success
     * callback checks it before use.
     */
    private Context mContext;
    private ForgetPwdContract.View mView;
    private ApiService mApiService;
    /**
     * Created anew by each sendCode call; cancelled by a failed code request or by onDetach.
     */
    private CodeCountDownTimer myCountDownTimer;


    public ForgetPwdPresenter(Context mContext, ForgetPwdContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        // The service is created once per presenter from NetClient's shared instance, while
        // LoginPresenter builds its own from NetClientLogin.
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void check() {
        String phone = mView.getPhone();
        String code = mView.getCode();
        String pwd = mView.getPwd();
        String pwd2 = mView.getPwd2();
        if (StringUtils.isEmpty(phone)) {
            T.showShort(mContext.getString(R.string.register_username));
            return;
        }
        if (StringUtils.isEmpty(code)) {
            T.showShort(mContext.getString(R.string.register_toast_code));
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            T.showShort(mContext.getString(R.string.register_pwd));
            return;
        }
        if (StringUtils.isEmpty(pwd2)) {
            T.showShort(mContext.getString(R.string.register_pwd2));
            return;
        }
        if (!RegexUtils.isPwd(pwd)) {
            T.showShort(mContext.getString(R.string.pwd_error));
            return;
        }
        if (!pwd.equals(pwd2)) {
            T.showShort(mContext.getString(R.string.register_pwd4));
            return;
        }
        // Both start as empty strings. If RSAUtil.encrypt throws, the exception is only printed
        // and the request still goes out. For example, if the second call fails, psw is encrypted
        // and pswAgain stays "".
        String psw = "";
        String pswAgain = "";
        try {
            psw = RSAUtil.encrypt(pwd);
            pswAgain = RSAUtil.encrypt(pwd2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CheckForgotCodeRequest request = new CheckForgotCodeRequest();
        request.setPhone(phone);
        request.setValCode(code);
        request.setPassword(psw);
        request.setConfirmPassword(pswAgain);
        String json = JSON.toJSONString(request);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The network call runs on the io scheduler and the observer runs on the main thread, so
        // the callbacks can update the view directly.
        mApiService.checkForgetCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<String>( mContext, mView, mContext.getResources().getString(R.string.loading)) {
                    @Override
                    public void onSuccess(String bean, Header header) {
                        // Only header code 0 calls checkSuccess, and only while a view is
                        // attached. Any other code ends here without reaching the view.
                        if (header.getCode() == 0 && mView != null) {
                            mView.checkSuccess();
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
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }


    @Override
    public void sendCode() {

        String phone = mView.getPhone();
        if (StringUtils.isEmpty(phone)) {
            T.showShort(mContext.getString(R.string.register_username));
            return;
        }
        myCountDownTimer = new CodeCountDownTimer(60000, 1000, mView.getSendCode());
        myCountDownTimer.start();
        ForgetPwdCodeRequest request = new ForgetPwdCodeRequest();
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
                    public void onSuccess(CodeBean bean, Header header) {
                        // mContext is null after onDetach, so the callback returns before building
                        // toasts or dialogs.
                        if (mContext == null){
                            return;
                        }
                        if (header.getCode() == 0) {
                            if (bean != null) {
                                // A channel type of 1 gives a short toast. Any other value, for
                                // example 2, opens a cancelable dialog with the code_sms text
                                // whose confirm button only dismisses it. A non-zero header code
                                // or a null bean shows nothing at all.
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
