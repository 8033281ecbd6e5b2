/*
 * Binds the activity's annotated fields to views in its layout and routes the back icon's click to
 * onViewClicked. The constructor looks up every view by id, and the one-argument form searches the
 * window's decor view. unbind later clears each field and the listener, and a binding can be
 * unbound only once.
 */
package com.galtevan.aionlineyn.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevan.aionlineyn.R;

public class OrderLoanYNActivity_ViewBinding implements Unbinder {
  private OrderLoanYNActivity target;

  private View leftIconView;

  @UiThread
  public OrderLoanYNActivity_ViewBinding(OrderLoanYNActivity target) {
    // The decor view lets ids anywhere in the window be found, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderLoanYNActivity_ViewBinding(final OrderLoanYNActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another class, and the
    // description string names the field in that error.
    target.tvOrderLoanServiceRate = Utils.findRequiredViewAsType(source, R.id.tv_order_loan_service_rate, "field 'tvOrderLoanServiceRate'", TextView.class);
    target.tvOrderLoanAccountAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_loan_account_amount, "field 'tvOrderLoanAccountAmount'", TextView.class);
    target.tvOrderLoanStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_loan_status, "field 'tvOrderLoanStatus'", TextView.class);
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
    target.tvOrderLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_loan_amount, "field 'tvOrderLoanAmount'", TextView.class);
    target.tvOrderLoanDay = Utils.findRequiredViewAsType(source, R.id.tv_order_loan_day, "field 'tvOrderLoanDay'", TextView.class);
    target.tvOrderLoanDayRate = Utils.findRequiredViewAsType(source, R.id.tv_order_loan_day_rate, "field 'tvOrderLoanDayRate'", TextView.class);
    // The back icon is looked up once for both the field and the click method. It is kept in
    // leftIconView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLoanYNActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderLoanServiceRate = null;
    target.tvOrderLoanAccountAmount = null;
    target.tvOrderLoanStatus = null;
    target.gif = null;
    target.tvOrderLoanAmount = null;
    target.tvOrderLoanDay = null;
    target.tvOrderLoanDayRate = null;
    target.leftIcon = null;
    target.title = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
