/*
 * Changes the user's phone number using the current number, the new number and a verification
 * code. The presenter is built with this activity as its view; the getters give it the trimmed
 * inputs and the send-code view. Sending a code and confirming both require two non-empty,
 * different numbers, and confirming also needs a code. Confirming locks the button until a failure
 * callback re-enables it. On success, the stored preferences are cleared and the login screen is
 * opened.
 */
package com.galtevan.aionlineyn.module.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.contract.my.ChangePhoneYNContract;
import com.galtevan.aionlineyn.module.login.LoginActivity;
import com.galtevan.aionlineyn.module.my.presenter.ChangePhonePresenter;
import com.galtevan.aionlineyn.utils.ActivityCollector;
import com.galtevan.aionlineyn.utils.ButtonUtils;
import com.galtevan.aionlineyn.utils.SPutils;
import com.galtevan.aionlineyn.utils.T;

public class ChangePhoneYNActivity extends BaseActivity implements ChangePhoneYNContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.et_change_phone_1)
    EditText etChangePhone1;
    @BindView(R.id.et_change_phone_2)
    EditText etChangePhone2;
    @BindView(R.id.et_change_phone_code)
    EditText etChangePhoneCode;
    @BindView(R.id.tv_change_phone_send_code)
    TextView tvChangePhoneSendCode;
    @BindView(R.id.btn_change_phone_confirm)
    TextView btnChangePhoneConfirm;
    private ChangePhonePresenter mPresenter;

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        // Takes this activity as both context and view.
        mPresenter = new ChangePhonePresenter(this, this);
    }

    @Override
    protected void initData(Bundle bundle) {
        title.setText(getString(R.string.set_up_phone));
    }

    public static void createActivity(Context context) {
        Intent intent = new Intent(context, ChangePhoneYNActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getPhone() {
        return etChangePhone1.getText().toString().trim();
    }

    @Override
    public String getNewPhone() {
        return etChangePhone2.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etChangePhoneCode.getText().toString().trim();
    }

    /**
     * Hands over the send-code view itself rather than its text.
     */
    @Override
    public TextView getSendCode() {
        return tvChangePhoneSendCode;
    }

    /**
     * Shows the success toast, clears stored preferences through SPutils and opens the login
     * screen, then calls ActivityCollector.finish with "LoginActivity" and true.
     */
    @Override
    public void changeSuccess() {
        T.showShort(getString(R.string.change_phone4));

        SPutils.clear(this);
        LoginActivity.createActivity(this);
        ActivityCollector.getInstance().finish("LoginActivity", true);
    }

    @OnClick({R.id.left_icon, R.id.tv_change_phone_send_code, R.id.btn_change_phone_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_change_phone_send_code:
                sendCode();
                break;
            case R.id.btn_change_phone_confirm:
                changPhone();
                break;
        }
    }


    /**
     * Checks, in order, the current number, the new number, that the two differ, and then the
     * code; the first failure picks the toast text. Typing the same number in both fields, for
     * example, stops at the third check. When all checks pass, the button is locked and the
     * presenter runs the change.
     */
    private void changPhone() {

        // A quick repeat tap on the confirm button is ignored.
        if (!ButtonUtils.isFastDoubleClick(R.id.btn_change_phone_confirm)) {

            // Holds the string resource id of the failing check; each branch that doesn't return
            // sets it before the toast uses it.
            int code = 0;
            if (TextUtils.isEmpty(getPhone())) {
                code = R.string.change_phone1;
            } else if (TextUtils.isEmpty(getNewPhone())) {
                code = R.string.change_phone2;
            } else if (getPhone().equals(getNewPhone())) {
                code = R.string.change_phone3;
            } else if (TextUtils.isEmpty(getCode())) {
                code = R.string.register_toast_code;
            } else {
                btnChangePhoneConfirm.setClickable(false);
                mPresenter.changePhone();
                return;
            }

            T.showShort(getString(code));
        }

    }

    /**
     * Runs the same first three checks as changPhone, but without the code check or the fast-tap
     * check, and it doesn't lock any view.
     */
    private void sendCode() {
        int code = 0;
        if (TextUtils.isEmpty(getPhone())) {
            code = R.string.change_phone1;
        } else if (TextUtils.isEmpty(getNewPhone())) {
            code = R.string.change_phone2;
        } else if (getPhone().equals(getNewPhone())) {
            code = R.string.change_phone3;
        } else {
            mPresenter.sendCode();
            return;
        }
        T.showShort(getString(code));
    }

    /**
     * Null once bindings are cleared, so a late callback does nothing.
     */
    private void setMyBtnClick() {
        if (btnChangePhoneConfirm != null)
            btnChangePhoneConfirm.setClickable(true);
    }

    /**
     * Each failure callback re-enables the confirm button so the user can retry.
     */
    @Override
    public void submitError(String msg) {
        setMyBtnClick();
    }

    @Override
    public void getError(Throwable e) {
        setMyBtnClick();
    }

    @Override
    public void noData() {
        setMyBtnClick();
    }

    /**
     * Detaches the presenter after the base class has finished its teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.onDetach();
    }


}
