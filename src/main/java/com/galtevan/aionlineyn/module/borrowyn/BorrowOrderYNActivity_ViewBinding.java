/*
 * Binds the views of BorrowOrderYNActivity's layout into the activity's fields and sends clicks on
 * five of them to its onViewClicked(View). The two-argument constructor does every lookup under
 * the given root view. The one-argument form passes the window's decor view as that root. unbind
 * clears those fields, detaches the five listeners and drops the target. It can run only once,
 * because a second call throws IllegalStateException.
 */
package com.galtevan.aionlineyn.module.borrowyn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.view.MySuperText;
import com.allen.library.SuperTextView;

public class BorrowOrderYNActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null afterwards; the unbind guard relies on that null.
   */
  private BorrowOrderYNActivity target;

  /**
   * The five clickable views are kept here as well, so unbind can still reach them to remove
   * listeners after it has nulled the activity's typed fields.
   */
  private View viewBtnBorrowOrder;

  private View viewLlBorrowOrderAcount;

  private View viewLlBorrowOrderCycle;

  private View viewLeftIcon;

  private View viewTvBorrowOrderLoanAgreement;

  @UiThread
  public BorrowOrderYNActivity_ViewBinding(BorrowOrderYNActivity target) {
    // The decor view is only a useful root once the layout has been set on the window, because
    // findRequiredView throws for any id it cannot find.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BorrowOrderYNActivity_ViewBinding(final BorrowOrderYNActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing, naming
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_borrow_order_acount, "field 'llBorrowOrderAcount' and method 'onViewClicked'");
    target.llBorrowOrderAcount = Utils.castView(view, R.id.ll_borrow_order_acount, "field 'llBorrowOrderAcount'", LinearLayout.class);
    viewLlBorrowOrderAcount = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method and pass the clicked view, so onViewClicked has
        // to tell them apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_borrow_order_cycle, "field 'llBorrowOrderCycle' and method 'onViewClicked'");
    target.llBorrowOrderCycle = Utils.castView(view, R.id.ll_borrow_order_cycle, "field 'llBorrowOrderCycle'", LinearLayout.class);
    viewLlBorrowOrderCycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_borrow_order_loan_agreement, "field 'tvBorrowOrderLoanAgreement' and method 'onViewClicked'");
    target.tvBorrowOrderLoanAgreement = Utils.castView(view, R.id.tv_borrow_order_loan_agreement, "field 'tvBorrowOrderLoanAgreement'", TextView.class);
    viewTvBorrowOrderLoanAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_borrow_order, "field 'btnBorrowOrder' and method 'onViewClicked'");
    target.btnBorrowOrder = Utils.castView(view, R.id.btn_borrow_order, "field 'btnBorrowOrder'", TextView.class);
    viewBtnBorrowOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one step and keeps no separate View reference.
    target.cbBorrowAgreement = Utils.findRequiredViewAsType(source, R.id.cb_borrow_agreement, "field 'cbBorrowAgreement'", CheckBox.class);
    target.stvBorrowOrderOverdueServiceFee = Utils.findRequiredViewAsType(source, R.id.stv_borrow_order_overdueServiceFee, "field 'stvBorrowOrderOverdueServiceFee'", MySuperText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBorrowOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_borrow_order_amount, "field 'tvBorrowOrderAmount'", TextView.class);
    target.tvBorrowOrderCycle = Utils.findRequiredViewAsType(source, R.id.tv_borrow_order_cycle, "field 'tvBorrowOrderCycle'", TextView.class);
    target.tvBorrowOrderDayRate = Utils.findRequiredViewAsType(source, R.id.tv_borrow_order_day_rate, "field 'tvBorrowOrderDayRate'", TextView.class);
    target.stvBorrowOrderLoanAmount = Utils.findRequiredViewAsType(source, R.id.stv_borrow_order_loan_amount, "field 'stvBorrowOrderLoanAmount'", MySuperText.class);
    target.stvBorrowOrderCycle = Utils.findRequiredViewAsType(source, R.id.stv_borrow_order_cycle, "field 'stvBorrowOrderCycle'", MySuperText.class);
    target.stvBorrowOrderAccountAmount = Utils.findRequiredViewAsType(source, R.id.stv_borrow_order_account_amount, "field 'stvBorrowOrderAccountAmount'", MySuperText.class);
    target.tvBorrowOrderServiceRate = Utils.findRequiredViewAsType(source, R.id.tv_borrow_order_service_rate, "field 'tvBorrowOrderServiceRate'", TextView.class);
    target.tvBorrowOrderAccountAmount = Utils.findRequiredViewAsType(source, R.id.tv_borrow_order_account_amount, "field 'tvBorrowOrderAccountAmount'", TextView.class);
    target.stvBorrowOrderBank = Utils.findRequiredViewAsType(source, R.id.stv_borrow_order_bank, "field 'stvBorrowOrderBank'", MySuperText.class);
    target.stvBorrowOrderServiceRate = Utils.findRequiredViewAsType(source, R.id.stv_borrow_order_service_rate, "field 'stvBorrowOrderServiceRate'", MySuperText.class);
    target.stvBorrowOrderCharge = Utils.findRequiredViewAsType(source, R.id.stv_borrow_order_charge, "field 'stvBorrowOrderCharge'", MySuperText.class);
    target.stvBorrowOrderDayRate = Utils.findRequiredViewAsType(source, R.id.stv_borrow_order_day_rate, "field 'stvBorrowOrderDayRate'", MySuperText.class);
    target.stvBorrowOrderFee = Utils.findRequiredViewAsType(source, R.id.stv_borrow_order_fee, "field 'stvBorrowOrderFee'", MySuperText.class);
    // This field is typed as the library SuperTextView, unlike the other stv fields, which use
    // MySuperText; the cast fails if the layout's view type differs.
    target.stvSubmitOrderLoanUse = Utils.findRequiredViewAsType(source, R.id.stv_submit_order_loan_use, "field 'stvSubmitOrderLoanUse'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BorrowOrderYNActivity target = this.target;
    // Reading target into a local first lets the guard reject a second unbind before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call trips the guard above.
    this.target = null;

    target.llBorrowOrderAcount = null;
    target.llBorrowOrderCycle = null;
    target.tvBorrowOrderLoanAgreement = null;
    target.btnBorrowOrder = null;
    target.cbBorrowAgreement = null;
    target.stvBorrowOrderOverdueServiceFee = null;
    target.title = null;
    target.leftIcon = null;
    target.tvBorrowOrderAmount = null;
    target.tvBorrowOrderCycle = null;
    target.tvBorrowOrderDayRate = null;
    target.stvBorrowOrderLoanAmount = null;
    target.stvBorrowOrderCycle = null;
    target.stvBorrowOrderAccountAmount = null;
    target.tvBorrowOrderServiceRate = null;
    target.tvBorrowOrderAccountAmount = null;
    target.stvBorrowOrderBank = null;
    target.stvBorrowOrderServiceRate = null;
    target.stvBorrowOrderCharge = null;
    target.stvBorrowOrderDayRate = null;
    target.stvBorrowOrderFee = null;
    target.stvSubmitOrderLoanUse = null;

    // Listeners are removed through the cached views because the matching target fields were
    // nulled above; each cached view is then dropped as well.
    viewLlBorrowOrderAcount.setOnClickListener(null);
    viewLlBorrowOrderAcount = null;
    viewLlBorrowOrderCycle.setOnClickListener(null);
    viewLlBorrowOrderCycle = null;
    viewTvBorrowOrderLoanAgreement.setOnClickListener(null);
    viewTvBorrowOrderLoanAgreement = null;
    viewBtnBorrowOrder.setOnClickListener(null);
    viewBtnBorrowOrder = null;
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
  }
}
