/*
 * Screen that asks its presenter for the user's bank cards on every resume and shows each card as
 * one text row. The presenter is created in initPresenter and answers through
 * getBankAccountSuccess. It is detached in onDestroy so that replies arriving later find no view.
 */
package com.galtevan.aionlineyn.module.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.BankAccountBean;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.contract.my.BankAccountYNContract;
import com.galtevan.aionlineyn.module.my.presenter.BankAccountPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡：列出用户的银行卡，可进入更换银行卡页面；返回时重新加载。
 */
public class BankAccountYNActivity extends BaseActivity implements BankAccountYNContract.View, View.OnClickListener {
    private BankAccountPresenter mPresenter;
    private ListView lvBankAccount;

    public static void createActivity(Context context) {
        Intent intent = new Intent(context, BankAccountYNActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bank_account;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BankAccountPresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.my_bank_account));
        lvBankAccount = findViewById(R.id.lv_bank_account);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.left_icon).setOnClickListener(this);
        findViewById(R.id.btn_bank_account_update).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getBankAccount();
    }

    @Override
    public void onClick(View v) {
        // Only the back icon and the update button get this listener, so any other id here is the
        // update button.
        if (v.getId() == R.id.left_icon) {
            finish();
        } else {
            BankCardUpdateYNActivity.createActivity(this, 1);
        }
    }

    @Override
    public void getBankAccountSuccess(List<BankAccountBean> bankAccountBeans, Header header) {
        // A null list gives an empty row list, so the adapter is still replaced and an old list
        // disappears. Each row is name, two spaces and account number, e.g. "Bank A  1234".
        List<String> rows = new ArrayList<>();
        if (bankAccountBeans != null) {
            for (BankAccountBean bean : bankAccountBeans) {
                rows.add(bean.getBankName() + "  " + bean.getBankAccount());
            }
        }
        lvBankAccount.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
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
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Drops the presenter's view and context references; its callbacks check for a null
            // view, so a reply after this point is ignored.
            mPresenter.onDetach();
        }
    }
}
