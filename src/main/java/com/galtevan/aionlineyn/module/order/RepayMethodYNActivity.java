/*
 * Two presenters work side by side: RepayMethodPresenter fills the channel list, and
 * CouponYNPresenter finds a coupon to offer. Both requests start together in initData and may
 * answer in either order. The coupon box stays hidden until a coupon is found. A tap on a channel
 * ends the screen with RESULT_OK and the result extras.
 */
package com.galtevan.aionlineyn.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.CouponBean;
import com.galtevan.aionlineyn.bean.option.OptionRepayMethod;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.contract.coupon.CouponYNContract;
import com.galtevan.aionlineyn.module.contract.order.RepayMethodYNContract;
import com.galtevan.aionlineyn.module.coupon.presenter.CouponYNPresenter;
import com.galtevan.aionlineyn.module.order.presenter.RepayMethodPresenter;
import com.galtevan.aionlineyn.utils.ArithUtils;
import com.galtevan.aionlineyn.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the repayment channels; tapping one returns it under "repayOpt", with "couponId" the
 * offered coupon when its box is ticked, else -1. The offered coupon is the user's first valid one.
 */
public class RepayMethodYNActivity extends BaseActivity implements RepayMethodYNContract.View, CouponYNContract.View {

    private RepayMethodPresenter mPresenter;
    private CouponYNPresenter mCouponPresenter;
    /**
     * The first coupon with status COUPON_STATUS_1. It stays null if none is found, and once set
     * it is never replaced.
     */
    private CouponBean coupon;
    private CheckBox cbCoupon;
    private ListView lvMethod;

    /**
     * The caller gets the choice in onActivityResult under this requestCode.
     */
    public static void createActivity(Activity activity, int requestCode, int statusCustomerShow) {
        Intent intent = new Intent(activity, RepayMethodYNActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_repay_method;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RepayMethodPresenter(this, this);
        mCouponPresenter = new CouponYNPresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText(R.string.repay_method_title);
        findViewById(R.id.left_icon).setOnClickListener(v -> finish());
        cbCoupon = findViewById(R.id.cb_repay_method_coupon);
        lvMethod = findViewById(R.id.lv_repay_method);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.getRepayMethodOpt();
        mCouponPresenter.getCoupon();
    }

    @Override
    public void getRepayMethodOptSuccess(List<OptionRepayMethod> optionRepayMethodList) {
        List<String> names = new ArrayList<>();
        for (OptionRepayMethod o : optionRepayMethodList) {
            // The label is the option name followed by its Cn name in brackets; names X and Y give
            // "X (Y)".
            names.add(o.getOptionName() + " (" + o.getOptionNameCn() + ")");
        }
        lvMethod.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        lvMethod.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            // The whole option object goes into the result, so it has to stay a type that putExtra
            // accepts.
            data.putExtra("repayOpt", optionRepayMethodList.get(position));
            // The box is read at tap time. -1 is the same no-coupon value that
            // PaymentRequest.couponId uses.
            data.putExtra("couponId", cbCoupon.isChecked() ? coupon.getId() : -1);
            setResult(RESULT_OK, data);
            // Finishing right after setResult delivers these extras to the caller.
            finish();
        });
    }

    @Override
    public int getType() {
        // The same status that the loop in getCouponSuccess accepts.
        return Constant.COUPON_STATUS_1;
    }

    @Override
    public void getCouponSuccess(List<CouponBean> couponBeans) {
        for (CouponBean c : couponBeans) {
            // Only the first match is kept. For coupons with statuses 2, 1 (A) and 1 (B), the
            // coupon is A.
            if (c.getStatus() == Constant.COUPON_STATUS_1 && coupon == null) {
                coupon = c;
            }
        }
        if (coupon != null) {
            // The label is the prompt text followed by the coupon amount, formatted by
            // ArithUtils.formatTosepara.
            cbCoupon.setText(getString(R.string.repay_method_coupon) + ArithUtils.formatTosepara(coupon.getCouponAmount()));
            cbCoupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getError(Throwable e) {
    }

    @Override
    public void submitError(String msg) {
    }

    @Override
    public void noData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.onDetach();
        // Both presenters are detached, each behind its own null check.
        if (mCouponPresenter != null) mCouponPresenter.onDetach();
    }
}
