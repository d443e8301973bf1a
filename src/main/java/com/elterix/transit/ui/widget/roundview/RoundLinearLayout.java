/*
 * A linear layout whose background comes from a RoundViewDelegate. After a layout that changed its
 * bounds, it rebuilds the background so a height-based radius follows the new height, but only
 * once a nonzero color has been set.
 */
package com.elterix.transit.ui.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A linear layout on a rounded, solid background.
 */
public class RoundLinearLayout extends LinearLayout {

    private final RoundViewDelegate delegate;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A color of 0 counts as no color set, so the view keeps whatever background it already
        // has.
        if (changed && delegate.getBackgroundColor() != 0) {
            delegate.setBgSelector();
        }
    }
}
