/*
 * Pairs a RecyclerView view holder with the view binding whose root it displays, so adapters can
 * reach child views directly.
 */
package com.elterix.transit.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public class TransitViewHolder<T extends ViewBinding>
    extends RecyclerView.ViewHolder {

    public final T binding;

    public TransitViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
