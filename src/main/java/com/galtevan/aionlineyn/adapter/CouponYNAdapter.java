/*
 * Shows coupons of several kinds in a ListView-style adapter, giving each row colours, labels and
 * an amount text chosen by the coupon's type. getView reuses a recycled row and its tagged holder
 * when one is offered, and otherwise inflates item_coupon_cash and binds a new holder. The bean at
 * the position then sets the checkbox, the type-specific views through a switch, and last the
 * validity period common to all types. The list is kept as given, not copied.
 */
package com.galtevan.aionlineyn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtevan.aionlineyn.App;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.CouponBean;
import com.galtevan.aionlineyn.utils.ArithUtils;
import com.galtevan.aionlineyn.utils.Constant;

import java.util.List;

public class CouponYNAdapter extends BaseAdapter {
    private final Context context;
    private List<CouponBean> couponBeanList;

    public CouponYNAdapter(List<CouponBean> couponBeanList, Context context) {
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
        // Ids equal positions, so they change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      ViewHolder viewHolder;
        if (convertView == null) {
            // The holder binds six views by id, so this layout must contain all of them or the
            // required lookup throws.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_cash, parent, false);
            viewHolder = new ViewHolder(convertView);
            // Storing the holder in the tag lets later calls skip the view lookups for a recycled
            // row.
            convertView.setTag(viewHolder);
        } else {
          viewHolder = (ViewHolder) convertView.getTag();
        }
        CouponBean couponBean = couponBeanList.get(position);

        // Setting the checkbox in both branches clears a state left from the item a recycled row
        // showed before.
        if (couponBean.isChecked()) {
            viewHolder.cbItemPayoutNam.setChecked(true);
        } else {
            viewHolder.cbItemPayoutNam.setChecked(false);
        }


        // Both labels come from the application context and are padded with a space on the side
        // where the value goes, e.g. a days value of 7 becomes "7", a space, then the day label.
        String strBorrowMoney = App.getAppContext().getString(R.string.borrow_money) + " ";
        String strBorrowDay = " " + App.getAppContext().getString(R.string.borrow_day);

        // Each case sets the same four views: backgrounds of the small label and its container,
        // text of the small label, the type name and the amount. Types 1, 3 and 5 show a formatted
        // money amount, type 2 a number of days and type 4 an interest value with a percent sign;
        // types 1 and 2 share colours and the small label. A type matching no case changes none of
        // these views, so a recycled row keeps what its previous item set.
        switch (couponBean.getCouponType()) {
            case Constant.COUPON_TYPE_1:
                viewHolder.tvItemCouponCashType.setBackgroundResource(R.drawable.t_bluel);
                viewHolder.llItemCouponCashType.setBackgroundResource(R.drawable.t_blueu);
                viewHolder.tvItemCouponCashType1.setText(context.getString(R.string.coupon_type_1));
                viewHolder.tvItemCouponCashAmount.setText(strBorrowMoney + ArithUtils.formatTosepara(couponBean.getCouponAmount()));
                viewHolder.tvItemCouponCashType.setText(context.getString(R.string.coupon_type1_1));
                break;
            case Constant.COUPON_TYPE_2:
                viewHolder.tvItemCouponCashType.setBackgroundResource(R.drawable.t_bluel);
                viewHolder.llItemCouponCashType.setBackgroundResource(R.drawable.t_blueu);
                viewHolder.tvItemCouponCashType1.setText(context.getString(R.string.coupon_type_2));
                viewHolder.tvItemCouponCashAmount.setText(couponBean.getCouponDays() + strBorrowDay);
                viewHolder.tvItemCouponCashType.setText(context.getString(R.string.coupon_type1_1));
                break;
            case Constant.COUPON_TYPE_3:
                viewHolder.tvItemCouponCashType.setBackgroundResource(R.drawable.t_redl);
                viewHolder.llItemCouponCashType.setBackgroundResource(R.drawable.t_redu);
                viewHolder.tvItemCouponCashType1.setText(context.getString(R.string.coupon_type_3));
                viewHolder.tvItemCouponCashAmount.setText(strBorrowMoney + ArithUtils.formatTosepara(couponBean.getCouponAmount()));
                viewHolder.tvItemCouponCashType.setText(context.getString(R.string.coupon_type1_2));
                break;
            case Constant.COUPON_TYPE_4:
                viewHolder.tvItemCouponCashType.setBackgroundResource(R.drawable.t_orangel);
                viewHolder.llItemCouponCashType.setBackgroundResource(R.drawable.t_orangeu);
                viewHolder.tvItemCouponCashType1.setText(context.getString(R.string.coupon_type_4));
                viewHolder.tvItemCouponCashAmount.setText(couponBean.getCouponInterest() + "%");
                viewHolder.tvItemCouponCashType.setText(context.getString(R.string.coupon_type1_3));
                break;
            case Constant.COUPON_TYPE_5:
                viewHolder.tvItemCouponCashType.setBackgroundResource(R.drawable.t_greenl);
                viewHolder.llItemCouponCashType.setBackgroundResource(R.drawable.t_greenu);
                viewHolder.tvItemCouponCashType1.setText(context.getString(R.string.coupon_type_5));
                viewHolder.tvItemCouponCashAmount.setText(strBorrowMoney + ArithUtils.formatTosepara(couponBean.getCouponAmount()));
                viewHolder.tvItemCouponCashType.setText(context.getString(R.string.coupon_type1_4));
                break;
        }
        // Set outside the switch, so every row gets it whatever its type: the status label, then
        // begin and end joined by a hyphen.
        viewHolder.tvItemCouponCashTime.setText(context.getString(R.string.coupon_status_4)
                + couponBean.getStrEffectiveTimeBegin() + "-" +
                couponBean.getStrEffectiveTimeEnd());
        return convertView;
    }

    static class ViewHolder {
    @BindView(R.id.tv_item_coupon_cash_type)
    TextView tvItemCouponCashType;
    @BindView(R.id.tv_item_coupon_cash_type_1)
    TextView tvItemCouponCashType1;
    @BindView(R.id.ll_item_coupon_cash_type)
    LinearLayout llItemCouponCashType;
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
