/*
 * Loads the option lists for a personal-information form and submits the completed form. getOption
 * shows a progress dialog, posts an OptionAllYNRequest through a plain Retrofit Call, and parses
 * the raw JSON reply by hand. It pulls five arrays (sex, marriage, degree, bear, live) out of
 * "data" and turns each into an Option list. submit reads every form field from the view, adds the
 * session id and posts to submitStep via RxJava, running on the IO scheduler and observing on the
 * main thread. onDetach clears the view and context, and every callback checks the view before
 * touching it.
 */
package com.galtevan.aionlineyn.module.authyn.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.option.Option;
import com.galtevan.aionlineyn.module.contract.authentication.PersonalInformationYNContract;
import com.galtevan.aionlineyn.module.my.request.PersonalInformationRequest;
import com.galtevan.aionlineyn.module.order.request.OptionAllYNRequest;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.SPutils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalInformationPresenter implements PersonalInformationYNContract.Presenter {
    private Context mContext;
    private PersonalInformationYNContract.View mView;
    private ApiService mApiService;
    public PersonalInformationPresenter(Context mContext, PersonalInformationYNContract.View mView) {
        this.mContext = mContext;
        this.mView=mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getOption() {
        // The dialog is shown and the request sent only while a view is attached.
        if (mView!=null){
            mView.showMyProgressDialog(mContext.getString(R.string.loading));
            OptionAllYNRequest request=new OptionAllYNRequest();
            String content = JSON.toJSONString(request);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
            // enqueue runs the call asynchronously, and this Callback hides the dialog on both the
            // response path and the failure path, since nothing else in this method does.
            mApiService.getAllOpt(body).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only IOException from reading the body and NullPointerException from an
                    // absent body or field are caught; both are just printed, so the view gets no
                    // options.
                    try {
                        if (mView!=null){

                            // The dialog is hidden before parsing, so it is cleared even when the
                            // body is unreadable or a field is missing.
                            mView.hiddenProgressDialog();
                        }
                        if (response != null) {
                            JSONObject jsonObject = JSON.parseObject   (response.body().string());
                            // The header code must be 0 for anything to reach the view. Any other
                            // code leaves the form without options and produces no message here;
                            // for example, a reply of {"header":{"code":1}} just returns after the
                            // dialog is hidden.
                            int code = jsonObject.getJSONObject("header").getInteger("code");
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // Each array is turned back into a string and reparsed as Option
                                // objects. A missing key gives null, and toString then throws
                                // NullPointerException, which is caught above, so one absent array
                                // loses all five lists.
                                JSONArray sexArray = data.getJSONArray("sex");
                                String sex = sexArray.toString();
                                List<Option> sexList = JSON.parseArray(sex, Option.class);
                                JSONArray marriageArray = data.getJSONArray("marriage");
                                String marriage = marriageArray.toString();
                                List<Option> marriageList = JSON.parseArray(marriage, Option.class);
                                JSONArray degreeArray = data.getJSONArray("degree");
                                String degree = degreeArray.toString();
                                List<Option> degreeList = JSON.parseArray(degree, Option.class);
                                JSONArray bearArray = data.getJSONArray("bear");
                                String bear = bearArray.toString();
                                List<Option> bearList = JSON.parseArray(bear, Option.class);
                                JSONArray liveArray = data.getJSONArray("live");
                                String live = liveArray.toString();
                                List<Option> liveList = JSON.parseArray(live, Option.class);
                                if (mView!=null){

                                    // The view receives the lists in the order sex, degree,
                                    // marriage, bear, live, which differs from the order they were
                                    // parsed in.
                                    mView.getOptionSuccess(sexList,degreeList,marriageList,bearList,liveList);
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }



                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure only hides the dialog; the view is not told that the
                    // load failed.
                    if (mView!=null){
                        mView.hiddenProgressDialog();}
                }
            });

        }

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
        // Values are read from the view without a null check, so submit needs an attached view.
        // The sex, degree, marriage and bear values are whatever ints the view returns, sent as
        // they are.
        int sexPosition=mView.getSex();
        int degreePosition=mView.getDegree();
        int marriagePosition=mView.getMarriage();
        int bearPosition=mView.getBear();
        int liveProvinceId=mView.getLiveProvinceId();
        int liveCityId=mView.getLiveCityId();
        int liveRegionId=mView.getLiveRegionId();
        String liveAddress=mView.getLiveAddress();
        String birthDay=mView.getBirthDay();
        String liveLongitude=mView.getLiveLongitude();
        String liveLatitude=mView.getLiveLatitude();
        String whatsApp=mView.getWhatsAPP();
        int liveTime=mView.getLiveTime();

        PersonalInformationRequest request=new PersonalInformationRequest();
        request.setSex(sexPosition);
        request.setDegree(degreePosition);
        request.setMarriage(marriagePosition);
        request.setBear(bearPosition);
        request.setLiveProvinceId(liveProvinceId);
        request.setLiveCityId(liveCityId);
        request.setLiveRegionId(liveRegionId);
        request.setLiveAddress(liveAddress);
        request.setLiveLongitude(liveLongitude);
        request.setLiveLatitude(liveLatitude);
        request.setLiveTime(liveTime);
        request.setBirthday(birthDay);
        request.setWhatsAPP(whatsApp);
        request.setEmail(mView.getEmail());
        String sessionId=SPutils.getSpSessionId(mContext);
        request.getHeader().setSessionId(sessionId);
        String content = JSON.toJSONString(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        mApiService.submitStep(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<Integer>(mContext,mView) {
                    @Override
                    public void onSuccess(Integer result, Header header) {
                        if (mView!=null){
                            mView.submitSuccess(result);
                        }
                    }
                });
    }
}
