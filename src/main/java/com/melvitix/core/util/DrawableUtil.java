/*
 * Lazily created singleton that turns one picture into a StateListDrawable whose pressed entry is
 * a gray-multiplied copy.
 */
package com.melvitix.core.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Pressed-state backgrounds for controls drawn from one picture.
 */
public class DrawableUtil {

    private static DrawableUtil instance;

    public static DrawableUtil getInstance() {
        if (instance == null) {
            instance = new DrawableUtil();
        }
        return instance;
    }

    /** A state list: the picture darkened when pressed, as it is otherwise. */
    public StateListDrawable createStateDrawable(Drawable drawable) {
        StateListDrawable states = new StateListDrawable();
        if (drawable == null) {
            return states;
        }
        // A new, mutated copy from the constant state takes the gray filter while the original
        // stays untinted for the default entry. Without a constant state, the original object
        // itself receives the filter.
        Drawable pressed = drawable.getConstantState() != null
                ? drawable.getConstantState().newDrawable().mutate() : drawable;
        pressed.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        // The empty state set matches any state, and the first matching entry wins, so this entry
        // must come after the pressed one.
        states.addState(new int[]{}, drawable);
        return states;
    }

    public Drawable process(Drawable drawable) {
        return createStateDrawable(drawable);
    }
}
