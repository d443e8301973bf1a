/*
 * Wraps a layout whose root is itself a CheckedTextView, exposing that view both as the root and
 * as text1 through plain view binding, without data binding. inflate creates the view, adds it to
 * a parent if asked, and passes it to bind, which casts and wraps it.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.elterix.transit.ui.R;

import java.util.Objects;

public final class TransitLayoutSpinnerBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;
    @NonNull
    public final CheckedTextView text1;

    private TransitLayoutSpinnerBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TransitLayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransitLayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view below, so parent supplies
        // layout parameters either way. parent must be non-null when attachToParent is true, or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.transit_layout_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransitLayoutSpinnerBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Throws a ClassCastException if the view is not a CheckedTextView; the same object fills
        // both fields.
        CheckedTextView checkedTextView = (CheckedTextView) rootView;
        return new TransitLayoutSpinnerBinding(checkedTextView, checkedTextView);
    }
}
