/*
 * Binds a tips string onto the one text view of the card error tips layout, whose root is a
 * LinearLayout. Each setter stores its value, sets its own bit in mDirtyFlags under the instance
 * lock, notifies listeners of that property and asks for a rebind. executeBindings later takes and
 * clears the flags and pushes the text. Only the tips bit leads to a view change here: errorType
 * and fragment are kept in their fields, and nothing on screen reads them.
 */
package com.elterix.transit.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;

/**
 * Shows the tip of the card error page.
 */
public class TransitFragmentCardErrorTipsBindingImpl extends TransitFragmentCardErrorTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the tvErrorTips id to slot 1 of the bindings array; slot 0 is the root, so the
        // array has two slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvErrorTips, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TransitFragmentCardErrorTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a two-slot array from sViewsWithIds; the
        // private constructor then takes the text view from slot 1 and the LinearLayout from slot
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TransitFragmentCardErrorTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending variable bits are dropped and only the
                // 0x8 full-refresh bit stays until the next executeBindings.
                mDirtyFlags = 0x8L;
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
        // Returns true only for errorType, fragment and tips; any other id changes nothing and
        // returns false, and a value of the wrong type fails its cast with ClassCastException.
        if (BR.errorType == variableId) {
            setErrorType((java.lang.Integer) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.card.CardErrorTipsFragment) variable);
        }
        else if (BR.tips == variableId) {
            setTips((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorType(@Nullable java.lang.Integer ErrorType) {
        this.mErrorType = ErrorType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorType);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.elterix.transit.ui.card.CardErrorTipsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setTips(@Nullable java.lang.String Tips) {
        this.mTips = Tips;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tips);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a setter running meanwhile sets its
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer errorType = mErrorType;
        com.elterix.transit.ui.card.CardErrorTipsFragment fragment = mFragment;
        java.lang.String tips = mTips;
        // The text is set only when bit 0x4 is present, that is after setTips; a pass with just
        // 0x8 from invalidateAll leaves the text view as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.tvErrorTips, tips);
        }
    }
    // dirty flags: 0x1 ErrorType, 0x2 Fragment, 0x4 Tips, 0x8 null
    private long mDirtyFlags = 0xffffffffffffffffL;
}
