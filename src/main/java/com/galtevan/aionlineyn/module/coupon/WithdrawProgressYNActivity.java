/*
 * Shows one row per withdrawal, each drawn by WithdrawProgressHolder. initView sets up the list
 * with an empty view and an array adapter. initData asks the presenter for the progress once, and
 * getWithdrawProgressSuccess swaps the adapter's contents for the result. Nothing here triggers a
 * reload, so the data is fetched again only when the screen is opened anew.
 */
package com.galtevan.aionlineyn.module.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.WithdrawProgressBean;
import com.galtevan.aionlineyn.holder.WithdrawProgressHolder;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.contract.coupon.WithdrawProgressYNContract;
import com.galtevan.aionlineyn.module.coupon.presenter.WithdrawProgressYNPresenter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 提现进度：每次提现一行（状态、金额、手续费、到账金额、时间）。
 */
public class WithdrawProgressYNActivity extends BaseActivity implements WithdrawProgressYNContract.View {
    private WithdrawProgressYNPresenter mPresenter;
    /**
     * Owns the displayed rows; each successful response clears it and fills it again.
     */
    private RecyclerArrayAdapter<WithdrawProgressBean> adapter;

    public static void createActivity(Context context) {
        context.startActivity(new Intent(context, WithdrawProgressYNActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_withdraw_progress;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WithdrawProgressYNPresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText(R.string.cash_coupon_progress);
        EasyRecyclerView rvWithdrawProgress = findViewById(R.id.rv_withdraw_progress);
        rvWithdrawProgress.setLayoutManager(new LinearLayoutManager(this));
        // Reuses the coupon empty layout, which is shown while the adapter holds no rows.
        rvWithdrawProgress.setEmptyView(R.layout.view_empty_coupon);
        // The anonymous adapter overrides OnCreateViewHolder so every row uses
        // WithdrawProgressHolder, whatever the viewType.
        adapter = new RecyclerArrayAdapter<WithdrawProgressBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new WithdrawProgressHolder(parent);
            }
        };
        rvWithdrawProgress.setAdapterWithProgress(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.getWithdrawProgress();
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

    @Override
    public void getWithdrawProgressSuccess(List<WithdrawProgressBean> withdrawProgressBeans) {
        // Clearing before addAll replaces the rows instead of appending to them. An empty result
        // leaves no rows, so the empty view appears.
        adapter.clear();
        adapter.addAll(withdrawProgressBeans);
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
        // Detaches the presenter that was created with this view in initPresenter.
        mPresenter.onDetach();
    }
}
