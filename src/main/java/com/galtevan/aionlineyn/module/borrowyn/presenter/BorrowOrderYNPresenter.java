/*
 * Presenter for a borrow-order screen. It reads inputs from the view, builds JSON request bodies
 * and sends them through ApiService on the IO scheduler. Results come back on the Android main
 * thread and are passed to the view. Context, view and the session id are shared by every call.
 * onDetach clears the view and context, so each success callback checks the view field again
 * before using it.
 */
package com.galtevan.aionlineyn.module.borrowyn.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.AccountAmountBean;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.option.Option;
import com.galtevan.aionlineyn.module.contract.borrow.BorrowOrderYNContract;
import com.galtevan.aionlineyn.module.my.request.SubmitOrderRequest;
import com.galtevan.aionlineyn.module.order.request.OptionGroupYNRequest;
import com.galtevan.aionlineyn.module.welcome.request.AccountAmountRequest;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.LocationUtils;
import com.galtevan.aionlineyn.utils.MacAddressUtils;
import com.galtevan.aionlineyn.utils.SPutils;
import com.galtevan.aionlineyn.utils.StringUtils;
import com.galtevan.aionlineyn.utils.SystemUtil;
import com.galtevan.aionlineyn.utils.WifiAddressUtil;
import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The context and view are kept only until onDetach, but network callbacks can finish after that,
 * which is why every onSuccess reads the field rather than a captured copy.
 */
public class BorrowOrderYNPresenter  implements BorrowOrderYNContract.Presenter {

    private Context mContext;
    private BorrowOrderYNContract.View mView;

    private ApiService mApiService;
    /**
     * Read from storage once in the constructor and never re-read, so a session id stored later is
     * not seen by this instance.
     */
    private String sessionId;

    public BorrowOrderYNPresenter(Context mContext, BorrowOrderYNContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;

        // One service proxy is created per presenter and reused by all three requests.
        mApiService=NetClient.getInstance().net().create(ApiService.class);

        sessionId = SPutils.getSpSessionId(mContext);
    }

    @Override
    public void commit() {
        try {
        SubmitOrderRequest request=new SubmitOrderRequest();

        String strLatitude = "0";
        String strLongitude = "0";
        String strAddress = mView.getOrderAddress();
        request.setProductId(mView.getProductId());
        request.setLoanUse(mView.getLoanUse());
        // The MAC is looked up in this order: the connected Wi-Fi source first, then the device
        // source, then the fixed placeholder below, so the field is never sent empty.
        String wifiAddress = MacAddressUtils.getConnectedWifiMacAddress(mContext);
        if (StringUtils.isEmpty(wifiAddress)){
            wifiAddress = WifiAddressUtil.getDeviceMacAddress(mContext);
        }
        // placeholder MAC when no address could be read
        if (StringUtils.isEmpty(wifiAddress)){
            wifiAddress = "02:00:00:00:00:00";
        }
        request.setWifiAddress(wifiAddress);

        // A null result leaves both coordinates at their "0" defaults rather than skipping the
        // fields.
        Location location = LocationUtils.getInstance().showLocation();

        if (location != null){
            strLatitude = location.getLatitude()+"";
            strLongitude = location.getLongitude()+"";
        }
        // These guards keep both coordinate strings non-empty before they are set on the request.
        if (StringUtils.isEmpty(strLatitude)){
            strLatitude = "0";
        }
        if (StringUtils.isEmpty(strLongitude)){
            strLongitude = "0";
        }
        request.setOrderLatitude(strLatitude);
        request.setOrderLongitude(strLongitude);
        if (StringUtils.isEmpty(strAddress)){
            // The fallback address is built from the coordinates as they stand here, after the
            // checks above.
            strAddress = strLatitude+"---"+strLongitude;
        }
        request.setOrderAddress(strAddress);
        // A refused phone-state read gives "" and the order is still sent. Any other exception
        // thrown before subscribing is only logged by the catch below.
        request.setTermType(SystemUtil.getIMEI(mContext));
        request.setAppName(mContext.getString(R.string.app_name));
        request.setAppPackage(mContext.getPackageName());
        request.getHeader().setSessionId(sessionId);
        // The request is serialized with fastjson and sent as a UTF-8 JSON body, the same encoding
        // used by the other two requests.
        String json = JSON.toJSONString(request);
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // Work runs on the IO scheduler and results are delivered on the main thread, so the view
        // callback may touch UI directly.
        mApiService.submitOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<String>(mContext,mView) {

                   @Override
                   public void onSuccess(String no, Header header) {
                       // The returned string is not used; the view is only told that the order
                       // succeeded.
                       if (BorrowOrderYNPresenter.this.mView!=null)
                       BorrowOrderYNPresenter.this.mView.commitSuccess();
                   }
               });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAccountAmount(int isLoading) {
        try {

            AccountAmountRequest request=new AccountAmountRequest();
            request.setProductId(mView.getProductId());
            request.setBlackBox(mView.getBlackBox());
            request.getHeader().setSessionId(sessionId);
            String json = JSON.toJSONString(request);
            RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

            // Raw types let both branches share one subscribe call below.
            Observable observable;
            MyObserver3<AccountAmountBean> observer;
        if (isLoading==1){//加载
            observable= mApiService.getAccountAmount(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            observer=   new MyObserver3<AccountAmountBean>(mContext,mView, mContext.getResources().getString(R.string.loading)) {
                @Override
                public void onSuccess(AccountAmountBean model, Header header) {
                    if (BorrowOrderYNPresenter.this.mView != null){
                        BorrowOrderYNPresenter.this.mView.getAccountAmountSuccess(model);
                    }
                }
            };

        }else {
            observable= mApiService.getAccountAmount(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            observer=  new MyObserver3<AccountAmountBean>(mContext,mView) {
                @Override
                public void onSuccess(AccountAmountBean model, Header header) {
                    if (BorrowOrderYNPresenter.this.mView != null){

                        BorrowOrderYNPresenter.this.mView.getAccountAmountSuccess(model);
                    }
                }
            };
        }
        observable.subscribe(observer);

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getLoanUse() {
        OptionGroupYNRequest request = new OptionGroupYNRequest();
        request.setOptionGroup("loan.use");
        String json = JSON.toJSONString(request);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);

        mApiService.getBankOption(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<List<Option>>(mContext, mView) {
                    @Override
                    public void onSuccess(List<Option> model, Header header) {
                        if (BorrowOrderYNPresenter.this.mView != null){
                            BorrowOrderYNPresenter.this.mView.getLoanUseOptionSuccess(model);
                        }
                    }
                });

    }


    @Override
    public void onDetach() {
        if (mView!=null){
            mView=null;
        }
        if (mContext!=null){
            mContext=null;
        }
    }
}
