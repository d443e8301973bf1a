/*
 * Measures the grid with an AT_MOST height so large that every row fits, so the grid takes its
 * full content height instead of scrolling inside itself.
 */
package com.melvitix.jhsmk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class HomeGridView extends GridView {

    public HomeGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure at full height so every item shows when nested in a scrolling parent
        int spec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 keeps the size within the bits a MeasureSpec reserves for size,
        // below the two mode bits.
        super.onMeasure(widthMeasureSpec, spec);
    }

    public HomeGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
