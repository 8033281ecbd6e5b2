/*
 * Collects the work-information form values from the view, copies them into a request object and
 * adds the stored session id. It then serializes the request to JSON, posts it through the API
 * service and hands the returned integer to the view's submitSuccess on the main thread. The
 * presenter keeps the context and view until onDetach nulls them. For that reason submit returns
 * early once detached, and the success callback checks the view again. Any exception thrown while
 * building or subscribing is only printed, so the view gets no callback in that case.
 */
package com.galtevan.aionlineyn.module.authyn.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.module.contract.authentication.WorkInformationYNContract;
import com.galtevan.aionlineyn.module.coupon.request.WorkInformationRequest;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.SPutils;
import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WorkInformationPresenter implements WorkInformationYNContract.Presenter {

    private Context mContext;
    private WorkInformationYNContract.View mView;
    private ApiService mApiService;

    public WorkInformationPresenter(Context mContext, WorkInformationYNContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        // The service is created once per presenter from the NetClient singleton's network client
        // and reused for every submit.
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void onDetach() {
        if (mView != null) {
            // Clearing both references lets submit and the pending success callback tell that the
            // screen is gone.
            mView = null;
        }
        if (mContext != null) {
            mContext = null;
        }
    }

    @Override
    public void submit() {
        // onDetach nulls mView and mContext together, so this guard also keeps the context lookups
        // below from running on a null context.
        if (mView == null) {
            return;
        }
        try {
            // 获取
            String company = mView.getCompany();
            String phone = mView.getCompanyPhone();
            String postion = mView.getPostion();
            String time = mView.getEntryTime();
            String salary = mView.getMonthIncome();
            int province = mView.getCompanyProvinceId();
            int city = mView.getCompanyCityId();
            int region = mView.getCompanyRegionId();
            String address = mView.getCompanyAddress();
            String fileUrl = mView.getIncomePicUrl();
            String latitude = mView.getCompanyLatitude();
            String longitude = mView.getCompanyLongitude();
            // 请求体
            WorkInformationRequest request = new WorkInformationRequest();
            request.setCompany(company);
            request.setCompanyPhone(phone);
            // The position entered on the form is sent as the request's title field.
            request.setTitle(postion);
            request.setEntryTime(time);
            request.setMonthIncome(salary);
            request.setCompanyProvinceId(province);
            request.setCompanyCityId(city);
            request.setCompanyRegionId(region);
            request.setCompanyAddress(address);
            request.setIncomePic(fileUrl);
            request.setCompanyLatitude(latitude);
            request.setCompanyLongitude(longitude);
            request.setPayDate(mView.getPayDate()); // 发薪日
            // 提交数据
            String sessionId = SPutils.getSpSessionId(mContext);
            request.getHeader().setSessionId(sessionId);
            String json = JSON.toJSONString(request);
            // The body is sent as UTF-8 JSON so that non-ASCII form text arrives intact.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // The request runs on the io scheduler and its result is delivered on the Android main
            // thread, so submitSuccess can touch views directly.
            mApiService.submitStep(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver3<Integer>(mContext, mView) {
                        @Override
                        public void onSuccess(Integer data, Header header) {
                            // The response may arrive after onDetach has cleared the view, so the
                            // field is read again here rather than captured before the call.
                            if (WorkInformationPresenter.this.mView != null) {
                                WorkInformationPresenter.this.mView.submitSuccess(data);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
