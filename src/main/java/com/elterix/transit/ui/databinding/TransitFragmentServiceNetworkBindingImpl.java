/*
 * Drives the service-network screen, setting only the title bar's back listener and title text;
 * the lists and the empty layout are left for the fragment to fill. Dirty bits are 0x1 error
 * include, 0x2 title include, 0x4 fragment and 0x8 full invalidation. executeBindings acts only on
 * 0x8 and then runs both includes' pending bindings. The single back listener routes to the
 * fragment's onBackPressed.
 */
package com.elterix.transit.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.generated.callback.OnClickListener;

public class TransitFragmentServiceNetworkBindingImpl extends TransitFragmentServiceNetworkBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots are used: 0 is the root, 1 the title include and 2 the error include, both
        // inside the root, and 3 to 5 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"transit_include_title", "transit_include_error_service_retry"}
            , new int[] {1, 2}
            , new int[] {R.layout.transit_include_title,
                R.layout.transit_include_error_service_retry});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutEmpty, 3);
        sViewsWithIds.put(R.id.recyclerViewTitle, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @Nullable
    private final android.view.View.OnClickListener mCallbackBack;

    // flag mapping
    private long mDirtyFlags = -1L;



    public TransitFragmentServiceNetworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the six-entry array from the view tree using the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TransitFragmentServiceNetworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two local field ids (0 error include, 1 title include) handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (TransitIncludeTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (TransitIncludeErrorServiceRetryBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Contained bindings forward their rebind requests to this binding.
        this.setContainedBinding(this.includeTitle);
        this.setContainedBinding(this.layoutServiceError);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackBack = new OnClickListener(this, 1);
        // Sets 0x8 so that the first pass installs the title and the back listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full invalidation writes the title, because the title and listener depend on no
        // variable; setFragment's 0x4 bit does not reach this block.
        if ((dirtyFlags & 0x8L) != 0) {

                    includeTitle.setFinish(mCallbackBack);


                    // read getRoot().getResources()
                    android.content.res.Resources rootGetResources = getRoot().getResources();
                    // read getRoot().getResources().getString(R.string.transit_sdk_label_service_network)
                    java.lang.String rootGetResourcesGetStringTransitSdkLabelServiceNetwork = rootGetResources.getString(R.string.transit_sdk_label_service_network);

                    includeTitle.setTitle(rootGetResourcesGetStringTransitSdkLabelServiceNetwork);
        }
        // Flushes changes in both includes, including the title and finish listener set just
        // above.
        ViewDataBinding.executeBindingsOn(includeTitle);
        ViewDataBinding.executeBindingsOn(layoutServiceError);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask with 0x8, which is the only bit executeBindings tests, and then
            // invalidates both includes.
            mDirtyFlags = 0x8L;
        }
        includeTitle.invalidateAll();
        layoutServiceError.invalidateAll();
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
        if (layoutServiceError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // fragment is the only variable; any other id returns false.
        if (BR.fragment== variableId) {
            setFragment((com.elterix.transit.ui.card.service.ServiceNetworkFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable com.elterix.transit.ui.card.service.ServiceNetworkFragment Fragment) {

        this.mFragment = Fragment;
        synchronized(this) {
            // Only marks the bit; the stored fragment is used at click time, not during binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the error include and id 1 is the title include; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutServiceError((TransitIncludeErrorServiceRetryBinding) object, fieldId);
            case 1 :
                return onChangeIncludeTitle((TransitIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutServiceError(TransitIncludeErrorServiceRetryBinding LayoutServiceError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTitle(TransitIncludeTitleBinding IncludeTitle, int fieldId) {
        // As with the error include, only a BR._all change sets a bit and returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to both includes so their LiveData follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
        layoutServiceError.setLifecycleOwner(lifecycleOwner);
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.elterix.transit.ui.card.service.ServiceNetworkFragment fragment = mFragment;



        // There is only one listener (id 1), so sourceId is not checked; the local copy makes the
        // null check and the call see the same fragment.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onBackPressed();
        }
    }
}
