/*
 * Looks up each view by id, stores it in the activity's field, and routes clicks on the five
 * clickable views to onViewClicked; unbind undoes all of it. The findRequired lookups throw when
 * an id is missing or has the wrong view type, so the layout and the field types must agree. Each
 * clickable view is also kept here so unbind can remove its listener after the activity's fields
 * are nulled.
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

public class AuthenticationYNActivity_ViewBinding implements Unbinder {
  private AuthenticationYNActivity target;

  private View viewBtnAuthentication;

  private View viewIvFace;

  private View viewIvAuthentication;

  private View viewBtnAuthenticationUpdate;

  private View viewLeftIcon;

  @UiThread
  public AuthenticationYNActivity_ViewBinding(AuthenticationYNActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationYNActivity_ViewBinding(final AuthenticationYNActivity target, View source) {
    this.target = target;

    View view;
    target.etAuthenticationName = Utils.findRequiredViewAsType(source, R.id.et_authentication_name, "field 'etAuthenticationName'", EditText.class);
    target.etAuthenticationNum = Utils.findRequiredViewAsType(source, R.id.et_authentication_num, "field 'etAuthenticationNum'", EditText.class);
    // The description string is used only in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_authentication, "field 'btnAuthentication' and method 'onViewClicked'");
    target.btnAuthentication = Utils.castView(view, R.id.btn_authentication, "field 'btnAuthentication'", TextView.class);
    viewBtnAuthentication = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on a later main-thread
    // pass. That is in addition to the ButtonUtils double-click checks inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'ivFace' and method 'onViewClicked'");
    target.ivFace = Utils.castView(view, R.id.iv_face, "field 'ivFace'", RoundAngleImageView.class);
    viewIvFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_authentication, "field 'ivAuthentication' and method 'onViewClicked'");
    target.ivAuthentication = Utils.castView(view, R.id.iv_authentication, "field 'ivAuthentication'", RoundAngleImageView.class);
    viewIvAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_authentication_update, "field 'btnAuthenticationUpdate' and method 'onViewClicked'");
    target.btnAuthenticationUpdate = Utils.castView(view, R.id.btn_authentication_update, "field 'btnAuthenticationUpdate'", TextView.class);
    viewBtnAuthenticationUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationYNActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any repeat call fails the check above.
    this.target = null;

    target.etAuthenticationName = null;
    target.etAuthenticationNum = null;
    target.btnAuthentication = null;
    target.ivFace = null;
    target.ivAuthentication = null;
    target.btnAuthenticationUpdate = null;
    target.leftIcon = null;
    target.title = null;
    target.statusBar = null;
    target.llAuth = null;

    // Listeners are removed through the views saved in this class, because the activity's fields
    // were nulled just above.
    viewBtnAuthentication.setOnClickListener(null);
    viewBtnAuthentication = null;
    viewIvFace.setOnClickListener(null);
    viewIvFace = null;
    viewIvAuthentication.setOnClickListener(null);
    viewIvAuthentication = null;
    viewBtnAuthenticationUpdate.setOnClickListener(null);
    viewBtnAuthenticationUpdate = null;
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
  }
}
