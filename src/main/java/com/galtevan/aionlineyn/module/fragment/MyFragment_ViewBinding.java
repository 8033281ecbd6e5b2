/*
 * Connects a MyFragment to its inflated layout through ButterKnife's Unbinder contract. The
 * constructor looks up every bound view by id, casts it to the field's type and assigns it to the
 * fragment, and it gives the name and both coupon blocks debouncing listeners that call
 * target.onViewClicked. unbind reverses this once, clearing the fragment's view fields and then
 * removing those three listeners.
 */
package com.galtevan.aionlineyn.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.utils.CircleImageView;
import com.allen.library.SuperTextView;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    private MyFragment target;

    /**
     * These fields hold the three views that received click listeners so unbind can remove them.
     * The six SuperTextView rows are not among them because MyFragment registers their listeners
     * itself in setListener.
     */
    private View view2131296940;
    private View view2131296637;
    private View view2131296636;

    /**
     * Any view id missing from source, or a view of another class, makes this constructor fail
     * with a message naming the field, so layout edits must keep all thirteen ids.
     */
    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        target.stvMyInviteFriends = Utils.findRequiredViewAsType(source, R.id.stv_my_invite_friends, "field 'stvMyInviteFriends'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_coupon, "field 'llMyCoupon' and method 'onViewClicked'");
        target.llMyCoupon = Utils.castView(view, R.id.ll_my_coupon, "field 'llMyCoupon'", LinearLayout.class);
        view2131296637 = view;
        // Repeated clicks are debounced before they reach onViewClicked, which switches on the id
        // of the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_cash_coupon, "field 'llMyCashCoupon' and method 'onViewClicked'");
        target.llMyCashCoupon = Utils.castView(view, R.id.ll_my_cash_coupon, "field 'llMyCashCoupon'", LinearLayout.class);
        view2131296636 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMyCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_cash_money, "field 'tvMyCashMoney'", TextView.class);
        target.tvMyCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_my_coupon_num, "field 'tvMyCouponNum'", TextView.class);
        target.stvMyOrder = Utils.findRequiredViewAsType(source, R.id.stv_my_order, "field 'stvMyOrder'", SuperTextView.class);
        target.stvMyBankAccount = Utils.findRequiredViewAsType(source, R.id.stv_my_bank_account, "field 'stvMyBankAccount'", SuperTextView.class);
        target.stvMyHelpCenter = Utils.findRequiredViewAsType(source, R.id.stv_my_help_center, "field 'stvMyHelpCenter'", SuperTextView.class);
        target.stvMyFeedback = Utils.findRequiredViewAsType(source, R.id.stv_my_feedback, "field 'stvMyFeedback'", SuperTextView.class);
        target.stvMySetUp = Utils.findRequiredViewAsType(source, R.id.stv_my_set_up, "field 'stvMySetUp'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_my_user_name, "field 'tvMyUserName' and method 'onViewClicked'");
        target.tvMyUserName = Utils.castView(view, R.id.tv_my_user_name, "field 'tvMyUserName'", TextView.class);
        view2131296940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // Calling unbind a second time throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stvMyInviteFriends = null;
        target.llMyCoupon = null;
        target.llMyCashCoupon = null;
        target.tvMyCashMoney = null;
        target.tvMyCouponNum = null;
        target.stvMyOrder = null;
        target.stvMyBankAccount = null;
        target.stvMyHelpCenter = null;
        target.stvMyFeedback = null;
        target.stvMySetUp = null;
        target.tvMyUserName = null;
        target.ivPhoto = null;
        target.statusBar = null;

        // Removing the listeners drops their captured reference to the fragment, so the detached
        // views no longer keep it reachable.
        view2131296637.setOnClickListener(null);
        view2131296637 = null;
        view2131296636.setOnClickListener(null);
        view2131296636 = null;
        view2131296940.setOnClickListener(null);
        view2131296940 = null;
    }
}
