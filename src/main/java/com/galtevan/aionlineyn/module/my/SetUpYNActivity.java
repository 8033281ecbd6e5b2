/*
 * Shows a settings screen with back, log-out, change-password and change-phone actions. Back and
 * log-out go through ButterKnife's @OnClick into onViewClicked. The two SuperTextView rows use
 * that library's own click listener, which initView() sets with the activity as handler. Log-out
 * clears stored preferences, opens the login screen and then calls ActivityCollector with the
 * login activity's name.
 */
package com.galtevan.aionlineyn.module.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.login.LoginActivity;
import com.galtevan.aionlineyn.utils.ActivityCollector;
import com.galtevan.aionlineyn.utils.SPutils;
import com.allen.library.SuperTextView;

public class SetUpYNActivity extends BaseActivity implements SuperTextView.OnSuperTextViewClickListener {
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    @BindView(R.id.stv_set_up_login_out)
    TextView stvSetUpLoginOut;
    @BindView(R.id.stv_set_up_change_pwd)
    SuperTextView stvSetUpChangePwd;
    @BindView(R.id.stv_set_up_change_phone)
    SuperTextView stvSetUpChangePhone;

    public static void createActivity(Context context) {
        Intent intent = new Intent(context, SetUpYNActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_set_up;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(getString(R.string.my_set_up));
        setListener();
    }

    @Override
    protected void initListener() {
    }

    /**
     * No presenter is used, since every action here is local navigation or a preferences wipe.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }


    @OnClick({R.id.left_icon, R.id.stv_set_up_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon://返回
                finish();
                break;
            case R.id.stv_set_up_login_out://退出登录
                // Preferences are cleared first, so nothing stored for the session remains when
                // the login screen starts.
                SPutils.clear(this);
                LoginActivity.createActivity(this);
                ActivityCollector.getInstance().finish("LoginActivity", true);
                break;
        }
    }

    private void setListener() {
        // These rows are not in the @OnClick list, so without this call their taps would do
        // nothing.
        stvSetUpChangePwd.setOnSuperTextViewClickListener(this);
        stvSetUpChangePhone.setOnSuperTextViewClickListener(this);
    }

    @Override
    public void onClickListener(SuperTextView superTextView) {
        // Both rows share this handler and are told apart by view id; any other id is ignored.
        switch (superTextView.getId()) {
            case R.id.stv_set_up_change_pwd://修改登录密码
                ChangePwdYNActivity.createActivity(this);
                break;
            case R.id.stv_set_up_change_phone://修改登录手机号码
                ChangePhoneYNActivity.createActivity(this);
                break;
        }

    }
}
