/*
 * Places children left to right in rows and starts a new row when the next child would pass the
 * available content width. onMeasure builds the rows list and the total height from the children's
 * natural sizes. onLayout then walks that same list, so it relies on a measure pass having run
 * first. Every row except the last is stretched to the full width by adding an equal share of the
 * leftover space to each of its children.
 */
package com.melvitix.jhsmk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FlowLayout extends ViewGroup {

    public int horizontalSpacing = 25;
    public int verticalSpacing = 25;
    /**
     * Cleared and rebuilt by each onMeasure, then read by onLayout.
     */
    public ArrayList<Row> rows = new ArrayList<>();

    /**
     * A row's width is the sum of its children's widths plus one horizontalSpacing between
     * neighbours; its height is that of its tallest child.
     */
    public class Row {

        public int width;
        public int height;
        public ArrayList<View> views = new ArrayList<>();

        public void addView(View view) {

            // A view already in the row is skipped, so its width is never counted twice.
            if (!views.contains(view)) {
                views.add(view);

                if (views.size() == 1)
                    width = view.getMeasuredWidth();
                else
                    width = width + horizontalSpacing + view.getMeasuredWidth();

                height = Math.max(height, view.getMeasuredHeight());
            }
        }

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();

        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);

            if (i > 0)
                top = top + rows.get(i - 1).height + verticalSpacing;

            ArrayList<View> views = row.views;
            // Leftover content width in this row. Example: content width 600 with children of 200
            // and 250 and spacing 25 gives a row width of 475 and s of 125, so each child grows by
            // 62 after integer division.
            int s = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - row.width;
            float width = 0;

            // Spread the leftover width over the views of every row but the last
            if (i < rows.size() - 1)
                width = s / views.size();

            for (int j = 0; j < views.size(); j++) {
                View view = views.get(j);
                int measuredWidth = (int) (view.getMeasuredWidth() + width);
                // Re-measured at the stretched width with EXACTLY; the height spec 0 is
                // UNSPECIFIED.
                view.measure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), 0);

                if (j == 0) {
                    view.layout(left, top, view.getMeasuredWidth() + left, view.getMeasuredHeight() + top);

                } else {
                    View prevView = views.get(j - 1);
                    // Each later child starts one horizontalSpacing after the previous child's
                    // right edge and copies its top and bottom.
                    int layoutLeft = prevView.getRight() + horizontalSpacing;
                    int layoutRight = layoutLeft + view.getMeasuredWidth();
                    view.layout(layoutLeft, prevView.getTop(), layoutRight, prevView.getBottom());

                }

            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        rows.clear();

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int w = width - getPaddingLeft() - getPaddingRight();
        Row row = new Row();

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Spec 0 is UNSPECIFIED, so each child reports its preferred size.
            view.measure(0, 0);

            if (row.views.size() == 0) {
                row.addView(view);

            } else {

                // Wraps when this child plus one spacing would pass w; a first child wider than w
                // still gets a row of its own.
                if ((row.width + horizontalSpacing + view.getMeasuredWidth()) > w) {
                    rows.add(row);

                    row = new Row();
                    row.addView(view);

                } else {
                    row.addView(view);

                }

            }

            // The final row is added after the last child; with no children rows stays empty and
            // the height is just the padding.
            if (i == getChildCount() - 1)
                rows.add(row);

        }

        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < rows.size(); i++) {
            height = height + rows.get(i).height;
        }

        // Spacing falls only between rows, hence rows minus one gaps.
        height = height + Math.max(0, rows.size() - 1) * verticalSpacing;
        setMeasuredDimension(width, height);

    }

    /**
     * Takes effect on the next measure pass; nothing here requests one.
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
