/*
 * Lazy singleton that builds a StateListDrawable showing the selected picture when checked,
 * selected or pressed, and the normal picture otherwise.
 */
package com.melvitix.core.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * A background that shows one picture normally and another when checked/selected/pressed.
 */
public class SelectorUtil {

    private static SelectorUtil instance;

    public static SelectorUtil getInstance() {
        if (instance == null) {
            instance = new SelectorUtil();
        }
        return instance;
    }

    public StateListDrawable createSelector(Drawable normal, Drawable selected) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_checked}, selected);
        states.addState(new int[]{android.R.attr.state_selected}, selected);
        states.addState(new int[]{android.R.attr.state_pressed}, selected);
        // Entries match in the order they were added, and an empty set matches any state, so the
        // normal picture must come last.
        states.addState(new int[]{}, normal);
        return states;
    }
}
