/*
 * Each public call builds its request object, writes the stored session id into the request header
 * and posts it as a JSON body through one shared ApiService. The work runs on the IO scheduler and
 * the reply comes back on the main thread, where the matching view callback receives it. Each
 * callback checks the view field first, so replies that arrive after onDetach are dropped and do
 * not reach a destroyed screen. The three calls are independent and may run in any order or at the
 * same time.
 */
package com.galtevan.aionlineyn.module.borrowyn.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.bean.AccountAmountBean;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.OrderBean;
import com.galtevan.aionlineyn.module.contract.borrow.BorrowYNContract;
import com.galtevan.aionlineyn.module.order.request.LatestOrderYNRequest;
import com.galtevan.aionlineyn.module.order.request.NewsNotReadYNRequest;
import com.galtevan.aionlineyn.module.welcome.request.AccountAmountRequest;
import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.SPutils;
import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The borrow tab's calls: the available amount and products, the latest order and the number of
 * unread messages.
 */
public class BorrowPresenter implements BorrowYNContract.Presenter {
    private Context mContext;
    private BorrowYNContract.View mView;
    /**
     * Created once from the NetClient instance and reused by all three calls.
     */
    private ApiService mApiService;

    public BorrowPresenter(Context context, BorrowYNContract.View view) {
        this.mContext = context;
        this.mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    /**
     * All three calls share this helper, and it reads the session id from storage on every
     * request, so a session saved after construction is still used. The header is serialised with
     * the rest of the request.
     */
    private RequestBody body(BaseRequset request) {
        request.getHeader().setSessionId(SPutils.getSpSessionId(mContext));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(request));
    }

    /**
     * Results are delivered on the Android main thread, so the onSuccess bodies can call the view
     * directly.
     */
    private <T> Observable<T> onMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void getAccountAmount() {
        onMain(mApiService.getAccountAmount(body(new AccountAmountRequest())))
                .subscribe(new MyObserver3<AccountAmountBean>(mContext, mView) {
                    @Override
                    public void onSuccess(AccountAmountBean bean, Header header) {
                        // The view can be cleared by onDetach while the request is still running.
                        if (mView != null) {
                            mView.getAccountAmountSuccess(bean);
                        }
                    }
                });
    }

    @Override
    public void getLatestOrder() {
        onMain(mApiService.getLatestOrder(body(new LatestOrderYNRequest())))
                .subscribe(new MyObserver3<OrderBean>(mContext, mView) {
                    @Override
                    public void onSuccess(OrderBean bean, Header header) {
                        if (mView != null) {
                            mView.getLatestOrderSuccess(bean);
                        }
                    }
                });
    }

    @Override
    public void getNewsNotRead() {
        onMain(mApiService.getNewsNotRead(body(new NewsNotReadYNRequest())))
                .subscribe(new MyObserver3<Integer>(mContext, mView) {
                    @Override
                    public void onSuccess(Integer count, Header header) {
                        if (mView != null) {
                            // A null count is turned into 0 before it reaches the view's int
                            // parameter, which avoids a NullPointerException on unboxing.
                            mView.getNewsNotReadSuccess(count == null ? 0 : count);
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        // Once the references are cleared, the view and context can be released, and any reply
        // still in flight finds mView null.
        mView = null;
        mContext = null;
    }
}
