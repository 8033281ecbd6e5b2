/*
 * Connects BankCardUpdateYNActivity's fields to the views found under a given root view. Taps on
 * the picture, back icon, submit button and bank name are all sent to onViewClicked, which tells
 * them apart by id. The four clickable views are kept in fields so that unbind can remove their
 * listeners; unbind also nulls every bound field and may only be called once.
 */
package com.galtevan.aionlineyn.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.view.RoundAngleImageView;

public class BankCardUpdateYNActivity_ViewBinding implements Unbinder {
    private BankCardUpdateYNActivity target;

    private View view2131296318;
    private View view2131296572;
    private View view2131296593;
    private View view2131296876;

    @UiThread
    public BankCardUpdateYNActivity_ViewBinding(BankCardUpdateYNActivity target) {
        // Binds against the activity's decor view, so views anywhere in its window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardUpdateYNActivity_ViewBinding(final BankCardUpdateYNActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message built from this description if the layout has no
        // view with this id.
        view = Utils.findRequiredView(source, R.id.iv_bank_pic, "field 'ivBank' and method 'onViewClicked'");
        target.ivBank = Utils.castView(view, R.id.iv_bank_pic, "field 'ivBank'", RoundAngleImageView.class);
        view2131296572 = view;
        // A debounced listener that passes each accepted click straight to the activity's
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are not clicked are only looked up and cast, so they need no kept reference.
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
        target.llBankCard = Utils.findRequiredViewAsType(source, R.id.ll_bank_card, "field 'llBankCard'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        view2131296593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etBankCardNum1 = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num1, "field 'etBankCardNum1'", EditText.class);
        target.etBankCardNum2 = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num2, "field 'etBankCardNum2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_bank_card, "field 'btnBankCard' and method 'onViewClicked'");
        target.btnBankCard = Utils.castView(view, R.id.btn_bank_card, "field 'btnBankCard'", TextView.class);
        view2131296318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bank_card_name, "field 'tvBankCardName' and method 'onViewClicked'");
        target.tvBankCardName = Utils.castView(view, R.id.tv_bank_card_name, "field 'tvBankCardName'", TextView.class);
        view2131296876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardUpdateYNActivity target = this.target;
        // A second call fails here instead of running on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the activity from holding views after unbinding.
        target.ivBank = null;
        target.tvBank = null;
        target.llBankCard = null;
        target.leftIcon = null;
        target.etBankCardNum1 = null;
        target.etBankCardNum2 = null;
        target.btnBankCard = null;
        target.title = null;
        target.tvBankCardName = null;

        // Listeners are removed from the kept views so they no longer reference the activity.
        view2131296572.setOnClickListener(null);
        view2131296572 = null;
        view2131296593.setOnClickListener(null);
        view2131296593 = null;
        view2131296318.setOnClickListener(null);
        view2131296318 = null;
        view2131296876.setOnClickListener(null);
        view2131296876 = null;
    }
}
