/*
 * Shows cash coupons in a ListView-style adapter, drawing each CouponBean as a row with an amount,
 * a checkbox and a validity period. getView inflates a row only when no recycled view is offered,
 * keeps the holder in the view's tag and reads it back on reuse, then fills the views from the
 * bean at that position. The list is kept as given, not copied, so count and items follow whatever
 * the caller later does to it.
 */
package com.galtevan.aionlineyn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.CouponBean;
import com.galtevan.aionlineyn.utils.ArithUtils;

import java.util.List;

public class CashCouponYNAdapter extends BaseAdapter {
  private final Context context;
  private List<CouponBean> couponBeanList;

  public CashCouponYNAdapter(List<CouponBean> couponBeanList, Context context) {
    this.couponBeanList = couponBeanList;
    this.context = context;
  }

    @Override
    public int getCount() {
        return couponBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return couponBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_cash, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CouponBean couponBean = couponBeanList.get(position);
        
        // Both branches are needed because a recycled row may still show the checkbox state of the
        // item it held before.
        if (couponBean.isChecked()) {
            viewHolder.cbItemPayoutNam.setChecked(true);
        } else {
            viewHolder.cbItemPayoutNam.setChecked(false);
        }

        // The amount is formatted by ArithUtils.formatTosepara and then prefixed with "Rp ".
        viewHolder.tvItemCouponCashAmount.setText("Rp " + ArithUtils.formatTosepara(couponBean.getCouponAmount()));
        viewHolder.tvItemCouponCashTime.setText(context.getString(R.string.coupon_status_4)
                + couponBean.getStrEffectiveTimeBegin() + "-" +
                couponBean.getStrEffectiveTimeEnd());
        return convertView;
    }
    static class ViewHolder {
    @BindView(R.id.tv_item_coupon_cash_amount)
    TextView tvItemCouponCashAmount;
    @BindView(R.id.cb_item_payout_nam)
    CheckBox cbItemPayoutNam;
    @BindView(R.id.tv_item_coupon_cash_time)
    TextView tvItemCouponCashTime;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
