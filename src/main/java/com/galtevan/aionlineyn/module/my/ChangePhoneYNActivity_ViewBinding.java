/*
 * Wires the views of the change-phone layout into ChangePhoneYNActivity's fields and sends clicks
 * on the send-code text, the confirm button and the left icon to the activity's one onViewClicked
 * handler. The constructor looks up each required view by id under a root view, casts it to the
 * field's type, and keeps the three clickable views so that unbind can detach their listeners
 * later. unbind empties every bound field of the activity and may run only once; a second call
 * throws.
 */
package com.galtevan.aionlineyn.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevan.aionlineyn.R;

public class ChangePhoneYNActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this object fills. It is set to null by unbind, which is how a
     * repeated unbind is detected.
     */
    private ChangePhoneYNActivity target;
    /**
     * The clickable views are kept only so that unbind can remove the listeners it attached.
     */
    private View viewSendCode;
    private View viewConfirm;
    private View viewLeftIcon;

    /**
     * Searches from the window's decor view, so every id is looked up across the whole window.
     */
    @UiThread
    public ChangePhoneYNActivity_ViewBinding(ChangePhoneYNActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneYNActivity_ViewBinding(final ChangePhoneYNActivity target, View source) {
        this.target = target;

        target.etChangePhoneCode = Utils.findRequiredViewAsType(source, R.id.et_change_phone_code, "field 'etChangePhoneCode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_change_phone_send_code, "field 'tvChangePhoneSendCode' and method 'onViewClicked'");
        target.tvChangePhoneSendCode = Utils.castView(view, R.id.tv_change_phone_send_code, "field 'tvChangePhoneSendCode'", TextView.class);
        viewSendCode = view;
        // Butterknife's debouncing listener ignores a second tap that arrives before the main
        // thread re-enables clicks. That gate is shared by all debouncing listeners, so a quick
        // tap on another bound view is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same method, and the activity tells them apart by
                // the view id.
                target.onViewClicked(p0);
            }
        });
        target.etChangePhone1 = Utils.findRequiredViewAsType(source, R.id.et_change_phone_1, "field 'etChangePhone1'", EditText.class);
        target.etChangePhone2 = Utils.findRequiredViewAsType(source, R.id.et_change_phone_2, "field 'etChangePhone2'", EditText.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_change_phone_confirm, "field 'btnChangePhoneConfirm' and method 'onViewClicked'");
        target.btnChangePhoneConfirm = Utils.castView(view, R.id.btn_change_phone_confirm, "field 'btnChangePhoneConfirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        viewLeftIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has already been set to null.
        ChangePhoneYNActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etChangePhoneCode = null;
        target.tvChangePhoneSendCode = null;
        target.etChangePhone1 = null;
        target.etChangePhone2 = null;
        target.title = null;
        target.statusBar = null;
        target.btnChangePhoneConfirm = null;
        target.leftIcon = null;

        // The anonymous listeners capture target. Without this step a view still bound to a
        // listener would keep the activity reachable.
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;
    }
}
