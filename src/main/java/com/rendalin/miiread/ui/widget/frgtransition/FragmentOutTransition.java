/*
 * Defines the counterpart transition: a view present in both scenes is scaled from a configurable
 * factor back to its starting scale while its alpha rises from 0.6 to 1. Start values hold the
 * view's current scale, end values hold only the factor, and createAnimator combines the three
 * animators into one set played together.
 */
package com.rendalin.miiread.ui.widget.frgtransition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import com.rendalin.miiread.R;

import androidx.annotation.NonNull;

public class FragmentOutTransition extends Transition {

    private static final String PROPNAME_SCALE_X = "transitions:scale_down:scale_x";
    private static final String PROPNAME_SCALE_Y = "transitions:scale_down:scale_y";
    private static final float DEFAULT_OUT_FACTOR = 0.93f;
    /**
     * Defaults to 0.93, replaced by the first FragmentOutTransition styleable attribute when built
     * from XML, or by setScaleFactor.
     */
    private float targetOutFactor = DEFAULT_OUT_FACTOR;
    private Context context;

    public FragmentOutTransition(Context context) {
        super();
        this.context = context;
        setInterpolator(new DecelerateInterpolator());
    }

    public FragmentOutTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FragmentOutTransition);
        try {
            targetOutFactor = array.getFloat(0, DEFAULT_OUT_FACTOR);
        } finally {
            array.recycle();
        }
    }

    private void captureValues(TransitionValues transitionValues, float scaleX, float scaleY) {
        transitionValues.values.put(PROPNAME_SCALE_X, scaleX);
        transitionValues.values.put(PROPNAME_SCALE_Y, scaleY);
    }

    @Override
    public void captureStartValues(@NonNull TransitionValues transitionValues) {
        captureValues(transitionValues, transitionValues.view.getScaleX(), transitionValues.view.getScaleY());
    }

    @Override
    public void captureEndValues(@NonNull TransitionValues transitionValues) {
        // Records the factor rather than the view's own end scale, so a change through
        // setScaleFactor counts only if made before this capture.
        captureValues(transitionValues, targetOutFactor, targetOutFactor);
    }

    @Override
    public Animator createAnimator(@NonNull ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // Without both captures, for example for a view in only one scene, the transition returns
        // null and the view is not animated.
        if (startValues == null || endValues == null) {
            return null;
        }
        View view = endValues.view;
        if (view == null) {
            return null;
        }

        float startScaleX = (Float) startValues.values.get(PROPNAME_SCALE_X);
        float startScaleY = (Float) startValues.values.get(PROPNAME_SCALE_Y);

        // Clamping to at least 1 means a view captured at 0.5 still finishes at full size.
        if (startScaleX < 1f) startScaleX = 1f;
        if (startScaleY < 1f) startScaleY = 1f;

        float endScaleX = (Float) endValues.values.get(PROPNAME_SCALE_X);
        float endScaleY = (Float) endValues.values.get(PROPNAME_SCALE_Y);

        // Animates from end to start values: factor 0.93 and a start scale of 1.2 give 0.93 rising
        // to 1.2.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{endScaleX, startScaleX});
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{endScaleY, startScaleY});

        // Fades in from 60% opacity, the reverse of FragmentInTransition's fade.
        ObjectAnimator transAlpha = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.6f, 1f});

        AnimatorSet animator = new AnimatorSet();
        animator.playTogether(animatorX, animatorY, transAlpha);
        return animator;
    }

    public void setScaleFactor(float targetOutFactor) {
        this.targetOutFactor = targetOutFactor;
    }

}
