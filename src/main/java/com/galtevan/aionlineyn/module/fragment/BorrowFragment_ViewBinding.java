/*
 * Connects a BorrowFragment to the views of its inflated layout through ButterKnife's Unbinder
 * contract. The constructor resolves each required view by id from source, casts it to the field's
 * widget type and stores it on the target. For five clickable views it also installs a debouncing
 * listener that forwards to target.onViewClicked. Those five views are kept in their own fields so
 * that unbind, which may run only once, can detach their listeners after clearing every view field
 * on the fragment.
 */
package com.galtevan.aionlineyn.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevan.aionlineyn.R;

public class BorrowFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here is how a second unbind call
     * is detected.
     */
    private BorrowFragment target;

    /**
     * These five fields hold only the views that received click listeners, so unbind can remove
     * exactly those listeners later; each is written once in the constructor.
     */
    private View view2131296888;
    private View view2131296573;
    private View view2131296320;
    private View view2131296473;
    private View view2131296574;

    /**
     * Must run on the UI thread. A missing id makes findRequiredView fail with a message naming
     * the field, and a view of the wrong class fails in castView, so a layout change surfaces here
     * rather than as a later null dereference.
     */
    @UiThread
    public BorrowFragment_ViewBinding(final BorrowFragment target, View source) {
        this.target = target;

        View view;
        // The untyped findRequiredView is used here because the same view is also needed for the
        // listener and the saved field.
        view = Utils.findRequiredView(source, R.id.tv_borrow_status, "field 'tvBorrowStatus' and method 'onViewClicked'");
        target.tvBorrowStatus = Utils.castView(view, R.id.tv_borrow_status, "field 'tvBorrowStatus'", TextView.class);
        view2131296888 = view;
        // The debouncing listener drops a repeat click that arrives before it re-enables, then
        // hands the clicked view to onViewClicked, which must tell the five sources apart by that
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click method use findRequiredViewAsType, which finds and casts in one
        // step and attaches no listener.
        target.tvBorrowTime = Utils.findRequiredViewAsType(source, R.id.tv_borrow_time, "field 'tvBorrowTime'", TextView.class);
        target.rbBorrowAmount1 = Utils.findRequiredViewAsType(source, R.id.rb_borrow_amount1, "field 'rbBorrowAmount1'", RadioButton.class);
        target.rbBorrowAmount2 = Utils.findRequiredViewAsType(source, R.id.rb_borrow_amount2, "field 'rbBorrowAmount2'", RadioButton.class);
        target.rgBorrowAmount = Utils.findRequiredViewAsType(source, R.id.rg_borrow_amount, "field 'rgBorrowAmount'", RadioGroup.class);
        target.rbBorrowCycle1 = Utils.findRequiredViewAsType(source, R.id.rb_borrow_cycle1, "field 'rbBorrowCycle1'", RadioButton.class);
        target.rbBorrowCycle2 = Utils.findRequiredViewAsType(source, R.id.rb_borrow_cycle2, "field 'rbBorrowCycle2'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.iv_borrew_ads_cancel, "field 'ivBorrewAdsCancel' and method 'onViewClicked'");
        target.ivBorrewAdsCancel = Utils.castView(view, R.id.iv_borrew_ads_cancel, "field 'ivBorrewAdsCancel'", ImageView.class);
        view2131296573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flAdsFloat = Utils.findRequiredViewAsType(source, R.id.fl_ads_float, "field 'flAdsFloat'", FrameLayout.class);
        target.rgBorrowCycle = Utils.findRequiredViewAsType(source, R.id.rg_borrow_cycle, "field 'rgBorrowCycle'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.btn_borrow, "field 'btnBorrow' and method 'onViewClicked'");
        target.btnBorrow = Utils.castView(view, R.id.btn_borrow, "field 'btnBorrow'", TextView.class);
        view2131296320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBorrowNotify = Utils.findRequiredViewAsType(source, R.id.tv_borrow_notify, "field 'tvBorrowNotify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_borrow_news, "field 'flBorrowNews' and method 'onViewClicked'");
        target.flBorrowNews = Utils.castView(view, R.id.fl_borrow_news, "field 'flBorrowNews'", FrameLayout.class);
        view2131296473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.tvBorrowAccoutMoney = Utils.findRequiredViewAsType(source, R.id.tv_borrow_accout_money, "field 'tvBorrowAccoutMoney'", TextView.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_borrow_ads, "field 'ivBorrowAds' and method 'onViewClicked'");
        target.ivBorrowAds = Utils.castView(view, R.id.iv_borrow_ads, "field 'ivBorrowAds'", ImageView.class);
        view2131296574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BorrowFragment target = this.target;
        // Because target is cleared on the next line, calling unbind twice throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field stops the fragment from holding the old view hierarchy;
        // fragment code that touches these fields after unbinding will see null.
        target.tvBorrowStatus = null;
        target.tvBorrowTime = null;
        target.rbBorrowAmount1 = null;
        target.rbBorrowAmount2 = null;
        target.rgBorrowAmount = null;
        target.rbBorrowCycle1 = null;
        target.rbBorrowCycle2 = null;
        target.ivBorrewAdsCancel = null;
        target.flAdsFloat = null;
        target.rgBorrowCycle = null;
        target.btnBorrow = null;
        target.tvBorrowNotify = null;
        target.flBorrowNews = null;
        target.swipeRefresh = null;
        target.tvBorrowAccoutMoney = null;
        target.llMoney = null;
        target.statusBar = null;
        target.ivBorrowAds = null;

        // Each anonymous listener captures the target fragment, so removing them keeps the views
        // from holding the fragment reachable.
        view2131296888.setOnClickListener(null);
        view2131296888 = null;
        view2131296573.setOnClickListener(null);
        view2131296573 = null;
        view2131296320.setOnClickListener(null);
        view2131296320 = null;
        view2131296473.setOnClickListener(null);
        view2131296473 = null;
        view2131296574.setOnClickListener(null);
        view2131296574 = null;
    }
}
