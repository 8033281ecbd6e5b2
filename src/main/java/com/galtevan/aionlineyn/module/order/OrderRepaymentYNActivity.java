/*
 * Shows an order that is due for repayment and drives the flow from choosing a repayment method to
 * confirming payment. initData fetches the order detail, and getOrderDetailSuccess either hands
 * status 9 orders to the details screen or fills the amounts, rates and dates. The repay and
 * change buttons open RepayMethodYNActivity with request code 1. onActivityResult stores the
 * chosen method and coupon and then asks for a payment code. getPaymentCodeSucces swaps the repay
 * button for the code panel, whose confirm button calls checkRepayment, answered in
 * checkRepaymentSuccess.
 */
package com.galtevan.aionlineyn.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.OrderDetailBean;
import com.galtevan.aionlineyn.bean.PaymentBean;
import com.galtevan.aionlineyn.bean.option.OptionRepayMethod;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.contract.order.OrderDetailYNContract;
import com.galtevan.aionlineyn.module.order.presenter.OrderDetailPresenter;
import com.galtevan.aionlineyn.utils.ArithUtils;
import com.galtevan.aionlineyn.utils.Constant;
import com.galtevan.aionlineyn.utils.DateUtil;
import com.galtevan.aionlineyn.utils.DpPxUtil;
import com.galtevan.aionlineyn.utils.MyUtils;
import com.galtevan.aionlineyn.utils.T;
import com.galtevan.aionlineyn.view.MySuperText;
import com.getui.gs.sdk.GsManager;

import java.util.Date;

public class OrderRepaymentYNActivity extends BaseActivity implements OrderDetailYNContract.View {

