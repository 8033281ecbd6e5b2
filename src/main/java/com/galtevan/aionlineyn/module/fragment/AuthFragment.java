/*
 * Shows the five verification steps as text rows, each with a state, and routes a tap to the
 * matching step screen. Progress is read from SharedPreferences. Whenever the fragment becomes
 * visible, it draws the rows from the stored values at once and asks the presenter for fresh data.
 * getIdCard saves the server's values and draws the rows again. onClick reads the same stored
 * values to decide between a notice, a first-time entry and a re-upload.
 */
package com.galtevan.aionlineyn.module.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.IdCardBean;
import com.galtevan.aionlineyn.module.authyn.AuthenticationYNActivity;
import com.galtevan.aionlineyn.module.authyn.BankCardYNActivity;
import com.galtevan.aionlineyn.module.authyn.EmergencyContactYNActivity;
import com.galtevan.aionlineyn.module.authyn.PersonalInfoYNActivity;
import com.galtevan.aionlineyn.module.authyn.WorkInformationYNActivity;
import com.galtevan.aionlineyn.module.authyn.presenter.AuthFragmentPresenter;
import com.galtevan.aionlineyn.module.contract.authentication.AuthFragmentYNContract;
import com.galtevan.aionlineyn.utils.SPutils;
import com.galtevan.aionlineyn.utils.T;
import com.galtevan.aionlineyn.utils.UserPhotoReturnType;

/**
 * 认证 tab：列出五个认证步骤（SP "status" 为下一步，1 身份证 … 5 银行卡，6 全部完成），
 * 点击打开该步骤；已完成但在 "returnSteps" 里的照片步骤打开重新上传（type 1）。
 */
public class AuthFragment extends BaseFragment implements AuthFragmentYNContract.View, View.OnClickListener {
    /**
     * ROWS and NAMES are parallel: index i belongs to step i + 1. onClick finds the step from the
     * position of the clicked id in ROWS.
     */
    private static final int[] ROWS = {R.id.tv_auth_step_1, R.id.tv_auth_step_2, R.id.tv_auth_step_3, R.id.tv_auth_step_4, R.id.tv_auth_step_5};
    private static final int[] NAMES = {R.string.auth_step_1, R.string.auth_step_2, R.string.auth_step_3, R.string.auth_step_4, R.string.auth_step_5};
    private AuthFragmentPresenter mPresenter;

    public static AuthFragment newInstance() {
        return new AuthFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_auth;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AuthFragmentPresenter(getActivity(), this);
    }

    @Override
    protected void initListener() {
        for (int id : ROWS) {
            // getView is already set when onViewCreated calls initListener, so these lookups find
            // the rows.
            getView().findViewById(id).setOnClickListener(this);
        }
    }

    // 每次回到本页（从步骤页返回或切换 tab）都向服务端取最新进度
    @Override
    public void onResume() {
        super.onResume();
        // onResume also fires while the fragment is hidden behind another tab. Skipping it then
        // avoids drawing and fetching for an invisible page; onHiddenChanged covers the moment the
        // page is shown.
        if (!isHidden()) {
            showSteps();
            mPresenter.getIdCard();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showSteps();
            mPresenter.getIdCard();
        }
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    /**
     * Reads the stored next step, defaulting to 1, and raises anything below 1 to 1. A stored 0
     * becomes 1, so step 1 is always open. Values above 1 are kept as they are, so 6 marks all
     * five rows as done.
     */
    private int status() {
        return Math.max(1, (int) SPutils.get(getActivity(), "status", 1));
    }

    /**
     * Whether a done step's photo is listed in "returnSteps" for upload again.
     */
    private boolean isReturned(int step) {
        // Only steps 1, 4 and 5 have a photo type. Steps 2 and 3 map to null, so they are never
        // reported as returned.
        UserPhotoReturnType type = step == 1 ? UserPhotoReturnType.IDCARD_PHOTO_ID
                : step == 4 ? UserPhotoReturnType.INCOME_PIC_ID : step == 5 ? UserPhotoReturnType.BANK_PIC : null;
        // Wrapping both the list and the code in commas makes the match whole-token. With
        // returnSteps "2,13" and code 3, ",2,13," does not contain ",3,", but ",2,3," does.
        return type != null && ("," + SPutils.get(getActivity(), "returnSteps", "0") + ",").contains("," + type.getStep() + ",");
    }

    private void showSteps() {
        for (int i = 0; i < ROWS.length; i++) {
            int step = i + 1;
            // A row above status is locked, the row equal to status is next, and a row below
            // status is done unless its photo is returned. For example, with status 3, rows 1 and
            // 2 are done or again, row 3 is next, and rows 4 and 5 are locked.
            int state = step > status() ? R.string.auth_state_locked : step == status() ? R.string.auth_state_next
                    : isReturned(step) ? R.string.auth_state_again : R.string.auth_state_done;
            ((TextView) getView().findViewById(ROWS[i])).setText(getString(R.string.auth_row, getString(NAMES[i]), getString(state)));
        }
    }

    @Override
    public void onClick(View v) {
        int step = 1;
        // Finds the step by scanning ROWS for the clicked view's id. The listener is set only on
        // those five rows, so the scan ends within them.
        while (ROWS[step - 1] != v.getId()) {
            step++;
        }
        Context context = getActivity();
        if (step > status()) {
            T.showShort(getString(R.string.auth_toast_locked));
        } else if (step < status() && !isReturned(step)) {
            T.showShort(getString(R.string.auth_toast_done));
        } else {
            // 当前步骤为完整认证（type 0），已完成的照片步骤为重新上传（type 1）
            int type = step < status() ? 1 : 0;
            switch (step) {
                case 1:
                    AuthenticationYNActivity.createActivity(context, type);
                    break;
                case 2:
                    // Steps 2 and 3 reach this switch only as the current step, because they are
                    // never returned, so they take no type.
                    PersonalInfoYNActivity.createActivity(context);
                    break;
                case 3:
                    EmergencyContactYNActivity.createActivity(context);
                    break;
                case 4:
                    WorkInformationYNActivity.createActivity(context, type);
                    break;
                // The default case can only be step 5, the last row.
                default:
                    BankCardYNActivity.createActivity(context, type);
                    break;
            }
        }
    }

    @Override
    public void getIdCard(IdCardBean idCardBean) {
        // A null bean, or a reply that arrives after the view is gone, is dropped. showSteps,
        // which calls getView, therefore never runs without a view.
        if (idCardBean != null && getView() != null) {
            SPutils.put(getActivity(), "status", idCardBean.getStatus());
            // A null returnSteps is stored as "0", so isReturned always has a string to wrap in
            // commas.
            SPutils.put(getActivity(), "returnSteps", idCardBean.getReturnSteps() == null ? "0" : idCardBean.getReturnSteps());
            showSteps();
        }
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
}
