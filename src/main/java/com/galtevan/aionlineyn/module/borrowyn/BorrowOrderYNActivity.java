/*
 * Shows the figures for one loan and submits it. The amount and term come from the starting
 * intent. Figures are requested on start and again after each new amount or term is picked; each
 * reply replaces the stored bean, overwrites the amount and term with the server's, and refills
 * every field. Loan uses load alongside. Submit needs the agreement box ticked, a loan use chosen
 * and four permissions checked by the generated dispatcher; only then does the presenter commit,
 * reading the product id and loan use from the getters here.
 */
package com.galtevan.aionlineyn.module.borrowyn;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.AccountAmountBean;
import com.galtevan.aionlineyn.bean.option.Option;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.base.H5Activity;
import com.galtevan.aionlineyn.module.base.MainActivity;
import com.galtevan.aionlineyn.module.borrowyn.presenter.BorrowOrderYNPresenter;
import com.galtevan.aionlineyn.module.contract.borrow.BorrowOrderYNContract;
import com.galtevan.aionlineyn.utils.ArithUtils;
import com.galtevan.aionlineyn.utils.Constant;
import com.galtevan.aionlineyn.utils.MyUtils;
import com.galtevan.aionlineyn.utils.SettingUtil;
import com.galtevan.aionlineyn.utils.T;
import com.galtevan.aionlineyn.view.MySuperText;
import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Confirms a loan: the figures of the chosen amount and term (both can be changed here), the loan
 * use and the agreement; submitting needs the contacts, location and phone permissions.
 */
