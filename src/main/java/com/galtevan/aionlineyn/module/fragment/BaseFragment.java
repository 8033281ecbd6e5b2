/*
 * Base class for the app's fragments. onCreateView inflates getLayout() and binds ButterKnife only
 * when a subclass opts in. onViewCreated then runs the init hooks once the view exists. The class
 * also keeps one progress dialog per fragment, created lazily. In onDestroyView it closes that
 * dialog and unbinds the views before the framework teardown.
 */
package com.galtevan.aionlineyn.module.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：创建布局、绑定控件，再依次调用 initPresenter → initView → initData → initListener。
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;

    public abstract int getLayout();

    public boolean isUseButterKnife() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(getLayout(), container, false);
        if (isUseButterKnife()) {
            mUnbinder = ButterKnife.bind(this, root);
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run after the view exists, so they may use getView() and any bound fields. The
        // presenter comes first so that the later hooks can call it.
        initPresenter();
        initView(savedInstanceState);
        initData();
        initListener();
    }

    protected void initPresenter() {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    public void showMyProgressDialog(String msg) {
        // The dialog is created once and reused, so repeated calls change the message of the same
        // dialog.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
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
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving the fragment's view, and unbinding drops
        // the ButterKnife references before the view is released.
        hiddenProgressDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
