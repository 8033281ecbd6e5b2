/*
 * Looks up every ForgetPwdActivity view field by id and wires the submit button and send-code
 * label to onViewClicked; unbind undoes all of it. The constructor must run after the layout is
 * set, because each lookup is required and fails when the id is missing from the source view.
 * unbind may run only once.
 */
package com.galtevan.aionlineyn.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevan.aionlineyn.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A null value is how a second unbind call is detected.
   */
  private ForgetPwdActivity target;

  /**
   * Kept so unbind can detach the two click listeners after the target's own fields have been
   * nulled.
   */
  private View btnForgetPwdView;
  private View sendCodeView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    target.etForgetPwdPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_pwd_again, "field 'etForgetPwdPwdAgain'", EditText.class);
    // A required lookup followed by a cast to TextView. The description string names the field and
    // method in the error thrown when the id is absent or the type does not match.
    View view = Utils.findRequiredView(source, R.id.btn_forget_pwd, "field 'btnForgetPwd' and method 'onViewClicked'");
    target.btnForgetPwd = Utils.castView(view, R.id.btn_forget_pwd, "field 'btnForgetPwd'", TextView.class);
    btnForgetPwdView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked,
    // the same method the send-code label uses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etForgetPwdPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_phone, "field 'etForgetPwdPhone'", EditText.class);
    target.etForgetPwdCode = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_code, "field 'etForgetPwdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd_send_code, "field 'tvForgetPwdSendCode' and method 'onViewClicked'");
    target.tvForgetPwdSendCode = Utils.castView(view, R.id.tv_forget_pwd_send_code, "field 'tvForgetPwdSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etForgetPwdPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_pwd, "field 'etForgetPwdPwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Because target was cleared on the first call, calling unbind again throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no view references after unbinding.
    target.etForgetPwdPwdAgain = null;
    target.btnForgetPwd = null;
    target.leftIcon = null;
    target.title = null;
    target.etForgetPwdPhone = null;
    target.etForgetPwdCode = null;
    target.tvForgetPwdSendCode = null;
    target.etForgetPwdPwd = null;

    // Removing the listeners drops the anonymous listeners' reference to the target activity.
    btnForgetPwdView.setOnClickListener(null);
    btnForgetPwdView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
