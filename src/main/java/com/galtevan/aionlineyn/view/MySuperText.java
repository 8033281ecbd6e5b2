/*
 * Adds nothing to SuperTextView except the context-and-attributes constructor that layout
 * inflation calls, so it behaves exactly like its parent.
 */
package com.galtevan.aionlineyn.view;

import android.content.Context;
import android.util.AttributeSet;

import com.allen.library.SuperTextView;

/**
 * The app's label/value row, used where a row only shows a value (no click handling of its own).
 */
public class MySuperText extends SuperTextView {

    public MySuperText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
