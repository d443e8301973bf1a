/*
 * Binds the refund screen to four variables (fragment, showEmpower, cardViewModel, showRefund) and
 * to the card config LiveData, tracking what changed in a long bitmask of dirty flags. Each setter
 * stores its value, sets its bit under the object lock and requests a rebind; executeBindings then
 * takes and clears the mask and rewrites only the view properties whose bits are set. The bits are
 * 0x1 error include, 0x2 config LiveData, 0x4 fragment, 0x8 showEmpower, 0x10 cardViewModel, 0x20
 * showRefund and 0x40 full invalidation. The title and service-error includes are contained
 * bindings, so invalidation, pending checks and the lifecycle owner are forwarded to them. Three
 * click listeners funnel into _internalCallbackOnClick, which dispatches by source id to the
 * fragment.
 */
package com.elterix.transit.ui.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.elterix.transit.model.CardConfigInfo;
import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.card.CardViewModel;
import com.elterix.transit.ui.generated.callback.OnClickListener;
import com.elterix.transit.ui.widget.roundview.RoundLinearLayout;
import com.elterix.transit.ui.widget.roundview.RoundTextView;

public class TransitFragmentRefundBindingImpl extends TransitFragmentRefundBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven binding slots are used: 0 to 6 are tagged views in the layout, 7 and 8 are the
        // included layouts, and 9 and 10 are plain id lookups.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(
                        11);
        // Both includes sit inside the root view (slot 0); the title include lands in slot 7 and
        // the service-retry include in slot 8, in the same order as the two name and layout
        // arrays.
        sIncludes.setIncludes(
                0,
                new String[]{"transit_include_title", "transit_include_error_service_retry"},
                new int[]{7, 8},
                new int[]{R.layout.transit_include_title, R.layout.transit_include_error_service_retry});
        // These views carry no bindings and are found by id only: ivCard goes to slot 9 and
        // tvUserName to slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCard, 9);
        sViewsWithIds.put(R.id.tvUserName, 10);
    }

    /**
     * Views that appear only in this class; the remaining bound views (tvAmount, tvConfirm,
     * tvTips, layoutServiceError) are fields of the superclass.
     */
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.TextView tvAppCode;
    private final android.widget.TextView tvHint;
    private final RoundLinearLayout layoutEmpower;
    @Nullable
    private final TransitIncludeTitleBinding titleBinding;
    @Nullable
    private final android.view.View.OnClickListener mCallbackEmpower;
    @Nullable
    private final android.view.View.OnClickListener mCallbackRefund;
    @Nullable
    private final android.view.View.OnClickListener mCallbackBack;
    // flag mapping
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree from root and fills an 11-entry array, placing each view
     * or included binding at the slot given by the static tables.
     */
    public TransitFragmentRefundBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TransitFragmentRefundBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, which matches ids 0 and 1 handled in
        // onFieldChange; the casts rely on the slot numbers fixed in the static block.
        super(
                bindingComponent,
                root,
                2,
                (AppCompatImageView) bindings[9],
                (TransitIncludeErrorServiceRetryBinding) bindings[8],
                (TextView) bindings[2],
                (RoundTextView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[10]);
        // Registering the includes as contained bindings lets a change inside them request a
        // rebind of this binding as well.
        this.setContainedBinding(this.layoutServiceError);
        titleBinding = (TransitIncludeTitleBinding) bindings[7];
        this.setContainedBinding(titleBinding);
        // 根布局,并设置根布局
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // The tag used to locate the view while mapping is cleared once the view has been
        // captured.
        this.layoutRoot.setTag(null);
        this.tvAppCode = (android.widget.TextView) bindings[1];
        this.tvAppCode.setTag(null);
        this.tvHint = (android.widget.TextView) bindings[3];
        this.tvHint.setTag(null);
        this.layoutEmpower = (RoundLinearLayout) bindings[5];
        this.layoutEmpower.setTag(null);
        this.tvAmount.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvTips.setTag(null);
        setRootTag(root);
        // listeners 按钮与事件绑定
        mCallbackEmpower = new OnClickListener(this, 2);
        // The source ids 1, 2 and 3 given here must match the cases in _internalCallbackOnClick: 1
        // is back, 2 is empower and 3 is refund.
        mCallbackRefund = new OnClickListener(this, 3);
        mCallbackBack = new OnClickListener(this, 1);
        // Sets the mask to 0x40 so the first executeBindings pass writes every property and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * @see androidx.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a setter that runs during the pass
        // adds its bit for the next pass instead of having it wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<CardConfigInfo> cardViewModelCardConfigInfo = null;
        CardConfigInfo cardViewModelCardConfigInfoGetValue = null;
        java.lang.String valueOfCardViewModelCardConfigInfoAppCodeName = null;
        int showRefundBooleanVIEWGONEShowRefundBooleanVIEWVISIBLE = 0;
        int safeUnboxShowEmpower = 0;
        java.lang.String tvConfirmStringValue = null;
        boolean safeUnboxShowRefund2 = false;
        int showEmpowerBooleanGONEShowEmpowerBooleanVISIBLE = 0;

        // The variables are read once into locals so that the whole pass uses one consistent set
        // of values.
        Boolean showEmpower = mShowEmpower;
        CardViewModel cardViewModel = mCardViewModel;
        Boolean showRefund = mShowRefund;
        boolean safeUnboxShowEmpower1 = false;
        // 0x48 is showEmpower (0x8) or full invalidation (0x40).
        if ((dirtyFlags & 0x48L) != 0) { // 变量的类型是Boolean 需要DataBinding进行unBox;
            // safeUnbox turns a null Boolean into false. For example, with null, tvHint,
            // layoutEmpower and tvTips become GONE, tvAppCode and tvAmount become VISIBLE, and
            // tvConfirm shows the apply-for-refund label.
            safeUnboxShowEmpower1 = ViewDataBinding.safeUnbox(showEmpower);
            if ((dirtyFlags & 0x48L) != 0) {
                if (safeUnboxShowEmpower1) { // use TRUE
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                if (safeUnboxShowEmpower1) { // use TRUE
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            // read showEmpower ? VISIBLE : GONE
            safeUnboxShowEmpower = safeUnboxShowEmpower1 ? View.VISIBLE : View.GONE;
            // read safeUnbox(showEmpower) ? @string/transit_sdk_label_refund_1
            // : @string/transit_sdk_label_apply_for_refund
            tvConfirmStringValue =
                    safeUnboxShowEmpower1
                            ? tvConfirm.getResources().getString(R.string.transit_sdk_label_refund_1)
                            : tvConfirm
                            .getResources()
                            .getString(R.string.transit_sdk_label_apply_for_refund);
            // read safeUnbox(showEmpower) ? GONE : VISIBLE
            showEmpowerBooleanGONEShowEmpowerBooleanVISIBLE =
                    safeUnboxShowEmpower1 ? View.GONE : View.VISIBLE;
        }
        // 0x52 covers a new config LiveData value (0x2), a new view model (0x10) or full
        // invalidation (0x40).
        if ((dirtyFlags & 0x52L) != 0) {

            if (cardViewModel != null) {
                // read cardViewModel.cardConfigInfo
                cardViewModelCardConfigInfo = cardViewModel.getCardConfigInfo();
            }
            // Observes the LiveData under local field id 1, replacing any earlier observation, so
            // a later value change goes to onFieldChange, sets 0x2 and triggers a rebind.
            updateLiveDataRegistration(1, cardViewModelCardConfigInfo);

            // A null view model, LiveData or value leaves the app code name null, which clears the
            // tvAppCode text.
            if (cardViewModelCardConfigInfo != null) {
                // read cardViewModel.cardConfigInfo.getValue()
                cardViewModelCardConfigInfoGetValue =
                        cardViewModelCardConfigInfo.getValue();
            }

            if (cardViewModelCardConfigInfoGetValue != null) {
                // read cardViewModel.cardConfigInfo.getValue().appCodeName
                valueOfCardViewModelCardConfigInfoAppCodeName =
                        cardViewModelCardConfigInfoGetValue.getAppCodeName();
            }
        }
        // 0x60 is showRefund (0x20) or full invalidation; a null showRefund hides tvConfirm.
        if ((dirtyFlags & 0x60L) != 0) { // 变量的类型是Boolean 需要DataBinding进行unBox;
            safeUnboxShowRefund2 = ViewDataBinding.safeUnbox(showRefund);
            if ((dirtyFlags & 0x60L) != 0) {
                if (safeUnboxShowRefund2) { // use TRUE
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x0800L;
                }
            }
            // read showRefund ? VISIBLE : GONE
            showRefundBooleanVIEWGONEShowRefundBooleanVIEWVISIBLE =
                    safeUnboxShowRefund2 ? View.VISIBLE : View.GONE;
        }

        // The listeners and the title text do not depend on any variable, so they are applied only
        // on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            titleBinding.setFinish(mCallbackBack);
            titleBinding.setTitle(getRoot().getResources().getString(R.string.transit_sdk_label_refund_1));
            layoutEmpower.setOnClickListener(mCallbackEmpower);
            tvConfirm.setOnClickListener(mCallbackRefund);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(tvAppCode, valueOfCardViewModelCardConfigInfoAppCodeName);
        }
        // The five visibilities come from one showEmpower value: tvHint, layoutEmpower and tvTips
        // show when it is true, while tvAppCode and tvAmount show when it is false.
        if ((dirtyFlags & 0x48L) != 0) { // 变量的类型是Boolean 需要DataBinding进行unBox;
            tvAppCode.setVisibility(showEmpowerBooleanGONEShowEmpowerBooleanVISIBLE);
            tvHint.setVisibility(safeUnboxShowEmpower);
            layoutEmpower.setVisibility(safeUnboxShowEmpower);
            tvAmount.setVisibility(showEmpowerBooleanGONEShowEmpowerBooleanVISIBLE);
            TextViewBindingAdapter.setText(tvConfirm, tvConfirmStringValue);
            tvTips.setVisibility(safeUnboxShowEmpower);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.tvConfirm.setVisibility(showRefundBooleanVIEWGONEShowRefundBooleanVIEWVISIBLE);
        }
        // Runs any pending bindings of the two includes in the same pass, after this layout's own
        // changes.
        ViewDataBinding.executeBindingsOn(titleBinding);
        ViewDataBinding.executeBindingsOn(layoutServiceError);
    }

    /**
     * @see androidx.databinding.ViewDataBinding#hasPendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this mask or either include still has unprocessed changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (layoutServiceError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * @see androidx.databinding.ViewDataBinding#invalidateAll()
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every check in executeBindings includes 0x40, so
            // this single bit already forces a full rewrite.
            mDirtyFlags = 0x40L;
        }
        titleBinding.invalidateAll();
        layoutServiceError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, which tells the caller this layout has no such variable; a
        // wrong value type fails the cast here.
        if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.card.refund.RefundFragment) variable);
        } else if (BR.showEmpower == variableId) {
            setShowEmpower((java.lang.Boolean) variable);
        } else if (BR.cardViewModel == variableId) {
            setCardViewModel((com.elterix.transit.ui.card.CardViewModel) variable);
        } else if (BR.showRefund == variableId) {
            setShowRefund((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No executeBindings block tests 0x4; the fragment is read when a click arrives, so a new
     * fragment takes effect from the next click.
     */
    public void setFragment(@Nullable com.elterix.transit.ui.card.refund.RefundFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Sets bit 0x8, which reruns every visibility and the confirm text in the 0x48 block.
     */
    public void setShowEmpower(@Nullable java.lang.Boolean showEmpower) {
        this.mShowEmpower = showEmpower;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showEmpower);
        super.requestRebind();
    }

    /**
     * Sets bit 0x10, so the next pass reads the new view model's cardConfigInfo and moves the
     * LiveData observation to it.
     */
    public void setCardViewModel(@Nullable CardViewModel cardViewModel) {
        this.mCardViewModel = cardViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cardViewModel);
        super.requestRebind();
    }

    /**
     * Sets bit 0x20, which updates only the visibility of tvConfirm.
     */
    public void setShowRefund(@Nullable java.lang.Boolean showRefund) {
        this.mShowRefund = showRefund;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showRefund);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are 0 for the error include and 1 for the config LiveData; any other
        // id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutServiceError(
                        (TransitIncludeErrorServiceRetryBinding) object, fieldId);
            case 1:
                return onChangeCardViewModelCardConfigInfo(
                        (androidx.lifecycle.MutableLiveData<CardConfigInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutServiceError(
            TransitIncludeErrorServiceRetryBinding LayoutServiceError, int fieldId) {
        // Only a change to all properties (BR._all) marks the include as dirty and returns true;
        // any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardViewModelCardConfigInfo(
            androidx.lifecycle.MutableLiveData<CardConfigInfo> CardViewModelCardConfigInfo, int fieldId) {
        switch (fieldId) {
            // A change to the LiveData value arrives as BR._all; it sets 0x2 so the next pass
            // rereads appCodeName.
            case BR._all:
            {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that LiveData observation in the includes follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
        layoutServiceError.setLifecycleOwner(lifecycleOwner);
    }

    /** @see OnClickListener.Listener#_internalCallbackOnClick(int, android.view.View) */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // mFragment is copied into a local in each case, so the null check and the call use the
        // same reference even if setFragment runs at the same time; with no fragment set, a click
        // does nothing.
        switch (sourceId) {
            case 1:
                {
                    // localize variables for thread safety
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    // fragment
                    com.elterix.transit.ui.BaseVBFragment fragment = mFragment;
                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.onBackPressed();
                    }
                    break;
                }
            case 2:
                {
                    // localize variables for thread safety
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    // fragment
                    com.elterix.transit.ui.card.refund.RefundFragment fragment = mFragment;
                    // fragment != null
                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.empower();
                    }
                    break;
                }
            case 3:
                {
                    // localize variables for thread safety
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    // fragment
                    com.elterix.transit.ui.card.refund.RefundFragment fragment = mFragment;
                    // fragment != null
                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        // The refund handler receives the clicked view (tvConfirm).
                        fragment.refund(callbackArg_0);
                    }
                    break;
                }
        }
    }
}
