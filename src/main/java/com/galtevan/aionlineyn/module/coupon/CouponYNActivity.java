/*
 * Shows the user's coupons in one list with four tabs, where the tab at each position stands for
 * one coupon status. initView builds the list and the tabs, and initData runs the first query for
 * the default status. Selecting another tab stores that tab's status in type and queries again.
 * getCouponSuccess then replaces the list's contents, so only one status is ever on screen.
 */
package com.galtevan.aionlineyn.module.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.CouponBean;
import com.galtevan.aionlineyn.holder.CouponHolder;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.contract.coupon.CouponYNContract;
import com.galtevan.aionlineyn.module.coupon.presenter.CouponYNPresenter;
import com.galtevan.aionlineyn.utils.Constant;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 我的优惠券：每个状态（Constant.COUPON_STATUS_*）一个标签页，切换时按该状态重新查询。
 */
public class CouponYNActivity extends BaseActivity implements CouponYNContract.View {
    /**
     * STATUS and TAB are parallel arrays: the tab at position i shows TAB[i] and queries
     * STATUS[i], so they must keep the same length and order. For example, selecting position 2
     * sets type to COUPON_STATUS_3.
     */
    private static final int[] STATUS = {Constant.COUPON_STATUS_1, Constant.COUPON_STATUS_2,
            Constant.COUPON_STATUS_3, Constant.COUPON_STATUS_4};
    private static final int[] TAB = {R.string.coupon_tab_1, R.string.coupon_tab_2,
            R.string.coupon_tab_3, R.string.coupon_tab_4};

    private CouponYNPresenter mPresenter;
    private RecyclerArrayAdapter<CouponBean> adapter;
    /**
     * Current status filter, exposed through getType. It starts at the first status to match the
     * first tab, which is added already selected.
     */
    private int type = Constant.COUPON_STATUS_1;

    public static void createActivity(Context context) {
        context.startActivity(new Intent(context, CouponYNActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CouponYNPresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText(R.string.coupon_title);
        EasyRecyclerView rvCoupon = findViewById(R.id.rv_coupon);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        // The empty layout appears whenever the adapter holds no items, for example after a tab's
        // query returns an empty list.
        rvCoupon.setEmptyView(R.layout.view_empty_coupon);
        // The anonymous adapter overrides OnCreateViewHolder so that every row is a CouponHolder,
        // whatever the viewType.
        adapter = new RecyclerArrayAdapter<CouponBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new CouponHolder(parent);
            }
        };
        rvCoupon.setAdapterWithProgress(adapter);
        TabLayout tabLayout = findViewById(R.id.tl_coupon);
        for (int i = 0; i < TAB.length; i++) {
            // Passing true only for index 0 selects the first tab as it is added. The listener is
            // attached afterwards, so this selection fires no query; initData loads the first
            // status instead.
            tabLayout.addTab(tabLayout.newTab().setText(TAB[i]), i == 0);
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCoupon takes no argument, so the new status is exposed only through getType.
                // It must therefore be stored before load runs.
                type = STATUS[tab.getPosition()];
                load();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the tab that is already selected does nothing, so it does not reload the
            // list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        load();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void load() {
        mPresenter.getCoupon();
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void getCouponSuccess(List<CouponBean> couponBeans) {
        // Clearing before adding replaces the list rather than appending to it, so rows from the
        // previous tab's status are removed when the new result arrives.
        adapter.clear();
        adapter.addAll(couponBeans);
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
        // The presenter was created with this view in initPresenter and is detached here when the
        // activity is destroyed.
        mPresenter.onDetach();
    }
}
