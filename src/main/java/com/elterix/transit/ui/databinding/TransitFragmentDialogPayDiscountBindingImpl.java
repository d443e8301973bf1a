/*
 * Keeps the pay-discount dialog's texts in step with its PayChannel and wires its confirm button
 * to close the dialog. Setting info or fragment ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and writes only what they mark.
 * The info bit refreshes the pay text, discount title and discount explanation. The bit set by
 * invalidateAll also attaches a click listener that reaches _internalCallbackOnClick, which reads
 * the current fragment at click time.
 */
package com.elterix.transit.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;

public class TransitFragmentDialogPayDiscountBindingImpl extends TransitFragmentDialogPayDiscountBinding implements com.elterix.transit.ui.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ivPay is found by id, and slots 1 to 4 hold the bound views, with 0 for the root,
        // giving 6 slots.
        sViewsWithIds.put(R.id.ivPay, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback17;

    public TransitFragmentDialogPayDiscountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TransitFragmentDialogPayDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.elterix.transit.ui.widget.roundview.RoundTextView) bindings[2]
            , (com.elterix.transit.ui.widget.roundview.RoundTextView) bindings[4]
            );
        this.layoutPreferential.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback17 is built, because the first pass attaches it to tvConfirm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 also satisfies the 0x5 mask in executeBindings, so a full invalidate
                // refreshes the texts and attaches the listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes a variable by its BR id; any other id is ignored and reported by returning false.
        if (BR.info == variableId) {
            setInfo((com.elterix.transit.ui.card.pay.PayChannel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.card.dialog.PayChannelDiscountDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(com.elterix.transit.ui.card.pay.PayChannel Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 marks the three texts for refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setFragment(com.elterix.transit.ui.card.dialog.PayChannelDiscountDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // executeBindings never tests bit 0x2, because the click handler reads mFragment
            // directly, so this bit only makes a pass pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by a setter during the pass are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoPayChannelDiscountInfoDiscountTitle = null;
        java.lang.String infoDiscountExplain = null;
        java.lang.String infoPayText = null;
        com.elterix.transit.ui.card.pay.PayChannel info = mInfo;
        com.elterix.transit.model.PayChannelDiscountInfo infoPayChannelDiscountInfo = null;

        // Mask 0x5 matches a new info (0x1) or a full invalidate (0x4). For example, after setInfo
        // alone the flags are 0x1 and the texts update, while after setFragment alone they are 0x2
        // and nothing is written.
        if ((dirtyFlags & 0x5L) != 0) {



                // read info
                if (info != null) {
                    // read info.payText
                    infoPayText = info.getPayText();
                    // read info.payChannelDiscountInfo
                    infoPayChannelDiscountInfo = info.getPayChannelDiscountInfo();
                }


                // If info is null or has no discount info, both discount strings stay null and the
                // views are given null text.
                if (infoPayChannelDiscountInfo != null) {
                    // read info.payChannelDiscountInfo.discountTitle
                    infoPayChannelDiscountInfoDiscountTitle = infoPayChannelDiscountInfo.getDiscountTitle();
                    // read info.payChannelDiscountInfo.discountExplain
                    infoDiscountExplain = infoPayChannelDiscountInfo.getDiscountExplain();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.layoutPreferential, infoPayChannelDiscountInfoDiscountTitle);
            TextViewBindingAdapter.setText(this.mboundView1, infoPayText);
            TextViewBindingAdapter.setText(this.mboundView3, infoDiscountExplain);
        }
        // The listener never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvConfirm.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.elterix.transit.ui.card.dialog.PayChannelDiscountDialogFragment fragment = mFragment;



        // With no fragment set, a click on confirm does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.dismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
