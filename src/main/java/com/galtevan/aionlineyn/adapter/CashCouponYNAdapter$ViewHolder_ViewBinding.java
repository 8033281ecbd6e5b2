/*
 * Looks up the three views of a cash coupon row inside a given root view and stores them in that
 * row's holder fields, then releases them again on unbind. The holder is remembered so that unbind
 * can null the same fields it filled.
 */
package com.galtevan.aionlineyn.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevan.aionlineyn.R;

public class CashCouponYNAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CashCouponYNAdapter.ViewHolder target;

  @UiThread
  public CashCouponYNAdapter$ViewHolder_ViewBinding(CashCouponYNAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItemCouponCashAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_coupon_cash_amount, "field 'tvItemCouponCashAmount'", TextView.class);
    target.cbItemPayoutNam = Utils.findRequiredViewAsType(source, R.id.cb_item_payout_nam, "field 'cbItemPayoutNam'", CheckBox.class);
    target.tvItemCouponCashTime = Utils.findRequiredViewAsType(source, R.id.tv_item_coupon_cash_time, "field 'tvItemCouponCashTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashCouponYNAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes unbind one-shot, so any call after the first fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCouponCashAmount = null;
    target.cbItemPayoutNam = null;
    target.tvItemCouponCashTime = null;
  }
}
