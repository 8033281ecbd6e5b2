/*
 * getNews asks the view which page it wants, writes that page and the session id into the request
 * header, and posts the request as JSON on the IO scheduler. Results come back on the main thread.
 * The list and the response Header are passed to the view together and unchanged, provided the
 * view is still attached. Each call fetches exactly one page, so loading more means the view
 * advances its index and calls getNews again.
 */
package com.galtevan.aionlineyn.module.borrowyn.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.ApiiYN.Page;
import com.galtevan.aionlineyn.bean.NewsBean;
import com.galtevan.aionlineyn.module.contract.borrow.NewsYNContract;
import com.galtevan.aionlineyn.module.order.request.NewsYNRequest;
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

/**
 * Loads the messages one page (20) at a time; the view chooses the page.
 */
public class NewsYNPresenter implements NewsYNContract.Presenter {
    private Context mContext;
    private NewsYNContract.View mView;
    private ApiService mApiService;

    public NewsYNPresenter(Context context, NewsYNContract.View view) {
        this.mContext = context;
        this.mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getNews() {
        NewsYNRequest request = new NewsYNRequest();
        request.getHeader().setSessionId(SPutils.getSpSessionId(mContext));
        // For example, when the view returns 2, the header carries Page(2, 20); the index is read
        // when the request is made.
        request.getHeader().setPage(new Page(mView.getPageIndex(), 20));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(request));
        mApiService.getNews(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<List<NewsBean>>(mContext, mView) {
                    @Override
                    public void onSuccess(List<NewsBean> list, Header header) {
                        // The view may have been cleared by onDetach while the page was loading.
                        if (mView != null) {
                            mView.getNewsSuccess(list, header);
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        // Once the references are cleared, late replies skip the view.
        mView = null;
        mContext = null;
    }
}
