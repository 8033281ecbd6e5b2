/*
 * Loads the list of invite records for the current session and passes it to the view. The flow
 * matches the other presenters: build the request, add the session id cached at construction, and
 * JSON-encode it with fastjson. The body is posted on the io scheduler and observed on the main
 * thread, and the view is called only if still attached. Only the session id is set on the
 * request, so the call carries no paging or filter.
 */
package com.galtevan.aionlineyn.module.coupon.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.InviteRecordBean;
import com.galtevan.aionlineyn.module.contract.coupon.InviteRecordYNContract;
import com.galtevan.aionlineyn.module.login.request.InviteRecordRequest;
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

public class InviteRecordYNPresenter implements InviteRecordYNContract.Presenter {
    private InviteRecordYNContract.View mView;
    private ApiService mApiService;
    private Context mContext;
    private String sessionId;

    public InviteRecordYNPresenter(Context context, InviteRecordYNContract.View view) {
        mContext = context;
        mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
        // Read once; an empty string stands in when nothing is stored under "sessionid".
        sessionId = (String) SPutils.get(mContext,"sessionid","");
    }

    @Override
    public void getInviteRecord() {
        InviteRecordRequest request = new InviteRecordRequest();
        request.getHeader().setSessionId(sessionId);
        String json = JSON.toJSONString(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // Runs the call off the main thread and switches back to it for delivery.
        mApiService.getInviteFriends(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<List<InviteRecordBean>>(mContext, mView,mContext.getString(R.string.loading)) {
                    @Override
                    public void onSuccess(List<InviteRecordBean> value, Header header) {
                        if (mView!=null){
                            // The list is forwarded unchanged, empty or not.
                            mView.getInviteRecordSuccess(value);
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        // Dropping the references lets the screen be released; in-flight responses then hit the
        // null check above.
        if (mView!=null){
            mView = null;
        }

        if (mContext!=null){
            mContext = null;
        }
    }
}
