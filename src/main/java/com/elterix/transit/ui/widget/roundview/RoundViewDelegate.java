/*
 * Keeps one GradientDrawable per view and sets its color and radius again on each setter call and
 * on each layout change the views report. A negative radius means half the current height, which
 * is 0 before layout, so the host views call setBgSelector again after layout.
 */
package com.elterix.transit.ui.widget.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Gives a view a solid background with rounded corners (half its height unless a radius is set).
 */
public class RoundViewDelegate {

    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColor;
    /**
     * −1 gives a pill shape: a view 48 px tall gets a radius of 24.
     */
    private float cornerRadius = -1;

    public RoundViewDelegate(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Reuses the same drawable each time, so calling this repeatedly does not pile up new
     * backgrounds.
     */
    public void setBgSelector() {
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadius >= 0 ? cornerRadius : view.getHeight() / 2f);
        view.setBackground(background);
    }
}
