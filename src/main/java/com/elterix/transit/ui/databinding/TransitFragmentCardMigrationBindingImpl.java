/*
 * Binds the card-migration screen: a root LinearLayout holding an included title bar and a
 * TextView. A click on the title bar's finish control goes to the bound fragment's onBackPressed.
 * The constructor maps the views, registers the included binding as a child and calls
 * invalidateAll, which sets the single constant bit 0x2 and schedules a rebind. executeBindings
 * takes a snapshot of the dirty bits, hands the click listener and the title string from resources
 * to the included binding whenever 0x2 is set, and then runs that child's own bindings.
 * setFragment only stores the fragment and marks a bit, since the click handler reads mFragment
 * when the click happens.
 */
package com.elterix.transit.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;

public class TransitFragmentCardMigrationBindingImpl extends TransitFragmentCardMigrationBinding implements com.elterix.transit.ui.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots are used. Slot 0 is the root layout, slot 1 is the included title
        // binding inside it, and slot 2 is the TextView with id tvMigration.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"transit_include_title"},
            new int[] {1},
            new int[] {com.elterix.transit.ui.R.layout.transit_include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvMigration, 2);
    }
    // views
    @NonNull
    private final com.elterix.transit.ui.databinding.TransitIncludeTitleBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public TransitFragmentCardMigrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a three-element array in the slot order
        // set up by sIncludes and sViewsWithIds. The private constructor then casts each slot to
        // its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TransitFragmentCardMigrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange has
        // no case to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) bindings[1];
        // Makes the included binding a child of this one, so its rebind requests and pending state
        // go through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view.
        this.mboundView01.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value is replaced by just the
                // constant bit, which is the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own dirty bits are checked under the lock first; the included binding
            // is asked only when none are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.card.migration.CardMigrationFragment) variable);
        }
        else {
            variableSet = false;
        }
            // Returning false tells the caller that this layout declares no variable with that id.
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.elterix.transit.ui.card.migration.CardMigrationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No view update depends on bit 0x1; the click handler reads mFragment at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock means a setter that runs during this pass marks fresh
            // work instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setFinish(mCallback3);
            // The title is read from string resources every time bit 0x2 is set, for example after
            // invalidateAll.
            this.mboundView0.setTitle(getRoot().getResources().getString(R.string.transit_sdk_label_card_migration));
        }
        // Runs after the variables are set, so the child applies the new listener and title in the
        // same pass.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment.onBackPressed()
        com.elterix.transit.ui.BaseVBFragment fragmentOnBackPressed = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.elterix.transit.ui.card.migration.CardMigrationFragment fragment = mFragment;



        // When no fragment has been set, the click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragmentOnBackPressed.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
