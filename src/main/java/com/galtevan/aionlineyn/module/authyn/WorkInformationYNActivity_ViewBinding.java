/*
 * Binds the views of a work-information screen to fields of WorkInformationYNActivity and wires
 * their click handling, in the Butter Knife Unbinder pattern. The constructor looks up each view
 * under one source root and stores it on the activity. For the clickable views it installs a
 * debouncing listener that forwards the click to the activity's single onViewClicked(View) method.
 * It also keeps each clickable view in a private field so that unbind() can detach its listener
 * later. unbind() may run only once; after it, the activity's bound view fields are null.
 */
package com.galtevan.aionlineyn.module.authyn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.view.RoundAngleImageView;

/**
 * Holds the activity until unbind(), so that both the view fields and the listeners can be cleared
 * from one place.
 */
public class WorkInformationYNActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind(); unbind() treats a null here as a sign it was
     * already called.
     */
    private WorkInformationYNActivity target;

    /**
     * Views that received click listeners, kept only so unbind() can remove those listeners after
     * the activity's own fields have been nulled.
     */
    private View leftIconClickTarget;
    private View tvWorkInfoTimeClickTarget;
    private View tvWorkInfoResidenceClickTarget;
    private View btnWorkInfoClickTarget;
    private View ivWorkInfoClickTarget;
    private View btnWorkInfoUpdateClickTarget;
    private View tvWorkInfoPayDateClickTarget;

    @UiThread
    public WorkInformationYNActivity_ViewBinding(WorkInformationYNActivity target) {
        // Uses the window's decor view as the root, so each id below is searched across the whole
        // window; the activity's content must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkInformationYNActivity_ViewBinding(final WorkInformationYNActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: it holds the raw view long enough to
        // cast it onto the activity field, remember it for unbind(), and attach the listener.
        View view;
        target.etWorkInfoName = Utils.findRequiredViewAsType(source, R.id.et_work_info_name, "field 'etWorkInfoName'", EditText.class);
        target.etWorkInfoPhone = Utils.findRequiredViewAsType(source, R.id.et_work_info_phone, "field 'etWorkInfoPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        leftIconClickTarget = view;
        // Every clickable view forwards to the same onViewClicked, so the activity has to tell
        // them apart by the view passed in, for example by its id; the debouncing base class drops
        // rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.etWorkInfoPosition = Utils.findRequiredViewAsType(source, R.id.et_work_info_position, "field 'etWorkInfoPosition'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_work_info_time, "field 'tvWorkInfoTime' and method 'onViewClicked'");
        target.tvWorkInfoTime = Utils.castView(view, R.id.tv_work_info_time, "field 'tvWorkInfoTime'", TextView.class);
        tvWorkInfoTimeClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etWorkInfoIncome = Utils.findRequiredViewAsType(source, R.id.et_work_info_income, "field 'etWorkInfoIncome'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_work_info_residence, "field 'tvWorkInfoResidence' and method 'onViewClicked'");
        target.tvWorkInfoResidence = Utils.castView(view, R.id.tv_work_info_residence, "field 'tvWorkInfoResidence'", TextView.class);
        tvWorkInfoResidenceClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_work_info, "field 'btnWorkInfo' and method 'onViewClicked'");
        // Bound as TextView; castView accepts any subclass, such as a Button, so the layout
        // element only needs to extend TextView.
        target.btnWorkInfo = Utils.castView(view, R.id.btn_work_info, "field 'btnWorkInfo'", TextView.class);
        btnWorkInfoClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
        target.etWorkInfoAddress = Utils.findRequiredViewAsType(source, R.id.et_work_info_address, "field 'etWorkInfoAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_work_info, "field 'ivWorkInfo' and method 'onViewClicked'");
        // The cast is to the project's RoundAngleImageView, so a plain ImageView under this id
        // makes binding throw.
        target.ivWorkInfo = Utils.castView(view, R.id.iv_work_info, "field 'ivWorkInfo'", RoundAngleImageView.class);
        ivWorkInfoClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_work_info_update, "field 'btnWorkInfoUpdate' and method 'onViewClicked'");
        target.btnWorkInfoUpdate = Utils.castView(view, R.id.btn_work_info_update, "field 'btnWorkInfoUpdate'", TextView.class);
        btnWorkInfoUpdateClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_info_pay_date, "field 'tvWorkInfoPayDate' and method 'onViewClicked'");
        target.tvWorkInfoPayDate = Utils.castView(view, R.id.tv_work_info_pay_date, "field 'tvWorkInfoPayDate'", TextView.class);
        tvWorkInfoPayDateClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound last and has no listener, so unbind() only nulls this field.
        target.llWorkInfo = Utils.findRequiredViewAsType(source, R.id.ll_work_info, "field 'llWorkInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkInformationYNActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is copied to a local and the field cleared first, so a second unbind() call
        // hits the null check and throws IllegalStateException instead of clearing twice.
        this.target = null;

        // Nulls each bound field so the activity stops holding these views; code that reads them
        // after unbinding gets null.
        target.etWorkInfoName = null;
        target.etWorkInfoPhone = null;
        target.leftIcon = null;
        target.title = null;
        target.etWorkInfoPosition = null;
        target.tvWorkInfoTime = null;
        target.etWorkInfoIncome = null;
        target.tvWorkInfoResidence = null;
        target.btnWorkInfo = null;
        target.tvWork = null;
        target.etWorkInfoAddress = null;
        target.ivWorkInfo = null;
        target.btnWorkInfoUpdate = null;
        target.tvWorkInfoPayDate = null;
        target.llWorkInfo = null;

        // Each anonymous listener captured the activity, so removing the listeners stops the views
        // from referencing it; the stored click targets are then dropped too.
        leftIconClickTarget.setOnClickListener(null);
        leftIconClickTarget = null;
        tvWorkInfoTimeClickTarget.setOnClickListener(null);
        tvWorkInfoTimeClickTarget = null;
        tvWorkInfoResidenceClickTarget.setOnClickListener(null);
        tvWorkInfoResidenceClickTarget = null;
        btnWorkInfoClickTarget.setOnClickListener(null);
        btnWorkInfoClickTarget = null;
        ivWorkInfoClickTarget.setOnClickListener(null);
        ivWorkInfoClickTarget = null;
        btnWorkInfoUpdateClickTarget.setOnClickListener(null);
        btnWorkInfoUpdateClickTarget = null;
        tvWorkInfoPayDateClickTarget.setOnClickListener(null);
        tvWorkInfoPayDateClickTarget = null;
    }
}
