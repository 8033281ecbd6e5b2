/*
 * Binds one OrderBean to an order-list row. The amount text is a localized prefix followed by the
 * formatted loan amount, and the product period is padded with spaces. The creation time is split
 * into day and month labels. The customer-facing status maps to a matching status string and
 * color. Every view is set on each call except the status view, which changes only for one of the
 * nine recognized statuses.
 */
package com.galtevan.aionlineyn.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.OrderBean;
import com.galtevan.aionlineyn.utils.ArithUtils;
import com.galtevan.aionlineyn.utils.Constant;
import com.galtevan.aionlineyn.utils.DateUtil;
import com.galtevan.aionlineyn.utils.MyUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.Date;

public class OrderViewHolder extends BaseViewHolder<OrderBean> {

    private TextView tvItemOrderDay;
    private TextView tvItemOrderMonth;
    private TextView tvItemOrderAccount;
    private TextView tvItemOrderCycle;
    private TextView tvItemOrderStatus;

    public OrderViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_order);

        tvItemOrderDay = $(R.id.tv_item_order_day);
        tvItemOrderMonth = $(R.id.tv_item_order_month);
        tvItemOrderAccount = $(R.id.tv_item_order_account);
        tvItemOrderCycle = $(R.id.tv_item_order_cycle);
        tvItemOrderStatus = $(R.id.tv_item_order_status);
    }

    @Override
    public void setData(OrderBean bean) {
        super.setData(bean);

        // The prefix and the formatted amount are joined with no separator, unlike the withdrawal
        // rows, which add a space after the prefix.
        String prefix = getContext().getString(R.string.borrow_money);
        StringBuilder amountBuilder = new StringBuilder();
        // The loan amount is cast to float before formatting, so formatTosepara always receives a
        // float here.
        amountBuilder.append(prefix).append(ArithUtils.formatTosepara((float) bean.getLoanAmount()));

        StringBuilder cycleBuilder = new StringBuilder();
        // Concatenating with an empty string turns the period into text for subZeroAndDot. The
        // result is padded with one space on each side.
        cycleBuilder.append(" ").append(MyUtils.subZeroAndDot(bean.getProductPeriod() + "")).append(" ");

        // setText takes the StringBuilder as a CharSequence, so no toString call is needed.
        tvItemOrderAccount.setText(amountBuilder);
        tvItemOrderCycle.setText(cycleBuilder);

        String timeStr = bean.getCreateTime();
        Date date = DateUtil.stringToTime(timeStr, DateUtil.DATE_FORMAT_20);
        // getMonth counts from 0, matching MONTHS indexes 0 to 11. getDate starts at 1, so the
        // first day of a month shows as 1.
        int mon = date.getMonth();
        int day = date.getDate();
        tvItemOrderDay.setText(day + "");
        tvItemOrderMonth.setText(DateUtil.MONTHS[mon]);

        // Case labels must be compile-time constants, so each BORROW_STATUS value is one. Each
        // case picks the string and color carrying the same number; for example, BORROW_STATUS_3
        // selects borrow_status_3 and order_status3. Any value outside the nine keeps the text and
        // color from this reused row's previous binding.
        switch (bean.getStatusCustomerShow()) {
            case Constant.BORROW_STATUS_1:
                tvItemOrderStatus.setText(getContext().getString(R.string.borrow_status_1));
                tvItemOrderStatus.setTextColor(getContext().getResources().getColor(R.color.order_status1));
                break;
            case Constant.BORROW_STATUS_2:
                tvItemOrderStatus.setText(getContext().getString(R.string.borrow_status_2));
                tvItemOrderStatus.setTextColor(getContext().getResources().getColor(R.color.order_status2));
                break;
            case Constant.BORROW_STATUS_3:
                tvItemOrderStatus.setText(getContext().getString(R.string.borrow_status_3));
                tvItemOrderStatus.setTextColor(getContext().getResources().getColor(R.color.order_status3));
                break;
            case Constant.BORROW_STATUS_4:
                tvItemOrderStatus.setText(getContext().getString(R.string.borrow_status_4));
                tvItemOrderStatus.setTextColor(getContext().getResources().getColor(R.color.order_status4));
                break;
            case Constant.BORROW_STATUS_5:
                tvItemOrderStatus.setText(getContext().getString(R.string.borrow_status_5));
                tvItemOrderStatus.setTextColor(getContext().getResources().getColor(R.color.order_status5));
                break;
            case Constant.BORROW_STATUS_6:
                tvItemOrderStatus.setText(getContext().getString(R.string.borrow_status_6));
                tvItemOrderStatus.setTextColor(getContext().getResources().getColor(R.color.order_status6));
                break;
            case Constant.BORROW_STATUS_7:
                tvItemOrderStatus.setText(getContext().getString(R.string.borrow_status_7));
                tvItemOrderStatus.setTextColor(getContext().getResources().getColor(R.color.order_status7));
                break;
            case Constant.BORROW_STATUS_8:
                tvItemOrderStatus.setText(getContext().getString(R.string.borrow_status_8));
                tvItemOrderStatus.setTextColor(getContext().getResources().getColor(R.color.order_status8));
                break;
            case Constant.BORROW_STATUS_9:
                tvItemOrderStatus.setText(getContext().getString(R.string.borrow_status_9));
                tvItemOrderStatus.setTextColor(getContext().getResources().getColor(R.color.order_status9));
                break;
        }
    }
}
