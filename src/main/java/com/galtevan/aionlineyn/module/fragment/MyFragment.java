/*
 * Shows the account tab. initView picks the logged-in or logged-out header from the stored phone
 * value and registers this fragment as the click handler for six SuperTextView rows. onResume asks
 * MyPresenter for account data whenever a session id is stored, and getMySuccess writes the
 * returned amount and coupon count into the header. Taps arrive in onClickListener for the rows
 * and in onViewClicked for the name and coupon blocks; several send a GsManager event, and most
 * open their screen only when ButtonUtils.isNotLoginOrFastDoubleClick returns false. The presenter
 * is created in initPresenter and detached in onDestroy.
 */
package com.galtevan.aionlineyn.module.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtevan.aionlineyn.App;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.MyBean;
import com.galtevan.aionlineyn.module.contract.my.MyYNContract;
import com.galtevan.aionlineyn.module.coupon.CashCouponYNActivity;
import com.galtevan.aionlineyn.module.coupon.CouponYNActivity;
import com.galtevan.aionlineyn.module.coupon.InviteFriendsYNActivity;
import com.galtevan.aionlineyn.module.login.LoginActivity;
import com.galtevan.aionlineyn.module.my.BankAccountYNActivity;
import com.galtevan.aionlineyn.module.my.FeedbackYNActivity;
import com.galtevan.aionlineyn.module.my.HelpYNActivity;
import com.galtevan.aionlineyn.module.my.SetUpYNActivity;
import com.galtevan.aionlineyn.module.my.presenter.MyPresenter;
import com.galtevan.aionlineyn.module.order.OrderYNActivity;
import com.galtevan.aionlineyn.utils.ArithUtils;
import com.galtevan.aionlineyn.utils.ButtonUtils;
import com.galtevan.aionlineyn.utils.CircleImageView;
import com.galtevan.aionlineyn.utils.MyUtils;
import com.galtevan.aionlineyn.utils.SPutils;
import com.galtevan.aionlineyn.utils.StringUtils;
import com.allen.library.SuperTextView;
import com.getui.gs.sdk.GsManager;

/**
 * Serves both as the presenter's view, receiving results through getMySuccess and the empty error
 * and progress callbacks, and as the listener for the SuperTextView rows.
 */
public class MyFragment extends BaseFragment implements MyYNContract.View, SuperTextView.OnSuperTextViewClickListener {

