/*
 * Makes a pull-to-refresh layout give way to horizontal swipes. onInterceptTouchEvent records the
 * down point of each gesture. Once a move travels farther sideways than the touch slop and farther
 * sideways than vertically, it stops intercepting for the rest of that gesture, so a horizontally
 * scrolling child keeps the events. Every other event goes to SwipeRefreshLayout's own
 * interception, which decides about refresh pulls.
 */
package com.melvitix.jhsmk.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 自定义下拉刷新控件
 */

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private float downX;
    private float downY;
    private final int touchSlop;
    private boolean isDragging;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scaled touch slop is the density-adjusted distance a finger must move before it
        // counts as a scroll.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isIntercept = false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Resetting here makes the direction decision fresh for each gesture.
                isDragging = false;
                isIntercept = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                isIntercept = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging) {
                    //尚未开始拖拽，判断滑动方向
                    float moveX = ev.getX();
                    float moveY = ev.getY();

                    float absDiffX = Math.abs(moveX - downX);
                    float absDiffY = Math.abs(moveY - downY);

                    /*
                    * 1.判断为左右拖拽（而非下拉刷新）需同时满足：
                    *  1) X轴滑动的距离超过touchSlop
                    *  2) X轴滑动的距离大于Y轴滑动的距离
                    * */
                    if (absDiffX > touchSlop && absDiffX > absDiffY) {
                        isDragging = true;
                        isIntercept = false;
                        // Breaking here skips the parent call, so SwipeRefreshLayout never sees
                        // this move and cannot start a refresh.
                        break;
                    }
                } else {
                    //已经开始拖拽，不需要再做判断
                    isIntercept = false;
                    break;
                }

                /*
                * 2.其他事件，仍然交由父类处理
                * */
                isIntercept = super.onInterceptTouchEvent(ev);
                break;
            default:
                isIntercept = super.onInterceptTouchEvent(ev);
                break;
        }

        return isIntercept;
    }

}
