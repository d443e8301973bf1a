/*
 * Concrete binding for the confirmation dialog. It maps the layout's seven views into an array,
 * passes them to the base class and requests a first rebind. Setting the config sets bit 0x2 and
 * requests a rebind, while the fragment is only stored and triggers nothing. Either a config
 * change (0x2) or a full invalidation (0x4) enters the same block in executeBindings. That block
 * reads every config value at once and pushes texts and visibility to the views.
 */
package com.elterix.transit.ui.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;

public class TransitFragmentDialogConfirmBindingImpl extends TransitFragmentDialogConfirmBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only viewDivider1 is found by id. The other slots, including viewDivider2 in slot 3, are
        // located through the binding tags of views that receive values.
        sViewsWithIds.put(R.id.viewDivider1, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TransitFragmentDialogConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots cover indexes 0 to 6, which the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TransitFragmentDialogConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor. Slots 4, 5, 2 and 1 are cancel, confirm,
        // content and title, then divider 1 comes from slot 6 and divider 2 from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        this.viewDivider2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It lies inside the 0x6 mask tested in
                // executeBindings, so a full rebind refreshes every config-driven view.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Two variables are recognized, fragment and config. Any other id returns false and
        // changes nothing.
        if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.card.dialog.ConfirmDialogFragment) variable);
        }
        else if (BR.config == variableId) {
            setConfig((com.elterix.transit.ui.card.dialog.ConfirmDialogFragment.ConfirmDialogConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfig(com.elterix.transit.ui.card.dialog.ConfirmDialogFragment.ConfirmDialogConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            // 0x2 is the config bit, the other half of the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }
    public void setFragment(com.elterix.transit.ui.card.dialog.ConfirmDialogFragment Fragment) {
        // No dirty bit is set and no rebind is requested. executeBindings never reads the
        // fragment, so changing it has no visible effect on the views.
        this.mFragment = Fragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String configCancelText = null;
        java.lang.String configConfirmText = null;
        int viewDividerViewVISIBLEViewGONE = 0;
        java.lang.String configTitle = null;
        java.lang.Boolean configShowTitleBoxed = null;
        boolean configShowTitle = false;
        java.lang.String configContent = null;
        int tvTitleAndroidVisibility = 0;
        java.lang.Boolean configShowCancelBoxed = null;
        boolean configShowCancel = false;
        int tvCancelAndroidVisibility = 0;
        // The config is read once into a local, so every value in this pass comes from the same
        // object even if setConfig runs meanwhile.
        com.elterix.transit.ui.card.dialog.ConfirmDialogFragment.ConfirmDialogConfig config = mConfig;
        // 0x6 joins the config bit 0x2 and the full-rebind bit 0x4. For example, setConfig alone
        // gives 0x2 & 0x6 = 0x2, which enters.
        if ((dirtyFlags & 0x6L) != 0) {

                if (config != null) {
                    // read config.showTitle
                    configShowTitleBoxed = config.getShowTitle();
                    // read config.showCancel
                    configShowCancelBoxed = config.getShowCancel();
                    // read config.cancelText
                    configCancelText = config.getCancelText();
                    // read config.confirmText
                    configConfirmText = config.getConfirmText();
                    // read config.title
                    configTitle = config.getTitle();
                    // read config.content
                    configContent = config.getContent();
                }


                // read safeUnbox(config.showTitle)
                configShowTitle = androidx.databinding.ViewDataBinding.safeUnbox(configShowTitleBoxed);
            // safeUnbox turns a null Boolean into false. A config without a showTitle value, or no
            // config at all, therefore hides the title.
            if((dirtyFlags & 0x6L) != 0) {
                if(configShowTitle) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(config.showCancel)
                configShowCancel = androidx.databinding.ViewDataBinding.safeUnbox(configShowCancelBoxed);
            // Same rule for showCancel: a null value becomes false, which hides both the cancel
            // button and the second divider.
            if((dirtyFlags & 0x6L) != 0) {
                if(configShowCancel) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read configShowTitle ? View.VISIBLE : View.GONE
                tvTitleAndroidVisibility = ((configShowTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read configShowCancel ? View.VISIBLE : View.GONE
                tvCancelAndroidVisibility = ((configShowCancel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read configShowCancel ? View.VISIBLE : View.GONE
                viewDividerViewVISIBLEViewGONE = ((configShowCancel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All seven writes happen together whenever any config-related bit is set. A null config
        // sets all four texts to null.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvCancel, configCancelText);
            this.tvCancel.setVisibility(tvCancelAndroidVisibility);
            TextViewBindingAdapter.setText(this.tvConfirm, configConfirmText);
            TextViewBindingAdapter.setText(this.tvContent, configContent);
            TextViewBindingAdapter.setText(this.tvTitle, configTitle);
            this.tvTitle.setVisibility(tvTitleAndroidVisibility);
            // viewDivider2 follows the cancel flag, so it shows only while the cancel button does.
            // viewDivider1 is never changed in this pass.
            this.viewDivider2.setVisibility(viewDividerViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

}
