/*
 * Lists the friends who registered through the user's invite link. initData requests the records
 * once. getInviteRecordSuccess attaches a new adapter built over the returned list and toggles a
 * separate empty message, so the list is replaced on each response rather than updated in place.
 */
package com.galtevan.aionlineyn.module.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.adapter.InviteRecordYNAdapter;
import com.galtevan.aionlineyn.bean.InviteRecordBean;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.contract.coupon.InviteRecordYNContract;
import com.galtevan.aionlineyn.module.coupon.presenter.InviteRecordYNPresenter;

import java.util.List;

/**
 * 邀请记录：通过邀请链接注册的好友。
 */
public class InviteRecordYNActivity extends BaseActivity implements InviteRecordYNContract.View {
    private InviteRecordYNPresenter mPresenter;
    /**
     * Has no adapter until the first response arrives; each success attaches a fresh
     * InviteRecordYNAdapter.
     */
    private RecyclerView rvInviteRecord;

    public static void createActivity(Context context) {
        context.startActivity(new Intent(context, InviteRecordYNActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_invite_record;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new InviteRecordYNPresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText(R.string.invite_record);
        rvInviteRecord = findViewById(R.id.rv_invite_record);
        rvInviteRecord.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.getInviteRecord();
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
    public void getInviteRecordSuccess(List<InviteRecordBean> inviteRecordBeans) {
        // The returned list goes straight into a new adapter, which replaces any earlier one.
        rvInviteRecord.setAdapter(new InviteRecordYNAdapter(inviteRecordBeans));
        // The empty message is its own view, shown only when the list has no items: zero records
        // shows it, and one or more hide it.
        findViewById(R.id.tv_invite_record_empty).setVisibility(inviteRecordBeans.isEmpty() ? View.VISIBLE : View.GONE);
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
        // Detaches the presenter, which was created with this view, when the activity ends.
        mPresenter.onDetach();
    }
}