    @BindView(R.id.tv_my_cash_money)
    TextView tvMyCashMoney;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.stv_my_bank_account)
    SuperTextView stvMyBankAccount;
    @BindView(R.id.stv_my_order)
    SuperTextView stvMyOrder;
    @BindView(R.id.stv_my_help_center)
    SuperTextView stvMyHelpCenter;
    @BindView(R.id.stv_my_feedback)
    SuperTextView stvMyFeedback;
    @BindView(R.id.stv_my_set_up)
    SuperTextView stvMySetUp;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;

    @BindView(R.id.tv_my_user_name)
    TextView tvMyUserName;
    @BindView(R.id.ll_my_cash_coupon)
    LinearLayout llMyCashCoupon;
    @BindView(R.id.ll_my_coupon)
    LinearLayout llMyCoupon;
    @BindView(R.id.tv_my_coupon_num)
    TextView tvMyCouponNum;
    @BindView(R.id.stv_my_invite_friends)
    SuperTextView stvMyInviteFriends;
    /**
     * Created in initPresenter and used by onResume; onDestroy checks it for null before detaching
     * it.
     */
    private MyPresenter mPresenter;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The stored phone value acts as the login flag. A null default or an empty string takes
        // the logged-out branch, which shows the login prompt and makes the name clickable so
        // onViewClicked can open LoginActivity.
        String phone = (String) SPutils.get(getActivity(), "phone", null);
        if (!TextUtils.isEmpty(phone)) {
            tvMyUserName.setText(phone);
            ivPhoto.setImageResource(R.drawable.touxiang02);
            tvMyUserName.setClickable(false);
        } else {
            tvMyUserName.setText(getResources().getString(R.string.my_login));
            ivPhoto.setImageResource(R.drawable.touxiang01);
            tvMyUserName.setClickable(true);
        }
        // Shows the client version on the settings row with a leading "v"; for example, a version
        // of 1.4.2 is shown as v1.4.2.
        stvMySetUp.setRightString("v" + MyUtils.getClientVersion());
        // setListener is reached only through initView, so the rows have no click handling until
        // initView has run.
        setListener();
    }

    private void setListener() {
        stvMyOrder.setOnSuperTextViewClickListener(this);
        stvMyBankAccount.setOnSuperTextViewClickListener(this);
        stvMyInviteFriends.setOnSuperTextViewClickListener(this);
        stvMyFeedback.setOnSuperTextViewClickListener(this);
        stvMyHelpCenter.setOnSuperTextViewClickListener(this);
        stvMySetUp.setOnSuperTextViewClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        // Passes getActivity() as the context, so this has to run while the fragment is attached.
        mPresenter = new MyPresenter(getActivity(), this);
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    public void showMyProgressDialog(String message) {

    }

    @Override
    public void getMySuccess(MyBean bean) {
        // A null bean leaves the previously shown amount and count unchanged.
        if (bean != null) {
            // The text is the borrow_money string followed by the total as returned by
            // ArithUtils.formatTosepara. The string is read through the application context, not
            // the fragment's.
            tvMyCashMoney.setText(App.getAppContext().getString(R.string.borrow_money) + ArithUtils.formatTosepara(bean.getTotalAmount()));
            // Appending an empty string turns the count into text, so setText never takes its int
            // overload, which would treat the number as a string resource id.
            tvMyCouponNum.setText(bean.getCouponNumber() + "");

        }
    }

    @Override
    public void submitError(String errorMessage) {

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This check covers a fragment that is destroyed before initPresenter has assigned the
        // presenter.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @Override
    public void hiddenProgressDialog() {

    }

    @Override
    public void noData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Account data is requested only while a non-empty session id is stored; with none, the
        // header keeps whatever it showed last. The empty-string default keeps the cast and the
        // emptiness check from receiving null.
        if (!StringUtils.isEmpty((CharSequence) SPutils.get(getActivity(), "sessionid", ""))) {
            mPresenter.getMy();
        }
    }

    /**
     * 接入gs sdk:
     * 订单列表 -> ‘403’ 直接填写403
     * 优惠券列表 -> ‘402’  直接填写402
     * 现金券列表 -> ‘401’  直接填写401
     * 邀请好友列表 -> ‘404’  直接填写404
     */
    @Override
    public void onClickListener(SuperTextView superTextView) {
        // Dispatches on the row's id. The order and invite-friends rows send their tracking event
        // before the login and double-click check, so the event is sent even when navigation is
        // then skipped.
        switch (superTextView.getId()) {
            case R.id.stv_my_order:
                try {
                    // A tracking failure is caught and printed, so an exception from GsManager
                    // cannot stop the navigation below.
                    GsManager.getInstance().onEvent("403");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Navigation is skipped whenever isNotLoginOrFastDoubleClick returns true for this
                // view id.
                if (!ButtonUtils.isNotLoginOrFastDoubleClick(R.id.stv_my_order, getActivity())) {
                    OrderYNActivity.createActivity(getActivity());
                }
                break;
            case R.id.stv_my_bank_account:
                if (!ButtonUtils.isNotLoginOrFastDoubleClick(R.id.stv_my_bank_account, getActivity())) {
                    BankAccountYNActivity.createActivity(getActivity());
                }
                break;
            case R.id.stv_my_invite_friends:
                try {
                    GsManager.getInstance().onEvent("404");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!ButtonUtils.isNotLoginOrFastDoubleClick(R.id.stv_my_invite_friends, getActivity())) {
                    InviteFriendsYNActivity.createActivity(getActivity());
                }
                break;
            case R.id.stv_my_help_center:
                // The help center opens with no login or double-click check here, so it is
                // reachable while logged out.
                HelpYNActivity.createActivity(getActivity());
                break;
            case R.id.stv_my_feedback:
                if (!ButtonUtils.isNotLoginOrFastDoubleClick(R.id.stv_my_feedback, getActivity())) {
                    FeedbackYNActivity.createActivity(getActivity());
                }
                break;
            case R.id.stv_my_set_up:
                if (!ButtonUtils.isNotLoginOrFastDoubleClick(R.id.stv_my_set_up, getActivity())) {
                    SetUpYNActivity.createActivity(getActivity());
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_my_user_name, R.id.ll_my_cash_coupon, R.id.ll_my_coupon})
    public void onViewClicked(View view) {
        // Bound by @OnClick to the name and both coupon blocks. The two coupon cases send their
        // tracking event first and then apply the same login and double-click check as the rows.
        switch (view.getId()) {
            case R.id.tv_my_user_name:
                // Opens LoginActivity with no check of its own; initView makes the name
                // non-clickable once a phone number is stored.
                LoginActivity.createActivity(getActivity());
                break;

            case R.id.ll_my_cash_coupon:
                try {
                    GsManager.getInstance().onEvent("401");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!ButtonUtils.isNotLoginOrFastDoubleClick(R.id.ll_my_cash_coupon, getActivity())) {
                    CashCouponYNActivity.createActivity(getActivity());
                }
                break;
            case R.id.ll_my_coupon:
                try {
                    GsManager.getInstance().onEvent("402");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!ButtonUtils.isNotLoginOrFastDoubleClick(R.id.ll_my_coupon, getActivity())) {
                    CouponYNActivity.createActivity(getActivity());
                }
                break;
        }
    }
}
