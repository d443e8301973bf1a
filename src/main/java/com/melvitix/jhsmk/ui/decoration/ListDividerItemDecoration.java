/*
 * Reserves a strip of `height` pixels under every list row and fills it with a rectangle that
 * starts `inset` pixels in from the row's left edge and runs to its right edge. getItemOffsets
 * makes the room and onDraw paints into it, so both must use the same height.
 */
package com.melvitix.jhsmk.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider line under each item of a list (inset from the left by the given pixels, of the given height).
 */
public class ListDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int inset;
    private final int height;
    private final Paint paint = new Paint();

    public ListDividerItemDecoration(Context context, int inset, int height) {
        this.inset = inset;
        this.height = height;
        paint.setColor(Color.parseColor("#E0E0E0"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the last row also gets a strip below it.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft() + inset, child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }
}
