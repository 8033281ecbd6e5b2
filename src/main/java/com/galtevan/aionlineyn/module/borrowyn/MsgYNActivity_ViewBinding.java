/*
 * Binds MsgYNActivity's four view fields from its layout and wires the left icon's click to the
 * no-argument onViewClicked. unbind nulls the fields and removes that listener, and a second call
 * throws IllegalStateException.
 */
package com.galtevan.aionlineyn.module.borrowyn;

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
import com.jude.easyrecyclerview.EasyRecyclerView;

public class MsgYNActivity_ViewBinding implements Unbinder {
  private MsgYNActivity target;

  /**
   * Kept so unbind can remove the click listener after target.leftIcon has been nulled.
   */
  private View viewLeftIcon;

  @UiThread
  public MsgYNActivity_ViewBinding(MsgYNActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgYNActivity_ViewBinding(final MsgYNActivity target, View source) {
    this.target = target;

    View view;
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", EasyRecyclerView.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap calls finish
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgYNActivity target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.statusBar = null;
    target.leftIcon = null;
    target.title = null;

    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
  }
}
