/*
 * Fetches the help Q&A list for whichever tab the view reports. getHelp records the tab type when
 * it sends the request. The callback compares that type with the view's type when the reply
 * arrives, so a reply from a quick tab switch cannot fill the wrong tab. onDetach clears view and
 * context, and later replies fail the null check.
 */
package com.galtevan.aionlineyn.module.my.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.HelpBean;
import com.galtevan.aionlineyn.module.contract.my.HelpYNContract;
import com.galtevan.aionlineyn.module.my.request.HelpRequest;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.SPutils;
import com.alibaba.fastjson.JSON;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 帮助中心：按当前标签的类型获取问答列表。
 */
public class HelpPresenter implements HelpYNContract.Presenter {
    private Context mContext;
    private HelpYNContract.View mView;
    private ApiService mApiService;

    public HelpPresenter(Context mContext, HelpYNContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getHelp() {
        // Captured as a final local so the callback can compare it; reading mView.getType() only
        // inside the callback would always match. Example: a request is sent for type A and the
        // user switches to B; when the reply comes, A differs from B, so the list is not shown.
        final String type = mView.getType();
        HelpRequest request = new HelpRequest();
        request.setType(type);
        // Sent with the stored session id, which is empty when none is stored.
        request.getHeader().setSessionId((String) SPutils.get(mContext, "sessionid", ""));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(request));
        mApiService.getHelp(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<List<HelpBean>>(mContext, mView, mContext.getString(R.string.loading)) {
                    @Override
                    public void onSuccess(List<HelpBean> result, Header header) {
                        // A reply for a tab the user has left is dropped; that tab fetches again
                        // when it is shown with its list still empty.
                        if (mView != null && type.equals(mView.getType())) {
                            mView.getHelpSuccess(result);
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        if (mView != null) {
            mView = null;
        }
        if (mContext != null) {
            mContext = null;
        }
    }
}