@RuntimePermissions
public class BorrowOrderYNActivity extends BaseActivity implements BorrowOrderYNContract.View {
    @BindView(R.id.ll_borrow_order_acount)
    LinearLayout llBorrowOrderAcount;
    @BindView(R.id.ll_borrow_order_cycle)
    LinearLayout llBorrowOrderCycle;
    @BindView(R.id.tv_borrow_order_loan_agreement)
    TextView tvBorrowOrderLoanAgreement;
    @BindView(R.id.btn_borrow_order)
    TextView btnBorrowOrder;
    @BindView(R.id.cb_borrow_agreement)
    CheckBox cbBorrowAgreement;
    @BindView(R.id.stv_borrow_order_overdueServiceFee)
    MySuperText stvBorrowOrderOverdueServiceFee;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_borrow_order_amount)
    TextView tvBorrowOrderAmount;
    @BindView(R.id.tv_borrow_order_cycle)
    TextView tvBorrowOrderCycle;
    @BindView(R.id.tv_borrow_order_day_rate)
    TextView tvBorrowOrderDayRate;
    @BindView(R.id.stv_borrow_order_loan_amount)
    MySuperText stvBorrowOrderLoanAmount;
    @BindView(R.id.stv_borrow_order_cycle)
    MySuperText stvBorrowOrderCycle;
    @BindView(R.id.stv_borrow_order_account_amount)
    MySuperText stvBorrowOrderAccountAmount;
    @BindView(R.id.tv_borrow_order_service_rate)
    TextView tvBorrowOrderServiceRate;
    @BindView(R.id.tv_borrow_order_account_amount)
    TextView tvBorrowOrderAccountAmount;
    @BindView(R.id.stv_borrow_order_bank)
    MySuperText stvBorrowOrderBank;
    @BindView(R.id.stv_borrow_order_service_rate)
    MySuperText stvBorrowOrderServiceRate;
    @BindView(R.id.stv_borrow_order_charge)
    MySuperText stvBorrowOrderCharge;
    @BindView(R.id.stv_borrow_order_day_rate)
    MySuperText stvBorrowOrderDayRate;
    @BindView(R.id.stv_borrow_order_fee)
    MySuperText stvBorrowOrderFee;
    @BindView(R.id.stv_submit_order_loan_use)
    SuperTextView stvSubmitOrderLoanUse;

    private BorrowOrderYNPresenter mPresenter;
    // null until chosen: the server then picks the product
    private Double amount;
    private Integer cycle;
    /**
     * Holds the latest reply. It is null until the first one arrives, so the amount and term
     * pickers do nothing before then and getProductId returns 0.
     */
    private AccountAmountBean accountAmountBean;
    /**
     * Starts empty, so a tap before the reply reaches pick with no names and shows nothing.
     */
    private List<Option> loanUseList = new ArrayList<>();
    /**
     * Null until a loan use is picked; submit refuses to commit while it is null.
     */
    private Option loanUse;

    /**
     * amount and cycle may be null (the server then offers its default product).
     */
    public static void createActivity(Context context, Double amount, Integer cycle) {
        Intent intent = new Intent(context, BorrowOrderYNActivity.class);
        intent.putExtra(Constant.AMOUNT, amount);
        intent.putExtra(Constant.CYCLE, cycle);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_borrow_order;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    protected void initIntentData() {
        // An extra put as null reads back as null, so "not chosen" survives the trip through the
        // Intent.
        amount = (Double) getIntent().getSerializableExtra(Constant.AMOUNT);
        cycle = (Integer) getIntent().getSerializableExtra(Constant.CYCLE);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BorrowOrderYNPresenter(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        title.setText(getString(R.string.borrow_order_title));
        // Runs after initIntentData has set amount and cycle, but accountAmountBean is still null,
        // so getProductId is 0 for this first request.
        mPresenter.getAccountAmount(1);
        mPresenter.getLoanUse();
    }

    @Override
    protected void initListener() {
        // The label list is rebuilt from loanUseList on every tap, so a list that arrived after
        // start is used.
        stvSubmitOrderLoanUse.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                List<String> names = new ArrayList<>();
                for (Option option : loanUseList) {
                    names.add(option.getOptionName());
                }
                pick(names, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        loanUse = loanUseList.get(options1);
                        stvSubmitOrderLoanUse.setRightString(loanUse.getOptionName());
                    }
                });
            }
        });
    }

    /**
     * Returns without a picker when the list is empty. The listener's options1 indexes the same
     * list the caller built the names from.
     */
    private void pick(List<String> names, OnOptionsSelectListener listener) {
        if (names.isEmpty()) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, listener).build();
        pvOptions.setPicker(names);
        pvOptions.show();
    }

    /**
     * These labels are shared by the pickers and the figure fields, so a picked option reads the
     * same as the value shown afterwards.
     */
    private String money(double value) {
        return getString(R.string.borrow_money) + ArithUtils.formatTosepara(value);
    }

    private String days(int value) {
        return value + " " + getString(R.string.borrow_day);
    }

    /**
     * Rates arrive as fractions and are shown as percentages: the value is scaled by 100 before
     * the percent sign is added.
     */
    private String rate(double value) {
        return MyUtils.subZeroAndDot("" + ArithUtils.mul(value, 100)) + "%";
    }

    @OnClick({R.id.ll_borrow_order_acount, R.id.ll_borrow_order_cycle, R.id.tv_borrow_order_loan_agreement, R.id.btn_borrow_order, R.id.left_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.ll_borrow_order_acount:
                if (accountAmountBean != null) {
                    // Labels follow the bean's own amount order, so the picked index maps back to
                    // the same amount.
                    final List<Double> amounts = accountAmountBean.getAmounts();
                    List<String> names = new ArrayList<>();
                    for (Double a : amounts) {
                        names.add(money(a));
                    }
                    pick(names, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            amount = amounts.get(options1);
                            // Only the amount changes; the current cycle stays. The fresh request
                            // replaces every figure once its reply arrives.
                            mPresenter.getAccountAmount(1);
                        }
                    });
                }
                break;
            case R.id.ll_borrow_order_cycle:
                if (accountAmountBean != null) {
                    final List<Integer> periods = accountAmountBean.getPeriods();
                    List<String> names = new ArrayList<>();
                    for (Integer p : periods) {
                        names.add(days(p));
                    }
                    pick(names, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // As with the amount, the new term is paired with the current amount
                            // and the figures are requested again.
                            cycle = periods.get(options1);
                            mPresenter.getAccountAmount(1);
                        }
                    });
                }
                break;
            case R.id.tv_borrow_order_loan_agreement:
                // Opens the loan agreement in the in-app web page under its own title.
                H5Activity.createActivity(this, "http://agreement.example/loan.html", getString(R.string.borrow_order_agreement_title));
                break;
            case R.id.btn_borrow_order:
                // The checks run in this order and stop at the first failure, each with its own
                // toast.
                if (!cbBorrowAgreement.isChecked()) {
                    T.showShort(getString(R.string.borrow_order_toast_agreement));
                } else if (loanUse == null) {
                    T.showShort(getString(R.string.borrow_order_toast_loan_use));
                } else {
                    // Goes through the generated dispatcher. With all four permissions granted it
                    // calls submitOrder at once; otherwise it asks the user and finishes in
                    // onRequestPermissionsResult.
                    BorrowOrderYNActivityPermissionsDispatcher.submitOrderWithPermissionCheck(this);
                }
                break;
        }
    }

    /**
     * Reached only through the dispatcher after the checks in onViewClicked, so loanUse is set
     * when the presenter reads it.
     */
    @NeedsPermission({Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void submitOrder() {
        mPresenter.commit();
    }

    @OnNeverAskAgain({Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void onPermissionNeverAskAgain() {
        // Shown when the user has refused for good. Neither back nor an outside tap closes the
        // dialog; yes opens the system settings and no just dismisses it.
        new MaterialDialog.Builder(this)
                .title(R.string.qx_apply)
                .content(R.string.qx_borrow_order)
                .cancelable(false)
                .positiveText(R.string.qx_yes)
                .negativeText(R.string.qx_no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        SettingUtil.go2Setting(BorrowOrderYNActivity.this);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @OnPermissionDenied({Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void onPermissionDenied() {
        T.showShort(getString(R.string.qx_borrow_order));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward, a grant from the system prompt would never reach submitOrder.
        BorrowOrderYNActivityPermissionsDispatcher.handleSubmitOrderPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public String getOrderAddress() {
        return "";
    }

    @Override
    public int getProductId() {
        // Returns 0 while no reply has arrived or no amount or term is known. Otherwise the bean
        // maps the amount and term pair to its product id.
        if (accountAmountBean == null || amount == null || cycle == null) {
            return 0;
        }
        return accountAmountBean.getProductId(amount, cycle);
    }

    @Override
    public int getLoanUse() {
        // Only called after submit has checked that loanUse is set.
        return loanUse.getOptionValue();
    }

    @Override
    public String getBlackBox() {
        // no device-fingerprint SDK in this app
        return "";
    }

    @Override
    public void commitSuccess() {
        T.showShort(getString(R.string.borrow_order_success));
        // the borrow tab then shows the new order's status
        MainActivity.createActivity(this, 0);
        finish();
    }

    @Override
    public void getAccountAmountSuccess(AccountAmountBean bean) {
        // first is true only for the first reply. Every later reply is shown, so at most one extra
        // request follows.
        boolean first = accountAmountBean == null;
        accountAmountBean = bean;
        // The first request can't name the product chosen on the borrow tab (product ids come
        // with this reply), so the figures of that product are asked for once more.
        int wanted = getProductId();
        // Example: the borrow tab passed 1000 and 14, and the first reply describes 500 and 7.
        // wanted is the id for 1000 and 14, which differs from the id for the reply's own pair, so
        // the reply is not shown and the request goes out again. With no amount or term passed,
        // wanted is 0 and the first reply is shown.
        if (first && wanted != 0 && wanted != bean.getProductId(bean.getLoanAmount(), bean.getProductPeriod())) {
            mPresenter.getAccountAmount(1);
            return;
        }
        // The server's amount and term replace the local ones, so later picks combine with what is
        // on screen.
        amount = bean.getLoanAmount();
        cycle = bean.getProductPeriod();
        tvBorrowOrderAmount.setText(money(bean.getLoanAmount()));
        tvBorrowOrderCycle.setText(days(bean.getProductPeriod()));
        tvBorrowOrderDayRate.setText(rate(bean.getDayInterestRate()));
        tvBorrowOrderServiceRate.setText(rate(bean.getFeeRate()));
        tvBorrowOrderAccountAmount.setText(money(bean.getLendingAmount()));
        stvBorrowOrderLoanAmount.setRightString(money(bean.getLoanAmount()));
        stvBorrowOrderCycle.setRightString(days(bean.getProductPeriod()));
        stvBorrowOrderAccountAmount.setRightString(money(bean.getLendingAmount()));
        stvBorrowOrderBank.setRightString(bean.getBankName());
        stvBorrowOrderServiceRate.setRightString(rate(bean.getFeeRate()));
        stvBorrowOrderCharge.setRightString(money(bean.getInterestAmount()));
        stvBorrowOrderDayRate.setRightString(rate(bean.getDayInterestRate()));
        stvBorrowOrderFee.setRightString(money(bean.getFeeAmount()));
        stvBorrowOrderOverdueServiceFee.setRightString(rate(bean.getOverdueRate()));
    }

    @Override
    public void getLoanUseOptionSuccess(List<Option> list) {
        // A null list becomes empty, so the picker loop needs no null check.
        loanUseList = list == null ? new ArrayList<Option>() : list;
    }

    @Override
    public void getError(Throwable error) {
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
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }
}
