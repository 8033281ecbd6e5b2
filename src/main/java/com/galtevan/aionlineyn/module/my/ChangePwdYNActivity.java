/*
 * Password-change screen: reads the current, new and confirmation passwords from three masked
 * fields, checks them locally, and then asks ChangePwdPresenter to perform the change. The
 * presenter gets the values back through getPwd, getNewPwd and getConfirmPwd rather than as
 * arguments. The BaseActivity hooks supply the layout, create the presenter and set up the fields,
 * and onDestroy detaches the presenter. A successful change opens LoginActivity, while the
 * presenter's error callbacks change nothing on screen.
 */
package com.galtevan.aionlineyn.module.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.contract.my.ChangePwdYNContract;
import com.galtevan.aionlineyn.module.login.LoginActivity;
import com.galtevan.aionlineyn.module.my.presenter.ChangePwdPresenter;
import com.galtevan.aionlineyn.utils.ButtonUtils;
import com.galtevan.aionlineyn.utils.RegexUtils;
import com.galtevan.aionlineyn.utils.StringUtils;
import com.galtevan.aionlineyn.utils.T;

/**
 * Implementing the contract's View lets the presenter call back into this activity and read the
 * inputs.
 */
public class ChangePwdYNActivity extends BaseActivity implements ChangePwdYNContract.View {


    @BindView(R.id.et_change_pwd_confirmPassword)
    EditText etChangePwdConfirmPassword;
    @BindView(R.id.btn_change_pwd_confirm)
    TextView btnChangePwdConfirm;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_change_pwd_password)
    EditText etChangePwdPassword;
    @BindView(R.id.et_change_pwd_newPassword)
    EditText etChangePwdNewPassword;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    /**
     * Created in initPresenter and detached in onDestroy.
     */
    private ChangePwdPresenter mPresenter;


    @Override
    public int getLayout() {
        return R.layout.activity_change_pwd;
    }

    /**
     * 修改密码
     */
    private void changeMyPwd() {
        // Returns early when ButtonUtils reports a rapid repeat for this button's id.
        if (ButtonUtils.isFastDoubleClick(R.id.btn_change_pwd_confirm))
            return;
        // The current password only has to be non-empty. The new password and the confirmation
        // must both be non-empty and pass RegexUtils.isPwd. For example, current "abc" with an
        // empty new password shows pwd_error.
        if (StringUtils.isEmpty(getPwd()) || StringUtils.isEmpty(getNewPwd()) || !RegexUtils.isPwd(getNewPwd()) || StringUtils.isEmpty(getConfirmPwd()) || !RegexUtils.isPwd(getConfirmPwd())) {
            T.showShort(getString(R.string.pwd_error));
        } else if (!getNewPwd().equals(getConfirmPwd())) {
            T.showShort(getString(R.string.register_pwd4));
        } else {
            // No arguments are passed; the presenter reads the three getters itself.
            mPresenter.changePwd();
        }
    }

    /**
     * @param context 上下文
     */
    public static void createActivity(Context context) {
        // Starts the screen with no extras.
        Intent intent = new Intent(context, ChangePwdYNActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initPresenter() {
        // The activity is passed twice, once for each of the presenter's two constructor
        // arguments.
        mPresenter = new ChangePwdPresenter(this, this);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(getString(R.string.set_up_pwd));
        // The transformation changes only what is displayed. getText still returns the typed
        // characters, which the getters depend on.
        etChangePwdPassword.setTypeface(Typeface.DEFAULT);
        etChangePwdPassword.setTransformationMethod(new PasswordTransformationMethod());
        etChangePwdNewPassword.setTypeface(Typeface.DEFAULT);
        etChangePwdNewPassword.setTransformationMethod(new PasswordTransformationMethod());
        etChangePwdConfirmPassword.setTypeface(Typeface.DEFAULT);
        etChangePwdConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    /**
     * Presenter failures produce no UI change on this screen.
     */
    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void noData() {

    }

    @Override
    public void submitError(String error) {

    }

    @Override
    public void changeSuccess() {
        // This activity is not finished here.
        LoginActivity.createActivity(this);
    }

    @Override
    public String getNewPwd() {
        // trim removes surrounding whitespace, so " abc " reads as "abc" and a field holding only
        // spaces counts as empty.
        return etChangePwdNewPassword.getText().toString().trim();
    }

    @Override
    public String getConfirmPwd() {
        return etChangePwdConfirmPassword.getText().toString().trim();
    }

    @Override
    public String getPwd() {
        return etChangePwdPassword.getText().toString().trim();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against the case where the presenter was never created.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @OnClick({R.id.btn_change_pwd_confirm, R.id.left_icon})
    public void onViewClicked(View view) {
        // Confirm runs the local checks; the left icon closes the screen.
        switch (view.getId()) {
            case R.id.btn_change_pwd_confirm:
                changeMyPwd();
                break;
            case R.id.left_icon:
                finish();
                break;
            default:
                break;
        }
    }
}
