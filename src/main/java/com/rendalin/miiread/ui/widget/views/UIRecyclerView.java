/*
 * A RecyclerView that decides for itself when to take a gesture from its children. It records
 * where the tracked pointer went down, and it intercepts a move only once the move passes the
 * touch slop along an axis the layout manager can scroll. Child requests to stop interception have
 * no effect. Exceptions from touch handling are printed and treated as not handled.
 */
package com.rendalin.miiread.ui.widget.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class UIRecyclerView extends RecyclerView {

    /**
     * These fields hold the state of the pointer being followed; down events set them and
     * ACTION_MOVE reads them. Coordinates are rounded to the nearest pixel by adding 0.5 before
     * the int cast.
     */
    private int mScrollPointerId = 0;
    private int mInitialTouchX;
    private int mInitialTouchY;
    private int mTouchSlop;

    public UIRecyclerView(@NonNull Context context) {
        this(context, null, 0);
    }

    public UIRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // Requests from children to stop intercepting are ignored
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent e) {
        // Any exception from the base handler is printed, and the event is reported as not
        // consumed.
        try {
            return super.onTouchEvent(e);
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        try {
            final int action = MotionEventCompat.getActionMasked(e);
            final int actionIndex = MotionEventCompat.getActionIndex(e);

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mScrollPointerId = e.getPointerId(0);
                    mInitialTouchX = (int) (e.getX() + 0.5f);
                    mInitialTouchY = (int) (e.getY() + 0.5f);
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    mScrollPointerId = e.getPointerId(actionIndex);
                    mInitialTouchX = (int) (e.getX(actionIndex) + 0.5f);
                    mInitialTouchY = (int) (e.getY(actionIndex) + 0.5f);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // When the tracked pointer lifts, another remaining pointer takes over.
                    if (e.getPointerId(actionIndex) == mScrollPointerId) {
                        // With two pointers down, the other pointer is at index 1 when the lifted
                        // one is at index 0, and at index 0 otherwise.
                        final int newIndex = actionIndex == 0 ? 1 : 0;
                        mScrollPointerId = e.getPointerId(newIndex);
                        mInitialTouchX = (int) (e.getX(newIndex) + 0.5f);
                        mInitialTouchY = (int) (e.getY(newIndex) + 0.5f);
                    }
                    break;
                case MotionEvent.ACTION_MOVE: {
                    final int index = e.findPointerIndex(mScrollPointerId);
                    final int x = (int) (e.getX(index) + 0.5f);
                    final int y = (int) (e.getY(index) + 0.5f);
                    boolean startScroll = false;
                    // While the list is already dragging, startScroll stays false, so this method
                    // returns false for the move.
                    if (getScrollState() != SCROLL_STATE_DRAGGING) {
                        final int dx = x - mInitialTouchX;
                        final int dy = y - mInitialTouchY;
                        // An axis starts a scroll when the manager can scroll it, the movement on
                        // that axis exceeds the slop, and either both axes scroll or that axis
                        // dominates. With slop 16 in a vertical-only list, dx 5 and dy 20
                        // intercepts, while dx 20 and dy 5 does not. A missing layout manager
                        // throws here, and the catch then returns false.
                        if (Objects.requireNonNull(getLayoutManager()).canScrollHorizontally() && Math.abs(dx) > mTouchSlop
                                && (getLayoutManager().canScrollVertically() || Math.abs(dx) > Math.abs(dy))) {
                            startScroll = true;
                        }
                        if (getLayoutManager().canScrollVertically() && Math.abs(dy) > mTouchSlop
                                && (getLayoutManager().canScrollHorizontally() || Math.abs(dy) > Math.abs(dx))) {
                            startScroll = true;
                        }
                    }
                    // Even after the slop is passed, the base class still has to agree to
                    // intercept.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
            }
            return super.onInterceptTouchEvent(e);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }
}
