/*
 * Binds SetUpYNActivity's views from a root view into its fields and attaches debounced click
 * listeners to the back icon and the log-out text, both routed to onViewClicked. The
 * change-password and change-phone rows are bound as SuperTextView fields only, and their clicks
 * go through the listener the activity sets itself. unbind() may run once: it nulls all six
 * fields, removes both listeners and throws on a repeat call.
 */
package com.galtevan.aionlineyn.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevan.aionlineyn.R;
import com.allen.library.SuperTextView;

public class SetUpYNActivity_ViewBinding implements Unbinder {
  private SetUpYNActivity target;

  private View leftIconView;

  private View loginOutView;

  @UiThread
  public SetUpYNActivity_ViewBinding(SetUpYNActivity target) {
    // Lookups run against the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpYNActivity_ViewBinding(final SetUpYNActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_set_up_login_out, "field 'stvSetUpLoginOut' and method 'onViewClicked'");
    target.stvSetUpLoginOut = Utils.castView(view, R.id.stv_set_up_login_out, "field 'stvSetUpLoginOut'", TextView.class);
    // The log-out view gets its own reference so that unbind() can remove its listener.
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if these ids are missing or resolve to a view that is not a
    // SuperTextView.
    target.stvSetUpChangePwd = Utils.findRequiredViewAsType(source, R.id.stv_set_up_change_pwd, "field 'stvSetUpChangePwd'", SuperTextView.class);
    target.stvSetUpChangePhone = Utils.findRequiredViewAsType(source, R.id.stv_set_up_change_phone, "field 'stvSetUpChangePhone'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpYNActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.title = null;
    target.statusBar = null;
    target.stvSetUpLoginOut = null;
    target.stvSetUpChangePwd = null;
    target.stvSetUpChangePhone = null;

    // Removing the listeners stops the two views from keeping the activity reachable after
    // unbinding.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
