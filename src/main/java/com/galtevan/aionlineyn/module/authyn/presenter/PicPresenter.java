/*
 * Uploads a picture as base64 together with an image type, in two variants: submitPic sends a
 * PicRequest, and submitUpdatePic sends a PicUpdateRequest that also carries a type code from the
 * view. Both post to the same saveFeedback endpoint, run on the IO scheduler and deliver on the
 * main thread. Each passes the server's String result to a different view callback. Both methods
 * share the session id held in the field.
 */
package com.galtevan.aionlineyn.module.authyn.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.module.authyn.netrequest.PicRequest;
import com.galtevan.aionlineyn.module.authyn.netrequest.PicUpdateRequest;
import com.galtevan.aionlineyn.module.contract.authentication.PicYNContract;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.SPutils;
import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PicPresenter implements PicYNContract.Presenter {
    private Context mContext;
    private PicYNContract.View mView;
    private ApiService mApiService;
    private String sessionId;

    public PicPresenter(Context mContext, PicYNContract.View mView) {
        this.mContext = mContext;
        this.mView=mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
        // The session id is read once at construction, so later session changes are not picked
        // up.
        sessionId=(String) SPutils.get(mContext,"sessionid","");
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

    @Override
    public void submitPic() {
// Reads the picture from the view without a null check, so this must run before onDetach.
String pic=mView.getPic();
PicRequest picRequest=new PicRequest();
picRequest.setImageType(mView.getImageType());
picRequest.setImageBase64(pic);
picRequest.getHeader().setSessionId(sessionId);
String content = JSON.toJSONString(picRequest);
RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
// Posts to saveFeedback without loading text, whereas submitUpdatePic passes one.
mApiService.saveFeedback(body)
            .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MyObserver3<String>(mContext,mView) {
            @Override
            public void onSuccess(String result, Header header) {
                if (mView!=null){
                    // The String result goes to submitPicSuccess; the update path reports through
                    // updatePicSuccess instead.
                    mView.submitPicSuccess(result);
                }
            }
});
    }

    @Override
    public void submitUpdatePic() {

        String pic=mView.getPic();
        PicUpdateRequest picUpdateRequest=new PicUpdateRequest();
        picUpdateRequest.setImageType(mView.getImageType());
        picUpdateRequest.setImageBase64(pic);
        picUpdateRequest.getHeader().setSessionId(sessionId);
        // Besides the image type, base64 data and session id, which are set as in submitPic, this
        // request also carries the view's code as its type.
        picUpdateRequest.setType(mView.getCode());
        String content = JSON.toJSONString(picUpdateRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        // This is the same endpoint as submitPic, so the two requests differ only in their JSON
        // body.
        mApiService.saveFeedback(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<String>(mContext,mView,mContext.getString(R.string.loading)) {
                    @Override
                    public void onSuccess(String result, Header header) {
                        if (mView!=null){
                            mView.updatePicSuccess(result);
                        }
                    }
                });

    }
}
