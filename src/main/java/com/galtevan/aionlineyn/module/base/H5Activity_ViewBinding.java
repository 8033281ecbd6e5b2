/*
 * ButterKnife binding for H5Activity that finds the back icon, title text and web view in the
 * activity's view tree and assigns them to its fields. It wires the icon's clicks to onViewClicked
 * through a debouncing listener. unbind nulls those fields, removes the click listener and throws
 * if called a second time.
 */
package com.galtevan.aionlineyn.module.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevan.aionlineyn.R;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  private View viewLeftIcon;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    // With no source given, views are looked up under the window's decor view, which holds the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    // The icon is kept in a field so unbind can detach its listener later.
    viewLeftIcon = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    // target doubles as the bound flag, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.title = null;
    target.webview = null;

    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
  }
}
