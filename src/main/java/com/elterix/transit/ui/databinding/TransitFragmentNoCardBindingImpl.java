/*
 * Binds the issue-card screen's views to a card configuration, its hosting fragment and a
 * decimal-display flag, and sends five click sources back to that fragment. Each setter stores its
 * value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock, then pushes only the affected values into views and into the three
 * included child bindings. The full-rebind bit 0x80 is the only path that installs the click
 * listeners, the title text and the input-number flag, so it must run once; the constructor does
 * this by ending with invalidateAll. Clicks reach _internalCallbackOnClick with a source id and go
 * to whatever fragment is set at click time.
 */
package com.elterix.transit.ui.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.generated.callback.OnClickListener;

public class TransitFragmentNoCardBindingImpl extends TransitFragmentNoCardBinding implements OnClickListener.Listener {

    /**
     * Included child layouts, keyed by the slot of the parent view that holds them; mapBindings
     * reads this to fill binding slots 10 to 12.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 13 to 23 of the 24-entry bindings array, so views with an id
     * but no bound expression can still be located.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each click listener is built once in the constructor with the source id that
     * _internalCallbackOnClick switches on; this one carries id 4, attached to tvRead.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Source id 2, attached to mboundView4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Source id 5, attached to tvAgreement.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Source id 3, attached to ivCheck.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Source id 1, handed to the title include as its finish callback.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Shows whether the refund service charge applies; executeBindings takes both label strings
     * from this view's resources.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Clicking this image (source id 2) opens the service-charge dialog.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;

    /**
     * Pending-change bitmask that starts with every bit set; invalidateAll in the constructor then
     * replaces it with 0x80, so the first executeBindings does the full setup. The bit meanings
     * are listed in the mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    static {
        // 24 must equal the slot count passed to mapBindings. Slots 0 to 9 come from the layout's
        // tagged views, 10 to 12 from includes, and 13 to 23 from the id map.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The root view (slot 0) holds the title include at slot 10 and the service-error include
        // at slot 11; the name, slot and layout arrays must stay the same length and in matching
        // order.
        sIncludes.setIncludes(0,
                new String[]{"transit_include_title", "transit_include_error_service_retry"},
                new int[]{10, 11},
                new int[]{
                        R.layout.transit_include_title,
                        R.layout.transit_include_error_service_retry
                });
        // The ConstraintLayout at slot 1 holds the input-number include at slot 12.
        sIncludes.setIncludes(1,
                new String[]{"transit_include_input_number"},
                new int[]{12},
                new int[]{R.layout.transit_include_input_number});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCard, 13);
        sViewsWithIds.put(R.id.llRecharge, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.llCost, 16);
        sViewsWithIds.put(R.id.tvServiceCharge, 17);
        sViewsWithIds.put(R.id.tvServiceChargePromotion, 18);
        sViewsWithIds.put(R.id.llDescribe, 19);
        sViewsWithIds.put(R.id.tvRiding, 20);
        sViewsWithIds.put(R.id.tvRange, 21);
        sViewsWithIds.put(R.id.clSubmit, 22);
        sViewsWithIds.put(R.id.tvSubmit, 23);
    }

    public TransitFragmentNoCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves every view and include into one array, and the private constructor then casts
        // each entry to its declared type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private TransitFragmentNoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields and matches the three include cases in
        // onFieldChange; the other arguments are the slots that the base class keeps as named
        // fields.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (com.elterix.transit.ui.databinding.TransitIncludeInputNumberBinding) bindings[12]
                , (com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (com.elterix.transit.ui.databinding.TransitIncludeErrorServiceRetryBinding) bindings[11]
                , (android.widget.LinearLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (com.elterix.transit.ui.widget.roundview.RoundTextView) bindings[23]
        );
        // Marks each include as contained in this binding, so its rebind requests go through this
        // parent.
        setContainedBinding(this.includeInputNumber);
        setContainedBinding(this.includeTitle);
        // Clears the tags that mapBindings used to find these views; the root is then tagged so
        // this binding can be retrieved from it later.
        this.ivCheck.setTag(null);
        setContainedBinding(this.layoutServiceError);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvCardTitle.setTag(null);
        this.tvRangeDescribe.setTag(null);
        this.tvRead.setTag(null);
        this.tvRidingDescribe.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 4);
        mCallback13 = new OnClickListener(this, 2);
        mCallback16 = new OnClickListener(this, 5);
        mCallback14 = new OnClickListener(this, 3);
        mCallback12 = new OnClickListener(this, 1);
        // Must come last: it sets the full-rebind bit and schedules the first executeBindings
        // after every field above has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR: pending bits are replaced by 0x80, and every mask in
        // executeBindings includes 0x80, so everything is rebound anyway.
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        // The includes keep their own dirty state apart from mDirtyFlags, so each one is
        // invalidated as well.
        this.includeTitle.invalidateAll();
        this.layoutServiceError.invalidateAll();
        this.includeInputNumber.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then each include in turn, and
        // returns true as soon as one of them has work pending.
        synchronized (this) {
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
        if (includeInputNumber.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than the four variables, so the caller can tell the value
        // was not taken; an object of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((com.elterix.transit.model.CardConfigInfo) variable);
        } else if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.card.issue.NoCardFragment) variable);
        } else if (BR.showDecimal == variableId) {
            setShowDecimal((java.lang.Boolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.elterix.transit.ui.card.issue.NoCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.elterix.transit.model.CardConfigInfo Info) {
        this.mInfo = Info;
        synchronized (this) {
            // Bit 0x8 falls under the 0x88 mask in executeBindings, which refreshes the refund
            // label and the three texts read from info.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's own property before scheduling the rebind.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.elterix.transit.ui.card.issue.NoCardFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x10 falls under mask 0x90, which hands the fragment to the input-number
            // include; click handlers read mFragment when the click happens and do not wait for a
            // rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setShowDecimal(@Nullable java.lang.Boolean ShowDecimal) {
        this.mShowDecimal = ShowDecimal;
        synchronized (this) {
            // Bit 0x20 falls only under mask 0xa0. For example, flags of 0x20 give 0x20 & 0xa0 =
            // 0x20 but zero against 0x88, 0x80 and 0x90, so only the input-number include is
            // updated.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showDecimal);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.elterix.transit.ui.card.issue.NoCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to each include so that observers inside them use the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
        this.layoutServiceError.setLifecycleOwner(lifecycleOwner);
        this.includeInputNumber.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 follow the flag mapping at the end of the class; any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutServiceError((com.elterix.transit.ui.databinding.TransitIncludeErrorServiceRetryBinding) object, fieldId);
            case 1:
                return onChangeIncludeTitle((com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) object, fieldId);
            case 2:
                return onChangeIncludeInputNumber((com.elterix.transit.ui.databinding.TransitIncludeInputNumberBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutServiceError(com.elterix.transit.ui.databinding.TransitIncludeErrorServiceRetryBinding LayoutServiceError, int fieldId) {
        // Only a whole-object change (fieldId equal to BR._all) sets bit 0x1 and returns true; any
        // other field id leaves the flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeTitle(com.elterix.transit.ui.databinding.TransitIncludeTitleBinding IncludeTitle, int fieldId) {
        // Same rule as above, but sets bit 0x2 for the title include.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeInputNumber(com.elterix.transit.ui.databinding.TransitIncludeInputNumberBinding IncludeInputNumber, int fieldId) {
        // Same rule again, setting bit 0x4 for the input-number include.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the bits under the lock, so bits a setter adds while this
        // pass runs stay for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields into locals once means every view in this pass gets the same values.
        com.elterix.transit.model.CardConfigInfo info = mInfo;
        com.elterix.transit.ui.card.issue.NoCardFragment fragment = mFragment;
        java.lang.Boolean showDecimal = mShowDecimal;
        java.lang.String infoAppCodeName = null;
        java.lang.String infoIsRefundServiceChargeBooleanGetTransitSdkLabelTransactionAllowRefundMboundView3GetStringTransitSdkLabelTransactionAllowRefund = null;
        java.lang.String infoUsedScope = null;
        java.lang.String infoCardDiscount = null;
        java.lang.Boolean infoIsRefundServiceCharge = null;

        // 0x88 matches either a changed info (0x8) or a full rebind (0x80).
        if ((dirtyFlags & 0x88L) != 0) {
            // When info is null all four values stay null; safeUnbox then gives false, so the
            // no-refund label is shown.
            if (info != null) {
                // read info.appCodeName
                infoAppCodeName = info.getAppCodeName();
                // read info.usedScope
                infoUsedScope = info.getUsedScope();
                // read info.cardDiscount
                infoCardDiscount = info.getCardDiscount();
                // read info.isRefundServiceCharge
                infoIsRefundServiceCharge = info.getIsRefundServiceCharge();
            }


            boolean booleanSafeUnboxInfoIsRefundServiceCharge = androidx.databinding.ViewDataBinding.safeUnbox(infoIsRefundServiceCharge);
            // Records the chosen branch in the local flags only: 0x200 for the allow-refund label
            // and 0x100 for the no-refund label.
            if ((dirtyFlags & 0x88L) != 0) {
                if (booleanSafeUnboxInfoIsRefundServiceCharge) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            // read BooleanSafeUnboxInfoIsRefundServiceCharge ? transit_sdk_label_transaction_allow_refund : transit_sdk_label_transaction_allow_refund_no
            infoIsRefundServiceChargeBooleanGetTransitSdkLabelTransactionAllowRefundMboundView3GetStringTransitSdkLabelTransactionAllowRefund = ((booleanSafeUnboxInfoIsRefundServiceCharge) ? (mboundView3.getResources().getString(R.string.transit_sdk_label_transaction_allow_refund)) : (mboundView3.getResources().getString(R.string.transit_sdk_label_transaction_allow_refund_no)));
        }
        // Work done only on a full rebind: fixed values and click listeners that never change
        // afterwards.
        if ((dirtyFlags & 0x80L) != 0) {
            this.includeInputNumber.setFlag(0);
            this.includeTitle.setFinish(mCallback12);
            // The title string is resolved through the root view's resources.
            this.includeTitle.setTitle(getRoot().getResources().getString(R.string.transit_sdk_label_issue_card));
            this.ivCheck.setOnClickListener(mCallback14);
            this.mboundView4.setOnClickListener(mCallback13);
            this.tvAgreement.setOnClickListener(mCallback16);
            this.tvRead.setOnClickListener(mCallback15);
        }
        // 0x90 matches the fragment bit 0x10 or a full rebind.
        if ((dirtyFlags & 0x90L) != 0) {
            this.includeInputNumber.setFragmentNoCard(fragment);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.includeInputNumber.setShowDecimal(showDecimal);
        }
        // The text views change only when info changed or on a full rebind, and they take the
        // locals computed above, which are null when info is null.
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, infoIsRefundServiceChargeBooleanGetTransitSdkLabelTransactionAllowRefundMboundView3GetStringTransitSdkLabelTransactionAllowRefund);
            TextViewBindingAdapter.setText(this.tvCardTitle, infoAppCodeName);
            TextViewBindingAdapter.setText(this.tvRangeDescribe, infoUsedScope);
            TextViewBindingAdapter.setText(this.tvRidingDescribe, infoCardDiscount);
        }
        // The includes run their own pending bindings only after this parent has pushed its new
        // values into them.
        executeBindingsOn(includeTitle);
        executeBindingsOn(layoutServiceError);
        executeBindingsOn(includeInputNumber);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mFragment when the click happens, and with no fragment set the click
        // does nothing. Ids 3 (ivCheck) and 4 (tvRead) both toggle the agreement.
        switch (sourceId) {
            // Source id 4: a tvRead click.
            case 4: {
                com.elterix.transit.ui.card.issue.NoCardFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.changeCheckAgreement();
                }
                break;
            }
            // Source id 2: an mboundView4 click.
            case 2: {
                com.elterix.transit.ui.card.issue.NoCardFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.showServiceChargeDialog();
                }
                break;
            }
            // Source id 5: a tvAgreement click.
            case 5: {
                com.elterix.transit.ui.card.issue.NoCardFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.toAgreement();
                }
                break;
            }
            // Source id 3: an ivCheck click.
            case 3: {
                com.elterix.transit.ui.card.issue.NoCardFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.changeCheckAgreement();
                }
                break;
            }
            // Source id 1 comes from the title include's finish callback; the fragment is reached
            // through its BaseVBFragment type, whose onBackPressed is called.
            case 1: {
                com.elterix.transit.ui.BaseVBFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onBackPressed();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): layoutServiceError
        flag 1 (0x2L): includeTitle
        flag 2 (0x4L): includeInputNumber
        flag 3 (0x8L): info
        flag 4 (0x10L): fragment
        flag 5 (0x20L): showDecimal
        flag 7 (0x80L): all (invalidateAll)
        flag 8 (0x100L): transit_sdk_label_transaction_allow_refund_no
        flag 9 (0x200L): transit_sdk_label_transaction_allow_refund
    flag mapping end*/
}
