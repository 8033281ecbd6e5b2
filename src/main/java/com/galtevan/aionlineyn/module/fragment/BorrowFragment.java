/*
 * loadData is the single entry point for network work; onResume and the swipe listener both call
 * it, and the presenter answers through three success callbacks. getAccountAmountSuccess stores
 * the offered amounts and periods and fills up to two radio buttons for each.
 * getLatestOrderSuccess keeps the order for the status row, and getNewsNotReadSuccess updates the
 * unread badge. The click handler reads those stored fields, so a borrow tap combines the checked
 * buttons with the lists from the last response.
 */
package com.galtevan.aionlineyn.module.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.AccountAmountBean;
import com.galtevan.aionlineyn.bean.OrderBean;
import com.galtevan.aionlineyn.module.adYN.AdInfo;
import com.galtevan.aionlineyn.module.adYN.AdManager;
import com.galtevan.aionlineyn.module.adYN.AnimDialogUtils;
import com.galtevan.aionlineyn.module.borrowyn.BorrowOrderYNActivity;
import com.galtevan.aionlineyn.module.borrowyn.MsgYNActivity;
import com.galtevan.aionlineyn.module.borrowyn.presenter.BorrowPresenter;
import com.galtevan.aionlineyn.module.contract.borrow.BorrowYNContract;
import com.galtevan.aionlineyn.module.order.OrderLoanYNActivity;
import com.galtevan.aionlineyn.utils.ArithUtils;
import com.galtevan.aionlineyn.utils.SPutils;
import com.galtevan.aionlineyn.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The borrow tab: the available amount, two amounts and two terms to choose from, the latest
 * order's status, the unread-message mark and a floating ad. Everything reloads on resume and on
 * pull to refresh; the order and the messages only with a stored session.
 */
public class BorrowFragment extends BaseFragment implements BorrowYNContract.View {
    /**
     * The index is statusCustomerShow minus one, so status 1 shows borrow_status_1 and status 9
     * shows borrow_status_9. Values outside 1 to 9, and having no order, fall back to
     * borrow_no_order.
     */
    private static final int[] STATUS_TEXT = {R.string.borrow_status_1, R.string.borrow_status_2,
            R.string.borrow_status_3, R.string.borrow_status_4, R.string.borrow_status_5,
            R.string.borrow_status_6, R.string.borrow_status_7, R.string.borrow_status_8,
            R.string.borrow_status_9};

