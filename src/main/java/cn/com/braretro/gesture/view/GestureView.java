/*
 * Draws nine circles on a square pad and records, in touch order, each cell the finger enters,
 * joining them with lines plus a trailing line to the finger while it is down. On release the
 * cells become a digit string for the listener; the path stays drawn until clear runs, whether
 * called directly, through clearDelayed, or on the next touch down.
 */
package cn.com.braretro.gesture.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import cn.com.braretro.gesture.util.GestureEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3 x 3 pattern pad: the user draws through cells; on release the pattern goes to the listener.
 */
public class GestureView extends View {
    private final GestureEvents.PatternListener listener;
    private final List<Integer> path = new ArrayList<>();
    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius;
    private float touchX = -1;
    private float touchY = -1;
    private final Runnable clearTask = new Runnable() {
        @Override
        public void run() {
            clear();
        }
    };

    public GestureView(Context context, GestureEvents.PatternListener listener) {
        super(context);
        this.listener = listener;
        cellPaint.setStyle(Paint.Style.STROKE);
        cellPaint.setStrokeWidth(3);
        cellPaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(8);
        linePaint.setColor(Color.parseColor("#F98F12"));
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setLineWidth(int width) {
        linePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setGestureStyle(int color, int width, int radius) {
        linePaint.setColor(color);
        linePaint.setStrokeWidth(width);
        this.radius = radius;
        invalidate();
    }

    public void clear() {
        // Dropping the pending task first means a clear scheduled for an earlier pattern cannot
        // wipe the one being drawn.
        removeCallbacks(clearTask);
        path.clear();
        touchX = touchY = -1;
        invalidate();
    }

    public void clearDelayed(long delayMillis) {
        removeCallbacks(clearTask);
        // Replaces any earlier pending clear, so only the latest delay counts.
        postDelayed(clearTask, delayMillis);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A square pad at four fifths of the offered width: 1000 px gives 800 x 800; a width of 0
        // falls back to 300 dp.
        int size = width > 0 ? width * 4 / 5 : (int) (300 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(size, size);
    }

    private float cellX(int cell) {
        // Cell centres sit at 1/6, 3/6 and 5/6 of the size: on a 600 px pad cell 5 (column 2, row
        // 1) is at x 500, y 300.
        return getWidth() * (cell % 3 * 2 + 1) / 6f;
    }

    private float cellY(int cell) {
        return getHeight() * (cell / 3 * 2 + 1) / 6f;
    }

    private int cellRadius() {
        // Default radius is a tenth of the width, 60 px on a 600 px pad, until setGestureStyle
        // gives a positive one.
        return radius > 0 ? radius : getWidth() / 10;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < 9; i++) {
            cellPaint.setStyle(path.contains(i) ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
            canvas.drawCircle(cellX(i), cellY(i), cellRadius(), cellPaint);
        }
        for (int i = 1; i < path.size(); i++) {
            canvas.drawLine(cellX(path.get(i - 1)), cellY(path.get(i - 1)), cellX(path.get(i)), cellY(path.get(i)), linePaint);
        }
        // A touchX of -1 means no finger is down, so the trailing line is skipped after release.
        if (!path.isEmpty() && touchX >= 0) {
            int last = path.get(path.size() - 1);
            canvas.drawLine(cellX(last), cellY(last), touchX, touchY, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down starts a fresh pattern and then runs the move handling, so the first cell
                // touched counts.
                clear();
                // fall through
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                for (int i = 0; i < 9; i++) {
                    float dx = touchX - cellX(i);
                    float dy = touchY - cellY(i);
                    // A cell joins once, when the touch point is inside its radius; cells already
                    // in the path are skipped.
                    if (!path.contains(i) && dx * dx + dy * dy <= cellRadius() * cellRadius()) {
                        path.add(i);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                touchX = touchY = -1;
                invalidate();
                StringBuilder pattern = new StringBuilder();
                for (int cell : path) {
                    // Cells are 0-based and digits 1-based: path 0, 4, 8 becomes "159".
                    pattern.append(cell + 1);
                }
                // A release with no cell touched reports nothing.
                if (listener != null && pattern.length() > 0) {
                    listener.onGestureComplete(pattern.toString());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
