/*
 * Collects a phone number, a verification code and a new password typed twice, and hands the
 * send-code and submit taps to ForgetPwdPresenter. The base activity drives setup through initView
 * and initPresenter. The presenter pulls the field values back through the getters and reports the
 * outcome through checkSuccess or the error callbacks. The bound onViewClicked picks send-code or
 * submit by view id. onDestroy detaches the presenter.
 */
package com.galtevan.aionlineyn.module.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.contract.login.ForgetPwdContract;
import com.galtevan.aionlineyn.module.login.presenter.ForgetPwdPresenter;

public class ForgetPwdActivity extends BaseActivity implements ForgetPwdContract.View {
    /**
     * Created in initPresenter with this activity as both the context and the view. onDestroy
     * null-checks it before detaching.
     */
    private ForgetPwdPresenter mPresenter;

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_forget_pwd_phone)
    EditText etForgetPwdPhone;
    @BindView(R.id.et_forget_pwd_code)
    EditText etForgetPwdCode;
    @BindView(R.id.tv_forget_pwd_send_code)
    TextView tvForgetPwdSendCode;
    @BindView(R.id.et_forget_pwd_pwd)
    EditText etForgetPwdPwd;
    @BindView(R.id.et_forget_pwd_pwd_again)
    EditText etForgetPwdPwdAgain;
    @BindView(R.id.btn_forget_pwd)
    TextView btnForgetPwd;

    public static void createActivity(Context context) {
        context.startActivity(new Intent(context, ForgetPwdActivity.class));
    }

    /**
     * Scales dp by the screen density and adds 0.5 before the int cast, so positive results round
     * to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, which is 5 px.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) ((dpValue * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        leftIcon.setVisibility(View.GONE);

        title.setText(getString(R.string.login_forget_password));
        // Both password fields get the default typeface and a PasswordTransformationMethod, so
        // typed characters show masked.
        etForgetPwdPwd.setTypeface(Typeface.DEFAULT);
        etForgetPwdPwd.setTransformationMethod(new PasswordTransformationMethod());
        etForgetPwdPwdAgain.setTypeface(Typeface.DEFAULT);
        etForgetPwdPwdAgain.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ForgetPwdPresenter(this, this);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    /**
     * Each getter trims surrounding whitespace. "  0812 " becomes "0812", and a field holding only
     * spaces becomes "", which the presenter sees as empty.
     */
    @Override
    public String getPhone() {
        return etForgetPwdPhone.getText().toString().trim();
    }

    @Override
    public String getPwd() {
        return etForgetPwdPwd.getText().toString().trim();
    }

    @Override
    public String getPwd2() {
        return etForgetPwdPwdAgain.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etForgetPwdCode.getText().toString().trim();
    }

    /**
     * Returns the send-code view itself rather than its text, so the presenter can change that
     * view directly.
     */
    @Override
    public TextView getSendCode() {
        return tvForgetPwdSendCode;
    }

    @Override
    public void submitError(String json) {

    }

    @Override
    public void getError(Throwable e) {

    }

    /**
     * After a successful check this opens the login screen. This activity is not finished here.
     */
    @Override
    public void checkSuccess() {
        LoginActivity.createActivity(this);
    }

    @Override
    public void noData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_forget_pwd;
    }

    @OnClick({R.id.tv_forget_pwd_send_code, R.id.btn_forget_pwd})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The submit button runs the presenter's check and the send-code label asks it to send a
        // code. Any other id does nothing.
        if (id == R.id.btn_forget_pwd) {
            mPresenter.check();
        } else if (id == R.id.tv_forget_pwd_send_code) {
            mPresenter.sendCode();
        }
    }

    @Override
    public void onDestroy() {
        // Super runs first. Detaching the presenter afterwards stops its callbacks from reaching
        // this destroyed view.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }
}
