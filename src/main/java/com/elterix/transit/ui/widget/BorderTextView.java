/*
 * A TextView that draws straight border lines along any chosen edges, configured from XML
 * attributes. The constructors read the border width, color and side mask, then build the Paint
 * from them. onDraw strokes each selected edge before the normal text drawing.
 */
package com.elterix.transit.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elterix.transit.ui.R;

public class BorderTextView extends AppCompatTextView {

    private Paint paint;
    private int borderColor;
    private float borderWidth;
    private int borderSide = 0;

    /**
     * Each flag sets a separate bit, so sides combine with OR; for example LEFT | RIGHT is 0x0101
     * and draws only the vertical edges.
     */
    public static final int LEFT = 0x0001;
    public static final int TOP = 0x0010;
    public static final int RIGHT = 0x0100;
    public static final int BOTTOM = 0x1000;
    public static final int ALL = (LEFT | TOP | RIGHT | BOTTOM);

    public BorderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BorderTextView);
        borderWidth = a.getDimension(R.styleable.BorderTextView_borderWidth, 0f);
        borderColor = a.getColor(R.styleable.BorderTextView_borderColor, Color.TRANSPARENT);
        // Without the attribute the mask is ALL (0x1111), so every edge is drawn, though with the
        // default transparent color nothing shows.
        borderSide = a.getInt(R.styleable.BorderTextView_borderSide, ALL);
        a.recycle();
        // This must run after the attributes are read so the Paint takes the parsed color and
        // width.
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The lines are drawn before super.onDraw, so the text paints over them.
        if ((borderSide & LEFT) == 1) {
            canvas.drawLine(0, 0, 0, getMeasuredHeight(), paint);
        }
        if ((borderSide & TOP) == 0x10) {
            canvas.drawLine(0, 0, getMeasuredWidth(), 0, paint);
        }
        if ((borderSide & RIGHT) == 0x100) {
            canvas.drawLine(getMeasuredWidth(), 0, getMeasuredWidth(), getMeasuredHeight(), paint);
        }
        if ((borderSide & BOTTOM) == 0x1000) {
            canvas.drawLine(0, getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight(), paint);
        }

        super.onDraw(canvas);
    }

    public BorderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The two-argument constructor reaches this one with defStyleAttr 0, so both paths
        // initialise the same way.
        init(attrs);
    }

    private void init() {
        paint = new Paint();
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
    }
}
