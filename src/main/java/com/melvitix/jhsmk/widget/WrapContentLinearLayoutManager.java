/*
 * Lays out RecyclerView children like a LinearLayoutManager, but catches any
 * IndexOutOfBoundsException thrown during that layout. The trace is printed and the exception does
 * not propagate, so that layout pass is left as far as it got.
 */
package com.melvitix.jhsmk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

        // Swallow index errors raised when the adapter data changes during layout
        try {
            // Only IndexOutOfBoundsException is caught; any other exception still propagates to
            // the caller.
            super.onLayoutChildren(recycler, state);

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();

        }


    }

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