    @BindView(R.id.tv_order_repayment_money)
    TextView tvOrderRepaymentMoney;
    @BindView(R.id.tv_order_repayment_acount)
    TextView tvOrderRepaymentAcount;
    @BindView(R.id.tv_order_repayment_over_time)
    TextView tvOrderRepaymentOverTime;
    @BindView(R.id.tv_order_detail_coupon)
    TextView tvOrderDetailCoupon;
    @BindView(R.id.tv_order_repayment_overdue_days)
    TextView tvOrderRepaymentOverdueDays;
    @BindView(R.id.tv_order_repayment_code)
    TextView tvOrderRepaymentCode;
    @BindView(R.id.tv_order_pay_method)
    TextView tvOrderPayMethod;
    @BindView(R.id.tv_order_repayment_overdue_cost)
    TextView tvOrderRepaymentOverdueCost;
    @BindView(R.id.stv_order_repayment_amount)
    MySuperText stvOrderRepaymentAmount;
    @BindView(R.id.stv_order_repayment_cycle)
    MySuperText stvOrderRepaymentCycle;
    @BindView(R.id.stv_order_repayment_account_amount)
    MySuperText stvOrderRepaymentAccountAmount;
    @BindView(R.id.stv_order_repayment_bank)
    MySuperText stvOrderRepaymentBank;
    @BindView(R.id.stv_order_repayment_service_rate)
    MySuperText stvOrderRepaymentServiceRate;
    @BindView(R.id.stv_order_repayment_service_fee)
    MySuperText stvOrderRepaymentServiceFee;
    @BindView(R.id.stv_order_repayment_day_rate)
    MySuperText stvOrderRepaymentDayRate;
    @BindView(R.id.stv_order_repayment_interests_fee)
    MySuperText stvOrderRepaymentInterestsFee;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_order_repayment_step)
    TextView tvOrderRepaymentStep;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_order_repayment_last_date)
    TextView tvOrderRepaymentLastDate;
    @BindView(R.id.stv_order_repayment_can_time)
    MySuperText stvOrderRepaymentCanTime;
    @BindView(R.id.btn_order_repayment)
    TextView btnOrderRepayment;
    @BindView(R.id.ll_order_repayment)
    LinearLayout llOrderRepayment;
    @BindView(R.id.btn_change_repayment)
    TextView btnChangeRepayment;
    @BindView(R.id.btn_confir_repayment)
    TextView btnConfirRepayment;
    @BindView(R.id.ll_repayment_code)
    LinearLayout llRepaymentCode;

    private OrderDetailPresenter mPresenter;
    private String orderNo;
    /**
     * Localized day-unit and currency-prefix strings, loaded in initIntentData and attached to the
     * displayed periods and amounts.
     */
    private String day;
    private String rp;
    /**
     * Repayment method chosen in RepayMethodYNActivity; these four strings stay null until
     * onActivityResult receives a result.
     */
    private String payType;
    private String payTypeName;
    private String bankName;
    private String payTypeNameShow;
    /**
     * 0 before any picker result, and -1 when a result carries no "couponId" extra.
     */
    private int couponId;
    /**
     * Null until getOrderDetailSuccess stores it, which is why the repay button checks it first.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Amount due from the order detail, returned by getRepaymentAmount; 0 until the detail
     * arrives.
     */
    private double returnMoney;

    public static void createActivity(Context context, String id) {
        Intent intent = new Intent(context, OrderRepaymentYNActivity.class);
        intent.putExtra("orderNo", id);
        context.startActivity(intent);


    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        title.setText(getString(R.string.load_order_detail));
        mPresenter.getOrderDetail();
    }

    @Override
    protected void initIntentData() {
        day = getString(R.string.borrow_day);
        rp = getString(R.string.borrow_money);
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OrderDetailPresenter(this, this);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_repayment;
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
        if (mPresenter != null) mPresenter.onDetach();
    }

    @Override
    public void checkRepaymentSuccess(OrderDetailBean bean, Header header) {
        // Confirmation succeeds only when the refreshed order reports status 9; any other status
        // keeps this screen and shows the failure toast.
        if (bean.getStatusCustomerShow() == Constant.BORROW_STATUS_9) {
            OrderDetailsYNActivity.createActivity(this, orderNo);
            finish();
        } else {
            T.showShort(getString(R.string.order_repayment_fail));
        }
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailBean bean, Header header) {
        orderDetailBean = bean;
        // Status 9 replaces this screen with the details screen and fills nothing here.
        if (orderDetailBean.getStatusCustomerShow() == Constant.BORROW_STATUS_9) {
            OrderDetailsYNActivity.createActivity(this, orderNo);
            finish();
        } else {
            // Amounts are cast to float, formatted and prefixed with rp. Rates become percentages,
            // so a fee rate of 0.5 becomes 50 through ArithUtils.mul before subZeroAndDot and the
            // "%" suffix.
            double loanAmount = orderDetailBean.getLoanAmount();
            double feeAmount = orderDetailBean.getFeeAmount();
            double feeRate = orderDetailBean.getFeeRate();
            double dayInterestRate = orderDetailBean.getDayInterestRate();
            returnMoney = orderDetailBean.getReturnMoney();
            tvOrderRepaymentMoney.setText(ArithUtils.formatTosepara((float) returnMoney));
            tvOrderRepaymentAcount.setText(rp + ArithUtils.formatTosepara((float) loanAmount));
            // This view receives the current interest and the next one the overdue interest;
            // getPaymentCodeSucces may later replace the overdue figure with a coupon amount.
            tvOrderRepaymentOverdueDays.setText(rp + ArithUtils.formatTosepara((float) orderDetailBean.getCurrentInterest()));
            tvOrderRepaymentOverdueCost.setText(rp + ArithUtils.formatTosepara((float) orderDetailBean.getOverdueInterest()));

            stvOrderRepaymentAmount.setRightString(rp + ArithUtils.formatTosepara((float) loanAmount));
            stvOrderRepaymentCycle.setRightString(MyUtils.subZeroAndDot(orderDetailBean.getProductPeriod() + day));
            stvOrderRepaymentAccountAmount.setRightString(rp + ArithUtils.formatTosepara((float) orderDetailBean.getLendingAmount()));
            stvOrderRepaymentBank.setRightString(orderDetailBean.getBankName());
            stvOrderRepaymentServiceRate.setRightString(MyUtils.subZeroAndDot("" + ArithUtils.mul(feeRate, 100)) + "%");
            stvOrderRepaymentServiceFee.setRightString(rp + ArithUtils.formatTosepara((float) feeAmount));
            stvOrderRepaymentDayRate.setRightString(MyUtils.subZeroAndDot("" + ArithUtils.mul(dayInterestRate, 100)) + "%");
            stvOrderRepaymentInterestsFee.setRightString(rp + ArithUtils.formatTosepara((float) orderDetailBean.getCurrentInterest()));
            // Keeps the first ten characters, which is the yyyy-MM-dd part of a value in the
            // yyyy-MM-dd HH:mm:ss form parsed at btn_order_repayment. A null or shorter string
            // throws and is caught, and if the first line throws the second date is not set
            // either.
            try {
                tvOrderRepaymentLastDate.setText(orderDetailBean.getStrMustRefundTime().substring(0, 10));
                stvOrderRepaymentCanTime.setRightString(orderDetailBean.getCanRefundAdvanceDate().substring(0, 10));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public String getPayType() {
        return payType;
    }

    @Override
    public void getPaymentCodeSucces(PaymentBean bean, Header header) {
        // Redraws the amount card on a rounded background, with 12dp side margins, a 10dp top
        // margin and no bottom margin.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int dp = DpPxUtil.dip2px(this,10);
        linearParams.setMargins(DpPxUtil.dip2px(this, 12), dp, DpPxUtil.dip2px(this, 12), 0);// 设置左右上下

        ll1.setLayoutParams(linearParams);
        ll1.setBackground(getResources().getDrawable(R.drawable.round_rectangle));
        // The amount now comes from the payment response instead of the order detail's
        // returnMoney.
        tvOrderRepaymentMoney.setText(ArithUtils.formatTosepara(bean.getRepaymentAmount()));
        tvOrderPayMethod.setText(payTypeName + " (" + payTypeNameShow + ")");
        tvOrderRepaymentCode.setText(bean.getPaymentCode());

        String updateTime = bean.getUpdateTime();
        String paymentCodeOvertime = bean.getPaymentCodeOvertime();

        tvOrderRepaymentOverTime.setText(getString(R.string.order_repayment_over_time) + updateTime + "--" + paymentCodeOvertime);

        // With couponId -1 the row shows overdue interest under the overdue-fee label. Otherwise
        // it shows the response's coupon amount, labelled as a coupon amount for status 7 and with
        // coupon_type_5 for any other status.
        if (couponId == -1) {//优惠券
            tvOrderRepaymentOverdueCost.setText(rp + ArithUtils.formatTosepara((float) orderDetailBean.getOverdueInterest()));
            tvOrderDetailCoupon.setText(getString(R.string.order_detail_overdue_fee));
        } else {
            if (orderDetailBean.getStatusCustomerShow() == Constant.BORROW_STATUS_7) {
                tvOrderDetailCoupon.setText(getString(R.string.order_detail_coupon_amount));
            } else {
                tvOrderDetailCoupon.setText(getString(R.string.coupon_type_5));
            }
            tvOrderRepaymentOverdueCost.setText(rp + ArithUtils.formatTosepara(bean.getCouponAmount()));
        }

        // No code in this class shows these views again, so the screen stays in payment-code mode.
        line.setVisibility(View.GONE);
        llOrderRepayment.setVisibility(View.GONE);
        btnOrderRepayment.setVisibility(View.GONE);

        llRepaymentCode.setVisibility(View.VISIBLE);
        btnChangeRepayment.setVisibility(View.VISIBLE);
        btnConfirRepayment.setVisibility(View.VISIBLE);
    }

    @Override
    public int getCouponId() {
        return couponId;
    }

    @Override
    public String getBankName() {
        return bankName;
    }

    @Override
    public double getRepaymentAmount() {
        return returnMoney;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled, the code the method picker is started
        // with below; a cancelled pick keeps the previous choice.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // data is read directly, so a RESULT_OK reply must carry the "repayOpt" option.
            OptionRepayMethod optionRepayMethod = (OptionRepayMethod) data.getSerializableExtra("repayOpt");
            payType = optionRepayMethod.getOptionValue();
            payTypeName = optionRepayMethod.getOptionName();
            bankName = optionRepayMethod.getRemarkCn();
            payTypeNameShow = optionRepayMethod.getOptionNameCn();
            couponId = data.getIntExtra("couponId", -1);
            // The payment code is requested only after the method and coupon fields are set, so
            // the contract getters already return the new choice.
            if (mPresenter == null) {
                mPresenter = new OrderDetailPresenter(this, this);
            }
            mPresenter.getPaymentCode();
        }
    }

    @OnClick({R.id.left_icon, R.id.tv_order_repayment_step, R.id.btn_change_repayment, R.id.btn_confir_repayment, R.id.btn_order_repayment})
    public void onViewClicked(View view) {
        Date starTime;
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_order_repayment_step:
                // payTypeNameShow is null until a method is chosen, and equals then gives false,
                // so the generic repayment steps open.
                if ("ITP pay".equals(payTypeNameShow)){
                    ItpPayActivity.createActivity(this);
                } else {
                    startActivity(new Intent(this, RepayStepYNActivity.class));
                }
                break;
            case R.id.btn_order_repayment:
                // Nothing to repay until the order detail has arrived.
                if (orderDetailBean == null) {
                    break;
                }
                // Failures in event reporting are caught and printed so they cannot stop the
                // repayment flow.
                try
                {
                    GsManager.getInstance().onEvent("501");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // The advance-repayment date is parsed as yyyy-MM-dd HH:mm:ss. When comparing now
                // with it gives a negative result, a toast says repayment has not opened yet and
                // the picker is skipped.
                starTime = DateUtil.stringToTime(orderDetailBean.getCanRefundAdvanceDate(),"yyyy-MM-dd HH:mm:ss");

                if (DateUtil.getDateCompare(new Date(),starTime)<0){
                    T.showShort(getString(R.string.order_repayment_start_time));
                    break;
                }
                // falls through to choosing a repayment method once early repayment is allowed
            case R.id.btn_change_repayment:
                // Request code 1 routes the picker's result to onActivityResult. The order status
                // is passed along, so orderDetailBean must already be loaded.
                RepayMethodYNActivity.createActivity(OrderRepaymentYNActivity.this, 1, orderDetailBean.getStatusCustomerShow());
                break;
            case R.id.btn_confir_repayment:
                // Re-fetches the order, and checkRepaymentSuccess acts on the returned status.
                mPresenter.checkRepayment();
                break;
        }
    }
}
