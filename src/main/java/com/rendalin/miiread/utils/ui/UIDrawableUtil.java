/*
 * Builds the backgrounds, round-rect shapes, ripples, state lists and colour lists that the app's
 * widgets, dialogs and pop-ups use, and picks colours for them. Colours come from the loaded skin
 * through SkinMgr when the skin defines the named colour (a nonzero resource id), else from theme
 * attributes through ThemeUtil, with fixed colours in night mode. Higher-level builders such as
 * getDlgBtnBg, getFloatBtnBg and getToneBg first resolve their colours, then pass them to the
 * low-level builders getRippleDrawable, getNormalStrokeRoundRectDrawable and
 * getStateListBgDrawable. The class has no static fields; the drawable builders create new objects
 * on each call, and the colour getters return plain ints. Only TintedBitmapDrawable keeps state,
 * in its own instance fields.
 */
package com.rendalin.miiread.utils.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalin.miiread.AppConf;
import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.adps.readstyle.ThemeAdapter;
import com.rendalin.miiread.ui.extra.skin.SkinMgr;
import com.rendalin.miiread.ui.extra.skin.SkinType;
import com.briletec.bookread.data.model.ReadStyle;
import com.briletec.libapputil.ColorUtil;
import com.briletec.libapputil.ScreenUtil;

import java.lang.reflect.Field;

public class UIDrawableUtil {


