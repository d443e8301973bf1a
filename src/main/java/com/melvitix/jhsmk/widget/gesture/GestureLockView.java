/*
 * Lays out a 3 by 3 grid of cells and records the cells a finger passes over, in order, as a
 * string of cell numbers 1 to 9. On lift, the string goes to GestureListener.onPatternComplete.
 * The caller then either calls clearPatternDelayed, which marks the pattern as an error and clears
 * it later, or calls reset to clear it at once. All drawing goes through the CellRenderer given to
 * setPainter.
 */
package com.melvitix.jhsmk.widget.gesture;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melvitix.jhsmk.R;

import java.util.ArrayList;
import java.util.List;

import app.gesture.AnimationUpdateListener;
import app.gesture.listener.GestureListener;
import app.gesture.model.GestureCell;
import app.gesture.render.CellRenderer;

/**
 * 九宫格手势密码：按顺序连接的格子（1-9）组成密码，抬手后交给 GestureListener
 */
public class GestureLockView extends View {

    /**
     * Row-major grid; each cell's extra is row*3+col+1, so the middle cell is 5 and the
     * bottom-right cell is 9.
     */
    public final GestureCell[][] cells = new GestureCell[3][3];
    /**
     * Cells in touch order. A cell joins at most once until cleared, because selection needs type
     * 1 and sets type 2; clearPatternDelayed sets type 3.
     */
    public final List<GestureCell> selectedCells = new ArrayList<>();
    public CellRenderer painter;
    public GestureListener listener;
    /**
     * 为 true 时格子图片裁成圆形
     */
    public boolean clipImage;
    public int radius;
    public float touchX, touchY;
    public boolean drawing;

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                GestureCell cell = new GestureCell();
                cell.type = 1;
                cell.extra = i * 3 + j + 1;
                cells[i][j] = cell;
            }
        }
    }

    public void setPainter(CellRenderer painter) {
        this.painter = painter;
        // The renderer gets a back reference to this view, and its three paints are recoloured for
        // free, selected and error cells.
        painter.lockView = this;
        painter.normalPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_999));
        painter.selectedPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_2FB6A2));
        painter.errorPaint.setColor(0xFFE04B4B);
        invalidate();
    }

    public void setGestureLockListener(GestureListener listener) {
        this.listener = listener;
    }

    public int getRadius() {
        return radius;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int side = Math.min(w, h);
        // Cell centres sit on a square of side min(w,h) centred in the view. For 600 by 900 the
        // side is 600, the radius 60 and the top offset 150, so the centres fall at x = 100, 300,
        // 500 and y = 250, 450, 650.
        radius = side / 10;
        int left = (w - side) / 2, top = (h - side) / 2;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                cells[i][j].x = left + side * (2 * j + 1) / 6;
                cells[i][j].y = top + side * (2 * i + 1) / 6;
                cells[i][j].radius = radius;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (painter == null) {
            return;
        }
        // While the finger is down the trail ends at the touch point; afterwards it ends at the
        // last selected cell, or at 0,0 when none is selected. Line width is radius/12, but at
        // least 1.
        painter.drawTrail(selectedCells, drawing ? touchX : lastX(), drawing ? touchY : lastY(), Math.max(radius / 12, 1), canvas);
        painter.drawCells(cells, canvas);
    }

    private float lastX() {
        return selectedCells.isEmpty() ? 0 : selectedCells.get(selectedCells.size() - 1).x;
    }

    private float lastY() {
        return selectedCells.isEmpty() ? 0 : selectedCells.get(selectedCells.size() - 1).y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels any pending delayed clear so it cannot wipe the pattern now
                // being drawn.
                removeCallbacks(clearTask);
                clearPattern();
                drawing = true;
                selectAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    selectAt(touchX, touchY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    drawing = false;
                    StringBuilder pattern = new StringBuilder();
                    for (GestureCell cell : selectedCells) {
                        pattern.append(cell.extra);
                    }
                    // A tap that touched no cell reports nothing.
                    if (listener != null && selectedCells.size() > 0) {
                        listener.onPatternComplete(pattern.toString());
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void selectAt(float x, float y) {
        for (GestureCell[] row : cells) {
            for (GestureCell cell : row) {
                float dx = x - cell.x, dy = y - cell.y;
                // The hit test compares squared distances, so no square root is needed.
                if (cell.type == 1 && dx * dx + dy * dy <= radius * radius) {
                    cell.type = 2;
                    selectedCells.add(cell);
                    // Animates from two thirds of the radius up to the full radius over 150 ms,
                    // passing each value to AnimationUpdateListener for this cell.
                    ValueAnimator animator = ValueAnimator.ofInt(radius * 2 / 3, radius);
                    animator.setDuration(150);
                    animator.addUpdateListener(new AnimationUpdateListener(this, cell));
                    animator.start();
                }
            }
        }
    }

    /**
     * 清除已画的图案
     */
    public void clearPattern() {
        for (GestureCell cell : selectedCells) {
            cell.type = 1;
            cell.radius = radius;
        }
        selectedCells.clear();
        invalidate();
    }

    /**
     * A single stored Runnable lets removeCallbacks find and cancel the pending clear.
     */
    private final Runnable clearTask = this::clearPattern;

    /**
     * 图案标红，延时后清除
     */
    public void clearPatternDelayed(long delay) {
        for (GestureCell cell : selectedCells) {
            cell.type = 3;
        }
        invalidate();
        if (listener != null) {
            StringBuilder pattern = new StringBuilder();
            for (GestureCell cell : selectedCells) {
                pattern.append(cell.extra);
            }
            listener.onPatternError(pattern.toString());
        }
        // The error marking stays on screen for the delay, then clearTask clears the pattern
        // unless a new touch or reset removes it first.
        postDelayed(clearTask, delay);
    }

    /**
     * 回到初始状态
     */
    public void reset() {
        removeCallbacks(clearTask);
        drawing = false;
        clearPattern();
        if (listener != null) {
            listener.onPatternReset();
        }
    }
}
