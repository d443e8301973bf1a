package com.elterix.transit.ui;

import androidx.recyclerview.widget.RecyclerView;

import b.b0.a_2;

/**
 * Keeps the item's binding; the item view is the binding root.
 */
public class TransitViewHolder<T extends a_2>
    extends RecyclerView.a0 {

    public final T binding;

    public TransitViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
