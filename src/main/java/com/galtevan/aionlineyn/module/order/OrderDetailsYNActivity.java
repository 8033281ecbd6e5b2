/*
 * Loads one order through OrderDetailPresenter when the screen starts and fills five labelled rows
 * from the returned OrderDetailBean. The order number arrives in the intent extra "orderNo" and is
 * exposed back through getOrderNo. The contract also covers repayment and payment-code calls, and
 * this screen leaves those callbacks empty. The presenter is detached in onDestroy.
 */
package com.galtevan.aionlineyn.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.OrderDetailBean;
import com.galtevan.aionlineyn.bean.PaymentBean;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.contract.order.OrderDetailYNContract;
import com.galtevan.aionlineyn.module.order.presenter.OrderDetailPresenter;
import com.galtevan.aionlineyn.utils.ArithUtils;
import com.galtevan.aionlineyn.utils.MyUtils;
import com.galtevan.aionlineyn.view.MySuperText;

/**
 * A settled order's detail: what was borrowed, for how long, what was repaid and when it was due.
 */
public class OrderDetailsYNActivity extends BaseActivity implements OrderDetailYNContract.View {

    private OrderDetailPresenter mPresenter;
    private String orderNo;

    /**
     * The extra key must match the one read in initIntentData.
     */
    public static void createActivity(Context context, String orderNo) {
        Intent intent = new Intent(context, OrderDetailsYNActivity.class);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initIntentData() {
        // Null when the activity was started without the extra, for example not through
        // createActivity.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OrderDetailPresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText(R.string.load_order_detail);
        findViewById(R.id.left_icon).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.getOrderDetail();
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailBean bean, Header h) {
        // The currency prefix goes before each amount row. Amounts pass through
        // ArithUtils.formatTosepara. The period is turned into a string, passed through
        // MyUtils.subZeroAndDot, and then gets the day unit.
        String rp = getString(R.string.borrow_money);
        ((MySuperText) findViewById(R.id.stv_order_details_amount)).setRightString(rp + ArithUtils.formatTosepara(bean.getLoanAmount()));
        ((MySuperText) findViewById(R.id.stv_order_details_cycle)).setRightString(MyUtils.subZeroAndDot(bean.getProductPeriod() + "") + " " + getString(R.string.borrow_day));
        ((MySuperText) findViewById(R.id.stv_order_details_repaid)).setRightString(rp + ArithUtils.formatTosepara(bean.getReturnMoney()));
        ((MySuperText) findViewById(R.id.stv_order_details_bank)).setRightString(bean.getBankName());
        ((MySuperText) findViewById(R.id.stv_order_details_date)).setRightString(bean.getStrMustRefundTime());
    }

    @Override
    public void checkRepaymentSuccess(OrderDetailBean bean, Header h) {
    }

    @Override
    public String getOrderNo() {
        // Returns the number read from the intent, or null if none was given.
        return orderNo;
    }

    /**
     * This screen asks for no payment code, so the payment getters return fixed values.
     */
    @Override
    public String getPayType() {
        return null;
    }

    @Override
    public void getPaymentCodeSucces(PaymentBean bean, Header h) {
    }

    @Override
    public int getCouponId() {
        // -1 is the no-coupon value that PaymentRequest documents for couponId.
        return -1;
    }

    @Override
    public String getBankName() {
        return null;
    }

    @Override
    public double getRepaymentAmount() {
        // Zero, since this screen requests no repayment.
        return 0;
    }

    @Override
    public void getError(Throwable e) {
    }

    @Override
    public void submitError(String msg) {
    }

    @Override
    public void noData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached after super. The null check keeps destroy from failing if the presenter was
        // never created.
        if (mPresenter != null) mPresenter.onDetach();
    }
}
