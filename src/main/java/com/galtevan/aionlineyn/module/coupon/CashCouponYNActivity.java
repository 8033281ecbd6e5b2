/*
 * Loads the cash coupons through the presenter into a list that the user checks and unchecks by
 * tapping rows. Each CouponBean holds its own checked state, and getCouponId builds the id list
 * from those flags every time it is called. The withdraw button asks for withdraw info only when
 * something is checked. Only a confirmation in the resulting dialog starts the withdrawal, after
 * which the list is reloaded and the progress screen opens.
 */
package com.galtevan.aionlineyn.module.coupon;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.adapter.CashCouponYNAdapter;
import com.galtevan.aionlineyn.bean.CouponBean;
import com.galtevan.aionlineyn.bean.WithdrawBean;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.contract.coupon.CashCouponYNContract;
import com.galtevan.aionlineyn.module.coupon.presenter.CashCouponYNPresenter;
import com.galtevan.aionlineyn.utils.ArithUtils;
import com.galtevan.aionlineyn.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 现金券：勾选现金券，提现前先显示手续费和到账金额，确认后提现并打开提现进度。
 */
public class CashCouponYNActivity extends BaseActivity implements CashCouponYNContract.View, View.OnClickListener {
    private CashCouponYNPresenter mPresenter;
    /**
     * This list is the adapter's backing list, so it is changed in place and never reassigned; a
     * new list would leave the adapter showing stale rows.
     */
    private final List<CouponBean> couponBeanList = new ArrayList<>();
    private CashCouponYNAdapter adapter;

    /**
     * Starts the screen with no extras, so everything it shows comes from the presenter.
     */
    public static void createActivity(Context context) {
        context.startActivity(new Intent(context, CashCouponYNActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_cash_coupon;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CashCouponYNPresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText(R.string.cash_coupon_title);
        ListView lvCashCoupon = findViewById(R.id.lv_cash_coupon);
        lvCashCoupon.setEmptyView(findViewById(R.id.tv_cash_coupon_empty));
        adapter = new CashCouponYNAdapter(couponBeanList, this);
        lvCashCoupon.setAdapter(adapter);
        // The position indexes couponBeanList directly, which holds because no header views are
        // added to the ListView.
        lvCashCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CouponBean couponBean = couponBeanList.get(position);
                couponBean.setChecked(!couponBean.isChecked());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getCashCouponSuccess uses adapter, which is created in initView, so its reply has to
        // arrive after initView has run.
        mPresenter.getCashCoupon();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.left_icon).setOnClickListener(this);
        findViewById(R.id.tv_cash_coupon_progress).setOnClickListener(this);
        findViewById(R.id.btn_cash_coupon_withdraw).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_cash_coupon_progress:
                WithdrawProgressYNActivity.createActivity(this);
                break;
            case R.id.btn_cash_coupon_withdraw:
                // With nothing checked, a toast is shown and no request is made, so withdraw info
                // is only requested with at least one coupon selected.
                if (getCouponId().isEmpty()) {
                    T.showShort(getString(R.string.cash_coupon_choose));
                } else {
                    mPresenter.getWithdrawInfo();
                }
                break;
        }
    }

    @Override
    public void getCashCouponSuccess(List<CouponBean> couponBeans) {
        // Clearing and refilling keeps the adapter's reference valid; checked flags on the old
        // beans are lost along with those beans.
        couponBeanList.clear();
        couponBeanList.addAll(couponBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public List<Integer> getCouponId() {
        // A fresh list is built on every call, in display order, and is empty when nothing is
        // checked. For example, with rows of ids 5, 7 and 9 where 5 and 9 are checked, the result
        // is [5, 9].
        List<Integer> ids = new ArrayList<>();
        for (CouponBean couponBean : couponBeanList) {
            if (couponBean.isChecked()) {
                ids.add(couponBean.getId());
            }
        }
        return ids;
    }

    @Override
    public void getWithdrawInfoSuccess(WithdrawBean wb) {
        // The values fill the string's placeholders in this order: bank account, coupon amount,
        // fees, amount after fees and minimum. The amount after fees is computed here: a coupon
        // amount of 100000 with fees of 5000 shows 95000, and each value is formatted with
        // formatTosepara.
        String info = getString(R.string.cash_coupon_info, wb.getBankAccount(),
                ArithUtils.formatTosepara(wb.getCouponAmount()), ArithUtils.formatTosepara(wb.getCashFees()),
                ArithUtils.formatTosepara(wb.getCouponAmount() - wb.getCashFees()), ArithUtils.formatTosepara(wb.getCashMin()));
        // The withdrawal starts only from the positive button; cancel closes the dialog without
        // sending a request.
        new AlertDialog.Builder(this)
                .setTitle(R.string.cash_coupon_withdraw)
                .setMessage(info)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.withdraw();
                    }
                })
                .show();
    }

    @Override
    public void withdrawSuccess() {
        T.showShort(getString(R.string.cash_coupon_success));
        // The coupon list is requested again before the progress screen opens.
        mPresenter.getCashCoupon();
        WithdrawProgressYNActivity.createActivity(this);
    }

    @Override
    public void getError(Throwable error) {
    }

    @Override
    public void submitError(String msg) {
    }

    @Override
    public void noData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter created in initPresenter is detached here, as the activity ends.
        mPresenter.onDetach();
    }
}
