/*
 * Builds an overlay on demand: getInstance makes a fresh helper, the setters record options,
 * initView adds the content, and show reads the options, attaches the overlay to the window and
 * animates the box in. Options must be set before show, because show reads them only once. dismiss
 * detaches the overlay at once.
 */
package com.galtevan.aionlineyn.module.adYN;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.galtevan.aionlineyn.R;

/**
 * 弹窗：把内容视图盖在 Activity 之上（背景色 + 居中内容 + 关闭按钮），以弹性动画弹出
 */
public class AnimDialogUtils {
    /** 从中心放大弹出 */
    public static final int ANIM_CENTER = 0;

    private final Activity activity;
    private final View rootView;
    private final View contentBox;
    private final FrameLayout container;
    private final View closeView;
    private boolean animBackViewTransparent;
    private boolean dialogCloseable = true;
    private boolean overScreen = true;
    private int backViewColor = Color.parseColor("#bf000000");
    private View.OnClickListener onCloseClickListener;

    private AnimDialogUtils(Activity activity) {
        this.activity = activity;
        // Inflated with no parent, so it gets its layout parameters only when show adds it.
        rootView = LayoutInflater.from(activity).inflate(R.layout.anim_dialog_layout, null);
        contentBox = rootView.findViewById(R.id.anim_dialog_box);
        container = (FrameLayout) rootView.findViewById(R.id.anim_dialog_container);
        closeView = rootView.findViewById(R.id.anim_dialog_close);
        // 点背景不关闭，也不让点击落到下面的界面
        rootView.setClickable(true);
    }

    /**
     * Nothing is shared between calls; each dialog keeps its own views and options.
     */
    public static AnimDialogUtils getInstance(Activity activity) {
        return new AnimDialogUtils(activity);
    }

    public AnimDialogUtils setAnimBackViewTransparent(boolean animBackViewTransparent) {
        this.animBackViewTransparent = animBackViewTransparent;
        return this;
    }

    public AnimDialogUtils setDialogCloseable(boolean dialogCloseable) {
        this.dialogCloseable = dialogCloseable;
        return this;
    }

    public AnimDialogUtils setDialogBackViewColor(int backViewColor) {
        this.backViewColor = backViewColor;
        return this;
    }

    public AnimDialogUtils setOnCloseClickListener(View.OnClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
        return this;
    }

    public AnimDialogUtils setOverScreen(boolean overScreen) {
        this.overScreen = overScreen;
        return this;
    }

    /**
     * 放入内容视图；之后它就有 LayoutParams，可调整高度
     */
    public AnimDialogUtils initView(View view) {
        // Full width, with the height wrapped to the content; calling this twice stacks two views
        // in the same FrameLayout.
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * animType 为 ANIM_CENTER 时从中心放大，否则从上方落下；bounciness 越大回弹越明显，speed 越大越快
     */
    public void show(final int animType, double bounciness, double speed) {
        rootView.setBackgroundColor(animBackViewTransparent ? Color.TRANSPARENT : backViewColor);
        closeView.setVisibility(dialogCloseable ? View.VISIBLE : View.GONE);
        // A custom listener replaces the default close, so it has to call dismiss itself to remove
        // the overlay.
        closeView.setOnClickListener(onCloseClickListener != null ? onCloseClickListener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(animType);
            }
        });
        // The decor view spans the whole window; android.R.id.content spans only the app's content
        // area.
        ViewGroup parent = overScreen ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        // Call dismiss before showing the same instance again, because addView rejects a view that
        // already has a parent.
        parent.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (animType == ANIM_CENTER) {
            contentBox.setScaleX(0f);
            contentBox.setScaleY(0f);
        } else {
            contentBox.setTranslationY(-activity.getResources().getDisplayMetrics().heightPixels);
        }
        // Both modes end at scale 1 with no offset, so one animation serves either start. Tension
        // is bounciness / 4, so 8 gives 2.0; the duration is 600 / speed ms, so speed 2 gives 300
        // ms, and speed must be above zero.
        contentBox.animate().scaleX(1f).scaleY(1f).translationY(0f)
                .setInterpolator(new OvershootInterpolator((float) bounciness / 4f))
                .setDuration((long) (600 / speed)).start();
    }

    /**
     * 关闭弹窗（立即移除）
     */
    public void dismiss(int animType) {
        // Ignores animType and removes the overlay without animation; a second call finds no
        // parent and does nothing.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }
}
