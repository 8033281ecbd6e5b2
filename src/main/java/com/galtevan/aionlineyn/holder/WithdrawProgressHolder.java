/*
 * Binds one WithdrawProgressBean to a withdrawal-record row. The status picks an icon and label,
 * three amounts share one currency prefix, and the time is appended to a fixed label. Bold styling
 * for the three amount rows is applied once in the constructor because it does not depend on the
 * bound item.
 */
package com.galtevan.aionlineyn.holder;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtevan.aionlineyn.App;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.WithdrawProgressBean;
import com.galtevan.aionlineyn.utils.ArithUtils;
import com.galtevan.aionlineyn.view.MySuperText;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class WithdrawProgressHolder extends BaseViewHolder<WithdrawProgressBean> {

    private TextView tvWithdrawRecordStatus;
    private MySuperText stvWithdrawRecordTotalAmount;
    private MySuperText stvWithdrawRecordFees;
    private MySuperText stvWithdrawRecordAmount;
    private TextView tvWithdrawRecordTime;

    public WithdrawProgressHolder(ViewGroup parent) {
        super(parent, R.layout.item_withdrawal_record);

        tvWithdrawRecordStatus = $(R.id.tv_withdraw_record_status);
        stvWithdrawRecordTotalAmount = $(R.id.stv_withdraw_record_total_amount);
        stvWithdrawRecordFees = $(R.id.stv_withdraw_record_fees);
        stvWithdrawRecordAmount = $(R.id.stv_withdraw_record_amount);
        tvWithdrawRecordTime = $(R.id.tv_withdraw_record_time);

        // Set here rather than in setData, so each holder applies the bold right text once, when
        // it is created, instead of on every bind.
        stvWithdrawRecordTotalAmount.setRightTextIsBold(true);
        stvWithdrawRecordFees.setRightTextIsBold(true);
        stvWithdrawRecordAmount.setRightTextIsBold(true);
    }

    @Override
    public void setData(WithdrawProgressBean bean) {
        super.setData(bean);

        int status = bean.getStatus();
        // Only three values are handled. 42 shows t_withdrawl_3 with cash_coupon_status_2, 43
        // shows t_withdrawl_1 with cash_coupon_status_1, and -41 shows t_withdrawl_2 with
        // cash_coupon_status_3. Any other value keeps the icon and label from the row's previous
        // binding.
        switch (status) {
            case 42:
                Drawable img2 = App.getAppContext().getResources().getDrawable(R.drawable.t_withdrawl_3);
                // setCompoundDrawables draws each drawable within its own bounds, so the bounds
                // are set to the minimum size first. Left unset, the icon has no area to draw in.
                img2.setBounds(0, 0, img2.getMinimumWidth(), img2.getMinimumHeight());
                // The icon goes on the left, and the null arguments clear any top, right or bottom
                // drawable.
                tvWithdrawRecordStatus.setCompoundDrawables(img2, null, null, null);
                tvWithdrawRecordStatus.setText(App.getAppContext().getString(R.string.cash_coupon_status_2));
                break;
            case 43:
                Drawable img1 = App.getAppContext().getResources().getDrawable(R.drawable.t_withdrawl_1);
                img1.setBounds(0, 0, img1.getMinimumWidth(), img1.getMinimumHeight());
                tvWithdrawRecordStatus.setCompoundDrawables(img1, null, null, null);
                tvWithdrawRecordStatus.setText(App.getAppContext().getString(R.string.cash_coupon_status_1));
                break;
            case -41:
                Drawable img3 = App.getAppContext().getResources().getDrawable(R.drawable.t_withdrawl_2);
                img3.setBounds(0, 0, img3.getMinimumWidth(), img3.getMinimumHeight());
                tvWithdrawRecordStatus.setCompoundDrawables(img3, null, null, null);
                tvWithdrawRecordStatus.setText(App.getAppContext().getString(R.string.cash_coupon_status_3));
                break;
        }


        // The trailing space separates the prefix from the formatted amount in all three rows.
        String prefix = App.getAppContext().getString(R.string.borrow_money) + " ";
        stvWithdrawRecordTotalAmount.setRightString(prefix + ArithUtils.formatTosepara(bean.getTotalAmount()));
        stvWithdrawRecordFees.setRightString(prefix + ArithUtils.formatTosepara(bean.getFees()));
        stvWithdrawRecordAmount.setRightString(prefix + ArithUtils.formatTosepara(bean.getAmount()));

        // The label and the time are joined with no separator, so any spacing must come from the
        // label string itself.
        tvWithdrawRecordTime.setText(App.getAppContext().getString(R.string.cash_coupon_status_7) + bean.getTime());
    }
}
