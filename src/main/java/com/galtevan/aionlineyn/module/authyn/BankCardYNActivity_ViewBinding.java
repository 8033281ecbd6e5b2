/*
 * Binds the views of BankCardYNActivity to its fields and routes the clicks of five views to
 * onViewClicked. The constructor looks up each view, checks its type and assigns it, attaching a
 * click listener where needed. unbind later clears the fields and the listeners, and it may be
 * called only once.
 */
package com.galtevan.aionlineyn.module.authyn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.view.RoundAngleImageView;

public class BankCardYNActivity_ViewBinding implements Unbinder {
  private BankCardYNActivity target;

  /**
   * Each of these fields holds one clickable view so that unbind can remove its listener.
   */
  private View view2131296593;

  private View view2131296572;

  private View view2131296876;

  private View view2131296318;

  private View view2131296319;

  @UiThread
  public BankCardYNActivity_ViewBinding(BankCardYNActivity target) {
    // Binds against the window's decor view, so every id must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardYNActivity_ViewBinding(final BankCardYNActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method
    // involved.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view2131296593 = view;
    // Debouncing drops repeat clicks that arrive before the first one has been handled, and the
    // rest are passed to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clicked are only found and cast to their field type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_bank_pic, "field 'ivBank' and method 'onViewClicked'");
    target.ivBank = Utils.castView(view, R.id.iv_bank_pic, "field 'ivBank'", RoundAngleImageView.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.llBankCard = Utils.findRequiredViewAsType(source, R.id.ll_bank_card, "field 'llBankCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_card_name, "field 'tvBankCardName' and method 'onViewClicked'");
    target.tvBankCardName = Utils.castView(view, R.id.tv_bank_card_name, "field 'tvBankCardName'", TextView.class);
    view2131296876 = view;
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
    view = Utils.findRequiredView(source, R.id.btn_bank_card_update, "field 'btnBankCardUpdate' and method 'onViewClicked'");
    target.btnBankCardUpdate = Utils.castView(view, R.id.btn_bank_card_update, "field 'btnBankCardUpdate'", TextView.class);
    view2131296319 = view;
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
    BankCardYNActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields is why the activity checks for null before using its views.
    target.leftIcon = null;
    target.title = null;
    target.statusBar = null;
    target.ivBank = null;
    target.tvBank = null;
    target.llBankCard = null;
    target.tvBankCardName = null;
    target.etBankCardNum1 = null;
    target.etBankCardNum2 = null;
    target.btnBankCard = null;
    target.btnBankCardUpdate = null;

    // Removes each listener so that no further click can reach the released activity.
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
