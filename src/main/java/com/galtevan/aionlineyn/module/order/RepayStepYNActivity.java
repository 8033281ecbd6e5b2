/*
 * Shows a fixed screen of repayment instructions. The layout from getLayout is filled in by
 * initView with a title and the steps text, both taken from string resources, and the left
 * title-bar icon just closes the screen.
 */
package com.galtevan.aionlineyn.module.order;

import android.os.Bundle;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.module.base.BaseActivity;

/**
 * How to pay a payment code by bank transfer (every method but ITP pay).
 */
public class RepayStepYNActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_repay_step;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText(R.string.order_repayment_step);
        ((TextView) findViewById(R.id.tv_repay_step)).setText(R.string.repay_step_steps);
        findViewById(R.id.left_icon).setOnClickListener(v -> finish());
    }
}
