/*
 * Gives a dialog button visible press feedback by turning its background light grey on touch-down
 * and transparent again on release or cancel.
 */
package com.melvitix.framework.plugins;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * A dialog button turns grey while pressed.
 */
class ButtonTouchListener implements View.OnTouchListener {

    private final CPAlert plugin;
    private final View view;

    ButtonTouchListener(CPAlert plugin, View view) {
        this.plugin = plugin;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setBackgroundColor(Color.parseColor("#E0E0E0"));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setBackgroundColor(Color.TRANSPARENT);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's normal click handling still
        // runs after the colour change.
        return false;
    }
}
