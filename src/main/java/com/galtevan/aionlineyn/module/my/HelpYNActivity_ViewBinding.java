/*
 * Binds HelpYNActivity's views from a root view into its fields and attaches debounced click
 * listeners to the back icon and the help-number row, both routed to onViewClicked. Views that
 * only display content, such as the two lists and the tab layout, are bound without listeners.
 * unbind() reverses this once: it nulls every bound field and removes the two listeners, and a
 * second call throws.
 */
package com.galtevan.aionlineyn.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevan.aionlineyn.R;

public class HelpYNActivity_ViewBinding implements Unbinder {
  private HelpYNActivity target;

  private View leftIconView;

  private View llHelpNumView;

  @UiThread
  public HelpYNActivity_ViewBinding(HelpYNActivity target) {
    // Lookups use the window's decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpYNActivity_ViewBinding(final HelpYNActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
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
    // The help-number row is a clickable layout, and its click reaches onViewClicked, which dials
    // servicephone.
    view = Utils.findRequiredView(source, R.id.ll_help_num, "field 'llHelpNum' and method 'onViewClicked'");
    target.llHelpNum = Utils.castView(view, R.id.ll_help_num, "field 'llHelpNum'", LinearLayout.class);
    llHelpNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lists are required: if either id is missing from the layout, findRequiredViewAsType
    // throws and binding fails.
    target.lvHelp1 = Utils.findRequiredViewAsType(source, R.id.lv_help_1, "field 'lvHelp1'", ListView.class);
    target.lvHelp2 = Utils.findRequiredViewAsType(source, R.id.lv_help_2, "field 'lvHelp2'", ListView.class);
    target.tvHelpPhone = Utils.findRequiredViewAsType(source, R.id.tv_help_phone, "field 'tvHelpPhone'", TextView.class);
    target.tvHelpWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_help_work_time, "field 'tvHelpWorkTime'", TextView.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpYNActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.leftIcon = null;
    target.title = null;
    target.llHelpNum = null;
    target.lvHelp1 = null;
    target.lvHelp2 = null;
    target.tvHelpPhone = null;
    target.tvHelpWorkTime = null;
    target.statusBar = null;

    // Only the two clickable views kept a separate reference, because only they need their
    // listener cleared here. Clearing a listener drops its hold on the activity.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    llHelpNumView.setOnClickListener(null);
    llHelpNumView = null;
  }
}
