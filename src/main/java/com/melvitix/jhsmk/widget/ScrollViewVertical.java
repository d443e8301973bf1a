/*
 * Scrolls vertically like a ScrollView but declines to intercept drags that have moved further
 * horizontally than vertically, leaving those gestures to the children. Movement is summed per
 * gesture from ACTION_DOWN, and the first child's bounds are cached in contentRect after each
 * layout.
 */
package com.melvitix.jhsmk.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class ScrollViewVertical extends ScrollView {

    public float downX;
    public float downY;
    public float totalDx;
    public float totalDy;
    public View contentView;
    public Rect contentRect = new Rect();

    public ScrollViewVertical(Context context) {
        super(context);
    }

    public ScrollViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Only the first child is tracked, since a ScrollView hosts a single direct child.
        if (getChildCount() > 0)
            contentView = getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Totals reset on each new gesture.
                totalDx = totalDy = 0;
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();

                // Absolute step distances are added, so back-and-forth motion still counts.
                // Example: moves of (+10, +3) and then (-8, +2) give totals of 18 and 5, so the
                // drag stays with the child.
                totalDx += Math.abs(currentX - downX);
                totalDy += Math.abs(currentY - downY);

                downX = currentX;
                downY = currentY;

                // Mostly horizontal drags are left to the children
                if (totalDx > totalDy)
                    return false;

                break;

        }

        // Down events and mostly vertical moves go through normal ScrollView interception.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (contentView == null)
            return;

        // Bounds are in this view's coordinate space, taken after the superclass has placed the
        // child.
        contentRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
    }

}
