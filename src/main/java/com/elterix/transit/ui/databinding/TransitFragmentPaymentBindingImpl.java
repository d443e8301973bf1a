/*
 * Implements the payment screen binding: it keeps trade type, fragment and order view model, and
 * on each rebind turns them into amount texts, the pay button label, the service-fee visibility
 * and the title bar settings. Setters record one bit per variable in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears the bits, then recomputes and writes only the views
 * that depend on the changed ones. Bit 0x10 stands for a full invalidation and is the only bit
 * invalidateAll sets. The title bar's back action forwards clicks to the fragment's onBackPressed
 * when a fragment is set.
 */
package com.elterix.transit.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.generated.callback.OnClickListener;

public class TransitFragmentPaymentBindingImpl extends TransitFragmentPaymentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root LinearLayout, 1 to 5 are tagged views that receive bound
        // values, 6 is the included title layout, and 7 to 14 are the views reached by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"transit_include_title"},
            new int[] {6},
            new int[] {R.layout.transit_include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutPayInfo, 7);
        sViewsWithIds.put(R.id.tvPayable, 8);
        sViewsWithIds.put(R.id.viewDivider, 9);
        sViewsWithIds.put(R.id.topUpAmountLabel2, 10);
        sViewsWithIds.put(R.id.discountLabel2, 11);
        sViewsWithIds.put(R.id.discount2, 12);
        sViewsWithIds.put(R.id.recyclerview, 13);
        sViewsWithIds.put(R.id.bannerView, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public TransitFragmentPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TransitFragmentPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices cast here must match the slot numbers above; for example tvAmount is slot 1
        // and btnPay slot 5, the two views written together by the total-amount branch.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.elterix.transit.ui.widget.banner.BannerView) bindings[14]
            , (com.elterix.transit.ui.widget.roundview.RoundTextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Clears the lookup tags on the views that carry bound values, now that they have been
        // located.
        this.amount2.setTag(null);
        this.btnPay.setTag(null);
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serviceFee2.setTag(null);
        this.serviceFeeLabel2.setTag(null);
        this.tvAmount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x1a, 0x18, 0x12, 0x10) contains 0x10, so
                // setting just this bit makes the next pass write every bound view.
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
        if (BR.tradeType == variableId) {
            // The trade type arrives boxed through the Object parameter and is unboxed to int
            // here.
            setTradeType((int) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.card.pay.PaymentFragment) variable);
        }
        else if (BR.orderViewModel == variableId) {
            setOrderViewModel((com.elterix.transit.ui.order.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTradeType(@Nullable int TradeType) {
        this.mTradeType = TradeType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tradeType);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.elterix.transit.ui.card.pay.PaymentFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setOrderViewModel(@Nullable com.elterix.transit.ui.order.OrderViewModel OrderViewModel) {
        this.mOrderViewModel = OrderViewModel;
        synchronized(this) {
            // Bit 0x8 falls in masks 0x1a and 0x18, so a new view model refreshes both amount
            // texts and the pay button but not the service-fee rows guarded by 0x12.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.orderViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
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
    private boolean onChangeIncludeTitle(com.elterix.transit.ui.databinding.TransitIncludeTitleBinding IncludeTitle, int fieldId) {
        // Only a whole-object change of the included title binding marks 0x1; no view write here
        // depends on that bit.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tradeType = mTradeType;
        com.elterix.transit.ui.order.OrderViewModel orderViewModel = mOrderViewModel;
        int serviceFeeVisibility = 0;
        java.lang.String amountText;
        java.lang.String formattedTotalAmount;
        java.lang.String payButtonText;

        // 0x1a covers trade type (0x2), view model (0x8) and full invalidation (0x10); after
        // setTradeType(2) only 0x2 is dirty, so this block runs, visibility becomes GONE and the
        // totals are recomputed for trade type 2.
        if ((dirtyFlags & 0x1aL) != 0) {
            // Without a trade-type change serviceFeeVisibility keeps 0, which is View.VISIBLE, but
            // it is then not applied because the same 0x12 test guards the setVisibility calls
            // below.
            if ((dirtyFlags & 0x12L) != 0) {
                boolean tradeTypeEquals1 = (tradeType) == (1);
                if ((dirtyFlags & 0x12L) != 0) {
                    if (tradeTypeEquals1) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // service fee is only shown for trade type 1
                if (!tradeTypeEquals1) {
                    serviceFeeVisibility = android.view.View.GONE;
                }
            }
            // Built only when the view model or a full invalidation is dirty; after a
            // trade-type-only change it stays null, and the matching 0x18 test below leaves
            // amount2 untouched.
            amountText = ((dirtyFlags & 0x18L) != 0)
                    ? ("￥") + ((orderViewModel != null ? orderViewModel.getAmount() : null))
                    : null;
            // The total depends on both trade type and view model, so it sits under 0x1a rather
            // than 0x18; the formatted value feeds both tvAmount and the pay button label.
            java.lang.String totalAmount = (orderViewModel != null ? orderViewModel.getTotalAmount(tradeType) : null);
            formattedTotalAmount = (orderViewModel != null ? orderViewModel.formatMoney(totalAmount) : null);
            payButtonText = ("支付￥") + (formattedTotalAmount);
        }
        else {
            payButtonText = null;
            formattedTotalAmount = null;
            amountText = null;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.amount2, amountText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.btnPay, payButtonText);
            TextViewBindingAdapter.setText(this.tvAmount, formattedTotalAmount);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.includeTitle.setFinish(mCallback41);
            // The title comes from a string resource and does not depend on any variable, so it is
            // set only on a full invalidation, together with the back callback.
            this.includeTitle.setTitle(getRoot().getResources().getString(R.string.transit_sdk_label_pay));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.serviceFee2.setVisibility(serviceFeeVisibility);
            this.serviceFeeLabel2.setVisibility(serviceFeeVisibility);
        }
        // Runs after the title bar's inputs are set so it draws the new values in the same pass.
        executeBindingsOn(includeTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.elterix.transit.ui.card.pay.PaymentFragment fragment = mFragment;



        // sourceId is ignored since mCallback41 is the only callback, created with id 1; clicks
        // before setFragment has been called are dropped.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): tradeType
        flag 2 (0x4L): fragment
        flag 3 (0x8L): orderViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): tradeType != 1
        flag 6 (0x40L): tradeType == 1
    flag mapping end*/
}
