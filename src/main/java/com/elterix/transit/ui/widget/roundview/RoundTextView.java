/*
 * A text view whose background comes from a RoundViewDelegate. After a layout that changes its
 * bounds, it rebuilds the background so a radius based on half the height matches the new height,
 * but only once a nonzero color has been set.
 */
package com.elterix.transit.ui.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view on a rounded, solid background (the button of the transit screens).
 */
public class RoundTextView extends AppCompatTextView {

    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Before the first layout the height is 0, so a background made then has square corners
        // until this rebuild.
        if (changed && delegate.getBackgroundColor() != 0) {
            delegate.setBgSelector();
        }
    }
}
