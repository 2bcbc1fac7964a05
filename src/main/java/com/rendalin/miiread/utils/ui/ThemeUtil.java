/*
 * Reads colours from theme attributes, falling back to a given colour when the attribute is not
 * defined, and decides whether the app is on a night theme by matching the saved theme id against
 * five night styles. That decision drives fixShadowInView, which swaps the top and bottom shadow
 * drawables and sets their heights. All the colour getters go through resolveColor, which obtains
 * a one-attribute TypedArray and recycles it in finally.
 */
package com.rendalin.miiread.utils.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AttrRes;
import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.rendalin.miiread.AppConf;
import com.rendalin.miiread.R;

public final class ThemeUtil {

    @CheckResult
    @ColorInt
    public static int background(@NonNull Context context) {
        // No fallback is given, so an undefined attribute yields 0, which as a colour int is fully
        // transparent black.
        return resolveColor(context, R.attr.background);
    }

    @CheckResult
    @ColorInt
    public static int colorAccent(@NonNull Context context) {
        return resolveColor(context, R.attr.colorAccent, Color.parseColor("#263238"));
    }

    @CheckResult
    @ColorInt
    public static int colorControlActivated(@NonNull Context context) {
        // Before Lollipop the platform attribute does not exist, so a fixed dark grey is returned
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            return resolveColor(context, android.R.attr.colorControlActivated);
        else
            return Color.DKGRAY;
    }

    @CheckResult
    @ColorInt
    public static int colorControlActivatedRipple(@NonNull Context context) {
        return resolveColor(context, R.attr.colorControlActivatedRipple);
    }

    @CheckResult
    @ColorInt
    public static int colorControlActivatedRippleMul(@NonNull Context context) {
        return resolveColor(context, R.attr.colorControlActivatedRippleMul);
    }

    @CheckResult
    @ColorInt
    public static int colorPrimary(@NonNull Context context) {
        return resolveColor(context, R.attr.colorPrimary, Color.parseColor("#455A64"));
    }

    @CheckResult
    @ColorInt
    public static int colorPrimaryDark(@NonNull Context context) {
        return resolveColor(context, R.attr.colorPrimaryDark, Color.parseColor("#37474F"));
    }

    /**
     * A height of -1 means use R.dimen.shadow_height; any other value, including 0, is used
     * directly as pixels; a layout without a shadow view simply skips that view.
     */
    public static void fixShadowInView(View view, int topHeight, int bottomHeight) {
        // Read once so both shadows use the same theme decision.
        boolean isDark = ThemeUtil.isCurDarkTheme();
        View topV = view.findViewById(R.id.top_shadow);
        View bottomV = view.findViewById(R.id.bottom_shadow);
        if (topV != null) {
            if (isDark)
                topV.setBackgroundResource(R.drawable.bg_shadow_top_night);
            else
                topV.setBackgroundResource(R.drawable.bg_shadow_top);
            // Requires the shadow view to already have layout params, as views inflated into a
            // parent do; setting them back makes the new height apply on the next layout.
            ViewGroup.LayoutParams layoutParams = topV.getLayoutParams();
            // For example, topHeight -1 takes the dimen converted to whole pixels by
            // getDimensionPixelOffset, while topHeight 12 gives exactly 12 px.
            layoutParams.height = topHeight == -1 ? view.getResources().getDimensionPixelOffset(R.dimen.shadow_height) : topHeight;
            topV.setLayoutParams(layoutParams);
        }

        if (bottomV != null) {
            if (isDark)
                bottomV.setBackgroundResource(R.drawable.bg_shadow_bottom_night);
            else
                bottomV.setBackgroundResource(R.drawable.bg_shadow_bottom);
            ViewGroup.LayoutParams layoutParams = bottomV.getLayoutParams();
            layoutParams.height = bottomHeight == -1 ? view.getResources().getDimensionPixelOffset(R.dimen.shadow_height) : bottomHeight;
            bottomV.setLayoutParams(layoutParams);
        }
    }

    public static boolean isCurDarkTheme() {
        // Only these five styles count as dark; any other theme id is treated as light.
        int curId = AppConf.INSTANCE.getThemeId();
        return curId == R.style.ThemeNightAbs
                || curId == R.style.ThemeNight4
                || curId == R.style.ThemeNight3
                || curId == R.style.ThemeNight1
                || curId == R.style.ThemeNight2;
    }

    @CheckResult
    @ColorInt
    public static int navigationBarColor(@NonNull Context context) {
        return resolveColor(context, R.attr.nav_bar_bg);
    }

    public static int resolveColor(Context context, @AttrRes int attr) {
        return resolveColor(context, attr, 0);
    }

    /**
     * Resolves attr against the context's current theme; the pooled TypedArray is recycled in
     * finally, even when getColor throws.
     */
    public static int resolveColor(Context context, @AttrRes int attr, int fallBackColor) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, fallBackColor);
        } finally {
            a.recycle();
        }
    }

    /**
     * Unlike resolveColor, reads the attribute from the given style resource rather than the
     * applied theme, so a colour of a theme not yet applied can be queried.
     */
    public static int resolveColorByTheme(Context context, @StyleRes int theme,
                                     @AttrRes int attr, int fallBackColor) {
        TypedArray a = context.obtainStyledAttributes(theme, new int[]{attr});
        try {
            return a.getColor(0, fallBackColor);
        } finally {
            a.recycle();
        }
    }

    @CheckResult
    @ColorInt
    public static int statusBarColor(@NonNull Context context) {
        // The status bar colour is taken from the toolbar background attribute.
        return resolveColor(context, R.attr.toolbar_bg);
    }

    @CheckResult
    @ColorInt
    public static int textColorPrimary(@NonNull Context context) {
        // If the attribute points to a colour state list, getColor returns that list's default
        // colour.
        return resolveColor(context, android.R.attr.textColorPrimary);
    }

    @CheckResult
    @ColorInt
    public static int textColorPrimaryInverse(@NonNull Context context) {
        return resolveColor(context, android.R.attr.textColorPrimaryInverse);
    }

    @CheckResult
    @ColorInt
    public static int textColorSecondary(@NonNull Context context) {
        return resolveColor(context, android.R.attr.textColorSecondary);
    }

    @CheckResult
    @ColorInt
    public static int textColorSecondaryInverse(@NonNull Context context) {
        return resolveColor(context, android.R.attr.textColorSecondaryInverse);
    }
}
