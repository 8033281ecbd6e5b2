/*
 * Connects an emergency-contact screen's layout to its activity: the constructor finds each
 * required view by id in a source hierarchy, casts it into the activity's matching field, and
 * gives seventeen of them a click listener that forwards to the activity's onViewClicked. The
 * title view is bound without a listener. unbind reverses this in one call, clearing the
 * activity's fields, detaching every listener and dropping the private view references. The two
 * steps must run in that order, and unbind only once, because a second call throws.
 */
package com.galtevan.aionlineyn.module.authyn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevan.aionlineyn.R;

public class EmergencyContactYNActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. Null afterwards, and unbind uses that
   * null as its already-unbound flag.
   */
  private EmergencyContactYNActivity target;

  /**
   * One private reference per clickable view, so unbind can still reach each view to detach its
   * listener after the activity's own fields are nulled. title has no entry because it never gets
   * a listener.
   */
  private View tvPersonalInfo4View;
  private View tvPersonalInfo4NameView;
  private View tvPersonalInfo4PhoneView;
  private View tvPersonalInfo2NameView;
  private View tvPersonalInfo2PhoneView;
  private View tvPersonalInfo3View;
  private View tvPersonalInfo5View;
  private View tvPersonalInfo3PhoneView;
  private View btnEmergencyContactView;
  private View tvPersonalInfo1View;
  private View tvPersonalInfo1NameView;
  private View tvPersonalInfo1PhoneView;
  private View tvPersonalInfo2View;
  private View tvPersonalInfo5NameView;
  private View tvPersonalInfo5PhoneView;
  private View tvPersonalInfo3NameView;
  private View leftIconView;

  @UiThread
  public EmergencyContactYNActivity_ViewBinding(EmergencyContactYNActivity target) {
    // Searches the whole window's decor view. The layout must already be set on the activity, or
    // the first required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergencyContactYNActivity_ViewBinding(final EmergencyContactYNActivity target,
      View source) {
    // The anonymous listeners below capture the final target parameter, not this field, so they
    // keep the activity reachable until they are detached in unbind.
    this.target = target;

    // One local is reused for every lookup; each block reads it, stores it, then overwrites it for
    // the next id.
    View view;
    // findRequiredView throws an IllegalStateException if the id is absent under source. The
    // description string only feeds that error message, naming the field and method that needed
    // the view.
    view = Utils.findRequiredView(source, R.id.tv_personal_info_4, "field 'tvPersonalInfo4' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a layout change to another widget
    // type fails here at bind time rather than at first use.
    target.tvPersonalInfo4 = Utils.castView(view, R.id.tv_personal_info_4, "field 'tvPersonalInfo4'", TextView.class);
    tvPersonalInfo4View = view;
    // The debouncing listener shares one enabled flag across all its instances and re-enables it
    // on a posted runnable. Two taps landing in the same frame, even on different views here,
    // deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view funnels into this single method, so the activity has to tell callers
        // apart by v.getId(), using ids such as R.id.tv_personal_info_4.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_info_4_name, "field 'tvPersonalInfo4Name' and method 'onViewClicked'");
    target.tvPersonalInfo4Name = Utils.castView(view, R.id.tv_personal_info_4_name, "field 'tvPersonalInfo4Name'", TextView.class);
    tvPersonalInfo4NameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_info_4_phone, "field 'tvPersonalInfo4Phone' and method 'onViewClicked'");
    target.tvPersonalInfo4Phone = Utils.castView(view, R.id.tv_personal_info_4_phone, "field 'tvPersonalInfo4Phone'", TextView.class);
    tvPersonalInfo4PhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_info_2_name, "field 'tvPersonalInfo2Name' and method 'onViewClicked'");
    target.tvPersonalInfo2Name = Utils.castView(view, R.id.tv_personal_info_2_name, "field 'tvPersonalInfo2Name'", TextView.class);
    tvPersonalInfo2NameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_info_2_phone, "field 'tvPersonalInfo2Phone' and method 'onViewClicked'");
    target.tvPersonalInfo2Phone = Utils.castView(view, R.id.tv_personal_info_2_phone, "field 'tvPersonalInfo2Phone'", TextView.class);
    tvPersonalInfo2PhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Rows 1 to 5 are each bound as a main view plus name and phone views. The blocks run in mixed
    // order, but each block is independent of the others.
    view = Utils.findRequiredView(source, R.id.tv_personal_info_3, "field 'tvPersonalInfo3' and method 'onViewClicked'");
    target.tvPersonalInfo3 = Utils.castView(view, R.id.tv_personal_info_3, "field 'tvPersonalInfo3'", TextView.class);
    tvPersonalInfo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_info_5, "field 'tvPersonalInfo5' and method 'onViewClicked'");
    target.tvPersonalInfo5 = Utils.castView(view, R.id.tv_personal_info_5, "field 'tvPersonalInfo5'", TextView.class);
    tvPersonalInfo5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_info_3_phone, "field 'tvPersonalInfo3Phone' and method 'onViewClicked'");
    target.tvPersonalInfo3Phone = Utils.castView(view, R.id.tv_personal_info_3_phone, "field 'tvPersonalInfo3Phone'", TextView.class);
    tvPersonalInfo3PhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emergency_contact, "field 'btnEmergencyContact' and method 'onViewClicked'");
    // The field is typed TextView, so any TextView subclass such as a Button passes this cast.
    target.btnEmergencyContact = Utils.castView(view, R.id.btn_emergency_contact, "field 'btnEmergencyContact'", TextView.class);
    btnEmergencyContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_info_1, "field 'tvPersonalInfo1' and method 'onViewClicked'");
    target.tvPersonalInfo1 = Utils.castView(view, R.id.tv_personal_info_1, "field 'tvPersonalInfo1'", TextView.class);
    tvPersonalInfo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_info_1_name, "field 'tvPersonalInfo1Name' and method 'onViewClicked'");
    target.tvPersonalInfo1Name = Utils.castView(view, R.id.tv_personal_info_1_name, "field 'tvPersonalInfo1Name'", TextView.class);
    tvPersonalInfo1NameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_info_1_phone, "field 'tvPersonalInfo1Phone' and method 'onViewClicked'");
    target.tvPersonalInfo1Phone = Utils.castView(view, R.id.tv_personal_info_1_phone, "field 'tvPersonalInfo1Phone'", TextView.class);
    tvPersonalInfo1PhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_info_2, "field 'tvPersonalInfo2' and method 'onViewClicked'");
    target.tvPersonalInfo2 = Utils.castView(view, R.id.tv_personal_info_2, "field 'tvPersonalInfo2'", TextView.class);
    tvPersonalInfo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_info_5_name, "field 'tvPersonalInfo5Name' and method 'onViewClicked'");
    target.tvPersonalInfo5Name = Utils.castView(view, R.id.tv_personal_info_5_name, "field 'tvPersonalInfo5Name'", TextView.class);
    tvPersonalInfo5NameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_info_5_phone, "field 'tvPersonalInfo5Phone' and method 'onViewClicked'");
    target.tvPersonalInfo5Phone = Utils.castView(view, R.id.tv_personal_info_5_phone, "field 'tvPersonalInfo5Phone'", TextView.class);
    tvPersonalInfo5PhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_info_3_name, "field 'tvPersonalInfo3Name' and method 'onViewClicked'");
    target.tvPersonalInfo3Name = Utils.castView(view, R.id.tv_personal_info_3_name, "field 'tvPersonalInfo3Name'", TextView.class);
    tvPersonalInfo3NameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    // The only ImageView in the set; a TextView here would fail the cast.
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one call. With no listener attached,
    // nothing needs remembering for unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version, or the activity's fields and listeners
   * stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    EmergencyContactYNActivity target = this.target;
    // Guards against a second call: target is null after the first unbind, so the repeat throws
    // instead of hitting null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so that even if a later step throws, a retry reports the
    // bindings as already cleared.
    this.target = null;

    // Nulling the activity's fields lets the views be reclaimed while the activity lives on. Any
    // later code that touches these fields gets a NullPointerException.
    target.tvPersonalInfo4 = null;
    target.tvPersonalInfo4Name = null;
    target.tvPersonalInfo4Phone = null;
    target.tvPersonalInfo2Name = null;
    target.tvPersonalInfo2Phone = null;
    target.tvPersonalInfo3 = null;
    target.tvPersonalInfo5 = null;
    target.tvPersonalInfo3Phone = null;
    target.btnEmergencyContact = null;
    target.tvPersonalInfo1 = null;
    target.tvPersonalInfo1Name = null;
    target.tvPersonalInfo1Phone = null;
    target.tvPersonalInfo2 = null;
    target.tvPersonalInfo5Name = null;
    target.tvPersonalInfo5Phone = null;
    target.tvPersonalInfo3Name = null;
    target.leftIcon = null;
    target.title = null;

    // Detaching each listener removes the view's reference to an anonymous listener that captured
    // the activity. Nulling this.target alone would leave the activity reachable through these
    // views.
    tvPersonalInfo4View.setOnClickListener(null);
    tvPersonalInfo4View = null;
    tvPersonalInfo4NameView.setOnClickListener(null);
    tvPersonalInfo4NameView = null;
    tvPersonalInfo4PhoneView.setOnClickListener(null);
    tvPersonalInfo4PhoneView = null;
    tvPersonalInfo2NameView.setOnClickListener(null);
    tvPersonalInfo2NameView = null;
    tvPersonalInfo2PhoneView.setOnClickListener(null);
    tvPersonalInfo2PhoneView = null;
    tvPersonalInfo3View.setOnClickListener(null);
    tvPersonalInfo3View = null;
    tvPersonalInfo5View.setOnClickListener(null);
    tvPersonalInfo5View = null;
    tvPersonalInfo3PhoneView.setOnClickListener(null);
    tvPersonalInfo3PhoneView = null;
    btnEmergencyContactView.setOnClickListener(null);
    btnEmergencyContactView = null;
    tvPersonalInfo1View.setOnClickListener(null);
    tvPersonalInfo1View = null;
    tvPersonalInfo1NameView.setOnClickListener(null);
    tvPersonalInfo1NameView = null;
    tvPersonalInfo1PhoneView.setOnClickListener(null);
    tvPersonalInfo1PhoneView = null;
    tvPersonalInfo2View.setOnClickListener(null);
    tvPersonalInfo2View = null;
    tvPersonalInfo5NameView.setOnClickListener(null);
    tvPersonalInfo5NameView = null;
    tvPersonalInfo5PhoneView.setOnClickListener(null);
    tvPersonalInfo5PhoneView = null;
    tvPersonalInfo3NameView.setOnClickListener(null);
    tvPersonalInfo3NameView = null;
    // Last of the seventeen clickable views. After this no binding object field refers to a view
    // or to the activity.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
