/*
 * Sends the login request. login reads the phone and password from the view and requires a
 * non-empty device id. It encrypts the password with RSA, adds the app name, the package, the push
 * client id and a brand/model/SDK terminal string, and posts the request as JSON through an
 * ApiService built from NetClientLogin. The reply is handed to the view's loginSuccess together
 * with its header. onDetach nulls the view and context, so a late reply is not delivered.
 */
package com.galtevan.aionlineyn.module.login.presenter;

import android.content.Context;
import android.os.Build;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.LoginBean;
import com.galtevan.aionlineyn.module.contract.login.LoginContract;
import com.galtevan.aionlineyn.module.order.request.LoginYNRequest;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClientLogin;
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

public class LoginPresenter implements LoginContract.Presenter {

    private Context mContext;
    private LoginContract.View mView;
    private ApiService mApiService;

    public LoginPresenter(Context mContext, LoginContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mApiService = NetClientLogin.getInstance().net().create(ApiService.class);
    }

    @Override
    public void login() {
        // The outer try catches anything thrown while the request is built or sent, including a
        // failed encrypt. In that case the exception is printed and no request is made.
        try {

            String phone = mView.getPhone();
            String psw = mView.getPsw();

            String deviceId = SystemUtil.getIMEI(mContext);
            // An empty device id stops login with a toast, and nothing is sent.
            if (StringUtils.isEmpty(deviceId)) {
                T.showShort(mContext.getString(R.string.qx_no_phone_state));
                return;
            }
            String encryptedPsw = RSAUtil.encrypt(psw);

            LoginYNRequest request = new LoginYNRequest();
            request.setPhone(phone);
            request.setImei(deviceId);
            request.setPassword(encryptedPsw);
            request.setAppName(mContext.getString(R.string.app_name));
            request.setAppPackage(mContext.getPackageName());
            String clientid = null;
            // A failed client-id lookup is printed and leaves clientid null, and login continues
            // with that null value.
            try {
                clientid = PushManager.getInstance().getClientid(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            request.setMiPushRegId(clientid);
            // For example, brand "X", model "Y" and SDK 28 give "X/Y/28".
            request.setTermType(Build.BRAND + "/" + Build.MODEL + "/" + Build.VERSION.SDK_INT);

            String json = JSON.toJSONString(request);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            mApiService.login(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver3<LoginBean>( mContext, mView, mContext.getString(R.string.logining)) {
                        @Override
                        public void onSuccess(LoginBean bean, Header header) {
                            // The bean and header are passed on without any check of the header
                            // code, so the view decides how to treat a non-zero code.
                            if (mView != null) {
                                mView.loginSuccess(bean, header);
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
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
