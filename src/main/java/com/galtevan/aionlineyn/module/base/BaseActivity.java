/*
 * Gives every screen a fixed startup order and a shared progress dialog. onCreate registers the
 * activity with ActivityCollector, sets the layout, binds views if asked, then calls the init
 * hooks in order. onDestroy dismisses the dialog and unregisters the activity.
 */
package com.galtevan.aionlineyn.module.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galtevan.aionlineyn.utils.ActivityCollector;

import butterknife.ButterKnife;

/**
 * Activity 基类：设置布局、绑定控件，再依次调用
 * initIntentData → initPresenter → initView → initData → initListener。
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ProgressDialog mProgressDialog;

    public abstract int getLayout();

    public boolean isUseButterKnife() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.getInstance().add(this);
        // The layout must be set before ButterKnife binds or initView calls findViewById.
        setContentView(getLayout());
        if (isUseButterKnife()) {
            ButterKnife.bind(this);
        }
        // Subclasses rely on this order. Intent data is read before the presenter exists, views
        // are found before data loads, and listeners come last, once every view field is set.
        initIntentData();
        initPresenter();
        initView(savedInstanceState);
        initData(savedInstanceState);
        initListener();
    }

    protected void initIntentData() {
    }

    protected void initPresenter() {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initListener() {
    }

    protected boolean isUseEventBus() {
        return false;
    }

    public void showMyProgressDialog(String msg) {
        // One dialog is created on first use and reused, so later calls only change its message.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    public void hiddenProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy tears down the window.
        hiddenProgressDialog();
        ActivityCollector.getInstance().remove(this);
        super.onDestroy();
    }
}
