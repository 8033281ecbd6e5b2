/*
 * Reuses the repayment-step layout for the ITP counter. initView swaps in the title and the ITP
 * step text, and the back icon closes the screen.
 */
package com.galtevan.aionlineyn.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.module.base.BaseActivity;

/**
 * How to pay a payment code at an ITP pay counter.
 */
public class ItpPayActivity extends BaseActivity {

    /**
     * Started without extras; nothing is read from the intent.
     */
    public static void createActivity(Context context) {
        context.startActivity(new Intent(context, ItpPayActivity.class));
    }

    @Override
    public int getLayout() {
        // The layout is shared with other step screens, so every visible text comes from initView.
        return R.layout.activity_repay_step;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText(R.string.order_repayment_step);
        ((TextView) findViewById(R.id.tv_repay_step)).setText(R.string.itp_pay_steps);
        findViewById(R.id.left_icon).setOnClickListener(v -> finish());
    }
}
