/*
 * Loads one page of the user's orders. getOrder reads the session id from preferences and combines
 * it with the page index the view reports into a JSON request. It posts that through ApiService
 * and returns the order list and response header to the view on the main thread. onDetach clears
 * the view and context so that results arriving later are ignored.
 */
package com.galtevan.aionlineyn.module.order.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.ApiiYN.Page;
import com.galtevan.aionlineyn.bean.OrderBean;
import com.galtevan.aionlineyn.module.contract.order.OrderYNContract;
import com.galtevan.aionlineyn.module.my.request.OrderRequest;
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

public class OrderPresenter implements OrderYNContract.Presenter {
    private Context mContext;
    private OrderYNContract.View mView;
    private ApiService mApiService;

    public OrderPresenter(Context context, OrderYNContract.View view) {
        this.mContext = context;
        this.mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getOrder() {
        OrderRequest orderRequest = new OrderRequest();
        // Read on every call rather than cached, so a session id stored after construction is
        // picked up, and an empty string is sent when none exists. This needs mContext, so it must
        // be called before onDetach.
        String sessionId = (String) SPutils.get(mContext, "sessionid", "");
        orderRequest.getHeader().setSessionId(sessionId);
        // The page size is fixed at 20. For example, a page index of 2 from the view yields new
        // Page(2, 20).
        orderRequest.getHeader().setPage(new Page(mView.getPageIndex(), 20));
        String json = JSON.toJSONString(orderRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mApiService.getOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<List<OrderBean>>(mContext, mView) {
                    @Override
                    public void onSuccess(List<OrderBean> bean, Header header) {
                        if (mView != null) {
                            mView.getOrderSuccess(bean, header);
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        // After this, onSuccess finds mView null and drops the result.
        if (mView != null) {
            mView = null;
        }
        if (mContext != null) {
            mContext = null;
        }
    }
}
