/*
 * A ConstraintLayout that rewrites incoming system window insets. Its children are padded only by
 * the status bar height at the top, plus the original bottom inset on API 20 and up; left and
 * right insets are zeroed.
 */
package com.rendalin.miiread.ui.widget.views;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletec.libapputil.ScreenUtil;

public class UISoftInputConstraintLayout extends ConstraintLayout {
    public UISoftInputConstraintLayout(Context context) {
        super(context);
    }

    public UISoftInputConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UISoftInputConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UISoftInputConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        // The insets object is changed in place before it reaches the base class, so any system
        // bottom inset is dropped on this path.
        insets.left = 0;
        insets.top = ScreenUtil.INSTANCE.getStatusBarHeight();
        insets.right = 0;
        insets.bottom = 0;
        return super.fitSystemWindows(insets);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        try {
            // Both tests come down to an API level below 20, where WindowInsets and
            // replaceSystemWindowInsets are not available.
            if (Build.VERSION.SDK_INT < 19 || Build.VERSION.SDK_INT < 20) {
                // lower api
                return super.onApplyWindowInsets(insets);
            } else {
                // top inset becomes the status bar height, bottom inset is kept
                int bottomInsets = insets.getSystemWindowInsetBottom();
                WindowInsets newInsets = insets.replaceSystemWindowInsets(0, ScreenUtil.INSTANCE.getStatusBarHeight(), 0, bottomInsets);
                return super.onApplyWindowInsets(newInsets);
            }
        } catch (Exception exception) {
            // On any exception, the unmodified insets are passed through.
            return super.onApplyWindowInsets(insets);
        }
    }
}