    /**
     * Returns a GradientDrawable with the given eight-value corner radii. The fill and stroke are
     * each applied only when their flag is set, so with both flags false only the corner shape is
     * configured.
     */
    public static Drawable getBaseGradientDrawable(@NonNull float[] radius,
                                                   boolean withSolid,
                                                   @ColorInt int solidColor,
                                                   boolean withStroke,
                                                   @NonNull int strokeWidth,
                                                   @ColorInt int strokeClr
    ) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radius);
        if (withSolid)
            drawable.setColor(solidColor);
        if (withStroke) {
            drawable.setStroke(strokeWidth, strokeClr);
        }
        return drawable;
    }

    /**
     * Linear gradient over the given colours along the given orientation, with square corners and
     * no stroke.
     */
    public static Drawable getGradientDrawable(GradientDrawable.Orientation orientation, int[] colors) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setOrientation(orientation);
        drawable.setColors(colors);
        return drawable;
    }

    /**
     * Two-entry background: presColor while pressed and enabled, normalColor while only enabled.
     * StateListDrawable uses the first entry whose states all match, so the pressed entry must be
     * added first. Otherwise a pressed view would match the enabled-only entry and never change
     * colour. A disabled view matches neither entry.
     */
    public static Drawable getStateListBgColorDrawable(@ColorInt int presColor, int normalColor) {
        //noinspection deprecation
        int[] colors = new int[]{presColor, normalColor};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled};

        GradientDrawable colorDrawable1 = new GradientDrawable();
        colorDrawable1.setColor(colors[0]);

        GradientDrawable colorDrawable2 = new GradientDrawable();
        colorDrawable2.setColor(colors[1]);

        StateListDrawable listDrawable = new StateListDrawable();
        listDrawable.addState(states[0], colorDrawable1);
        listDrawable.addState(states[1], colorDrawable2);
        return listDrawable;
    }

    /**
     * Same pressed/normal state list as the overload above, but both colour layers share the same
     * eight-value corner radii array.
     */
    public static Drawable getStateListBgColorDrawable(@ColorInt int presColor, @ColorInt int normalColor,
                                                       float[] radii) {
        int[] colors = new int[]{presColor, normalColor};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled};

        GradientDrawable colorDrawable1 = new GradientDrawable();
        colorDrawable1.setColor(colors[0]);
        colorDrawable1.setCornerRadii(radii);

        GradientDrawable colorDrawable2 = new GradientDrawable();
        colorDrawable2.setColor(colors[1]);
        colorDrawable2.setCornerRadii(radii);

        StateListDrawable listDrawable = new StateListDrawable();
        listDrawable.addState(states[0], colorDrawable1);
        listDrawable.addState(states[1], colorDrawable2);
        return listDrawable;
    }

    /**
     * Wraps two caller-built drawables in the pressed-then-enabled state order used throughout
     * this class. The pressed entry comes first, so it wins whenever both entries match.
     */
    public static Drawable getStateListBgDrawable(Drawable presDrawable, Drawable normalDrawable) {
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled};

        StateListDrawable listDrawable = new StateListDrawable();
        listDrawable.addState(states[0], presDrawable);
        listDrawable.addState(states[1], normalDrawable);
        return listDrawable;
    }

    /**
     * Round rect with a stroke, a fill and a uniform corner radius (the int is widened to float).
     * From API 21 it becomes the content layer of a RippleDrawable with no mask, so the ripple in
     * rippleClr draws on top of it. Below API 21 the plain round rect is returned with no touch
     * feedback.
     */
    public static Drawable getRippleDrawable(
            int strokeWidth, int strokeClr, int solidClr, int rippleClr, int radius) {
        Drawable drawable = getNormalStrokeRoundRectDrawable(
                strokeWidth, radius, strokeClr, solidClr);

        // RippleDrawable exists only from API 21, so older devices keep the plain
        // GradientDrawable.
        if (Build.VERSION.SDK_INT >= 21) //5.0API
            drawable = new RippleDrawable(ColorStateList.valueOf(rippleClr), drawable, null);
        return drawable;
    }

    /**
     * From API 21 the result is a RippleDrawable with no content layer and only a mask. Only the
     * state colours show, over whatever lies behind the view. Below API 21 the stroked, filled
     * round rect built first is returned instead.
     */
    public static Drawable getRippleDrawableMaskOnly(
            int strokeWidth, int strokeClr, int solidClr, int rippleClr, int radius) {
        Drawable drawable = getNormalStrokeRoundRectDrawable(
                strokeWidth, radius, strokeClr, solidClr);

        if (Build.VERSION.SDK_INT >= 21) { //5.0API
            // Each colour pairs with the state set at the same index in the states array below.
            int[] colors = new int[]{
                    rippleClr,
                    rippleClr,
                    rippleClr,
                    Color.TRANSPARENT
            };
            // ColorStateList takes the first state set that matches, and the empty set matches
            // every state. It has to stay last, so pressed, focused or activated pick rippleClr
            // and all other states pick transparent.
            int[][] states = new int[][]{
                    {android.R.attr.state_pressed},
                    {android.R.attr.state_focused},
                    {android.R.attr.state_activated},
                    {}
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            // The mask shares the corner radius of the content shape; getNormalRadius repeats the
            // value for all four corners.
            float[] radii = getNormalRadius(radius);
            RoundRectShape rr = new RoundRectShape(radii, null, null);
            ShapeDrawable sd = new ShapeDrawable();
            sd.setShape(rr);
            sd.getPaint().setColor(rippleClr);
            sd.getPaint().setStyle(Paint.Style.FILL);
            // Only the mask's alpha bounds the ripple, so the opaque fill set on the
            // ShapeDrawable's paint limits the ripple to the rounded rectangle.
            drawable = new RippleDrawable(colorStateList, null, sd);
        }
        return drawable;
    }

    /**
     * Same as the int-radius ripple above, but takes a full eight-value radii array, so each
     * corner can differ (for example, from getDialogItemRadiusArrayTop).
     */
    public static Drawable getRippleDrawable(int strokeWidth, int strokeClr, int solidClr, int rippleClr,
                                             float[] radii) {
        Drawable drawable = getNormalStrokeRoundRectDrawable(
                strokeWidth, radii, strokeClr, solidClr);

        if (Build.VERSION.SDK_INT >= 21) //5.0API
            drawable = new RippleDrawable(ColorStateList.valueOf(rippleClr), drawable, null);
        return drawable;
    }

    /**
     * Per-corner version of the mask-only ripple. RoundRectShape receives the caller's radii array
     * directly.
     */
    public static Drawable getRippleDrawableMaskOnly(
            int strokeWidth, int strokeClr, int solidClr, int rippleClr, float[] radii) {
        Drawable drawable = getNormalStrokeRoundRectDrawable(
                strokeWidth, radii, strokeClr, solidClr);

        if (Build.VERSION.SDK_INT >= 21) { //5.0API
            int[] colors = new int[]{
                    rippleClr,
                    rippleClr,
                    rippleClr,
                    Color.TRANSPARENT
            };
            int[][] states = new int[][]{
                    {android.R.attr.state_pressed},
                    {android.R.attr.state_focused},
                    {android.R.attr.state_activated},
                    {}
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            RoundRectShape rr = new RoundRectShape(radii, null, null);
            ShapeDrawable sd = new ShapeDrawable();
            sd.setShape(rr);
            sd.getPaint().setColor(rippleClr);
            sd.getPaint().setStyle(Paint.Style.FILL);
            drawable = new RippleDrawable(colorStateList, null, sd);
        }
        return drawable;
    }

    /**
     * Filled round rect with a stroke and independent corner radii. The array holds x/y pairs for
     * top-left, top-right, bottom-right and bottom-left.
     */
    public static Drawable getNormalStrokeRoundRectDrawable(
            int strokeWidth, float[] radius, int strokeColor, int solidColor) {
        /*
            初始化颜色
            如果不初始化颜色，默认透明
        */
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        gradientDrawable.setColor(solidColor);
        gradientDrawable.setCornerRadii(radius);
        return gradientDrawable;
    }


    /**
     * Same as the array version, but setCornerRadius applies one radius to all four corners.
     */
    public static Drawable getNormalStrokeRoundRectDrawable(
            int strokeWidth, float radius, int strokeColor, int solidColor) {
        /*
            初始化颜色
            如果不初始化颜色，默认透明
        */
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        gradientDrawable.setColor(solidColor);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    /**
     * Text colour list: presColor while pressed and enabled, normalColor while only enabled. The
     * pressed entry is listed first because ColorStateList uses the first match.
     */
    public static ColorStateList getStateListTextColor(int presColor, int normalColor) {
        //noinspection deprecation
        int[] colors = new int[]{presColor, normalColor};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled};
        return new ColorStateList(states, colors);
    }


    /**
     * Like getStateListTextColor, but keyed on state_selected, so the colour follows
     * View.setSelected instead of touch.
     */
    public static ColorStateList getSelectedStateListTextColor(int selColor, int normalColor) {
        int[] colors = new int[]{selColor, normalColor};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_selected, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled};
        return new ColorStateList(states, colors);
    }


    /**
     * Shape with only a dashed stroke and no fill. Strokes run dashWidth pixels, then leave
     * dashGap pixels empty, repeating along the outline.
     */
    public static Drawable getDashlineDrawable(int strokeWidth, int dashWidth, int dashGap
            , @ColorInt int clr) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(strokeWidth, clr, dashWidth, dashGap);
        return drawable;
    }

    /**
     * Checkable border: both layers share the corner radii and the fill, and differ only in stroke
     * width and colour. The checked entry is added first, so it wins over the plain enabled entry.
     */
    public static Drawable getStrokeCheckDrawable(float[] radius, int solidColor,
                                                  int unCheckedStrokeWidth,
                                                  int checkStrokeWidth,
                                                  int unCheckStrokeColor,
                                                  int checkStrokeColor
    ) {

        GradientDrawable unChecked = new GradientDrawable();
        unChecked.setCornerRadii(radius);
        unChecked.setColor(solidColor);
        unChecked.setStroke(unCheckedStrokeWidth, unCheckStrokeColor);

        GradientDrawable checked = new GradientDrawable();
        checked.setCornerRadii(radius);
        checked.setColor(solidColor);
        checked.setStroke(checkStrokeWidth, checkStrokeColor);
        //noinspection deprecation
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_checked, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled};

        StateListDrawable dlgListBg = new StateListDrawable();
        dlgListBg.addState(states[0], checked);
        dlgListBg.addState(states[1], unChecked);
        return dlgListBg;
    }

    /**
     * A negative attribute means the state must be absent. Unselected tabs get the control-normal
     * colour and selected ones the control-active colour, each resolved from the skin or the
     * theme.
     */
    public static ColorStateList getTabBg(Context context) {
        //noinspection deprecation
        int[] colors = new int[]{
                getControlNormalColor(context),
                getControlActiveColor(context)
        };
        int[][] states = new int[2][];
        states[0] = new int[]{-android.R.attr.state_selected};
        states[1] = new int[]{android.R.attr.state_selected};
        return new ColorStateList(states, colors);
    }

    /**
     * Same two colours as getTabBg, switched by state_checked instead of state_selected.
     */
    public static ColorStateList getCheckBoxBg(Context context) {
        //noinspection deprecation
        int[] colors = new int[]{
                getControlNormalColor(context),
                getControlActiveColor(context)
        };
        int[][] states = new int[2][];
        states[0] = new int[]{-android.R.attr.state_checked};
        states[1] = new int[]{android.R.attr.state_checked};
        return new ColorStateList(states, colors);
    }

    /**
     * Pressed/normal state list of two rounded fills. It has the same structure as the radii
     * overload of getStateListBgColorDrawable.
     */
    public static Drawable getNormalStateListBg(@ColorInt int presColor, @ColorInt int normalColor,
                                                @NonNull float[] radii) {
        //noinspection deprecation
        int[] colors = new int[]{presColor, normalColor};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled};

        GradientDrawable drawablePres = new GradientDrawable();
        drawablePres.setColor(colors[0]);
        drawablePres.setCornerRadii(radii);
        GradientDrawable drawableNormal = new GradientDrawable();
        drawableNormal.setColor(colors[1]);
        drawableNormal.setCornerRadii(radii);

        StateListDrawable listDrawable = new StateListDrawable();
        listDrawable.addState(states[0], drawablePres);
        listDrawable.addState(states[1], drawableNormal);
        return listDrawable;
    }

    /**
     * Despite the parameter name, presColor fills the checked-and-enabled state and normalColor
     * the enabled state, both with the same radii.
     */
    public static Drawable getCheckStateListBg(@ColorInt int presColor, @ColorInt int normalColor,
                                               @NonNull float[] radii) {
        //noinspection deprecation
        int[] colors = new int[]{presColor, normalColor};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_checked, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled};

        GradientDrawable drawablePres = new GradientDrawable();
        drawablePres.setColor(colors[0]);
        drawablePres.setCornerRadii(radii);
        GradientDrawable drawableNormal = new GradientDrawable();
        drawableNormal.setColor(colors[1]);
        drawableNormal.setCornerRadii(radii);

        StateListDrawable listDrawable = new StateListDrawable();
        listDrawable.addState(states[0], drawablePres);
        listDrawable.addState(states[1], drawableNormal);
        return listDrawable;
    }


    /**
     * Pairs two caller-built drawables by checked state, with the checked entry first so it wins
     * when both match.
     */
    public static Drawable getCheckBoxBgDrawable(Drawable checked, Drawable unChecked) {
        //noinspection deprecation
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_checked, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled};

        StateListDrawable dlgListBg = new StateListDrawable();
        dlgListBg.addState(states[0], checked);
        dlgListBg.addState(states[1], unChecked);
        return dlgListBg;
    }

    /**
     * Text colour list: checkColor while checked and enabled, uncheckColor while only enabled.
     */
    public static ColorStateList getCheckableStateListTextColor(int checkColor, int uncheckColor) {
        int[] colors = new int[]{checkColor, uncheckColor};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_checked, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled};
        return new ColorStateList(states, colors);
    }

    /**
     * Eight equal values, one x/y pair per corner, as GradientDrawable.setCornerRadii and
     * RoundRectShape expect. For example, 12f gives a rectangle with all corners rounded by 12 px.
     */
    public static float[] getNormalRadius(float radius) {
        return new float[]{
                radius, radius
                , radius, radius
                , radius, radius
                , radius, radius
        };
    }

    /**
     * All four corners rounded, for a dialog list item that stands alone.
     */
    public static float[] getDialogItemRadiusArraySingle(float radius) {
        return new float[]{
                radius, radius
                , radius, radius
                , radius, radius
                , radius, radius
        };
    }

    /**
     * Rounds top-left and top-right only; both bottom pairs are zero, so the bottom edge stays
     * square.
     */
    public static float[] getDialogItemRadiusArrayTop(float radius) {
        return new float[]{
                radius, radius
                , radius, radius
                , 0, 0
                , 0, 0
        };
    }

    /**
     * Returns the same all-corner array as getDialogItemRadiusArraySingle.
     */
    public static float[] getDialogItemRadiusArrayMiddle(float radius) {
        return new float[]{
                radius, radius
                , radius, radius
                , radius, radius
                , radius, radius
        };
    }

    /**
     * Rounds bottom-right and bottom-left only, so the top edge stays square. getTopSheetBg uses
     * this.
     */
    public static float[] getDialogItemRadiusArrayBottom(float radius) {
        return new float[]{
                0, 0
                , 0, 0
                , radius, radius
                , radius, radius
        };
    }

    /**
     * Square-cornered fill in solidClr. Both the stroke width and colour are 0, and colour 0 is
     * fully transparent. The ripple colour is the theme's divider attribute.
     */
    public static Drawable getNormalRippleBg(Context context, int solidClr) {
        return getRippleDrawable(
                0, 0, solidClr, ThemeUtil.resolveColor(context, R.attr.divider), 0);
    }

    /**
     * Mask-only ripple in the theme divider colour with square corners. From API 21, solidClr is
     * used only in the pre-API-21 result.
     */
    public static Drawable getNormalRippleBgMaskOnly(Context context, int solidClr) {
        return getRippleDrawableMaskOnly(
                0, 0, solidClr, ThemeUtil.resolveColor(context, R.attr.divider), 0);
    }

    /**
     * Dialog button with the default corner radius of 4 dp, converted to pixels, on every corner.
     */
    public static Drawable getDlgBtnBg(Context context, boolean withStroke) {
        return getDlgBtnBg(
                context, withStroke,
                getNormalRadius(ScreenUtil.INSTANCE.dp2px(4)));
    }

    /**
     * radius is in dp and is converted to pixels before the uniform radii array is built.
     */
    public static Drawable getDlgBtnBg(Context context,
                                       boolean withStroke,
                                       float radius) {
        return getDlgBtnBg(
                context, withStroke,
                getNormalRadius(ScreenUtil.INSTANCE.dp2px(radius)));
    }

    /**
     * Dialog button background. withStroke false gives the positive style: a ripple over
     * solidColor with no stroke. withStroke true gives the negative style: a 0.7 dp outline in
     * strokeClr over a translucent background. radius holds per-corner pixel radii.
     */
    public static Drawable getDlgBtnBg(Context context, boolean withStroke, float[] radius) {
        int solidColor, negativeSolidColor, solidRippleColor, strokeClr, rippleClr, strokeWidth;
        // A null result means no skin is loaded, so every colour below falls back to theme
        // attributes.
        Resources resources = SkinMgr.INSTANCE.skinResources();

        //获取颜色
        if (resources == null) {
            solidColor = ThemeUtil.resolveColor(context, R.attr.foreground);
            strokeClr = ThemeUtil.resolveColor(context, R.attr.text_secondary);
        } else {
            // Each skin colour is read only when the skin defines it (a nonzero id); otherwise the
            // skin's general colour of the same role is used.
            if (SkinMgr.INSTANCE.getSkinResourceID(
                    SkinType.Color.getValue(), SkinMgr.ResourcesName.pop_btn_pos_bg_clr) != 0) {
                solidColor = SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.pop_btn_pos_bg_clr);
            } else {
                solidColor = SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.foreground);
            }

            if (SkinMgr.INSTANCE.getSkinResourceID(
                    SkinType.Color.getValue(), SkinMgr.ResourcesName.pop_text_second_clr) != 0)
                strokeClr = SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.pop_text_second_clr);
            else {
                strokeClr = SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.text_secondary);
            }
        }

        // Without a skin, the ripple comes from ThemeUtil.colorControlActivatedRipple; with one,
        // it comes from the skin's divider colour. Both button styles use it.
        if (resources == null) {
            rippleClr = ThemeUtil.colorControlActivatedRipple(context);
        } else {
            rippleClr = SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.divider);
        }
        solidRippleColor = rippleClr;

        // negativeSolidColor feeds only the stroked branch below, and there only outside night
        // mode.
        if (resources == null) {
            negativeSolidColor = ThemeUtil.resolveColor(context, R.attr.background);
        } else {
            if (SkinMgr.INSTANCE.getSkinResourceID(SkinType.Color.getValue(),
                    SkinMgr.ResourcesName.pop_btn_nag_bg_clr) != 0) {
                negativeSolidColor = SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.pop_btn_nag_bg_clr);
            } else {
                negativeSolidColor = SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.background);
            }
        }

        // alpha is a percentage: 35 / 100.0f passes 0.35 to ColorUtil.adjustAlpha.
        int alpha = 35;
        // 0.7 dp usually gives a fraction of a pixel; the cast truncates it. For example, 0.7 dp
        // at 2.75x is 1.925 px, which becomes 1 px.
        strokeWidth = (int) ScreenUtil.INSTANCE.dp2px(0.7f);
        if (!withStroke) {
            return UIDrawableUtil.getRippleDrawable(0, 0, solidColor, solidRippleColor, radius);
        } else {
            int backgroundClr;
            // Night mode skips the skin and theme background and uses a fixed dark colour for the
            // outlined button.
            if (AppConf.INSTANCE.isThemeNight()) {
                backgroundClr = 0xff1d1d1d;
            } else {
                backgroundClr = ColorUtil.INSTANCE.adjustAlpha(negativeSolidColor, alpha / 100.0f);
            }
            return UIDrawableUtil.getRippleDrawable(strokeWidth, strokeClr,
                    backgroundClr, solidRippleColor, radius);
        }
    }

    /**
     * Segmented radio button shape whose fill moves from solidDef toward solidChecked as fraction
     * changes. ColorUtil.translateColor computes the blended colour. The side selects which
     * corners are rounded by radius.
     */
    public static Drawable getRadioBtnFadeDrawable(RadioBtnSide side,
                                                   int width,
                                                   @ColorInt int solidDef, @ColorInt int solidChecked, @ColorInt int strokeClr,
                                                   float fraction, int radius
    ) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(width, strokeClr);
        int solidColor = ColorUtil.INSTANCE.translateColor(solidDef, solidChecked, fraction);
        drawable.setColor(solidColor);
        float[] radii;
        // LEFT rounds the two left corners (pairs 1 and 4) and RIGHT the two right corners (pairs
        // 2 and 3). SINGLE rounds all four. Any other side, CENTRAL included, falls to default
        // with square corners, for a middle segment.
        switch (side) {
            case LEFT:
                radii = new float[]{
                        radius, radius
                        , 0, 0
                        , 0, 0
                        , radius, radius
                };
                break;
            case RIGHT:
                radii = new float[]{
                        0, 0
                        , radius, radius
                        , radius, radius
                        , 0, 0
                };
                break;
            case SINGLE:
                radii = new float[]{
                        radius, radius
                        , radius, radius
                        , radius, radius
                        , radius, radius
                };
                break;
            default:
                radii = new float[]{
                        0, 0
                        , 0, 0
                        , 0, 0
                        , 0, 0
                };
        }

        drawable.setCornerRadii(radii);
        return drawable;
    }

    /**
     * BitmapDrawable that repaints the opaque parts of its bitmap in one colour. The colour is
     * kept in tint, and alpha is cached from it for the paint.
     */
    public static final class TintedBitmapDrawable extends BitmapDrawable {
        /**
         * ARGB colour used for the SRC_IN filter on the next draw that installs one.
         */
        private int tint;
        /**
         * Alpha byte of tint, from 0 to 255. For example, a tint of 0x80FF0000 gives 128, so the
         * bitmap draws at about half opacity.
         */
        private int alpha;

        /**
         * Wraps an existing bitmap; the tint takes effect at the first draw, when the paint still
         * has no colour filter.
         */
        public TintedBitmapDrawable(Resources res, Bitmap bitmap, int tint) {
            super(res, bitmap);
            this.tint = tint;
            this.alpha = Color.alpha(tint);
        }

        public TintedBitmapDrawable(Resources res, int drawableId, int tint) {
            // BitmapFactory.decodeResource returns null when the resource can't be decoded as a
            // bitmap, and that null becomes the drawable's bitmap.
            super(res, BitmapFactory.decodeResource(res, drawableId));
            this.tint = tint;
            this.alpha = Color.alpha(tint);
        }

        @Override
        public void draw(Canvas canvas) {
            Paint paint = getPaint();
            // The tint filter is installed only on a draw where the paint has no colour filter, so
            // a filter set from outside takes precedence until setTint clears it. SRC_IN keeps the
            // bitmap's alpha shape and paints it in the tint colour. The paint alpha is the tint's
            // own alpha.
            if (paint.getColorFilter() == null) {
                paint.setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN));
                paint.setAlpha(this.alpha);
            }
            // super.draw renders the bitmap with this same paint, so the filter and alpha set just
            // above apply to this frame.
            super.draw(canvas);
        }

        @Override
        public void setTint(int tint) {
            // Storing the colour alone would not change the picture, because draw only builds a
            // filter when none is set. Clearing the filter forces the next draw to build one from
            // the new tint, and invalidateSelf asks for that redraw.
            this.tint = tint;
            this.alpha = Color.alpha(tint);
            getPaint().setColorFilter(null);
            invalidateSelf();
        }
    }

    /**
     * Light background for a flat button: the divider colour with its alpha adjusted by a factor
     * of 0.2, no stroke, and a ripple from the colorControlActivatedRippleMul attribute. The
     * corner radius of 10 is in pixels, with no dp conversion.
     */
    public static Drawable getPlainBtnBg(Context context) {
        @ColorInt int color = ThemeUtil.resolveColor(context, R.attr.divider);
        return getRippleDrawable(
                0, 0
                , ColorUtil.INSTANCE.adjustAlpha(color, 0.2f)
                , ThemeUtil.resolveColor(context, R.attr.colorControlActivatedRippleMul)
                , 10);
    }

    /**
     * Swatch for a reading style. When the style carries page image bytes that decode, the image
     * itself is returned. Otherwise the result is a 1 dp outlined, 5 dp rounded rect filled with
     * the style's page colour. A null style gives a white swatch with a dark outline. Any style
     * gives a light outline.
     */
    public static Drawable getToneBg(Context context, ReadStyle readStyle) {
        ScreenUtil screenUtil = ScreenUtil.INSTANCE;
        int strokeWidth = screenUtil.dp2px(1);
        int radius = screenUtil.dp2px(5);
        // 0x90 in the top byte makes both outline colours partly transparent, at 144 of 255.
        int strokeClr = readStyle == null ? 0x90000000 : 0x90DDDDDD;
        if (readStyle != null) {
            Drawable pageBg = null;
            // Any exception while reading or decoding the bytes leaves pageBg null, so the method
            // falls through to the colour swatch.
            try {
                byte[] bytes = readStyle.getPageBytes();
                if (bytes != null)
                    pageBg = new BitmapDrawable(context.getResources(),
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            } catch (Exception ignore) {
            }
            if (pageBg != null) return pageBg;
        }

        try {
            // Color.parseColor throws on a string it can't parse; that lands in the catch below
            // instead of escaping.
            int bgClr = readStyle == null ? Color.WHITE : Color.parseColor(readStyle.getPageColor());
            // The pressed and normal layers are built from identical arguments, so the swatch
            // looks the same in both states.
            return getStateListBgDrawable(
                    getNormalStrokeRoundRectDrawable(strokeWidth, radius, strokeClr, bgClr),
                    getNormalStrokeRoundRectDrawable(strokeWidth, radius, strokeClr, bgClr));

        } catch (Exception e) {
            // An empty ColorDrawable has colour 0, so a failed parse gives a transparent
            // background.
            return new ColorDrawable();
        }
    }


    /**
     * Theme picker chip with a 3 dp outline in the element's barClr and a 30 dp radius. It is
     * filled with rippleClr while pressed and with bgClr otherwise.
     */
    public static Drawable getThemeBg(ThemeAdapter.ThemeEle ele) {
        ScreenUtil screenUtil = ScreenUtil.INSTANCE;
        int strokeWidth = screenUtil.dp2px(3);
        int radius = screenUtil.dp2px(30);
        return getStateListBgDrawable(
                getNormalStrokeRoundRectDrawable(strokeWidth, radius, ele.barClr, ele.rippleClr),
                getNormalStrokeRoundRectDrawable(strokeWidth, radius, ele.barClr, ele.bgClr));
    }

    /**
     * Night mode always gives the fixed dark colour. A loaded skin gives pop_bg_clr when it is
     * defined, else the skin background. With no skin, the theme background is used. This is the
     * same chain as getPopBgColor.
     */
    @ColorInt
    public static int getNormalDialogBgClr(Context context) {
        int bgClr;
        if (AppConf.INSTANCE.isThemeNight()) {
            bgClr = 0xff1d1d1d;
        } else if (SkinMgr.INSTANCE.skinResources() != null) {
            if (SkinMgr.INSTANCE.getSkinResourceID(SkinType.Color.getValue(), SkinMgr.ResourcesName.pop_bg_clr) != 0) {
                bgClr = SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.pop_bg_clr);
            } else {
                bgClr = SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.background);
            }
        } else {
            bgClr = ThemeUtil.background(context);
        }
        return bgClr;
    }

    /**
     * 获取普通的 底部对话框的背景
     */
    public static Drawable getBottomSheetBg(Context context) {
        final ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setPadding(context.getResources()
                .getDimensionPixelSize(R.dimen.bottom_sheet_left_right_padding),
                context.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_top_padding),
                context.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_left_right_padding),
                0);
        Canvas canvas = new Canvas();
        // Only roundRect is returned: filled with getPopBgColor and rounded at the top two corners
        // by the bottom_sheet_corner_radius dimension.
        GradientDrawable roundRect = new GradientDrawable();
        roundRect.setColor(getPopBgColor(context));
        // The first four values round top-left and top-right; the trailing zeros keep the bottom
        // corners square, so the sheet meets the screen's bottom edge flush.
        float[] radius = new float[]{context.getResources()
                .getDimensionPixelSize(R.dimen.bottom_sheet_corner_radius),
                context.getResources()
                        .getDimensionPixelSize(R.dimen.bottom_sheet_corner_radius),
                context.getResources()
                        .getDimensionPixelSize(R.dimen.bottom_sheet_corner_radius),
                context.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_corner_radius),
                0, 0, 0, 0};
        roundRect.setCornerRadii(radius);
        shapeDrawable.draw(canvas);
        roundRect.draw(canvas);
        return roundRect;
    }
    /**
     * 获取普通的 顶部部对话框的背景
     */
    public static Drawable getTopSheetBg(Context context) {
        // With a skin loaded, the fill matches the pop-up background; otherwise it uses the
        // theme's status bar colour. Only the bottom corners are rounded, via
        // getDialogItemRadiusArrayBottom.
        GradientDrawable roundRect = new GradientDrawable();
        roundRect.setColor(SkinMgr.INSTANCE.skinResources() != null
                ? getPopBgColor(context)
                : ThemeUtil.statusBarColor(context));
        float[] radius = getDialogItemRadiusArrayBottom(context.getResources()
                .getDimensionPixelSize(R.dimen.bottom_sheet_corner_radius));
        roundRect.setCornerRadii(radius);
        return roundRect;
    }

    /**
     * 获取 dialog/pop 背景颜色
     */
    public static int getPopBgColor(Context context) {
        int bgClr;
        // Night mode is checked first, so a loaded skin never overrides the fixed dark colour.
        if (AppConf.INSTANCE.isThemeNight()) {
            bgClr = 0xff1d1d1d;
        } else if (SkinMgr.INSTANCE.skinResources() != null) {
            if (SkinMgr.INSTANCE.getSkinResourceID(SkinType.Color.getValue(),
                    SkinMgr.ResourcesName.pop_bg_clr) != 0) {
                bgClr = SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.pop_bg_clr);
            } else {
                bgClr = SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.background);
            }
        } else {
            bgClr = ThemeUtil.background(context);
        }
        return bgClr;
    }

    /**
     * 获取 dialog/pop 分割线颜色
     */
    public static int getDialogDividerClr(Context context) {
        // The skin's pop_divider_clr wins when the skin defines it; otherwise the theme divider
        // attribute is used.
        if (SkinMgr.INSTANCE.getSkinResourceID(SkinType.Color.getValue(),
                SkinMgr.ResourcesName.pop_divider_clr) != 0)
            return SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.pop_divider_clr);
        else return ThemeUtil.resolveColor(context, R.attr.divider);
    }

    /**
     * 获取 dialog/pop 默认文本颜色
     */
    public static int getDialogTxtDefaultClr(Context context) {
        // Same skin-then-theme lookup as the divider colour, here for default dialog text.
        if (SkinMgr.INSTANCE.getSkinResourceID(SkinType.Color.getValue(),
                SkinMgr.ResourcesName.pop_text_default_clr) != 0)
            return SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.pop_text_default_clr);
        else return ThemeUtil.resolveColor(context, R.attr.text_default);
    }

    /**
     * 获取 dialog/pop 次要文本颜色
     */
    public static int getDialogTxtSecondClr(Context context) {
        // Secondary dialog text reads the skin's pop_text_second_clr, else the theme's
        // text_summary attribute.
        if (SkinMgr.INSTANCE.getSkinResourceID(SkinType.Color.getValue(),
                SkinMgr.ResourcesName.pop_text_second_clr) != 0)
            return SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.pop_text_second_clr);
        else return ThemeUtil.resolveColor(context, R.attr.text_summary);
    }

    /**
     * 获取 dialog/pop 确认按钮文本颜色
     */
    public static int getBtnTxtSolidClr(Context context) {
        // The confirm-button text colour falls back to the button_widget_dlg_solid attribute.
        if (SkinMgr.INSTANCE.getSkinResourceID(SkinType.Color.getValue(),
                SkinMgr.ResourcesName.pop_btn_pos_txt_clr) != 0)
            return SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.pop_btn_pos_txt_clr);
        else return ThemeUtil.resolveColor(context, R.attr.button_widget_dlg_solid);
    }

    /**
     * 获取 dialog/pop 取消按钮文本颜色
     */
    public static int getBtnTxtStrokeClr(Context context) {
        // The cancel-button text colour falls back to the button_widget_dlg_stroke attribute.
        if (SkinMgr.INSTANCE.getSkinResourceID(SkinType.Color.getValue(),
                SkinMgr.ResourcesName.pop_btn_nag_txt_clr) != 0)
            return SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.pop_btn_nag_txt_clr);
        else return ThemeUtil.resolveColor(context, R.attr.button_widget_dlg_stroke);
    }

    /**
     * Base colour for unchecked or unselected controls, used by getTabBg, getCheckBoxBg and the
     * switch thumb list.
     */
    public static int getControlNormalColor(Context context) {
        if (SkinMgr.INSTANCE.getSkinResourceID(SkinType.Color.getValue(),
                SkinMgr.ResourcesName.control_normal_clr) != 0)
            return SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.control_normal_clr);
        else return ThemeUtil.resolveColor(context, R.attr.colorControlNormal);
    }

    /**
     * Active colour for checked or selected controls: the skin's control_active_clr, else the
     * theme's colorControlActivated.
     */
    public static int getControlActiveColor(Context context) {
        if (SkinMgr.INSTANCE.getSkinResourceID(SkinType.Color.getValue(),
                SkinMgr.ResourcesName.control_active_clr) != 0)
            return SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.control_active_clr);
        else return ThemeUtil.resolveColor(context, R.attr.colorControlActivated);
    }

    /**
     * Checkbox box whose outline takes activeClr when checked and normalClr otherwise. Its fill is
     * blended from normalClr toward activeClr by fraction, through ColorUtil.translateColor.
     */
    public static Drawable getCheckboxFadeDrawable(boolean checked
            , @ColorInt int normalClr, @ColorInt int activeClr
            , float fraction, float radius, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        if (checked)
            drawable.setStroke(strokeWidth, activeClr);
        else
            drawable.setStroke(strokeWidth, normalClr);
        drawable.setColor(ColorUtil.INSTANCE.translateColor(normalClr, activeClr, fraction));
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * Track colour list: checked maps to normalClr, and every other state, via the empty set, to
     * selectClr. selectClr is the skin rippleColor combined with normalClr by
     * ColorUtil.blendColor.
     */
    public static ColorStateList getSwitchTrackClrList(Context context) {
        @ColorInt int normalClr = getSwitchTrackNormalColor(context);
        @ColorInt int selectClr = SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.rippleColor);
        selectClr = ColorUtil.INSTANCE.blendColor(selectClr, normalClr);
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{
                        normalClr,
                        selectClr
                }
        );
    }

    /**
     * 获取滑片开关的拇指颜色
     */
    public static ColorStateList getSwitchThumbClrList(Context context) {
        // Thumb colour list: checked maps to the control-active colour and every other state to
        // the control-normal colour. The empty state set must stay last, since it matches
        // everything.
        int normalClr = getControlActiveColor(context);
        int selectClr = getControlNormalColor(context);
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{
                        normalClr,
                        selectClr
                }
        );
    }

    /**
     * 获取滑片开关的未选中时轨道颜色
     */
    public static int getSwitchTrackNormalColor(Context context) {
        // Unchecked track colour: the skin's text_summary when it is defined, else the theme's
        // text_summary attribute.
        if (SkinMgr.INSTANCE.getSkinResourceID(SkinType.Color.getValue(), SkinMgr.ResourcesName.text_summary) != 0)
            return SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.text_summary);
        else return ThemeUtil.resolveColor(context, R.attr.text_summary);
    }

    /**
     * Checked font chip: the positive dialog button style with a 100 dp radius on every corner.
     */
    public static Drawable getFontCheckedBg(Context context) {
        return getDlgBtnBg(context, false
                , getNormalRadius(ScreenUtil.INSTANCE.dp2px(100)));
    }

    /**
     * Unchecked font chip: the same 100 dp radius but the outlined style, so checked and unchecked
     * differ by stroke and fill.
     */
    public static Drawable getFontUncheckedBg(Context context) {
        return getDlgBtnBg(context, true
                , getNormalRadius(ScreenUtil.INSTANCE.dp2px(100)));
    }

    /**
     * Floating button background made of two ripple round rects. Pressed uses solidPressedClr and
     * unpressed uses solidClr, and both share the same ripple colour and 100 px corner radius.
     */
    public static Drawable getFloatBtnBg(Context context) {
        int solidClr, solidPressedClr, solidRippleClr;
        // Only the unpressed fill has a night-mode override; the pressed and ripple colours still
        // follow the skin or theme.
        if (AppConf.INSTANCE.isThemeNight()) {
            solidClr = 0xff323232;
        } else {
            if (SkinMgr.INSTANCE.getSkinResourceID(
                    SkinType.Color.getValue(),
                    SkinMgr.ResourcesName.floatBtnUnPressSolidColor) != 0)
                solidClr = SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.floatBtnUnPressSolidColor);
            else
                solidClr = ThemeUtil.resolveColor(context, R.attr.nav_bar_bg);
        }

        if (SkinMgr.INSTANCE.getSkinResourceID(
                SkinType.Color.getValue(),
                SkinMgr.ResourcesName.floatBtnPressSolidColor) != 0)
            solidPressedClr = SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.floatBtnPressSolidColor);
        else
            solidPressedClr = ThemeUtil.resolveColor(context, R.attr.background);

        if (SkinMgr.INSTANCE.getSkinResourceID(
                SkinType.Color.getValue(),
                SkinMgr.ResourcesName.rippleColor) != 0)
            solidRippleClr = SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.rippleColor);
        else
            solidRippleClr = ThemeUtil.resolveColor(context, R.attr.rippleColor);

        // dp2px(0) is 0, so neither layer has a visible stroke; the stroke colour 0 is transparent
        // too.
        int strokeWidth = ScreenUtil.INSTANCE.dp2px(0);
        Drawable unPressed = UIDrawableUtil.getRippleDrawable(strokeWidth, 0, solidClr, solidRippleClr, 100);
        Drawable pressed = UIDrawableUtil.getRippleDrawable(strokeWidth, 0, solidPressedClr, solidRippleClr, 100);

        // Each layer is itself a RippleDrawable from API 21, so the state list swaps fills on
        // press while either layer can still ripple.
        return UIDrawableUtil.getStateListBgDrawable(pressed, unPressed);
    }

    public static int getReadBottomMenuFabItemTintClr(Context context) {
        if (SkinMgr.INSTANCE.getSkinResourceID(
                SkinType.Color.getValue(),
                SkinMgr.ResourcesName.book_read_bottom_menu_action_item_tint) != 0
        ) return SkinMgr.INSTANCE.getColor(context,
                SkinMgr.ResourcesName.book_read_bottom_menu_action_item_tint);
        else {
            return ThemeUtil.resolveColor(context, R.attr.text_default);
        }
    }

    /**
     * Variant of getFloatBtnBg for skins. With a skin loaded, the unpressed fill is transparent so
     * whatever is behind the view shows, and the pressed and ripple colours are read from the skin
     * without checking whether it defines them. With no skin, the colours match the theme path of
     * getFloatBtnBg.
     */
    public static Drawable getFloatBtnBgSkinImg(Context context) {

        int solidClr, solidPressedClr, solidRippleClr;
        Resources resources = SkinMgr.INSTANCE.skinResources();
        if (resources == null) {
            solidClr = ThemeUtil.resolveColor(context, R.attr.nav_bar_bg);
        } else {
            solidClr = Color.TRANSPARENT;
        }

        if (resources == null) {
            solidPressedClr = ThemeUtil.resolveColor(context, R.attr.background);
        } else {
            solidPressedClr = SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.floatBtnPressSolidColor);
        }

        if (resources == null) {
            solidRippleClr = ThemeUtil.resolveColor(context, R.attr.rippleColor);
        } else {
            solidRippleClr = SkinMgr.INSTANCE.getColor(context, SkinMgr.ResourcesName.rippleColor);
        }

        int strokeWidth = ScreenUtil.INSTANCE.dp2px(0);
        Drawable unPressed = UIDrawableUtil.getRippleDrawable(strokeWidth, 0, solidClr, solidRippleClr, 100);
        Drawable pressed = UIDrawableUtil.getRippleDrawable(strokeWidth, 0, solidPressedClr, solidRippleClr, 100);

        return UIDrawableUtil.getStateListBgDrawable(pressed, unPressed);
    }

    /**
     * The two layers start with from fully shown. The caller must call startTransition on the
     * returned drawable to fade to the second layer.
     */
    public static TransitionDrawable createTransitionDrawable(@NonNull Drawable from,
                                                              @NonNull Drawable to) {
        Drawable[] drawables = new Drawable[]{from, to};
        return new TransitionDrawable(drawables);
    }

    /**
     * Installs a fade from the view's current background to a solid colour and returns the
     * TransitionDrawable; nothing animates until the caller starts it.
     */
    public static TransitionDrawable setBackgroundColorTransition(@NonNull View view, @ColorInt int color) {
        Drawable from = view.getBackground();
        // TransitionDrawable needs a drawable to fade from. Without a background, the view's solid
        // colour stands in for it; View.getSolidColor is 0, transparent, unless the view overrides
        // it.
        if (from == null) {
            //noinspection deprecation
            from = new ColorDrawable(view.getSolidColor());
        }
        ColorDrawable to = new ColorDrawable(color);
        TransitionDrawable transitionDrawable = createTransitionDrawable(from, to);
        setBackgroundCompat(view, transitionDrawable);
        return transitionDrawable;
    }

    /**
     * Thin wrapper; every transition helper here sets the background through it.
     */
    public static void setBackgroundCompat(@NonNull View view, @Nullable Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * Unlike setBackgroundColorTransition, the current background is passed through as is, with no
     * replacement when it is null.
     */
    public static TransitionDrawable setBackgroundTransition(@NonNull View view,
                                                            @NonNull Drawable drawable) {
        TransitionDrawable transitionDrawable = createTransitionDrawable(view.getBackground(), drawable);
        setBackgroundCompat(view, transitionDrawable);
        return transitionDrawable;
    }

    /**
     * Recolours a NumberPicker: both its private wheel paint, reached through reflection, and each
     * EditText child's text. It returns true when at least one EditText child was recoloured.
     */
    public static boolean setNumberPickerTextColor(NumberPicker numberPicker, int color) {
        boolean result = false;
        final int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = numberPicker.getChildAt(i);

            if (child instanceof EditText) {
                try {
                    // getDeclaredField searches only the picker's runtime class, not its
                    // superclasses. For a subclass instance it throws NoSuchFieldException, which
                    // is printed, and that child's text colour is left unchanged.
                    Field selectorWheelPaintField = numberPicker.getClass()
                            .getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    Object o = selectorWheelPaintField.get(numberPicker);
                    if (o instanceof Paint) {
                        ((Paint) o).setColor(color);
                    }
                    ((EditText) child).setTextColor(color);
                    numberPicker.invalidate();
                    // Reached only after the text colour was set and the picker was invalidated,
                    // so any exception above leaves result false for this child.
                    result = true;
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        // Stays false when the picker has no EditText child or every attempt threw.
        return result;
    }

    /**
     * Selects the rounded corners in getRadioBtnFadeDrawable. CENTRAL has no case of its own there
     * and gets square corners from the default branch.
     */
    public enum RadioBtnSide {
        SINGLE, LEFT, CENTRAL, RIGHT
    }
}
