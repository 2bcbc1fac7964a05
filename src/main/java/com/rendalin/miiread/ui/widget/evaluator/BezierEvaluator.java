/*
 * Computes points along a quadratic curve from start to end, bent toward a fixed control point,
 * for animating a Point.
 */
package com.rendalin.miiread.ui.widget.evaluator;

import android.animation.TypeEvaluator;
import android.graphics.Point;

public class BezierEvaluator implements TypeEvaluator<Point> {

    private Point controlPoint;

    public BezierEvaluator(Point controlPoint) {
        this.controlPoint = controlPoint;
    }

    //贝塞尔曲线数学公示 ：B(t) = (1-t)^2 * P0 + 2t(1-t) * P1 + t^2 * P2   t∈[0,1]
    @Override
    public Point evaluate(float t, Point startPoint, Point endPoint) {
        float v = 1 - t;
        // Example: t=0.5, start (0,0), control (100,0), end (100,100) gives (75,25); the int cast
        // truncates fractions.
        int x = (int) (v * v * startPoint.x + 2 * t * v * controlPoint.x + t * t * endPoint.x);
        int y = (int) (v * v * startPoint.y + 2 * t * v * controlPoint.y + t * t * endPoint.y);

        return new Point(x, y);
    }
}
