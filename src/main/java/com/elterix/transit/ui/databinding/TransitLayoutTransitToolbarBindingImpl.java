/*
 * Copies the bindable title string onto the toolbar. setTitle stores it, sets bit 1 of mDirtyFlags
 * and requests a rebind, while invalidateAll sets bit 2. executeBindings clears the flags under
 * lock and calls toolbar.setTitle when either bit is set, so a null title is written as well.
 */
package com.elterix.transit.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.elterix.transit.ui.BR;

public class TransitLayoutTransitToolbarBindingImpl extends TransitLayoutTransitToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the title changed and bit 2 means a full rebind.
     */
    private long mDirtyFlags;

    public TransitLayoutTransitToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root AppBarLayout at 0 and the Toolbar at 1, both found by tag because
        // sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TransitLayoutTransitToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[0], (Toolbar) bindings[1]);
        this.mDirtyFlags = -1L;
        this.appBarLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // The first pass writes the current title onto the toolbar, which is null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Cleared before mTitle is read, so a setTitle call during this pass sets the flag
            // again and is not lost.
            this.mDirtyFlags = 0L;
        }
        String title = this.mTitle;
        if ((dirtyFlags & 3) != 0) {
            this.toolbar.setTitle(title);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for any id other than the title, so the value is left unhandled.
        if (BR.title != variableId) {
            return false;
        }
        setTitle((String) value);
        return true;
    }
}
