/*
 * Looks up the six views of a coupon row (two type labels, the type background container, the
 * amount, the checkbox and the validity time) inside a root view, writes them into the holder's
 * fields, and clears those fields on unbind. Each lookup is required, so a root view missing any
 * of these ids fails at construction rather than later when the row is filled.
 */
package com.galtevan.aionlineyn.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevan.aionlineyn.R;

public class CouponYNAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponYNAdapter.ViewHolder target;

  @UiThread
  public CouponYNAdapter$ViewHolder_ViewBinding(CouponYNAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItemCouponCashType = Utils.findRequiredViewAsType(source, R.id.tv_item_coupon_cash_type, "field 'tvItemCouponCashType'", TextView.class);
    target.tvItemCouponCashType1 = Utils.findRequiredViewAsType(source, R.id.tv_item_coupon_cash_type_1, "field 'tvItemCouponCashType1'", TextView.class);
    target.tvItemCouponCashAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_coupon_cash_amount, "field 'tvItemCouponCashAmount'", TextView.class);
    target.cbItemPayoutNam = Utils.findRequiredViewAsType(source, R.id.cb_item_payout_nam, "field 'cbItemPayoutNam'", CheckBox.class);
    target.llItemCouponCashType = Utils.findRequiredViewAsType(source, R.id.ll_item_coupon_cash_type, "field 'llItemCouponCashType'", LinearLayout.class);
    target.tvItemCouponCashTime = Utils.findRequiredViewAsType(source, R.id.tv_item_coupon_cash_time, "field 'tvItemCouponCashTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponYNAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes unbind one-shot; a repeated call throws here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCouponCashType = null;
    target.tvItemCouponCashType1 = null;
    target.tvItemCouponCashAmount = null;
    target.cbItemPayoutNam = null;
    target.llItemCouponCashType = null;
    target.tvItemCouponCashTime = null;
  }
}
