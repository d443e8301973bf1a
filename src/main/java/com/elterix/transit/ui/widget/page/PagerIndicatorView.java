/*
 * Builds one dot view per page and recolors every dot when the selected page changes.
 * initIndicator must be called with the page count to create the dots. The grid layout manager
 * then calls setSelectedPage on each fill.
 */
package com.elterix.transit.ui.widget.page;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page, the current page's dot dark. Hidden while there is one page or none.
 */
public class PagerIndicatorView extends LinearLayout {

    private int selectedPage;

    public PagerIndicatorView(Context context) {
        this(context, null);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void initIndicator(int pageCount) {
        removeAllViews();
        // Dots are 6 dp square with half that as a margin on each side: at density 2 that is 12 px
        // dots with 6 px margins.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pageCount; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        setVisibility(pageCount > 1 ? VISIBLE : GONE);
        // Keeps the earlier selection within the new count: selected 4 with 3 pages becomes 2, and
        // 0 pages gives 0.
        setSelectedPage(Math.min(selectedPage, Math.max(0, pageCount - 1)));
    }

    public void setSelectedPage(int page) {
        selectedPage = page;
        // Each dot gets a new oval drawable, and a page outside 0 to childCount − 1 leaves every
        // dot light.
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == page ? Color.parseColor("#666666") : Color.parseColor("#DDDDDD"));
            getChildAt(i).setBackground(dot);
        }
    }
}
