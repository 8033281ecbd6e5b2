/*
 * Registration screen that collects a phone number, SMS code and a password typed twice, checks
 * them locally, and passes the network work to RegisterPresenter, which it reaches through the
 * RegisterContract.View getters and callbacks. Tapping register disables the button and goes
 * through RegisterActivityPermissionsDispatcher, so doRegister runs only once READ_PHONE_STATE is
 * held. Each failure callback, and a denied permission, makes the button clickable again. On
 * success, session fields are saved to preferences, registration events are sent to AppsFlyer and
 * Facebook, and PolicyActivity opens.
 */
package com.galtevan.aionlineyn.module.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.RegisterBean;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.contract.login.RegisterContract;
import com.galtevan.aionlineyn.module.login.presenter.RegisterPresenter;
import com.galtevan.aionlineyn.module.welcome.PolicyActivity;
import com.galtevan.aionlineyn.service.DemoIntentService;
import com.galtevan.aionlineyn.service.DemoPushService;
import com.galtevan.aionlineyn.utils.ButtonUtils;
import com.galtevan.aionlineyn.utils.RegexUtils;
import com.galtevan.aionlineyn.utils.SPutils;
import com.galtevan.aionlineyn.utils.SettingUtil;
import com.galtevan.aionlineyn.utils.T;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Marks the class for permission handling; RegisterActivityPermissionsDispatcher in this package
 * runs the checks for the annotated methods below.
 */
