/*
 * Binds the recharge screen's layout to a RechargeFragment, a CardViewModel and a showDecimal
 * flag, and passes them on to one title include and two number-input includes. Each setter records
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits
 * and updates only the views whose masks match, and bit 0x200 forces every update. LiveData from
 * the view model is registered again on each pass, so its changes come back through onFieldChange
 * as further bits. Two click listeners route through _internalCallbackOnClick to the fragment's
 * back and submit actions.
 */
package com.elterix.transit.ui.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;

/**
 * Implements the click Listener interface so the two OnClickListener instances created in the
 * constructor can call back into _internalCallbackOnClick with their source id.
 */
public class TransitFragmentRechargeBindingImpl extends TransitFragmentRechargeBinding implements com.elterix.transit.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: 0 and 1 are the two ConstraintLayouts, 2 to 4 the tagged text views,
        // 5 to 7 the included layouts and 8 to 9 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Includes inside slot 0 fill slots 5 and 7, and the input-number include inside slot 1
        // fills slot 6, so one layout is included twice and slots 6 and 7 hold two separate
        // bindings of the same type.
        sIncludes.setIncludes(0, 
            new String[] {"transit_include_title", "transit_include_input_number"},
            new int[] {5, 7},
            new int[] {R.layout.transit_include_title,
                R.layout.transit_include_input_number});
        sIncludes.setIncludes(1, 
            new String[] {"transit_include_input_number"},
            new int[] {6},
            new int[] {R.layout.transit_include_input_number});
        // Views looked up by id rather than by tag land in slots 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCard, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback49;
    @NonNull
    private final android.view.View.OnClickListener mCallback50;

    public TransitFragmentRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 10-element array that the
        // private constructor reads by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TransitFragmentRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observed fields, matching ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.elterix.transit.ui.databinding.TransitIncludeInputNumberBinding) bindings[7]
            , (com.elterix.transit.ui.databinding.TransitIncludeInputNumberBinding) bindings[6]
            , (com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.elterix.transit.ui.widget.roundview.RoundTextView) bindings[4]
            );
        // Registering the includes as contained bindings lets this binding handle their rebind
        // requests.
        setContainedBinding(this.includeInputNumber);
        setContainedBinding(this.includeInputNumberOccupy);
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker used to locate this view during mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvBalance.setTag(null);
        this.tvCodeName.setTag(null);
        this.tvRecharge.setTag(null);
        // Stores this binding on the root view so it can be recovered from the view later.
        setRootTag(root);
        // listeners
        mCallback49 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 1);
        mCallback50 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings pass fills every view and include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x200 is part of every mask
                // tested in executeBindings, so all blocks run whatever other bits were set.
                mDirtyFlags = 0x200L;
        }
        // Includes are invalidated too, because they keep their own dirty state and would
        // otherwise keep stale values.
        includeTitle.invalidateAll();
        includeInputNumberOccupy.invalidateAll();
        includeInputNumber.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or any include still has pending
        // bindings; the own check uses the same lock as the setters.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        if (includeInputNumberOccupy.hasPendingBindings()) {
            return true;
        }
        if (includeInputNumber.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller can tell the variable
        // was ignored.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.card.recharge.RechargeFragment) variable);
        }
        else if (BR.orderViewModel == variableId) {
            setOrderViewModel((com.elterix.transit.ui.order.OrderViewModel) variable);
        }
        else if (BR.cardViewModel == variableId) {
            setCardViewModel((com.elterix.transit.ui.card.CardViewModel) variable);
        }
        else if (BR.showDecimal == variableId) {
            setShowDecimal((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.elterix.transit.ui.card.recharge.RechargeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x20 runs only the block that hands the fragment to both input includes; the
            // click handlers read mFragment directly, so they see the new value at once.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setOrderViewModel(@Nullable com.elterix.transit.ui.order.OrderViewModel OrderViewModel) {
        this.mOrderViewModel = OrderViewModel;
    }
    @Override
    public void setCardViewModel(@Nullable com.elterix.transit.ui.card.CardViewModel CardViewModel) {
        this.mCardViewModel = CardViewModel;
        synchronized(this) {
            // Bit 0x80 is in both 0x282 and 0x284, so a new view model re-reads both the card and
            // the config LiveData and registers observers on them again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.cardViewModel);
        super.requestRebind();
    }
    @Override
    public void setShowDecimal(@Nullable java.lang.Boolean ShowDecimal) {
        this.mShowDecimal = ShowDecimal;
        synchronized(this) {
            // Bit 0x100 matches only the 0x300 mask, which forwards showDecimal to both input
            // includes.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.showDecimal);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner so their own LiveData observations follow the same
        // lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
        includeInputNumberOccupy.setLifecycleOwner(lifecycleOwner);
        includeInputNumber.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 and 2 are the LiveData slots passed to updateLiveDataRegistration in
        // executeBindings; ids 0, 3 and 4 are the includes.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) object, fieldId);
            case 1 :
                return onChangeCardViewModelCard((androidx.lifecycle.LiveData<com.elterix.transit.oem.card.Card>) object, fieldId);
            case 2 :
                return onChangeCardViewModelCardConfigInfo((androidx.lifecycle.LiveData<com.elterix.transit.model.CardConfigInfo>) object, fieldId);
            case 3 :
                return onChangeIncludeInputNumber((com.elterix.transit.ui.databinding.TransitIncludeInputNumberBinding) object, fieldId);
            case 4 :
                return onChangeIncludeInputNumberOccupy((com.elterix.transit.ui.databinding.TransitIncludeInputNumberBinding) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeIncludeTitle(com.elterix.transit.ui.databinding.TransitIncludeTitleBinding IncludeTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; a change to any single property of
        // the include returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewModelCard(androidx.lifecycle.LiveData<com.elterix.transit.oem.card.Card> CardViewModelCard, int fieldId) {
        // A new card value arrives as BR._all and sets bit 0x2, which reruns only the balance
        // computation and the tvBalance text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewModelCardConfigInfo(androidx.lifecycle.LiveData<com.elterix.transit.model.CardConfigInfo> CardViewModelCardConfigInfo, int fieldId) {
        // Bit 0x4 reruns only the config lookup and the tvCodeName text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeInputNumber(com.elterix.transit.ui.databinding.TransitIncludeInputNumberBinding IncludeInputNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeInputNumberOccupy(com.elterix.transit.ui.databinding.TransitIncludeInputNumberBinding IncludeInputNumberOccupy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so every block in this pass works from the same values.
        com.elterix.transit.ui.card.recharge.RechargeFragment fragment = mFragment;
        com.elterix.transit.ui.card.CardViewModel cardViewModel = mCardViewModel;
        java.lang.Boolean showDecimal = mShowDecimal;
        java.lang.String cardViewModelCardGetBalanceFormatString = null;
        androidx.lifecycle.LiveData<com.elterix.transit.oem.card.Card> cardViewModelCard = null;
        androidx.lifecycle.LiveData<com.elterix.transit.model.CardConfigInfo> cardViewModelCardConfigInfo = null;
        java.lang.String cardViewModelCardConfigInfoGetValueGetAppCodeName = null;

        // 0x286 is the union of the two LiveData masks below; it skips both view-model reads when
        // only the fragment or showDecimal changed.
        if ((dirtyFlags & 0x286L) != 0) {


            // Example: a card update sets 0x2, so 0x2 & 0x282 is nonzero here while 0x2 & 0x284 is
            // zero, and only the balance is recomputed.
            if ((dirtyFlags & 0x282L) != 0) {
                    // read cardViewModel
                    com.elterix.transit.ui.card.CardViewModel cardViewModel1 = cardViewModel;
                    // read cardViewModel.getCard()
                    if (cardViewModel1 != null) {
                        cardViewModelCard = cardViewModel1.getCard();
                    }

                    // Registering on every pass keeps the observer on whatever LiveData the
                    // current view model returns; a change on it comes back as local id 1.
                    updateLiveDataRegistration(1, cardViewModelCard);


                    // read cardViewModel.getCard().getValue()
                    com.elterix.transit.oem.card.Card cardViewModelCardGetValue = null;
                    if (cardViewModelCard != null) {
                        cardViewModelCardGetValue = cardViewModelCard.getValue();
                    }

                    // a missing card shows a balance of 0
                    cardViewModelCardGetBalanceFormatString = "\u4f59\u989d\uff1a\u00a5 " + com.elterix.transit.ui.Utils.formatPointToYuan(cardViewModelCardGetValue != null ? cardViewModelCardGetValue.getBalance() : 0);
            }
            if ((dirtyFlags & 0x284L) != 0) {


                    // read cardViewModel
                    com.elterix.transit.ui.card.CardViewModel cardViewModel2 = cardViewModel;
                    // read cardViewModel.getCardConfigInfo()
                    if (cardViewModel2 != null) {
                        cardViewModelCardConfigInfo = cardViewModel2.getCardConfigInfo();
                    }

                    // Same pattern as the card: local id 2, so a new config value reaches
                    // onChangeCardViewModelCardConfigInfo.
                    updateLiveDataRegistration(2, cardViewModelCardConfigInfo);


                    com.elterix.transit.model.CardConfigInfo cardViewModelCardConfigInfoGetValue = null;
                    if (cardViewModelCardConfigInfo != null) {
                        cardViewModelCardConfigInfoGetValue = cardViewModelCardConfigInfo.getValue();
                    }
                    // With no view model, no LiveData or no value yet, the code name stays null
                    // and tvCodeName is given null.
                    if ((cardViewModelCardConfigInfoGetValue) != null) {

                        // read cardViewModel.getCardConfigInfo().getValue().getAppCodeName()
                        cardViewModelCardConfigInfoGetValueGetAppCodeName = (cardViewModelCardConfigInfoGetValue).getAppCodeName();
                    }
            }
        }

        // Values that depend on no variable are set only on a full invalidation: flag 1 for both
        // inputs, the title text and both click listeners.
        if ((dirtyFlags & 0x200L) != 0) {

            this.includeInputNumber.setFlag(1);
            this.includeInputNumberOccupy.setFlag(1);
            this.includeTitle.setFinish(mCallback49);
            // The title text is read from a string resource through the root view's Resources.
            this.includeTitle.setTitle(getRoot().getResources().getString(R.string.transit_sdk_label_recharge));
            this.tvRecharge.setOnClickListener(mCallback50);
        }
        // 0x220 covers a fragment change or a full invalidation, and both inputs get the same
        // fragment.
        if ((dirtyFlags & 0x220L) != 0) {

            this.includeInputNumber.setFragmentRecharge(fragment);
            this.includeInputNumberOccupy.setFragmentRecharge(fragment);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.includeInputNumber.setShowDecimal(showDecimal);
            this.includeInputNumberOccupy.setShowDecimal(showDecimal);
        }
        // These masks match the ones that computed the strings above, so a text view is never
        // written with a local that was skipped and left null.
        if ((dirtyFlags & 0x282L) != 0) {

            TextViewBindingAdapter.setText(this.tvBalance, cardViewModelCardGetBalanceFormatString);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            TextViewBindingAdapter.setText(this.tvCodeName, cardViewModelCardConfigInfoGetValueGetAppCodeName);
        }
        // Includes run last so the values just pushed into them are applied in this same pass.
        executeBindingsOn(includeTitle);
        executeBindingsOn(includeInputNumberOccupy);
        executeBindingsOn(includeInputNumber);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given when the listener was created: 1 from the title's finish
        // action, 2 from tvRecharge.
        switch(sourceId) {
            case 1: {
                com.elterix.transit.ui.card.recharge.RechargeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // mFragment is read at click time, so a click before setFragment, or after it was
                // set to null, does nothing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onBackPressed();
                }
                break;
            }
            case 2: {
                com.elterix.transit.ui.card.recharge.RechargeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // Submit is sent only when a fragment is bound, the same as the back action.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): cardViewModel.card
        flag 2 (0x4L): cardViewModel.cardConfigInfo
        flag 3 (0x8L): includeInputNumber
        flag 4 (0x10L): includeInputNumberOccupy
        flag 5 (0x20L): fragment
        flag 7 (0x80L): cardViewModel
        flag 8 (0x100L): showDecimal
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
