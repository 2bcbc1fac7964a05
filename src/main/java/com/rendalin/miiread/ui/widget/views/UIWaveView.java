/*
 * Draws one or two filled wave bands across the view: a background band and a foreground band
 * painted over it, chosen by type. onLayout derives the wave size and each band's start from the
 * measured size and the styled ratios, then calls init and requests a redraw. onDraw traces each
 * band as a chain of quadratic curves along the vertical middle and closes it down to the bottom
 * edge. The paint and paths stay null until the first layout.
 */
package com.rendalin.miiread.ui.widget.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.rendalin.miiread.R;

/**
 * 描述：波浪
 */
public class UIWaveView extends View {

    /**
     * Each curve segment spans 2 * wave_width; wave_height puts the control points on the top or
     * bottom edge.
     */
    private int width, height, wave_width, wave_height;


    private Paint paint;

    /**
     * Pixel x where each band's first curve starts; a negative value makes the wave enter from
     * beyond the left edge.
     */
    private int bg_start, fg_start;

    private Path bg_path, fg_path;

    private int bg_clr = 0xFFF5F7F8;
    private int fg_clr = 0xFFFFFFFF;

    /*起始位置占波浪宽度的比例 负数在左边*/
    private float bg_start_rate = -0.3f, fg_start_rate = -1.2f;

    /*波浪形的比例*/
    private float wave_c = 5.0f;

    private int type = 2;//0：下面 1：上面  2：都有


    /**
     * Only stores the color; onDraw sets it on the shared paint before filling the background
     * band.
     */
    public void setBg_clr(int bg_clr) {
        this.bg_clr = bg_clr;
        invalidate();
    }

    public void setFg_clr(int fg_clr) {
        this.fg_clr = fg_clr;
        invalidate();
    }

    public UIWaveView(Context context) {
        this(context, null);
    }

    public UIWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index in the styleable array and fall back to the field defaults
        // when absent.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.UIWaveView);

        bg_clr = typedArray.getColor(0, bg_clr);
        fg_clr = typedArray.getColor(2, fg_clr);


        bg_start_rate = typedArray.getFloat(1, bg_start_rate);
        fg_start_rate = typedArray.getFloat(3, fg_start_rate);

        wave_c = typedArray.getFloat(5, wave_c);

        type = typedArray.getInt(4, type);
        typedArray.recycle();

    }

    /**
     * Runs on every layout and creates only the paths that the current type draws.
     */
    private void init() {

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.FILL);


        if (type == 0 || type == 2) bg_path = new Path();

        if (type == 1 || type == 2) fg_path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (type == 0 || type == 2) {
            paint.setColor(bg_clr);
            bg_path.moveTo(bg_start, height / 2.0f);
            int i = 0, x = width;
            // Segment i ends at 2*i*wave_width + 2*wave_width + bg_start; width 500 and wave_c 5
            // give wave_width 100 and bg_start -30, so the ends are 170, 370 and 570, and the loop
            // stops after three segments.
            for (; i < Integer.MAX_VALUE; i++) {
                x = 2 * i * wave_width + 2 * wave_width + bg_start;
                // The control point is at the top for even i and at the bottom for odd i, so
                // crests alternate between a quarter and three quarters of the height.
                bg_path.quadTo(
                        2 * i * wave_width + wave_width + bg_start,
                        i % 2 == 0 ? height / 2.0f - wave_height : height / 2.0f + wave_height,
                        x,
                        height / 2.0f);

                if (x >= width) break;
            }
            // Drops to the bottom and returns to the start, so the fill covers everything below
            // the wave.
            bg_path.lineTo(x, height);
            bg_path.lineTo(bg_start, height);
            bg_path.close();

            canvas.drawPath(bg_path, paint);
        }

        if (type == 1 || type == 2) {
            paint.setColor(fg_clr);
            fg_path.moveTo(fg_start, height / 2.0f);

            int i = 0, x = width;
            for (; i < Integer.MAX_VALUE; i++) {
                // With fg_start -120, the ends are 80, 280, 480 and 680, which makes four
                // segments.
                x = 2 * i * wave_width + 2 * wave_width + fg_start;
                //上面的波浪
                fg_path.quadTo(
                        2 * i * wave_width + wave_width + fg_start,
                        i % 2 == 0 ? height / 2.0f - wave_height : height / 2.0f + wave_height,
                        x,
                        height / 2.0f);

                if (x >= width) break;
            }
            fg_path.lineTo(x, height);
            fg_path.lineTo(fg_start, height);
            fg_path.close();

            canvas.drawPath(fg_path, paint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // Truncates the width; for example 500 / 5.0 gives 100.
        wave_width = (int) (width / wave_c);
        wave_height = height / 2;

        if (type == 0 || type == 2) bg_start = (int) (wave_width * bg_start_rate);
        if (type == 1 || type == 2) fg_start = (int) (wave_width * fg_start_rate);

        init();
        // Schedules onDraw with the new geometry.
        postInvalidate();
    }
}
