/*
 * A small presenter that turns a fragment tag into a fragment switch. It asks the view for its
 * support FragmentManager and passes both to a FragmentUtil it creates once and reuses. onDetach
 * drops the view and context.
 */
package com.galtevan.aionlineyn.module.base.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.galtevan.aionlineyn.module.contract.MainContract;
import com.galtevan.aionlineyn.utils.FragmentUtil;

public class MainPresenter implements MainContract.Presenter {

    private Context mContext;
    private MainContract.View mView;
    private FragmentUtil mFragmentUtil;

    public MainPresenter(Context mContext, MainContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mFragmentUtil = new FragmentUtil();
    }

    @Override
    public void onDetach() {
        if (mView != null) {
            mView = null;
        }
        if (mContext != null) {
            mContext = null;
        }
    }

    @Override
    public void showCurrenterFragment(String fragmentTag) {
        // mView is not checked here, so this must only be called before onDetach.
        FragmentManager fragmentManager = mView.getMySupportManager();
        mFragmentUtil.changeCurrentFragment(fragmentTag, fragmentManager);
    }
}
