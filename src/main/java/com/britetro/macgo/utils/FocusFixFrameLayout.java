/*
 * A FrameLayout that ignores clearFocus calls while it has no parent, passing them to FrameLayout
 * only once attached to a parent.
 */
package com.britetro.macgo.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FocusFixFrameLayout extends FrameLayout {
    public FocusFixFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void clearFocus() {
        if (getParent() != null) {
            super.clearFocus();
        }
    }
}
