/*
 * Fetches the repayment method options for a view. It sends an option-group request for the
 * repayment channel group, serialized to JSON and posted through ApiService, and passes the
 * returned list to the view on the main thread. No session id is set on the request header, and
 * the response header is discarded. onDetach drops the view and context so that later results are
 * ignored.
 */
package com.galtevan.aionlineyn.module.order.presenter;

import android.content.Context;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.option.OptionRepayMethod;
import com.galtevan.aionlineyn.module.contract.order.RepayMethodYNContract;
import com.galtevan.aionlineyn.module.order.request.OptionGroupYNRequest;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RepayMethodPresenter implements RepayMethodYNContract.Presenter {
    private Context mContext;
    private RepayMethodYNContract.View mView;
    private ApiService mApiService;

    public RepayMethodPresenter(Context context, RepayMethodYNContract.View view) {
        this.mContext = context;
        this.mView = view;
        mApiService = NetClient.getInstance().net().create(ApiService.class);
    }

    @Override
    public void getRepayMethodOpt() {
        OptionGroupYNRequest optionGroupYNRequest = new OptionGroupYNRequest();
        // This group key chooses which option set the server returns, while OptionGroupYNRequest
        // itself supplies the action.
        optionGroupYNRequest.setOptionGroup("repayment_channel");
        String json = JSON.toJSONString(optionGroupYNRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        mApiService.getRepayMethodOption(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver3<List<OptionRepayMethod>>(mContext, mView, mContext.getResources().getString(R.string.loading)) {
                    @Override
                    public void onSuccess(List<OptionRepayMethod> bean, Header header) {
                        if (mView != null) {
                            // Only the list is forwarded, and the header argument goes unused.
                            mView.getRepayMethodOptSuccess(bean);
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
