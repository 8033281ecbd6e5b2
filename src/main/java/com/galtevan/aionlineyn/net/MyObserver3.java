/*
 * Handles a request that yields a single response. onNext drops the subscription, hides any
 * progress dialog and routes the result to the subclass's onSuccess or to onFailure. onError turns
 * transport errors into onFailure with code -1. onFailure shows the message and notifies the view,
 * and for the listed codes it opens login first.
 */
package com.galtevan.aionlineyn.net;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.CallSuper;
import android.widget.Toast;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.BaseBean;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;
import com.galtevan.aionlineyn.module.login.LoginActivity;
import com.galtevan.aionlineyn.utils.L;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 观察 {"header":{...},"data":...} 的响应：header.code 为 0 时回调 onSuccess，否则 onFailure；
 * 101、401 跳转登录。
 */
public abstract class MyObserver3<T> implements Observer<BaseBean<T>> {
    private static final int RESPONSE_CODE_OK = 0;
    private static final int RESPONSE_CODE_FAILED = -1;

    private Context mContext;
    private ImpBaseView impBaseView;
    private Disposable mDisposable;

    /**
     * With no context or view, failures are neither shown nor reported, and no dialog is hidden.
     */
    public MyObserver3() {
        super();
    }

    public MyObserver3(Context context, ImpBaseView impBaseView) {
        this.mContext = context;
        this.impBaseView = impBaseView;
    }

    public MyObserver3(Context context, ImpBaseView impBaseView, String msg) {
        this(context, impBaseView);
        // The dialog opens as soon as the observer is built, before any request runs; onNext or
        // onError hides it.
        if (impBaseView != null && msg != null && !"".equals(msg)) {
            impBaseView.showMyProgressDialog(msg);
        }
    }

    public abstract void onSuccess(T data, Header header);

    @CallSuper
    public void onFailure(int code, String msg) {
        // Without a context, nothing happens: no login redirect, no toast and no submitError.
        if (mContext == null) {
            return;
        }
        if (code == 101 || code == 401) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            // Needed because mContext may not be an Activity, and starting an Activity from
            // another kind of context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        if (impBaseView != null) {
            impBaseView.submitError(msg);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(BaseBean<T> baseBean) {
        // Disposed first, so nothing more from this source reaches the observer after the one
        // response.
        mDisposable.dispose();
        if (impBaseView != null) {
            impBaseView.hiddenProgressDialog();
        }
        if (baseBean.getCode() == RESPONSE_CODE_OK) {
            onSuccess(baseBean.getData(), baseBean.getHeader());
        } else {
            onFailure(baseBean.getCode(), baseBean.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        L.e("error======", e.toString());
        if (impBaseView != null) {
            impBaseView.getError(e);
            impBaseView.hiddenProgressDialog();
        }
        // The user sees the shared connection-error text rather than the exception's message; the
        // exception itself goes to getError.
        onFailure(RESPONSE_CODE_FAILED, MyObserver.errorMsg_ConnectException);
    }

    @Override
    public void onComplete() {
    }
}
