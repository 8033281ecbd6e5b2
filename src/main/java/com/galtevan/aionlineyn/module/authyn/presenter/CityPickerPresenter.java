/*
 * Feeds the city picker screen through three separate server calls. One turns the device's current
 * location into a place, one loads the whole city list, and one looks up the city whose name the
 * view reports. Each call sends a request object as a JSON body, runs on the IO scheduler and
 * delivers on the main thread. Before touching the view, each callback checks that the view is
 * still attached, and onDetach drops the view so replies that arrive later are ignored.
 */
package com.galtevan.aionlineyn.module.authyn.presenter;

import android.content.Context;
import android.location.Location;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.CityBean;
import com.galtevan.aionlineyn.bean.MapBean;
import com.galtevan.aionlineyn.module.authyn.netrequest.CityByMapRequest;
import com.galtevan.aionlineyn.module.authyn.netrequest.CityRequest;
import com.galtevan.aionlineyn.module.authyn.netrequest.MapRequest;
import com.galtevan.aionlineyn.module.contract.authentication.CityPickerYNContract;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.LocationUtils;
import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter for the city picker: the located city (device location, then reverse geocode), the
 * city list, and the city named as the located one.
 */
public class CityPickerPresenter implements CityPickerYNContract.Presenter {
    private Context mContext;
    private CityPickerYNContract.View mView;
    private ApiService mApiService;

    public CityPickerPresenter(Context mContext, CityPickerYNContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getMap() {
        Location location = LocationUtils.getInstance().showLocation();
        // 没有定位结果
        if (location == null) {
            // No request is made here. This callback is separate from getMapFail, so a missing
            // position and a failed lookup reach the view by different paths.
            mView.getMapFailByNoGps();
            return;
        }
        MapRequest request = new MapRequest();
        request.setLatitude(location.getLatitude());
        request.setLongitude(location.getLongitude());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(request));
        // The network call runs on the IO thread and the callbacks on the main thread, so
        // onSuccess and onFailure can touch the view directly.
        mApiService.getMap(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<MapBean>(mContext, mView) {
                    @Override
                    public void onSuccess(MapBean data, Header header) {
                        // mView is null once onDetach has run, and the reply is then dropped.
                        if (mView == null) {
                            return;
                        }
                        // The view reads the first result, so an empty answer is a failure.
                        if (data != null && data.getResults() != null && !data.getResults().isEmpty()) {
                            mView.getMapSuccess(data);
                        } else {
                            mView.getMapFail();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // MyObserver3 handles the failure first; the view then gets the same
                        // getMapFail it gets for an empty answer.
                        super.onFailure(code, msg);
                        if (mView != null) {
                            mView.getMapFail();
                        }
                    }
                });
    }

    @Override
    public void getCity() {
        CityRequest request = new CityRequest();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(request));
        mApiService.getCity(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<List<CityBean>>(mContext, mView) {
                    // Unlike getMap, no onFailure is overridden here, so errors go only to
                    // MyObserver3's own handling.
                    @Override
                    public void onSuccess(List<CityBean> data, Header header) {
                        if (mView != null) {
                            mView.getCitySuccess(data);
                        }
                    }
                });
    }

    @Override
    public void getCityByMap() {
        CityByMapRequest request = new CityByMapRequest();
        // The name is read from the view when the call starts, so this must run while the view is
        // still attached.
        request.setName(mView.getMapCity());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(request));
        mApiService.getCityByMap(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<CityBean>(mContext, mView) {
                    @Override
                    public void onSuccess(CityBean data, Header header) {
                        if (mView != null) {
                            mView.getCityByMapSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        // Both references are dropped, so replies still in flight find mView null and stop.
        if (mView != null) {
            mView = null;
        }
        if (mContext != null) {
            mContext = null;
        }
    }
}
