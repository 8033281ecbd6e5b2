/*
 * Signs a user in with phone and password, guarded by input checks and a READ_PHONE_STATE runtime
 * permission. On success it stores the session and opens the next screen; setup also starts the
 * push SDK. A login tap flows goLogin, then the permission dispatcher, then login, then
 * LoginPresenter. The presenter reads the fields through getPhone and getPsw and reports back
 * through loginSuccess, which records analytics and stored values on a worker thread and then
 * navigates on the UI thread. The register and forget-password links open their own screens.
 */
package com.galtevan.aionlineyn.module.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galtevan.aionlineyn.App;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.LoginBean;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.base.MainActivity;
import com.galtevan.aionlineyn.module.contract.login.LoginContract;
import com.galtevan.aionlineyn.module.login.presenter.LoginPresenter;
import com.galtevan.aionlineyn.module.welcome.PolicyActivity;
import com.galtevan.aionlineyn.service.DemoIntentService;
import com.galtevan.aionlineyn.service.DemoPushService;
import com.galtevan.aionlineyn.utils.ButtonUtils;
import com.galtevan.aionlineyn.utils.SPutils;
import com.galtevan.aionlineyn.utils.SettingUtil;
import com.galtevan.aionlineyn.utils.StringUtils;
import com.galtevan.aionlineyn.utils.T;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.getui.gs.sdk.GsManager;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class LoginActivity extends BaseActivity implements LoginContract.View {
    private LoginPresenter mPresenter;

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_login_user_name)
    EditText etLoginUserName;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.tv_login_forget_pwd)
    TextView tvLoginForgetPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;

    public static void createActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));

    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        // 个推初始化
        try {
            // Push setup sits in a try, so an SDK failure is only printed and the rest of the
            // screen still initialises. The application context is passed rather than the
            // activity.
            PushManager.getInstance().initialize(getApplicationContext(), DemoPushService.class);
            PushManager.getInstance().registerPushIntentService(getApplicationContext(),
                    DemoIntentService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }


        leftIcon.setVisibility(View.GONE);
        title.setText(getString(R.string.login));
        // The password field keeps the default typeface while PasswordTransformationMethod masks
        // what is typed.
        etLoginPwd.setTypeface(Typeface.DEFAULT);
        etLoginPwd.setTransformationMethod(new PasswordTransformationMethod());

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LoginPresenter(this, this);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    public String getPhone() {
        // Trimmed, so input made only of spaces counts as empty in goLogin.
        return etLoginUserName.getText().toString().trim();
    }

    @Override
    public String getPsw() {
        return etLoginPwd.getText().toString().trim();
    }

    @Override
    public void submitError(String json) {
    }

    @Override
    public void getError(Throwable e) {
    }

    @Override
    public void noData() {

    }

    @Override
    public void loginSuccess(LoginBean data, Header header) {
        // Analytics and stored values are written on a new thread. Only hiding the dialog and
        // navigating go back through runOnUiThread, since view work must happen on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                Map<String, Object> eventValue = new HashMap<String, Object>();
                // The same user id goes to AppsFlyer, both as the customer id and as the login
                // event value, and to the Facebook logger through logLoginEvent.
                eventValue.put("user_id", data.getUserinfo().getId());
                AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(data.getUserinfo().getId()));
                AppsFlyerLib.getInstance().trackEvent(LoginActivity.this, "login", eventValue);
                logLoginEvent(data.getUserinfo().getId());
                // Saves the login flag, session id and user fields under fixed string keys. Code
                // reading them must use exactly these key spellings.
                SPutils.put(LoginActivity.this, "login", true);
                SPutils.put(LoginActivity.this, "haveNewCoupon", data.getUserinfo().getHaveNewCoupon());
                SPutils.put(LoginActivity.this, "phone", data.getUserinfo().getPhone());
                SPutils.put(LoginActivity.this, "sessionid", data.getSessionid());
                SPutils.put(LoginActivity.this, "isAuth", data.getUserinfo().getIsAuth());
                SPutils.put(LoginActivity.this, "authStep", data.getUserinfo().getAuthStep());
                SPutils.put(LoginActivity.this, "lastOrderStatus", data.getUserinfo().getLastOrderStatus());
                SPutils.put(LoginActivity.this, "haveNewCoupon", data.getUserinfo().getHaveNewCoupon());
                SPutils.put(LoginActivity.this, "status", data.getUserinfo().getStatus());
                // returnSteps and returnTypes are written only when non-empty. An empty value
                // leaves whatever that key already held untouched.
                if (!StringUtils.isEmpty(data.getUserinfo().getReturnSteps()))
                    SPutils.put(LoginActivity.this, "returnSteps", data.getUserinfo().getReturnSteps());
                if (!StringUtils.isEmpty(data.getUserinfo().getReturnTypes()))
                    SPutils.put(LoginActivity.this, "returnTypes", data.getUserinfo().getReturnTypes());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hiddenProgressDialog();
                        // A stored "isfirst" of 0, including the default 0 when nothing is stored,
                        // sends the user to PolicyActivity. Any other value opens MainActivity
                        // with argument 0.
                        if ((int) SPutils.getIsFirst(App.getAppContext(), "isfirst", 0) == 0) {
                            PolicyActivity.createActivity(LoginActivity.this);
                        } else {
                            MainActivity.createActivity(LoginActivity.this, 0);
                        }

                    }
                });
            }
        }).start();

    }


    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.tv_login_register, R.id.tv_login_forget_pwd, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_register:
                RegisterActivity.createActivity(this);
                break;
            case R.id.tv_login_forget_pwd:
                try {
                    // The event report is in a try so that a failure there cannot stop the
                    // forget-password screen from opening.
                    GsManager.getInstance().onEvent("601");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ForgetPwdActivity.createActivity(this);
                break;
            case R.id.btn_login:
                goLogin();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }


    private void goLogin() {
        // Checks run in order: the fast-click guard, then an empty phone, then an empty password,
        // each returning early after a toast where shown. For example, a filled phone with
        // password "   " shows the password toast. Only with both fields filled is the permission
        // checked.
        if (ButtonUtils.isFastDoubleClick(R.id.btn_login)) {
            return;
        }
        if (TextUtils.isEmpty(getPhone())) {
            T.showShort(getResources().getString(R.string.login_toast_name));
            return;
        } else if (TextUtils.isEmpty(getPsw())) {
            T.showShort(getResources().getString(R.string.login_toast_pwd));
            return;
        }
        // The dispatcher calls login() at once if READ_PHONE_STATE is already granted. Otherwise
        // it requests the permission and continues in onRequestPermissionsResult.
        LoginActivityPermissionsDispatcher.loginWithPermissionCheck(this);

    }

    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
        // 这里的方法名不固定，随便取
    void login() {
        // Reached only with the permission held. The presenter then reads the credentials back
        // through getPhone and getPsw.
        mPresenter.login();
    }

    @OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE)
    void showPhonePermissionDenied() {
        // The dialog cannot be cancelled, so the user must choose. Positive dismisses it and opens
        // the app settings through SettingUtil. Negative only dismisses it, leaving the user on
        // this screen without logging in.
        new MaterialDialog.Builder(this)
                .title(R.string.qx_apply)
                .content(R.string.qx_login)
                .cancelable(false)
                .positiveText(R.string.qx_yes)
                .negativeText(R.string.qx_no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        SettingUtil.go2Setting(LoginActivity.this);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to the dispatcher lets a granted request continue into login() and
        // a permanent denial reach showPhonePermissionDenied. Without this line nothing happens
        // after the system prompt.
        LoginActivityPermissionsDispatcher.onLoginPermissionResult(this, requestCode, grantResults);
    }

    /**
     * 上报登录事件
     *
     * @param userId 用户 id
     */
    private void logLoginEvent(int userId) {
        // A new logger is made per call. It records event "login" with the id as an int parameter
        // named "user_id".
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        Bundle parameters = new Bundle();
        parameters.putInt("user_id", userId);
        logger.logEvent("login", parameters);

    }
}
