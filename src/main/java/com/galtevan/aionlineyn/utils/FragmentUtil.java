/*
 * Switches the main screen's content in one transaction. It hides every fragment the manager
 * holds, then shows the fragment with the given tag or creates it in mainFragmentLayout. Each
 * tag's fragment is therefore built once and reused later.
 */
package com.galtevan.aionlineyn.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.module.fragment.AuthFragment;
import com.galtevan.aionlineyn.module.fragment.BorrowFragment;
import com.galtevan.aionlineyn.module.fragment.MyFragment;

/**
 * 主页三个 Fragment 的切换：显示 tag 对应的 Fragment（没有时创建），隐藏其余的。
 */
public class FragmentUtil {
    public static final String FRAGMENT_BORROW = "FRAGMENT_BORROW";
    public static final String FRAGMENT_AUTH = "FRAGMENT_AUTH";
    public static final String FRAGMENT_MY = "FRAGMENT_MY";

    public void changeCurrentFragment(String tag, FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            transaction.hide(fragment);
        }
        Fragment current = fragmentManager.findFragmentByTag(tag);
        if (current == null) {
            // Added under the given tag so that findFragmentByTag finds it next time.
            transaction.add(R.id.mainFragmentLayout, newFragment(tag), tag);
        } else {
            transaction.show(current);
        }
        // Allowing state loss means a switch made after the Activity has saved its state does not
        // throw, but the change may not be restored.
        transaction.commitAllowingStateLoss();
    }

    private Fragment newFragment(String tag) {
        switch (tag) {
            case FRAGMENT_AUTH:
                return AuthFragment.newInstance();
            case FRAGMENT_MY:
                return MyFragment.newInstance();
            default:
                // Any other tag, FRAGMENT_BORROW included, builds a BorrowFragment.
                return BorrowFragment.newInstance();
        }
    }
}
