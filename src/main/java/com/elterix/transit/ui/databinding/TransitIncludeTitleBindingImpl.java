/*
 * Binds the title bar, setting the back button's click listener and the title text. Each value is
 * stored by its setter and marked dirty, then executeBindings pushes it when its own bit or the
 * initial bit is set. The two menu image views are mapped by id, but nothing is bound to them
 * here.
 */
package com.elterix.transit.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elterix.transit.ui.BR;

/**
 * Binds the title text and the back button's click listener of the title bar.
 */
public class TransitIncludeTitleBindingImpl extends TransitIncludeTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root clTitle; the rest are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elterix.transit.ui.R.id.ivBack, 1);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.ivMenu1, 2);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.ivMenu2, 3);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.tvTitle, 4);
    }

    /**
     * The 5 passed to mapBindings covers the root and the four views listed in the static block.
     */
    public TransitIncludeTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * The casts follow the slot numbers from the static block; a mismatch can raise
     * ClassCastException.
     */
    private TransitIncludeTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[4]
            );
        this.clTitle.setTag(null);
        setRootTag(root);
        // Sets the initial bit so the first pass binds both the listener and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x5 and 0x6, so the next pass sets the listener and the
                // title even when both are null.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.finish == variableId) {
            setFinish((View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new listener takes effect only after the next rebind; until executeBindings runs, ivBack
     * keeps the old one.
     */
    @Override
    public void setFinish(@Nullable View.OnClickListener Finish) {
        this.mFinish = Finish;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.finish);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Zero local fields were declared, so changes arrive only through the two setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; a setter called mid-pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener finish = mFinish;
        String title = mTitle;
        // Mask 0x5 is the finish bit or the initial bit. A null finish removes any listener from
        // ivBack.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivBack.setOnClickListener(finish);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A change to the title alone leaves ivBack untouched, because its mask 0x6 excludes
            // the finish bit.
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag: 0x1 finish, 0x2 title, 0x4 null
    private long mDirtyFlags = 0xffffffffffffffffL;
}
