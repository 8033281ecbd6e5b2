/*
 * ButterKnife binding for MainActivity that looks up the three tab radio buttons, their RadioGroup
 * and the fragment container by id, checks each view's type and assigns it to the activity's
 * matching field. No listeners are set here, since the activity registers its own. unbind nulls
 * every bound field and throws if called a second time.
 */
package com.galtevan.aionlineyn.module.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevan.aionlineyn.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A view missing from the layout, or of another type, raises an exception that names the
    // field.
    target.rbBorrow = Utils.findRequiredViewAsType(source, R.id.rb_borrow, "field 'rbBorrow'", RadioButton.class);
    target.rbAuthentication = Utils.findRequiredViewAsType(source, R.id.rb_authentication, "field 'rbAuthentication'", RadioButton.class);
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    target.mainFragmentLayout = Utils.findRequiredViewAsType(source, R.id.mainFragmentLayout, "field 'mainFragmentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind fails fast instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbBorrow = null;
    target.rbAuthentication = null;
    target.rbMy = null;
    target.rgMain = null;
    target.mainFragmentLayout = null;
  }
}
