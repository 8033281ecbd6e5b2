/*
 * Retrieves the withdrawal progress entries for the current session and shows them through the
 * view. getWithdrawProgress builds a request carrying the session id cached at construction and
 * encodes it as JSON with fastjson. It sends the body on the io scheduler and hands the resulting
 * list to the view on the main thread. After onDetach clears the view and context, late results
 * are ignored, and the request method must not be called again.
 */
package com.galtevan.aionlineyn.module.coupon.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.WithdrawProgressBean;
import com.galtevan.aionlineyn.module.contract.coupon.WithdrawProgressYNContract;
import com.galtevan.aionlineyn.module.coupon.request.WithdrawProgressRequest;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.SPutils;
import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WithdrawProgressYNPresenter implements WithdrawProgressYNContract.Presenter {
    private WithdrawProgressYNContract.View mView;
    private ApiService mApiService;
    private Context mContext;
    private String sessionId;

    public WithdrawProgressYNPresenter(Context context, WithdrawProgressYNContract.View view) {
        mContext = context;
        mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
        // Fetched once from SPutils with an empty-string default, so all requests from this
        // presenter share it.
        sessionId = (String) SPutils.get(mContext,"sessionid","");
    }

    @Override
    public void getWithdrawProgress() {
        WithdrawProgressRequest request = new WithdrawProgressRequest();
        // No coupon or page is set; the request carries only the session id.
        request.getHeader().setSessionId(sessionId);
        String json = JSON.toJSONString(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        mApiService.getWithdrawProgress(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<List<WithdrawProgressBean>>(mContext, mView,mContext.getString(R.string.loading)) {
                    @Override
                    public void onSuccess(List<WithdrawProgressBean> value, Header header) {
                        // The view may have been detached while the call was pending; only an
                        // attached view receives the list.
                        if (mView!=null){
                            mView.getWithdrawProgressSuccess(value);
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        // Calling onDetach again does no harm, because each field is cleared only when non-null.
        if (mView!=null){
            mView = null;
        }

        if (mContext!=null){
            mContext = null;
        }
    }
}
