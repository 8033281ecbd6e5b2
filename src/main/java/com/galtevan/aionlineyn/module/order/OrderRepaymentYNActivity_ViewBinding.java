/*
 * Looks up every view of OrderRepaymentYNActivity under a root view and stores each one in the
 * activity's matching field. Five clickable views are routed to the single onViewClicked handler,
 * which tells them apart by the View passed in. These five views are also kept in this object's
 * own fields, because unbind must remove their listeners after the activity's fields have been
 * cleared. Binding must happen after the activity's content is set, and unbind may run only once.
 */
package com.galtevan.aionlineyn.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.view.MySuperText;

/**
 * Binds the views of OrderRepaymentYNActivity to its fields and sends the back icon, the steps
 * link and the three repayment buttons to onViewClicked. unbind undoes both.
 */
public class OrderRepaymentYNActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as cleared and makes a second unbind
   * throw.
   */
  private OrderRepaymentYNActivity target;

  /**
   * These clickable views are held apart from the activity fields, so their listeners can still be
   * removed once those fields are nulled.
   */
  private View viewLeftIcon;
  private View viewTvOrderRepaymentStep;
  private View viewBtnChangeRepayment;
  private View viewBtnConfirRepayment;
  private View viewBtnOrderRepayment;

  @UiThread
  public OrderRepaymentYNActivity_ViewBinding(OrderRepaymentYNActivity target) {
    // Uses the window's decor view as the search root, which makes every view in the activity's
    // content reachable. Calling this before the content view is set makes the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is only searched, never stored. The target is kept for unbind.
   */
  @UiThread
  public OrderRepaymentYNActivity_ViewBinding(final OrderRepaymentYNActivity target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup and its cast, so the same instance gets
    // the activity field, the listener and the saved reference.
    View view;
    // Each required lookup throws with the quoted field description if the id is missing or the
    // view has another type. A layout change therefore shows up at bind time, not as a null later.
    target.tvOrderRepaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_repayment_money, "field 'tvOrderRepaymentMoney'", TextView.class);
    target.tvOrderRepaymentAcount = Utils.findRequiredViewAsType(source, R.id.tv_order_repayment_acount, "field 'tvOrderRepaymentAcount'", TextView.class);
    target.tvOrderRepaymentOverTime = Utils.findRequiredViewAsType(source, R.id.tv_order_repayment_over_time, "field 'tvOrderRepaymentOverTime'", TextView.class);
    target.tvOrderDetailCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_coupon, "field 'tvOrderDetailCoupon'", TextView.class);
    target.tvOrderRepaymentOverdueDays = Utils.findRequiredViewAsType(source, R.id.tv_order_repayment_overdue_days, "field 'tvOrderRepaymentOverdueDays'", TextView.class);
    target.tvOrderRepaymentCode = Utils.findRequiredViewAsType(source, R.id.tv_order_repayment_code, "field 'tvOrderRepaymentCode'", TextView.class);
    target.tvOrderPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_method, "field 'tvOrderPayMethod'", TextView.class);
    target.tvOrderRepaymentOverdueCost = Utils.findRequiredViewAsType(source, R.id.tv_order_repayment_overdue_cost, "field 'tvOrderRepaymentOverdueCost'", TextView.class);
    target.stvOrderRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.stv_order_repayment_amount, "field 'stvOrderRepaymentAmount'", MySuperText.class);
    target.stvOrderRepaymentCycle = Utils.findRequiredViewAsType(source, R.id.stv_order_repayment_cycle, "field 'stvOrderRepaymentCycle'", MySuperText.class);
    target.stvOrderRepaymentAccountAmount = Utils.findRequiredViewAsType(source, R.id.stv_order_repayment_account_amount, "field 'stvOrderRepaymentAccountAmount'", MySuperText.class);
    target.stvOrderRepaymentBank = Utils.findRequiredViewAsType(source, R.id.stv_order_repayment_bank, "field 'stvOrderRepaymentBank'", MySuperText.class);
    target.stvOrderRepaymentServiceRate = Utils.findRequiredViewAsType(source, R.id.stv_order_repayment_service_rate, "field 'stvOrderRepaymentServiceRate'", MySuperText.class);
    target.stvOrderRepaymentServiceFee = Utils.findRequiredViewAsType(source, R.id.stv_order_repayment_service_fee, "field 'stvOrderRepaymentServiceFee'", MySuperText.class);
    target.stvOrderRepaymentDayRate = Utils.findRequiredViewAsType(source, R.id.stv_order_repayment_day_rate, "field 'stvOrderRepaymentDayRate'", MySuperText.class);
    target.stvOrderRepaymentInterestsFee = Utils.findRequiredViewAsType(source, R.id.stv_order_repayment_interests_fee, "field 'stvOrderRepaymentInterestsFee'", MySuperText.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    // The description names both the field and onViewClicked, so a missing view reports which
    // handler lost its source.
    view = Utils.findRequiredView(source, R.id.tv_order_repayment_step, "field 'tvOrderRepaymentStep' and method 'onViewClicked'");
    // The type is checked by castView apart from the lookup, because the plain View is also needed
    // for the listener and the saved reference.
    target.tvOrderRepaymentStep = Utils.castView(view, R.id.tv_order_repayment_step, "field 'tvOrderRepaymentStep'", TextView.class);
    viewTvOrderRepaymentStep = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread has moved past the first one, so a double tap runs onViewClicked once. p0 is
    // the clicked view, and the activity branches on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
    // The back icon goes to onViewClicked like the buttons instead of closing the screen here, so
    // the activity decides what leaving does.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvOrderRepaymentLastDate = Utils.findRequiredViewAsType(source, R.id.tv_order_repayment_last_date, "field 'tvOrderRepaymentLastDate'", TextView.class);
    target.stvOrderRepaymentCanTime = Utils.findRequiredViewAsType(source, R.id.stv_order_repayment_can_time, "field 'stvOrderRepaymentCanTime'", MySuperText.class);
    // The main repayment button uses the same debounced routing as the other clickable views.
    view = Utils.findRequiredView(source, R.id.btn_order_repayment, "field 'btnOrderRepayment' and method 'onViewClicked'");
    target.btnOrderRepayment = Utils.castView(view, R.id.btn_order_repayment, "field 'btnOrderRepayment'", TextView.class);
    viewBtnOrderRepayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrderRepayment = Utils.findRequiredViewAsType(source, R.id.ll_order_repayment, "field 'llOrderRepayment'", LinearLayout.class);
    // The change and confirm buttons follow the same pattern. Each view gets only its own
    // listener, so the binding order has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.btn_change_repayment, "field 'btnChangeRepayment' and method 'onViewClicked'");
    target.btnChangeRepayment = Utils.castView(view, R.id.btn_change_repayment, "field 'btnChangeRepayment'", TextView.class);
    viewBtnChangeRepayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confir_repayment, "field 'btnConfirRepayment' and method 'onViewClicked'");
    target.btnConfirRepayment = Utils.castView(view, R.id.btn_confir_repayment, "field 'btnConfirRepayment'", TextView.class);
    viewBtnConfirRepayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding. From here until unbind, every field this class sets on the activity is
    // non-null.
    target.llRepaymentCode = Utils.findRequiredViewAsType(source, R.id.ll_repayment_code, "field 'llRepaymentCode'", LinearLayout.class);
  }

  /**
   * Must run at most once; it clears the activity's view fields first and then detaches the
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderRepaymentYNActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled saved
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind call hits the guard above.
    this.target = null;

    // Nulling the activity's fields lets the views go once the screen is torn down. The activity
    // must not touch these fields after unbind.
    target.tvOrderRepaymentMoney = null;
    target.tvOrderRepaymentAcount = null;
    target.tvOrderRepaymentOverTime = null;
    target.tvOrderDetailCoupon = null;
    target.tvOrderRepaymentOverdueDays = null;
    target.tvOrderRepaymentCode = null;
    target.tvOrderPayMethod = null;
    target.tvOrderRepaymentOverdueCost = null;
    target.stvOrderRepaymentAmount = null;
    target.stvOrderRepaymentCycle = null;
    target.stvOrderRepaymentAccountAmount = null;
    target.stvOrderRepaymentBank = null;
    target.stvOrderRepaymentServiceRate = null;
    target.stvOrderRepaymentServiceFee = null;
    target.stvOrderRepaymentDayRate = null;
    target.stvOrderRepaymentInterestsFee = null;
    target.ll1 = null;
    target.tvOrderRepaymentStep = null;
    target.line = null;
    target.statusBar = null;
    target.leftIcon = null;
    target.title = null;
    target.tvOrderRepaymentLastDate = null;
    target.stvOrderRepaymentCanTime = null;
    target.btnOrderRepayment = null;
    target.llOrderRepayment = null;
    target.btnChangeRepayment = null;
    target.btnConfirRepayment = null;
    target.llRepaymentCode = null;

    // Listeners are removed through the saved views, not the activity fields, because those were
    // nulled just above. Each listener holds the final target, so removing it also drops that
    // reference.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewTvOrderRepaymentStep.setOnClickListener(null);
    viewTvOrderRepaymentStep = null;
    viewBtnChangeRepayment.setOnClickListener(null);
    viewBtnChangeRepayment = null;
    viewBtnConfirRepayment.setOnClickListener(null);
    viewBtnConfirRepayment = null;
    viewBtnOrderRepayment.setOnClickListener(null);
    viewBtnOrderRepayment = null;
  }
}
