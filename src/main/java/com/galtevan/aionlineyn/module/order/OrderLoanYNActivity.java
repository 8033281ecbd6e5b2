/*
 * Shows a loan order's amounts, rates and progress status, or hands the order to another screen
 * when its status calls for it. initData asks the presenter for the order detail, and the success
 * callback getOrderDetailSuccess fills the text views, stores the customer-facing status in type
 * and calls setType. The order number arrives as the "orderNo" intent extra and goes back to the
 * presenter through getOrderNo. The error, payment and repayment callbacks of the shared contract
 * do nothing on this screen.
 */
package com.galtevan.aionlineyn.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.OrderDetailBean;
import com.galtevan.aionlineyn.bean.PaymentBean;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.contract.order.OrderDetailYNContract;
import com.galtevan.aionlineyn.module.order.presenter.OrderDetailPresenter;
import com.galtevan.aionlineyn.utils.ArithUtils;
import com.galtevan.aionlineyn.utils.Constant;
import com.galtevan.aionlineyn.utils.MyUtils;
import com.bumptech.glide.Glide;

public class OrderLoanYNActivity extends BaseActivity implements OrderDetailYNContract.View {

    @BindView(R.id.tv_order_loan_service_rate)
    TextView tvOrderLoanServiceRate;
    @BindView(R.id.tv_order_loan_account_amount)
    TextView tvOrderLoanAccountAmount;
    @BindView(R.id.tv_order_loan_status)
    TextView tvOrderLoanStatus;
    @BindView(R.id.gif)
    ImageView gif;
    @BindView(R.id.tv_order_loan_amount)
    TextView tvOrderLoanAmount;
    @BindView(R.id.tv_order_loan_day)
    TextView tvOrderLoanDay;
    @BindView(R.id.tv_order_loan_day_rate)
    TextView tvOrderLoanDayRate;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;

    private OrderDetailPresenter mPresenter;
    private String orderNo;
    /**
     * Customer-facing status copied from the latest order detail; only setType reads it, so it
     * must be assigned before setType runs.
     */
    private int type;

    /**
     * Starts this screen for one order; the id travels under the "orderNo" extra that
     * initIntentData reads back.
     */
    public static void createActivity(Context context, String id) {
        Intent intent = new Intent(context, OrderLoanYNActivity.class);
        intent.putExtra("orderNo", id);
        context.startActivity(intent);
    }

    /**
     * Statuses 1, 2, 4 and 5 play the animated gif01 and 3 and 6 show the static order_fail image,
     * each with its own label. Statuses 7 and 8 open the repayment screen and 9 opens the details
     * screen, and these finish this one so it leaves the back stack. Any other value leaves the
     * image and status text as they were.
     */
    private void setType() {
        switch (type) {
            case Constant.BORROW_STATUS_1:
                 Glide.with(this).asGif().load(R.drawable.gif01).into(gif);
                tvOrderLoanStatus.setText(getString(R.string.borrow_status_1));
                break;
            case Constant.BORROW_STATUS_2:
                Glide.with(this).asGif().load(R.drawable.gif01).into(gif);
                tvOrderLoanStatus.setText(getString(R.string.borrow_status_2));
                break;
            case Constant.BORROW_STATUS_3:
                Glide.with(this).load(R.drawable.order_fail).into(gif);
                tvOrderLoanStatus.setText(getString(R.string.borrow_status_3));
                break;

            case Constant.BORROW_STATUS_4:
                Glide.with(this).asGif().load(R.drawable.gif01).into(gif);
                tvOrderLoanStatus.setText(getString(R.string.borrow_status_4));
                break;
            case Constant.BORROW_STATUS_5:
                Glide.with(this).asGif().load(R.drawable.gif01).into(gif);
                tvOrderLoanStatus.setText(getString(R.string.borrow_status_5));
                break;
            case Constant.BORROW_STATUS_6:
                Glide.with(this).load(R.drawable.order_fail).into(gif);
                tvOrderLoanStatus.setText(getString(R.string.borrow_status_6));
                break;
            case Constant.BORROW_STATUS_7:
            case Constant.BORROW_STATUS_8:
                OrderRepaymentYNActivity.createActivity(this, orderNo);
                finish();
                break;
            case Constant.BORROW_STATUS_9:
                OrderDetailsYNActivity.createActivity(this, orderNo);
                finish();
                break;

        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        title.setText(getString(R.string.load_order_detail));
        mPresenter.getOrderDetail();
    }

    @Override
    protected void initIntentData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initPresenter() {
        // This activity is passed for both constructor arguments; it implements the contract view
        // that receives the results.
        mPresenter = new OrderDetailPresenter(this, this);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_loan;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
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
        // The null check covers destruction before initPresenter has created the presenter.
        if (mPresenter != null) mPresenter.onDetach();
    }

    @Override
    public void checkRepaymentSuccess(OrderDetailBean bean, Header header) {

    }

    @Override
    public void getOrderDetailSuccess(OrderDetailBean bean, Header header) {
        // Amounts are cast to float and then formatted by formatTosepara. Rates are multiplied by
        // 100 with ArithUtils.mul, so a fee rate of 0.5 becomes 50 before the text passes through
        // subZeroAndDot and gets a "%" suffix.
        tvOrderLoanAmount.setText(ArithUtils.formatTosepara((float)bean.getLoanAmount()));
        tvOrderLoanDay.setText(MyUtils.subZeroAndDot(bean.getProductPeriod()+""));
        tvOrderLoanDayRate.setText(MyUtils.subZeroAndDot(""+ ArithUtils.mul(bean.getDayInterestRate(), 100))+"%");
        tvOrderLoanServiceRate.setText(MyUtils.subZeroAndDot(""+ArithUtils.mul(bean.getFeeRate(), 100))+"%");
        tvOrderLoanAccountAmount.setText(getString(R.string.borrow_money)+ArithUtils.formatTosepara((float) bean.getLendingAmount()));
        // The status is stored before setType reads it; for statuses 7, 8 and 9 the views filled
        // above are dropped as the screen finishes.
        type = bean.getStatusCustomerShow();
        setType();
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public String getPayType() {
        return null;
    }

    @Override
    public void getPaymentCodeSucces(PaymentBean bean, Header header) {

    }

    @Override
    public int getCouponId() {
        return 0;
    }

    @Override
    public String getBankName() {
        return null;
    }

    @Override
    public double getRepaymentAmount() {
        return 0;
    }

    @OnClick(R.id.left_icon)
    public void onViewClicked() {
        finish();
    }

}
