/*
 * Gives typed access to the spinner item layout, whose root is a single CheckedTextView used both
 * as the root and as text1. Inflation and binding use plain view binding: inflate creates the
 * view, adds it to a parent if asked, and hands it to bind, which casts and wraps it.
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

public final class TransitLayoutSpinnerItemBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;
    @NonNull
    public final CheckedTextView text1;

    private TransitLayoutSpinnerItemBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TransitLayoutSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransitLayoutSpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view below if requested, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.transit_layout_spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransitLayoutSpinnerItemBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root that is not a CheckedTextView fails here with a ClassCastException; rootView and
        // text1 end up as the same object.
        CheckedTextView checkedTextView = (CheckedTextView) rootView;
        return new TransitLayoutSpinnerItemBinding(checkedTextView, checkedTextView);
    }
}