    @BindView(R.id.tv_borrow_status)
    TextView tvBorrowStatus;
    @BindView(R.id.tv_borrow_time)
    TextView tvBorrowTime;
    @BindView(R.id.rb_borrow_amount1)
    RadioButton rbBorrowAmount1;
    @BindView(R.id.rb_borrow_amount2)
    RadioButton rbBorrowAmount2;
    @BindView(R.id.rg_borrow_amount)
    RadioGroup rgBorrowAmount;
    @BindView(R.id.rb_borrow_cycle1)
    RadioButton rbBorrowCycle1;
    @BindView(R.id.rb_borrow_cycle2)
    RadioButton rbBorrowCycle2;
    @BindView(R.id.iv_borrew_ads_cancel)
    ImageView ivBorrewAdsCancel;
    @BindView(R.id.fl_ads_float)
    FrameLayout flAdsFloat;
    @BindView(R.id.rg_borrow_cycle)
    RadioGroup rgBorrowCycle;
    @BindView(R.id.btn_borrow)
    TextView btnBorrow;
    @BindView(R.id.tv_borrow_notify)
    TextView tvBorrowNotify;
    @BindView(R.id.fl_borrow_news)
    FrameLayout flBorrowNews;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_borrow_accout_money)
    TextView tvBorrowAccoutMoney;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    @BindView(R.id.iv_borrow_ads)
    ImageView ivBorrowAds;

    private BorrowPresenter mPresenter;
    /**
     * Both lists start empty, so a borrow tap before the first response takes the path with no
     * amount or period. Each account response replaces them.
     */
    private List<Double> amounts = new ArrayList<>();
    private List<Integer> periods = new ArrayList<>();
    /**
     * Null until an order arrives, or when the server reports none. The status row opens the order
     * only while this is set.
     */
    private OrderBean latestOrder;

    public static BorrowFragment newInstance() {
        return new BorrowFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_borrow;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BorrowPresenter(getActivity(), this);
    }

    @Override
    protected void initListener() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, so the tab shows fresh figures each time it returns to the
        // foreground.
        loadData();
    }

    private void loadData() {
        mPresenter.getAccountAmount();
        // Without a session the tab shows the amounts only; the other calls would open Login.
        if (!StringUtils.isEmpty(SPutils.getSpSessionId(getActivity()))) {
            mPresenter.getLatestOrder();
            mPresenter.getNewsNotRead();
        }
    }

    @Override
    public void getAccountAmountSuccess(AccountAmountBean bean) {
        // Each callback that ends a request stops the refresh spinner: success here, failure in
        // getError and submitError.
        swipeRefresh.setRefreshing(false);
        String money = getString(R.string.borrow_money);
        tvBorrowAccoutMoney.setText(money + ArithUtils.formatTosepara(bean.getAccountAmount()));
        // The server's lists replace the stored ones, and onViewClicked reads them later. There
        // are only two buttons of each kind, so entries past the second are stored but never shown
        // or sent.
        amounts = bean.getAmounts();
        periods = bean.getPeriods();
        RadioButton[] amountButtons = {rbBorrowAmount1, rbBorrowAmount2};
        RadioButton[] periodButtons = {rbBorrowCycle1, rbBorrowCycle2};
        // Each of the two slots shows its button only if the list has that index. For example, one
        // amount and two periods shows the first amount button, hides the second, and shows both
        // period buttons.
        for (int i = 0; i < 2; i++) {
            amountButtons[i].setVisibility(i < amounts.size() ? View.VISIBLE : View.GONE);
            periodButtons[i].setVisibility(i < periods.size() ? View.VISIBLE : View.GONE);
            if (i < amounts.size()) {
                amountButtons[i].setText(money + ArithUtils.formatTosepara(amounts.get(i)));
            }
            if (i < periods.size()) {
                periodButtons[i].setText(periods.get(i) + " " + getString(R.string.borrow_day));
            }
        }
        // The first button is checked only when nothing is checked yet, so the user's choice
        // survives later reloads.
        if (rgBorrowAmount.getCheckedRadioButtonId() == -1) {
            rbBorrowAmount1.setChecked(true);
        }
        if (rgBorrowCycle.getCheckedRadioButtonId() == -1) {
            rbBorrowCycle1.setChecked(true);
        }
    }

    @Override
    public void getLatestOrderSuccess(OrderBean bean) {
        latestOrder = bean;
        // No order counts as status 0, which falls back to the no-order text.
        int status = bean == null ? 0 : bean.getStatusCustomerShow();
        tvBorrowStatus.setText(status >= 1 && status <= 9 ? STATUS_TEXT[status - 1] : R.string.borrow_no_order);
        // With no order the time is cleared, so a previous order's time does not stay on screen.
        tvBorrowTime.setText(bean == null ? "" : bean.getCreateTime());
    }

    @Override
    public void getNewsNotReadSuccess(int count) {
        tvBorrowNotify.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The count is set even while the badge is hidden, so it is current whenever the badge
        // shows again.
        tvBorrowNotify.setText(String.valueOf(count));
    }

    @Override
    public void getError(Throwable error) {
        // On failure only the refresh spinner is reset; the values already displayed stay as they
        // were.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void submitError(String msg) {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void noData() {
    }

    @OnClick({R.id.tv_borrow_status, R.id.iv_borrew_ads_cancel, R.id.btn_borrow, R.id.fl_borrow_news, R.id.iv_borrow_ads})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_borrow_status:
                // Tapping the status does nothing until an order has been loaded.
                if (latestOrder != null) {
                    OrderLoanYNActivity.createActivity(getActivity(), latestOrder.getOrderNo());
                }
                break;
            case R.id.fl_borrow_news:
                MsgYNActivity.createActivity(getActivity());
                break;
            case R.id.btn_borrow:
                // If either list is empty, the order screen opens with no amount and no period.
                // Otherwise a checked second button picks index 1 and anything else picks index 0.
                // For example, amount 2 with cycle 1 checked sends amounts.get(1) and
                // periods.get(0).
                if (amounts.isEmpty() || periods.isEmpty()) {
                    BorrowOrderYNActivity.createActivity(getActivity(), null, null);
                } else {
                    BorrowOrderYNActivity.createActivity(getActivity(),
                            amounts.get(rbBorrowAmount2.isChecked() ? 1 : 0),
                            periods.get(rbBorrowCycle2.isChecked() ? 1 : 0));
                }
                break;
            case R.id.iv_borrow_ads:
                List<AdInfo> ads = new ArrayList<>();
                // The dialog always shows the single bundled borrow_ad image, using the
                // ANIM_CENTER animation.
                ads.add(new AdInfo(R.drawable.borrow_ad));
                new AdManager(getActivity(), ads).showAdDialog(AnimDialogUtils.ANIM_CENTER);
                break;
            case R.id.iv_borrew_ads_cancel:
                // Hides the floating ad only until the view is created again, because nothing
                // stores the dismissal.
                flAdsFloat.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The base teardown runs first here, closing the dialog and unbinding the views, and the
        // presenter is detached after it.
        mPresenter.onDetach();
    }
}