@RuntimePermissions
public class RegisterActivity extends BaseActivity implements RegisterContract.View {
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.tv_register_send_code)
    TextView tvRegisterSendCode;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.et_register_pwd_again)
    EditText etRegisterPwdAgain;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    /**
     * Created in initPresenter and detached in onDestroy; the click handlers call it without a
     * null check, so they rely on it being set.
     */
    private RegisterPresenter mPresenter;

    public static void createActivity(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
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
    public int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Push SDK setup is wrapped so that any exception is only printed and the rest of the view
        // setup still runs.
        try {
            PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
            PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        leftIcon.setVisibility(View.GONE);
        title.setText(getString(R.string.register));
        // Both password fields get the default typeface and a password transformation, so typed
        // characters are shown masked.
        etRegisterPwd.setTypeface(Typeface.DEFAULT);
        etRegisterPwd.setTransformationMethod(new PasswordTransformationMethod());
        etRegisterPwdAgain.setTypeface(Typeface.DEFAULT);
        etRegisterPwdAgain.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initPresenter() {
        this.mPresenter = new RegisterPresenter(this, this);
    }


    /**
     * Checks only that the raw phone text is non-empty, so a phone made only of spaces passes
     * here; everything after that is left to the presenter.
     */
    private void sendCode() {
        if (TextUtils.isEmpty(etRegisterPhone.getText())) {
            T.showShort(getString(R.string.register_toast_phone));
        } else {
            mPresenter.sendCode();
        }

    }


    /**
     * 注册
     */
    @NeedsPermission({"android.permission.READ_PHONE_STATE"})
    void doRegister() {
        // Reached only through the dispatcher: at once when READ_PHONE_STATE is already held, or
        // after the user grants it.
        mPresenter.register();
    }

    @OnPermissionDenied({"android.permission.READ_PHONE_STATE"})
    void showPhonePermissionDenied() {
        // The user denied the permission but can still be asked again, so only the register button
        // is re-enabled for a retry.
        setBtnClick();
    }

    @OnNeverAskAgain({"android.permission.READ_PHONE_STATE"})
    void showNeverAskAgainDialog() {
        // Denied with no rationale to show: the button is re-enabled and a non-cancelable dialog
        // offers to open the app settings (positive) or just close (negative).
        setBtnClick();
        new MaterialDialog.Builder(this)
                .title(R.string.qx_apply)
                .content(R.string.qx_login)
                .cancelable(false).positiveText(R.string.qx_yes)
                .negativeText(R.string.qx_no).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        SettingUtil.go2Setting(RegisterActivity.this);

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void registerSuccess(final RegisterBean bean, Header header) {
        // Preference writes and analytics calls run on a new thread, and PolicyActivity is started
        // back on the UI thread through runOnUiThread; every line assumes bean.getUserinfo() is
        // non-null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SPutils.put(RegisterActivity.this, "login", true);
                SPutils.put(RegisterActivity.this, "phone", bean.getUserinfo().getPhone());
                SPutils.put(RegisterActivity.this, "status", bean.getUserinfo().getStatus());
                SPutils.put(RegisterActivity.this, "sessionid", bean.getSessionid());
                SPutils.put(RegisterActivity.this, "isAuth", bean.getUserinfo().getIsAuth());
                SPutils.put(RegisterActivity.this, "authStep", bean.getUserinfo().getAuthStep());
                SPutils.put(RegisterActivity.this, "haveNewCoupon", bean.getUserinfo().getHaveNewCoupon());
                // The same user id goes to AppsFlyer as the customer user id (as a string) and in
                // the event map, and to Facebook through logRegisterEvent, all under the event
                // name regist.
                Map<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put("user_id", bean.getUserinfo().getId());
                AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(bean.getUserinfo().getId()));
                AppsFlyerLib.getInstance().trackEvent(RegisterActivity.this, "regist", eventValue);
                logRegisterEvent(bean.getUserinfo().getId());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PolicyActivity.createActivity(RegisterActivity.this);
                    }
                });
            }
        }).start();

    }

    /**
     * Sends a Facebook app event named regist with the id as an int parameter user_id.
     */
    private void logRegisterEvent(int id) {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        Bundle params = new Bundle();
        params.putInt("user_id", id);
        logger.logEvent("regist", params);
    }

    @Override
    public void submitError(String error) {

        setBtnClick();

    }

    @Override
    public void getError(Throwable e) {

        setBtnClick();
    }

    @Override
    public void noData() {

        setBtnClick();
    }

    private void setBtnClick() {
        // Checks for null because unbind sets this field to null, and a presenter callback may
        // arrive after that.
        if (btnRegister != null) {
            btnRegister.setClickable(true);
        }
    }

    @Override
    public String getPhone() {
        // The getters return trimmed text, so " 0812 " comes back as "0812"; goRegister compares
        // these trimmed values.
        return etRegisterPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etRegisterCode.getText().toString().trim();
    }

    @Override
    public TextView getSendCode() {
        // Returns the view itself rather than its text, so the caller gets direct access to the
        // send-code control.
        return tvRegisterSendCode;
    }

    @Override
    public String getPsw() {
        return etRegisterPwd.getText().toString().trim();
    }

    @Override
    public String getPswAgain() {
        return etRegisterPwdAgain.getText().toString().trim();
    }


    @OnClick({R.id.tv_agreement, R.id.tv_register_send_code, R.id.btn_register})
    public void onViewClicked(View view) {
        // The generated binding sends clicks on these three views here, after its own debouncing.
        switch (view.getId()) {
            case R.id.tv_agreement:
                mPresenter.openAgree();
                break;
            case R.id.tv_register_send_code:
                sendCode();
                break;
            case R.id.btn_register:
                goRegister();
                break;
        }
    }

    private void goRegister() {
        // Fast double clicks are ignored. The checks run in order and stop at the first failure
        // with its toast. The emptiness checks use the raw text, but the match and pattern checks
        // use trimmed text, so "abc1 " and "abc1" count as equal.
        if (!ButtonUtils.isFastDoubleClick(R.id.btn_register)) {
            if (TextUtils.isEmpty(etRegisterPhone.getText())) {
                T.showShort(getString(R.string.register_username));
            } else if (TextUtils.isEmpty(etRegisterCode.getText())) {
                T.showShort(getString(R.string.register_toast_code));
            } else if (TextUtils.isEmpty(etRegisterPwd.getText())) {
                T.showShort(getString(R.string.register_pwd));
            } else if (TextUtils.isEmpty(etRegisterPwdAgain.getText())) {
                T.showShort(getString(R.string.register_pwd2));
            } else if (!getPsw().equals(getPswAgain())) {
                T.showShort(getString(R.string.register_pwd4));
            } else if (RegexUtils.isPwd(getPsw())) {
                // The button stays unclickable until setBtnClick runs on a failure path; a
                // successful registration does not re-enable it.
                btnRegister.setClickable(false);//防止重复点击
                RegisterActivityPermissionsDispatcher.requestRegisterWithPermissionCheck(RegisterActivity.this);
            } else {
                T.showShort(getString(R.string.pwd_error));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher acts only on its own request code and ignores all others.
        RegisterActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks for null in case the activity is destroyed before initPresenter has run.
        if (this.mPresenter != null) {
            this.mPresenter.onDetach();
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels with rounding: at density 1.5, 3 dp gives 4.5 + 0.5 = 5.0, so 5
        // px.
        return (int) (dpValue * scale + 0.5f);
    }

}
