/*
 * Draws a loading spinner of two concentric arcs in a square view. The outer arc is swept from
 * startAngle, and the inner arc is swept the opposite way from a mirrored angle. The two-argument
 * constructor reads sizes, colors, sweeps, start angle and duration from styled attributes, then
 * calls init. init starts paintAnimator, which shifts startAngle once; when it ends, its listeners
 * start rotateAnimator, which spins the whole view without end until setFinish cancels both.
 */
package com.rendalin.miiread.ui.widget.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.rendalin.miiread.R;

public class UIDlgLoadingView extends View {

    /**
     * These are the default pixel sizes. onMeasure overwrites both fields with the measured square
     * side, and onDraw lays the arcs out inside them.
     */
    private int defaultWidth = 200;
    private int defaultHeight = 300;
    private Paint paint;
    private Path path;
    private RectF arcRectF;

    private float outsideArcAngle;
    private float insideArcAngle;

    private float outsideArcWidth;
    private float insideArcWidth;

    private int outsideArcColor;
    private int insideArcColor;

    private float defaultStartAngle;
    private float startAngle = defaultStartAngle;
    private int animateTime;

    private ValueAnimator paintAnimator;
    private ValueAnimator rotateAnimator;

    public UIDlgLoadingView(Context context) {
        this(context, null);
    }

    public UIDlgLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UIDlgLoadingView);
        // Attributes are read by position from the styleable array. The second argument of each
        // call is used when the attribute is absent, e.g. 1500 ms for the animation duration.
        animateTime = typedArray.getInteger(4, 1500);
        outsideArcColor = typedArray.getColor(6, Color.BLACK);
        insideArcColor = typedArray.getColor(3, Color.BLACK);
        outsideArcAngle = typedArray.getFloat(5, 300);
        insideArcAngle = typedArray.getFloat(2, 60);
        defaultStartAngle = typedArray.getFloat(7, 105);
        outsideArcWidth = typedArray.getDimensionPixelOffset(1, 11);
        insideArcWidth = typedArray.getDimensionPixelOffset(0, 8);

        typedArray.recycle();
        init();
    }

    /**
     * Resolves one dimension from its measure spec. UNSPECIFIED keeps the default, EXACTLY takes
     * the spec size, and AT_MOST takes the smaller of the two, e.g. default 200 with AT_MOST 150
     * gives 150.
     */
    private int dealReadSize(int measureSpec, int defaultSize) {
        int reSize = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                reSize = defaultSize;
                break;
            case MeasureSpec.EXACTLY:
                reSize = specSize;
                break;
            case MeasureSpec.AT_MOST:
                reSize = Math.min(defaultSize, specSize);
                break;
            default:
                reSize = 0;
        }

        return reSize;
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        path = new Path();
        arcRectF = new RectF();

        if (paintAnimator != null) {
            paintAnimator.cancel();
            paintAnimator = null;
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }

        // Counting from 360 down to 0 moves startAngle from defaultStartAngle + 360 back to
        // defaultStartAngle, so with 105 the arcs turn one full circle backwards and stop at 105.
        // Each step redraws.
        paintAnimator = ValueAnimator.ofFloat(360f, 0f);
        paintAnimator.setDuration(animateTime);
        paintAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            startAngle = defaultStartAngle + value;
            invalidate();
        });
        paintAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rotateAnimator.start();
            }
        });
        paintAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation1) {
                super.onAnimationEnd(animation1);
                rotateAnimator.start();
            }
        });
        paintAnimator.start();

        rotateAnimator = ValueAnimator.ofFloat(0f, 360f);
        rotateAnimator.setDuration(animateTime);
        // Once started by the end listener, the view's rotation runs from 0 to 360 and restarts
        // forever, so only setFinish stops it.
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.addUpdateListener(animation2 -> setRotation((float) animation2.getAnimatedValue()));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(outsideArcWidth);
        paint.setColor(outsideArcColor);
        arcRectF.set(10, 10, defaultWidth-10, defaultHeight-10);
        path.reset();
        path.addArc(arcRectF, startAngle, outsideArcAngle);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(insideArcWidth);
        paint.setColor(insideArcColor);
        // The inner arc's bounds are inset by the outer stroke width plus 30 px; with the defaults
        // that is 11 + 30 = 41 px per side.
        arcRectF.set(outsideArcWidth + 30, outsideArcWidth + 30,
                defaultWidth - (outsideArcWidth + 30), defaultHeight - (outsideArcWidth + 30));
        // Starting at 360 - startAngle with a negative sweep draws the inner arc counterclockwise,
        // so as startAngle falls the two arcs move in opposite directions. With 105 the inner arc
        // starts at 255 and covers 60 degrees back to 195.
        canvas.drawArc(arcRectF, 360 - startAngle, -insideArcAngle , false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        defaultWidth = dealReadSize(widthMeasureSpec,defaultWidth);
        defaultHeight = dealReadSize(heightMeasureSpec,defaultHeight);
        // The smaller side wins so the view is square, e.g. 400 by 250 becomes 250 by 250. The
        // result also becomes the default for the next measure pass.
        if (defaultHeight > defaultWidth) {
            defaultHeight = defaultWidth;
        }else {
            defaultWidth = defaultHeight;
        }

        setMeasuredDimension(defaultWidth, defaultHeight);
    }

    public void setFinish(){
        // paintAnimator is cancelled first because cancelling fires its end listeners, which start
        // rotateAnimator; the next block then cancels that too.
        if (paintAnimator != null) {
            paintAnimator.cancel();
            paintAnimator = null;
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }
}
