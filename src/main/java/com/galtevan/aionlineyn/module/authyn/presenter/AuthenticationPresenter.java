/*
 * Collects identity and face-check data from the view and submits it, and separately sends a photo
 * for OCR. The constructor reads the session id from preferences once, and both submit and
 * submitOcr reuse it, so both send the id that was stored when the presenter was created. Each
 * method reads its inputs from the view at call time, serialises a request to JSON, and subscribes
 * on the IO scheduler with results observed on the main thread. onDetach clears the view and
 * context, and each callback checks the view before using it.
 */
package com.galtevan.aionlineyn.module.authyn.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.AuthenBean;
import com.galtevan.aionlineyn.bean.OcrBean;
import com.galtevan.aionlineyn.module.authyn.netrequest.AuthenticationRequst;
import com.galtevan.aionlineyn.module.authyn.netrequest.OcrRequest;
import com.galtevan.aionlineyn.module.contract.authentication.AuthenticationYNContract;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.SPutils;
import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AuthenticationPresenter implements AuthenticationYNContract.Presenter {
    private Context mContext;
    private AuthenticationYNContract.View mView;
    private ApiService mApiService;
    /**
     * Package-private and set only in the constructor; a missing preference gives "".
     */
    String sessionId;

    public AuthenticationPresenter(Context mContext, AuthenticationYNContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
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
    public void submit() {
        // All four inputs are read from the view at call time, so submit must be called while the
        // view is attached; after onDetach mView is null.
        String name=mView.getName();
        String id=mView.getIdNum();
        String url=mView.getPhotoFaceUrl();
        int count=mView.facetimeCount();
        AuthenticationRequst authenticationRequst=new AuthenticationRequst();
        authenticationRequst.setName(name);
        authenticationRequst.setId(id);
        authenticationRequst.setFacetimePhoto(url);
        authenticationRequst.setFacetimeCount(count);
        authenticationRequst.getHeader().setSessionId(sessionId);
        String content = JSON.toJSONString(authenticationRequst);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        mApiService.submitStep1(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<AuthenBean>(mContext,mView) {
                    @Override
                    public void onSuccess(AuthenBean result, Header header) {
                        if (mView!=null){
                            // Only the update count from the response is passed on, not the whole
                            // AuthenBean.
                            mView.submitSuccess(result.getUpdateCount());
                        }
                    }
                });
    }

    @Override
    public void submitOcr() {
        String photo=mView.getPhoto();

        OcrRequest ocrRequest=new OcrRequest();
        // The image type and the base64 photo both come from the view, and the photo travels
        // inline in the JSON body.
        ocrRequest.setImageType(mView.getOcrImageType());
        ocrRequest.setImageBase64(photo);
        ocrRequest.getHeader().setSessionId(sessionId);
        String content = JSON.toJSONString(ocrRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        mApiService.getOcr(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<OcrBean>(mContext,mView) {
                    @Override
                    public void onFailure(int code, String error) {
                        // The base failure handling runs first, then the view's progress dialog is
                        // hidden if the view is still attached.
                        super.onFailure(code, error);
                        if (mView!=null){
                            mView.hiddenProgressDialog();


                        }
                    }

                    @Override
                    public void onSuccess(OcrBean result, Header header) {
                        if (mView!=null){
                            mView.submitOcrSuccess(result);
                        }
                    }
                });



    }
}
