/*
 * Wires the views and clicks declared by CityPickerYNActivity's annotations, given a root view,
 * and releases them in unbind. The one-argument constructor uses the activity window's decor view
 * as the root. Required lookups fail with an exception that includes the description string when a
 * view is missing. Both clickable views call onViewClicked through DebouncingOnClickListener,
 * which drops a repeat click that arrives before the previous one has settled.
 */
package com.galtevan.aionlineyn.module.authyn;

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

public class CityPickerYNActivity_ViewBinding implements Unbinder {
  private CityPickerYNActivity target;

  /**
   * Kept so that unbind can remove the listeners it installed.
   */
  private View tvCityDwClickView;
  private View leftIconClickView;

  @UiThread
  public CityPickerYNActivity_ViewBinding(CityPickerYNActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityPickerYNActivity_ViewBinding(final CityPickerYNActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
    // The lookup that finds this view also hooks its click listener, so the description names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_city_dw, "field 'tvCityDw' and method 'onViewClicked'");
    target.tvCityDw = Utils.castView(view, R.id.tv_city_dw, "field 'tvCityDw'", TextView.class);
    tvCityDwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityPickerYNActivity target = this.target;
    // A second unbind throws; target is cleared first, so the check trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.tvCityDw = null;
    target.leftIcon = null;
    target.title = null;

    tvCityDwClickView.setOnClickListener(null);
    tvCityDwClickView = null;
    leftIconClickView.setOnClickListener(null);
    leftIconClickView = null;
  }
}
