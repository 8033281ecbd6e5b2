/*
 * Fetches invite-link data for the invite-friends screen. getInviteUrl serializes a request
 * holding only the session id cached at construction. It posts the request on the io scheduler and
 * delivers the InviteUrlBean to the view on the main thread. onDetach releases the view and
 * context, and a response arriving afterwards is discarded by the null check.
 */
package com.galtevan.aionlineyn.module.coupon.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.InviteUrlBean;
import com.galtevan.aionlineyn.module.contract.coupon.InviteFriendsYNContract;
import com.galtevan.aionlineyn.module.login.request.InviteUrlRequest;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.SPutils;
import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InviteFriendsYNPresenter implements InviteFriendsYNContract.Presenter {
    private InviteFriendsYNContract.View mView;
    private ApiService mApiService;
    private Context mContext;
    private String sessionId;

    public InviteFriendsYNPresenter(Context context, InviteFriendsYNContract.View view) {
        mContext = context;
        mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
        // Read once from SPutils; when none is stored the empty default is still sent with each
        // request.
        sessionId = (String) SPutils.get(mContext,"sessionid","");
    }

    @Override
    public void getInviteUrl() {
        InviteUrlRequest request = new InviteUrlRequest();
        // Only the session id is set before serialization.
        request.getHeader().setSessionId(sessionId);
        String json = JSON.toJSONString(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        mApiService.getInviteFriendsUrl(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<InviteUrlBean>(mContext, mView,mContext.getString(R.string.loading)) {
                    @Override
                    public void onSuccess(InviteUrlBean value, Header header) {
                        // Skips the update when the view was detached before the response arrived.
                        if (mView!=null){
                            mView.getInviteUrlSuccess(value);
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        // Calling onDetach twice does no harm, since each reference is only cleared when set.
        if (mView!=null){
            mView = null;
        }

        if (mContext!=null){
            mContext = null;
        }
    }
}
