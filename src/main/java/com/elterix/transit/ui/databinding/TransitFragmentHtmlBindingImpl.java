/*
 * Builds the HTML screen from a root LinearLayout, an included title bar, a ProgressBar and a
 * WebView. Two variables, title and fragment, are stored by their setters. These set bits 0x1 and
 * 0x2 in mDirtyFlags and request a rebind, while invalidateAll sets bit 0x4. executeBindings
 * passes the title to the title bar, and on full invalidation it also passes a click callback.
 * That callback sends clicks to the current fragment's onBackPressed.
 */
package com.elterix.transit.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.generated.callback.OnClickListener;

public class TransitFragmentHtmlBindingImpl extends TransitFragmentHtmlBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, included title 1, progressBar 2 and webView 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"transit_include_title"},
            new int[] {1},
            new int[] {com.elterix.transit.ui.R.layout.transit_include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elterix.transit.ui.R.id.progressBar, 2);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.webView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.elterix.transit.ui.databinding.TransitIncludeTitleBinding mboundView01;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public TransitFragmentHtmlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TransitFragmentHtmlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // The included title binding is kept in a private field rather than in a public field of
        // the base class.
        this.mboundView01 = (com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        // This runs after mCallback11 exists, because the first bind hands that callback to the
        // title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet the title is still rebound, because the title mask 0x5
                // includes 0x4.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variables are dispatched by id. Any other id falls through, and false is returned.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.card.HtmlFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the title property, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.elterix.transit.ui.card.HtmlFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No branch in executeBindings tests 0x2. The fragment is only read when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding observes no local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // The mask 0x5 is the title bit 0x1 OR'd with the invalidate bit 0x4. For example,
        // setTitle alone gives flags 0x1, and 0x1 & 0x5 is nonzero, so the title updates while the
        // click listener is left as it was.
        long dirtyFlagsAndentAndDirtyFlags = dirtyFlags & 0x5L;
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is only handed over on a full invalidation.
            this.mboundView01.setFinish(mCallback11);
        }
        if (dirtyFlagsAndentAndDirtyFlags != 0) {
            this.mboundView01.setTitle(title);
        }
        // Runs the title bar's pending bindings after both setters above have marked it.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fragment is read when the click arrives. When it is null, the click is ignored, for
        // example before setFragment is called.
        com.elterix.transit.ui.card.HtmlFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            fragment.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
