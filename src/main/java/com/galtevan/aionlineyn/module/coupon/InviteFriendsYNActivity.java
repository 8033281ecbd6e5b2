/*
 * Shows the user's invite link and lets them share it or open the invite record screen. initData
 * asks the presenter for the link, and getInviteUrlSuccess writes it into tvInviteUrl. That text
 * view is the only place the link is kept, and the share button reads it back from there. A single
 * click handler serves the back, share and record views.
 */
package com.galtevan.aionlineyn.module.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.InviteUrlBean;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.contract.coupon.InviteFriendsYNContract;
import com.galtevan.aionlineyn.module.coupon.presenter.InviteFriendsYNPresenter;

/**
 * 邀请好友：显示邀请链接，用系统分享面板分享；可查看邀请记录。
 */
public class InviteFriendsYNActivity extends BaseActivity implements InviteFriendsYNContract.View, View.OnClickListener {
    private InviteFriendsYNPresenter mPresenter;
    /**
     * Holds the fetched link; the length of its text also tells whether the link has arrived.
     */
    private TextView tvInviteUrl;

    public static void createActivity(Context context) {
        context.startActivity(new Intent(context, InviteFriendsYNActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new InviteFriendsYNPresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText(R.string.invite_title);
        tvInviteUrl = findViewById(R.id.tv_invite_url);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.getInviteUrl();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.left_icon).setOnClickListener(this);
        findViewById(R.id.btn_invite_share).setOnClickListener(this);
        findViewById(R.id.tv_invite_record).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.btn_invite_share:
                // 链接还没拿到时不分享
                if (tvInviteUrl.length() > 0) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The link text is formatted into the invite_share_text resource.
                    // createChooser wraps the plain-text ACTION_SEND intent so the system shows an
                    // app picker titled with invite_share.
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_share_text, tvInviteUrl.getText()));
                    startActivity(Intent.createChooser(intent, getString(R.string.invite_share)));
                }
                break;
            case R.id.tv_invite_record:
                InviteRecordYNActivity.createActivity(this);
                break;
        }
    }

    @Override
    public void getInviteUrlSuccess(InviteUrlBean inviteUrlBean) {
        // A null or empty URL leaves the view empty, so the share button stays inert.
        tvInviteUrl.setText(inviteUrlBean.getUrl());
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
        mPresenter.onDetach();
    }
}
