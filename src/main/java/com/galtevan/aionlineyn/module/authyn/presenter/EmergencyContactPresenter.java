/*
 * Loads relationship options for a contact form and submits up to five emergency contacts.
 * getRelationOption reuses the getBankOption endpoint with option group "relation" and hands the
 * returned list to the view. submit reads every field straight from the view, fills one
 * EmergencyContactRequest, attaches the session id from SPutils.getSpSessionId and posts it to
 * submitStep, the same endpoint the bank-card and personal-information steps use. Both requests
 * run on the IO scheduler with callbacks on the main thread, and the callbacks check the view so
 * that results arriving after onDetach are dropped.
 */
package com.galtevan.aionlineyn.module.authyn.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.option.Option;
import com.galtevan.aionlineyn.module.authyn.netrequest.EmergencyContactRequest;
import com.galtevan.aionlineyn.module.contract.authentication.EmergencyContactYNContract;
import com.galtevan.aionlineyn.module.order.request.OptionGroupYNRequest;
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

public class EmergencyContactPresenter implements EmergencyContactYNContract.Presenter {
    private Context mContext;
    private EmergencyContactYNContract.View mView;
    private ApiService mApiService;
    public EmergencyContactPresenter(Context mContext, EmergencyContactYNContract.View mView) {
        this.mContext = mContext;
        this.mView=mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getRelationOption() {
        OptionGroupYNRequest request=new OptionGroupYNRequest();
        // Only this group string sets the request apart from the bank-list request in
        // BankCardPresenter.
        request.setOptionGroup("relation");
        String content = JSON.toJSONString(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        mApiService.getBankOption(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<List<Option>>(mContext,mView,mContext.getString(R.string.loading)) {
                    @Override
                    public void onSuccess(List<Option> result, Header header) {
                        if (mView!=null){
                            mView.getRelationOptionSuccess(result);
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

    @Override
    public void submit() {
        // There is no view null check here, so submit must be called while the view is attached;
        // all five contacts' fields are read on the calling thread before the request is sent.
        int contactOneRelation=mView.contactOneRelation();
        String  contactOneName      = mView.contactOneName();
        String  contactOnePhone     = mView.contactOnePhone();
        int contactTwoRelation=mView.contactTwoRelation();
        String contactTwoName=mView.contactTwoName();
        String contactTwoPhone=mView.contactTwoPhone();
        int contactThreeRelation=mView.contactThreeRelation();
        String contactThreeName=mView.contactThreeName();
        String contactThreePhone=mView.contactThreePhone();
        EmergencyContactRequest request=new EmergencyContactRequest();
        // Each contact contributes five fields: relation id, name, phone, times contacted and last
        // time contacted. Contacts one to three are read into locals first, and four and five are
        // read inline; the request comes out the same either way.
        request.setContactOneRelation(contactOneRelation);
        request.setContactOneName(contactOneName);
        request.setContactOnePhone(contactOnePhone);
        request.setContactOneTimesContacted(mView.contactOneTimesContacted());
        request.setContactOneLastTimeContacted(mView.contactOneLastTimeContacted());
        request.setContactTwoRelation(contactTwoRelation);
        request.setContactTwoName(contactTwoName);
        request.setContactTwoPhone(contactTwoPhone);
        request.setContactTwoTimesContacted(mView.contactTwoTimesContacted());
        request.setContactTwoLastTimeContacted(mView.contactTwoLastTimeContacted());
        request.setContactThreeRelation(contactThreeRelation);
        request.setContactThreeName(contactThreeName);
        request.setContactThreePhone(contactThreePhone);
        request.setContactThreeTimesContacted(mView.contactThreeTimesContacted());
        request.setContactThreeLastTimeContacted(mView.contactThreeLastTimeContacted());
        request.setContactFourRelation(mView.contactFourRelation());
        request.setContactFourName(mView.contactFourName());
        request.setContactFourPhone(mView.contactFourPhone());
        request.setContactFourTimesContacted(mView.contactFourTimesContacted());
        request.setContactFourLastTimeContacted(mView.contactFourLastTimeContacted());
        // The fifth contact's setters use the Fiv spelling for phone, times and last time, while
        // the view getters use Five; each getter feeds the matching setter.
        request.setContactFiveRelation(mView.contactFiveRelation());
        request.setContactFiveName(mView.contactFiveName());
        request.setContactFivPhone(mView.contactFivePhone());
        request.setContactFivTimesContacted(mView.contactFiveTimesContacted());
        request.setContactFivLastTimeContacted(mView.contactFiveLastTimeContacted());
        // Unlike BankCardPresenter, which reads the "sessionid" preference directly, this
        // presenter gets the id through SPutils.getSpSessionId.
        String sessionId= SPutils.getSpSessionId(mContext);

        request.getHeader().setSessionId(sessionId);
        String content = JSON.toJSONString(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        mApiService.submitStep(body)
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<Integer>(mContext,mView,mContext.getString(R.string.loading)) {
                    @Override
                    public void onSuccess(Integer result, Header header) {

                            if (mView != null) {
                                mView.submitSuccess(result);
                            }
                        }
                });
    }




}
