/*
 * Binds FeedbackYNActivity's views from a root view into the activity's fields and routes clicks
 * on five of them to its onViewClicked, in ButterKnife's Unbinder form. The constructor looks each
 * id up once and casts it to the field's type. For clickable views it also keeps its own
 * reference, so that unbind() can later remove the listener. unbind() nulls the activity's fields
 * and detaches every listener it attached.
 */
package com.galtevan.aionlineyn.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevan.aionlineyn.R;

public class FeedbackYNActivity_ViewBinding implements Unbinder {
  private FeedbackYNActivity target;

  private View flFeedbackDeleteView;

  private View ibFeedBackView;

  private View tvFeedbakTypeView;

  private View btnFeedbakView;

  private View leftIconView;

  @UiThread
  public FeedbackYNActivity_ViewBinding(FeedbackYNActivity target) {
    // With no source view given, lookups run against the window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackYNActivity_ViewBinding(final FeedbackYNActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and that error quotes the
    // description string, which is why it names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.fl_feedback_delete, "field 'flFeedbackDelete' and method 'onViewClicked'");
    target.flFeedbackDelete = Utils.castView(view, R.id.fl_feedback_delete, "field 'flFeedbackDelete'", FrameLayout.class);
    flFeedbackDeleteView = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a quick double tap reaches onViewClicked once. All five listeners call the same method,
    // which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_feed_back, "field 'ibFeedBack' and method 'onViewClicked'");
    target.ibFeedBack = Utils.castView(view, R.id.ib_feed_back, "field 'ibFeedBack'", ImageView.class);
    ibFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedbak_type, "field 'tvFeedbakType' and method 'onViewClicked'");
    target.tvFeedbakType = Utils.castView(view, R.id.tv_feedbak_type, "field 'tvFeedbakType'", TextView.class);
    tvFeedbakTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit box and the title are only bound, not clicked, so no separate View reference is
    // kept for them and unbind() removes no listener from them.
    target.etFeedbak = Utils.findRequiredViewAsType(source, R.id.et_feedbak, "field 'etFeedbak'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_feedbak, "field 'btnFeedbak' and method 'onViewClicked'");
    target.btnFeedbak = Utils.castView(view, R.id.btn_feedbak, "field 'btnFeedbak'", TextView.class);
    btnFeedbakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackYNActivity target = this.target;
    // A second call finds target null and throws, so unbinding happens once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFeedbackDelete = null;
    target.ibFeedBack = null;
    target.tvFeedbakType = null;
    target.etFeedbak = null;
    target.btnFeedbak = null;
    target.leftIcon = null;
    target.title = null;

    // Listeners are removed as well as fields cleared, because each anonymous listener holds the
    // activity and would keep it reachable from a view that outlives it.
    flFeedbackDeleteView.setOnClickListener(null);
    flFeedbackDeleteView = null;
    ibFeedBackView.setOnClickListener(null);
    ibFeedBackView = null;
    tvFeedbakTypeView.setOnClickListener(null);
    tvFeedbakTypeView = null;
    btnFeedbakView.setOnClickListener(null);
    btnFeedbakView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
