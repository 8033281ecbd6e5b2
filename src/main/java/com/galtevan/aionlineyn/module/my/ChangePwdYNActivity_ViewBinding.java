/*
 * Wires the views of the change-password layout into ChangePwdYNActivity's fields and routes
 * clicks on the confirm button and the left icon to its onViewClicked handler. The constructor
 * finds each required view by id and casts it, keeping the two clickable views so unbind can
 * remove their listeners. unbind empties all seven bound fields and is allowed only once.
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

public class ChangePwdYNActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    private ChangePwdYNActivity target;
    /**
     * The clickable views are held so their listeners can be detached during unbind.
     */
    private View viewConfirm;
    private View viewLeftIcon;

    @UiThread
    public ChangePwdYNActivity_ViewBinding(ChangePwdYNActivity target) {
        // Uses the whole window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePwdYNActivity_ViewBinding(final ChangePwdYNActivity target, View source) {
        this.target = target;

        // Throws with the quoted field name if the id is absent or the view is not an EditText.
        target.etChangePwdConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_change_pwd_confirmPassword, "field 'etChangePwdConfirmPassword'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_change_pwd_confirm, "field 'btnChangePwdConfirm' and method 'onViewClicked'");
        target.btnChangePwdConfirm = Utils.castView(view, R.id.btn_change_pwd_confirm, "field 'btnChangePwdConfirm'", TextView.class);
        viewConfirm = view;
        // The debouncing listener drops a tap that arrives before the main thread re-enables
        // clicks. Both listeners then delegate to onViewClicked, which switches on the view id.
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
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.etChangePwdPassword = Utils.findRequiredViewAsType(source, R.id.et_change_pwd_password, "field 'etChangePwdPassword'", EditText.class);
        target.etChangePwdNewPassword = Utils.findRequiredViewAsType(source, R.id.et_change_pwd_newPassword, "field 'etChangePwdNewPassword'", EditText.class);
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePwdYNActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, while the local copy is used to null its fields.
        this.target = null;

        target.etChangePwdConfirmPassword = null;
        target.btnChangePwdConfirm = null;
        target.leftIcon = null;
        target.title = null;
        target.etChangePwdPassword = null;
        target.etChangePwdNewPassword = null;
        target.statusBar = null;

        // The listeners capture target, so removing them stops the views from keeping the activity
        // reachable.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;
    }
}
