/*
 * Reactive-stream observer for API calls whose responses come wrapped in BaseBean, turning each
 * result into one onSuccess or onFailure call. The first onNext or onError disposes the
 * subscription saved in onSubscribe and hides the optional progress dialog. A body code of 200
 * passes its data to onSuccess; any other body code, or a thrown error, goes to onFailure. Network
 * exceptions map to code -1 with fixed messages. onFailure shows a toast, and codes 101 and 401
 * also open LoginActivity. onSubscribe must run before any result arrives.
 */
package com.galtevan.aionlineyn.net;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.CallSuper;
import android.widget.Toast;

import com.galtevan.aionlineyn.bean.BaseBean;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;
import com.galtevan.aionlineyn.module.login.LoginActivity;
import com.galtevan.aionlineyn.utils.L;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava2.HttpException;

public abstract class MyObserver<T> implements Observer<BaseBean<T>> {

    private final String TAG = MyObserver.class.getSimpleName();

    private static Gson gson = new Gson();
    private ImpBaseView impBaseView;



    private final int RESPONSE_CODE_OK = 200;

    /**
     * Set only in onError; for an exception matching none of its four branches it keeps its
     * earlier value, initially 0.
     */
    private int errorCode;
    private  final int RESPONSE_CODE_FAILED = -1;
    private Disposable mDisposable;
    private Context mContext;
    // 做登录重定向的操作处理
    private final void disposeEorCode(String message, int httpCode) {
        // A redirect code opens the login screen, and the toast below is still shown after it.
        if (httpCode == 101 || httpCode == 401) {
            // 业务层拦截做登录重定向
            Intent intent = new Intent();
            intent.setClass(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }

        Toast.makeText(mContext, message + "   code=" + httpCode, Toast.LENGTH_SHORT).show();
    }

    public static final String errorMsg_SocketTimeoutException = "网络链接超时，请检查您的网络状态，稍后重试！";
    public static final String errorMsg_ConnectException = "网络链接异常，请检查您的网络状态";
    public static final String errorMsg_UnknownHostException = "网络异常，请检查您的网络状态";


    /**
     * Replaced only by the matched branches in onError, so an unmatched exception reports whatever
     * was last stored, at first this text.
     */
    private String errorMsg = "未知的错误！";

    @Override
    public final void onComplete() {
    }


    @Override
    public final void onError(Throwable e) {
        // Ending the subscription first limits each observer to a single delivered result.
        mDisposable.dispose();
        L.e("error======", e.toString());
        if (impBaseView != null) {
            impBaseView.getError(e);
            impBaseView.hiddenProgressDialog();
        }
        if (e instanceof HttpException) {   //   HTTP错误
            HttpException httpException = ((HttpException) e);
            // The HTTP status is kept as the code, so a 401 reaches onFailure, then
            // disposeEorCode, and opens the login screen.
            errorCode = httpException.code();
            errorMsg = httpException.getMessage();
            getErrorMsg(httpException);
        } else if (e instanceof SocketTimeoutException) {   //   连接超时
            errorCode = RESPONSE_CODE_FAILED;
            errorMsg = errorMsg_SocketTimeoutException;
        } else if (e instanceof ConnectException) {         //   连接错误
            errorCode = RESPONSE_CODE_FAILED;
            errorMsg = errorMsg_ConnectException;
        } else if (e instanceof UnknownHostException) {     //   无法解析该域名
            errorCode = RESPONSE_CODE_FAILED;
            errorMsg = errorMsg_UnknownHostException;
        }

        onFailure(errorCode, errorMsg);
    }


    @Override
    public final void onNext(BaseBean<T> baseBean) {
        mDisposable.dispose();
        if (impBaseView != null) {
            impBaseView.hiddenProgressDialog();
        }
        // Only 200 counts as success; a body carrying code 101 sends its message to onFailure and
        // triggers the login redirect.
        if (baseBean.getCode() == RESPONSE_CODE_OK) {
            onSuccess(baseBean.getData());
        } else {
            onFailure(baseBean.getCode(), baseBean.getMessage());
        }
    }

    public abstract void onSuccess(T t);


    /**
     * Overrides must call super to keep the toast and login redirect; with no Context both
     * branches are skipped and nothing is shown.
     */
    @CallSuper
    public void onFailure(int errorCode, String errorMsg) {
        // Only the network-exception branches in onError produce -1, so this branch shows a plain
        // toast with no redirect check.
        if (errorCode == RESPONSE_CODE_FAILED && mContext != null) {
            // 网络错误/服务器错误
            Toast.makeText(mContext, errorMsg + "   code=" + errorCode, Toast.LENGTH_SHORT).show();
        } else if (mContext != null) {
            // 业务错误
            disposeEorCode(errorMsg, errorCode);
        }
    }

    private final void getErrorMsg(HttpException e) {
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // onNext and onError both dispose this handle, so it must be stored before either runs.
        mDisposable = d;
    }

    public MyObserver(Context context, ImpBaseView impBaseview) {
        this.mContext = context;
        this.impBaseView = impBaseview;
    }

    /**
     * Leaves context and view null, so results are delivered but no dialog, toast or redirect
     * happens.
     */
    public MyObserver() {
        super();
    }

    public MyObserver(Context mContext, ImpBaseView impBaseView, String msg) {
        this.mContext = mContext;
        this.impBaseView = impBaseView;
        // A null or empty message skips the dialog; a non-empty one requires a non-null
        // impBaseView.
        if (msg == null || "".equals(msg)) {
            return;
        }
        this.impBaseView.showMyProgressDialog(msg);
    }
}
