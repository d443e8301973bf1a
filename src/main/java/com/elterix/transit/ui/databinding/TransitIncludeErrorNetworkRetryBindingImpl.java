/*
 * Concrete binding for the network-retry block: it locates the root and tvRetry, has no variables
 * or observed fields, and its update pass only clears the dirty mask.
 */
package com.elterix.transit.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elterix.transit.ui.R;

public class TransitIncludeErrorNetworkRetryBindingImpl extends TransitIncludeErrorNetworkRetryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no nested includes; tvRetry is found by id and placed in slot 1, next to
        // the root in slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRetry, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    // flag mapping
    private long mDirtyFlags = -1L;



    public TransitIncludeErrorNetworkRetryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root and tvRetry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TransitIncludeErrorNetworkRetryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed.
        super(bindingComponent, root, 0
            , (com.elterix.transit.ui.widget.roundview.RoundTextView) bindings[1]
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, though the pass has nothing to write.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clears the mask under the lock, so hasPendingBindings reports false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every notification reports no change.
        switch (localFieldId) {
        }
        return false;
    }
}
