/*
 * Vertical ScrollView that hands a drag to its children when the drag has been mostly horizontal,
 * and records where its first child was laid out. onFinishInflate picks the first child, onLayout
 * copies that child's bounds into childRect, and onInterceptTouchEvent keeps movement totals for
 * each gesture, which ACTION_DOWN resets.
 */
package com.belnovan.jinhua.app.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class ScrollViewVertical
    extends ScrollView
{

    public float lastX;
    public float lastY;
    public float totalDeltaX;
    public float totalDeltaY;
    public View childView;
    public Rect childRect = new Rect();

    public ScrollViewVertical(Context context) {
        super(context);
    }

    public ScrollViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // With no child declared, childView stays null and onLayout skips recording bounds.
        if (getChildCount() > 0) {
            childView = getChildAt(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Example: down at (0,0), then a move to (10,3) gives totals 10 and 3, so the move is not
        // intercepted. A further move to (12,20) gives totals 12 and 20, and ScrollView decides.
        // The totals add up over the whole gesture, not per event.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                totalDeltaX += Math.abs(x - lastX);
                totalDeltaY += Math.abs(y - lastY);
                lastX = x;
                lastY = y;
                // 横向移动多于纵向时不拦截
                if (totalDeltaX > totalDeltaY) {
                    return false;
                }
                break;

            // Up, cancel and other actions skip the bookkeeping and go straight to ScrollView.
            case MotionEvent.ACTION_DOWN:
                totalDeltaX = totalDeltaY = 0;
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (childView == null) {
            return;
        }
        // 存下初始布局的位置
        childRect.set(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getBottom());
    }

}
