/*
 * Builds the in-process screen from a root LinearLayout, two text views, an included title binding
 * and two image views. Three string variables each own a dirty bit: processTitle 0x2, title 0x4
 * and processDescribe 0x8. Bit 0x1 records a whole change of the included title, and 0x10 records
 * a full invalidation. executeBindings takes and clears the bits, then updates only the views
 * whose own bit or the 0x10 bit is set. Last, it runs the included binding's pending work.
 */
package com.elterix.transit.ui.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.elterix.transit.ui.BR;

public class TransitFragmentInProcessBindingImpl extends TransitFragmentInProcessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, text views 1 and 2, included title 3, ivCard 4 and ivLoading 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The included title sits in slot 3. The text views in slots 1 and 2 are not listed in
        // sViewsWithIds.
        sIncludes.setIncludes(0, 
            new String[] {"transit_include_title"},
            new int[] {3},
            new int[] {com.elterix.transit.ui.R.layout.transit_include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elterix.transit.ui.R.id.ivCard, 4);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.ivLoading, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public TransitFragmentInProcessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TransitFragmentInProcessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes includeTitle observed field 0, matching case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // Registering includeTitle as a contained binding lets its changes reach onFieldChange.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // The two text views are private, and only executeBindings writes to them.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment to 0x10, the bit that every mask in executeBindings includes,
                // so all three views refresh.
                mDirtyFlags = 0x10L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variables are dispatched by id. Unknown ids set nothing and return false.
        if (BR.processTitle == variableId) {
            setProcessTitle((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.processDescribe == variableId) {
            setProcessDescribe((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProcessTitle(@Nullable java.lang.String ProcessTitle) {
        this.mProcessTitle = ProcessTitle;
        synchronized(this) {
            // Bit 0x2 is the processTitle bit, tested through the 0x12 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.processTitle);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x4 is the title bit, tested through the 0x14 mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setProcessDescribe(@Nullable java.lang.String ProcessDescribe) {
        this.mProcessDescribe = ProcessDescribe;
        synchronized(this) {
            // Bit 0x8 is the processDescribe bit, tested through the 0x18 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.processDescribe);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(TransitIncludeTitleBinding IncludeTitle, int fieldId) {
        // Only a whole-object change of the included title marks bit 0x1, which none of the masks
        // below test.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps setter calls made during binding for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A setter that runs afterwards sets its
        // bit again and triggers another pass.
        java.lang.String processTitle = mProcessTitle;
        java.lang.String title = mTitle;
        java.lang.String processDescribe = mProcessDescribe;

        // 0x12 is processTitle 0x2 OR'd with invalidate 0x10, and 0x18 is processDescribe 0x8 OR'd
        // with 0x10. For example, setProcessDescribe alone gives 0x8. Then 0x8 & 0x12 is 0, while
        // 0x8 & 0x18 is 0x8, so only mboundView2 changes.
        long dirtyFlagsAndentAndDirtyFlags = dirtyFlags & 0x12L;
        long dirtyFlagsAndentAndDirtyFlags4 = dirtyFlags & 0x18L;
        // 0x14 is title 0x4 OR'd with invalidate 0x10. The title goes to the included binding, not
        // to a view here.
        if ((dirtyFlags & 0x14L) != 0) {
            this.includeTitle.setTitle(title);
        }
        if (dirtyFlagsAndentAndDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, processTitle);
        }
        if (dirtyFlagsAndentAndDirtyFlags4 != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, processDescribe);
        }
        // Placed after includeTitle.setTitle, so the new title is applied during this same pass.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
