/*
 * Drives the delete-card screen. Each setter stores its value (the fragment, the showEmpower flag
 * or the card view model), sets a bit in mDirtyFlags and requests a rebind; executeBindings later
 * reads and clears those bits and updates only the views whose inputs changed. LiveData from the
 * view model is observed through local fields 0 and 1, and its changes arrive in onFieldChange,
 * which sets bits of their own. Clicks on the title back control, the empower row and the delete
 * button all return through one callback keyed by a source id and are forwarded to the fragment.
 * An included title layout is bound as a child and is invalidated and executed together with this
 * binding.
 */
package com.elterix.transit.ui.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.generated.callback.OnClickListener;

public class TransitFragmentDeleteCardBindingImpl extends TransitFragmentDeleteCardBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 contains an included transit_include_title layout, whose binding lands in slot 7
        // of the 10-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"transit_include_title"},
            new int[] {7},
            new int[] {R.layout.transit_include_title});
        // Views that have an id but no binding expression are mapped here so mapBindings places
        // them in slots 8 and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCard, 8);
        sViewsWithIds.put(R.id.tvUserName, 9);
    }
    /**
     * Bit layout: 0x1 card LiveData, 0x2 config LiveData, 0x4 fragment, 0x8 showEmpower, 0x10 view
     * model, 0x20 full invalidation. Starting at -1 keeps every bit set until the constructor's
     * invalidateAll assigns the flags.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView01;
    /**
     * Views with bindings but no id are kept under their slot index: mboundView1 shows the
     * config's app code name, and mboundView3 and mboundView5 are shown only in the confirmation
     * state.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView3;
    private final com.elterix.transit.ui.widget.roundview.RoundLinearLayout mboundView5;
    /**
     * Included title binding; it receives the back callback and the screen title.
     */
    private final com.elterix.transit.ui.databinding.TransitIncludeTitleBinding mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback44;

    public TransitFragmentDeleteCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 10-slot array by tag and id position; the
        // private constructor then takes each view out of its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TransitFragmentDeleteCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves local fields 0 and 1 for the card and config LiveData
        // registrations.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.elterix.transit.ui.widget.roundview.RoundTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) bindings[7];
        // Registers this binding as the container of the title binding, whose pending work is then
        // run through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.elterix.transit.ui.widget.roundview.RoundLinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvBalance.setTag(null);
        this.tvDeleteCard.setTag(null);
        this.tvTips.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 3);
        mCallback43 = new OnClickListener(this, 1);
        mCallback44 = new OnClickListener(this, 2);
        // Makes the first executeBindings run every branch, including the one-time listener and
        // title setup that is gated on 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x20; every mask tested in executeBindings includes
                // 0x20, so this one bit re-runs all updates.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, because its dirty bits are kept separately from this
        // binding's.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts, so a caller that checks before
        // executing does not skip it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.card.refund.DeleteCardFragment) variable);
        }
        else if (BR.showEmpower == variableId) {
            setShowEmpower((java.lang.Boolean) variable);
        }
        else if (BR.cardViewModel == variableId) {
            setCardViewModel((com.elterix.transit.ui.card.CardViewModel) variable);
        }
        else {
            // Returning false tells the caller that the id is not a variable of this layout and
            // that the value was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(com.elterix.transit.ui.card.refund.DeleteCardFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings contains 0x4, so a new fragment changes no view; the
            // click handler reads mFragment at click time instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setShowEmpower(java.lang.Boolean ShowEmpower) {
        this.mShowEmpower = ShowEmpower;
        synchronized(this) {
            // Bit 0x8 falls in mask 0x28, so the next pass recomputes the visibilities and the
            // delete button text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showEmpower);
        super.requestRebind();
    }
    @Override
    public void setCardViewModel(com.elterix.transit.ui.card.CardViewModel CardViewModel) {
        this.mCardViewModel = CardViewModel;
        synchronized(this) {
            // Bit 0x10 falls in masks 0x31 and 0x32, so a new view model makes the next pass
            // re-read both LiveData, move both registrations to the new instances and refresh both
            // texts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cardViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration: 0 for the card, 1
        // for the config info.
        switch (localFieldId) {
            case 0 :
                return onChangeCardViewModelCard((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeCardViewModelCardConfigInfo((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardViewModelCard(androidx.lifecycle.MutableLiveData<com.elterix.transit.oem.card.Card> CardViewModelCard, int fieldId) {
        // Only a whole-value change, reported as BR._all, dirties the balance; returning true lets
        // the caller schedule a rebind, and returning false leaves the bindings untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewModelCardConfigInfo(androidx.lifecycle.MutableLiveData<com.elterix.transit.model.CardConfigInfo> CardViewModelCardConfigInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits that setters set during
            // this pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showEmpower = mShowEmpower;
        com.elterix.transit.ui.card.CardViewModel cardViewModel = mCardViewModel;
        int showEmpowerViewVISIBLEShowEmpowerViewGONE = 0;
        java.lang.String cardViewModelCardConfigInfoAppCodeName = null;
        int showEmpowerViewGONEShowEmpowerViewVISIBLE = 0;
        androidx.lifecycle.LiveData<com.elterix.transit.model.CardConfigInfo> cardViewModelCardConfigInfo = null;
        com.elterix.transit.model.CardConfigInfo cardViewModelCardConfigInfo1 = null;
        androidx.lifecycle.LiveData<com.elterix.transit.oem.card.Card> cardViewModelCard = null;
        java.lang.String tvBalanceJavaLangStringTvBalanceAndroidStringFragmentBalance = null;
        com.elterix.transit.oem.card.Card cardViewModelCard1 = null;
        java.lang.String tvDeleteCardText = null;

        // Runs on a showEmpower change or a full invalidation, and safeUnbox turns null into
        // false. Example: true hides mboundView1 and tvBalance, shows mboundView3, mboundView5 and
        // tvTips, and labels the button transit_sdk_label_delete_card_confirm; false or null does
        // the reverse and uses transit_sdk_label_delete_card.
        if ((dirtyFlags & 0x28L) != 0) {
                // read showEmpower
                boolean showEmpowerAndroidXDatabindingViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(showEmpower);

                if((dirtyFlags & 0x28L) != 0) {
                    if(showEmpowerAndroidXDatabindingViewDataBindingSafeUnbox) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                showEmpowerViewVISIBLEShowEmpowerViewGONE = showEmpowerAndroidXDatabindingViewDataBindingSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
                showEmpowerViewGONEShowEmpowerViewVISIBLE = showEmpowerAndroidXDatabindingViewDataBindingSafeUnbox ? android.view.View.GONE : android.view.View.VISIBLE;
                tvDeleteCardText = tvDeleteCard.getResources().getString(showEmpowerAndroidXDatabindingViewDataBindingSafeUnbox ? R.string.transit_sdk_label_delete_card_confirm : R.string.transit_sdk_label_delete_card);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (cardViewModel != null) {
                    // read cardViewModel.card
                    cardViewModelCard = cardViewModel.getCard();
                }
                // Moves observation to the current card LiveData, or drops it when the view model
                // or its LiveData is null, so that a later emission sets bit 0x1.
                updateLiveDataRegistration(0, cardViewModelCard);


                // If the view model, the LiveData or its value is missing, a balance of 0 goes to
                // Utils.formatPointToYuan, and the result is appended to a fixed prefix label.
                if (cardViewModelCard != null) {
                    // read cardViewModel.card.getValue()
                    cardViewModelCard1 = cardViewModelCard.getValue();
                }


                // read ("余额：¥ ") + (Utils.formatPointToYuan(cardViewModel.card.getValue().getBalance()))
                tvBalanceJavaLangStringTvBalanceAndroidStringFragmentBalance = ("余额：¥ ") + (Utils.formatPointToYuan(cardViewModelCard1 != null ? cardViewModelCard1.getBalance() : 0));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (cardViewModel != null) {
                    // read cardViewModel.cardConfigInfo
                    cardViewModelCardConfigInfo = cardViewModel.getCardConfigInfo();
                }
                // The same registration step as for the card, on local field 1.
                updateLiveDataRegistration(1, cardViewModelCardConfigInfo);


                if (cardViewModelCardConfigInfo != null) {
                    // read cardViewModel.cardConfigInfo.getValue()
                    cardViewModelCardConfigInfo1 = cardViewModelCardConfigInfo.getValue();
                }


                // With no config value the app code name stays null, and that null is what setText
                // receives for mboundView1.
                if (cardViewModelCardConfigInfo1 != null) {
                    // read cardViewModel.cardConfigInfo.getValue().appCodeName
                    cardViewModelCardConfigInfoAppCodeName = cardViewModelCardConfigInfo1.getAppCodeName();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
                // The listeners and the fixed title depend on no variable, so they are set only on
                // a full invalidation.
                this.mboundView0.setFinish(mCallback43);
                this.mboundView0.setTitle(getRoot().getResources().getString(R.string.transit_sdk_label_delete_card));
                this.mboundView5.setOnClickListener(mCallback44);
                this.tvDeleteCard.setOnClickListener(mCallback45);
        }
        // Each mask matches the one used to compute its value, so a view is written only when its
        // inputs changed.
        if ((dirtyFlags & 0x32L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, cardViewModelCardConfigInfoAppCodeName);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView1.setVisibility(showEmpowerViewGONEShowEmpowerViewVISIBLE);
            this.mboundView3.setVisibility(showEmpowerViewVISIBLEShowEmpowerViewGONE);
            this.mboundView5.setVisibility(showEmpowerViewVISIBLEShowEmpowerViewGONE);
            this.tvBalance.setVisibility(showEmpowerViewGONEShowEmpowerViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvDeleteCard, tvDeleteCardText);
            this.tvTips.setVisibility(showEmpowerViewVISIBLEShowEmpowerViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                TextViewBindingAdapter.setText(this.tvBalance, tvBalanceJavaLangStringTvBalanceAndroidStringFragmentBalance);
        }
        // Runs the included title binding's pending updates after this binding's own, including
        // the finish callback and the title set above.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // mFragment is read when the click happens, so a click before setFragment, or after
            // the fragment is set to null, does nothing.
            com.elterix.transit.ui.card.refund.DeleteCardFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;
        // The same reference held as BaseVBFragment and used only for the back action.
        com.elterix.transit.ui.BaseVBFragment fragment1 = mFragment;
        boolean fragment1JavaLangObjectNull = false;
        boolean fragmentJavaLangObjectNull1 = false;
        switch(sourceId) {
            // Source 3 is the tvDeleteCard listener, and the clicked view is passed on to
            // deleteCard.
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull1 = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull1) {
                    // fragment.deleteCard(v)
                    fragment.deleteCard(callbackArg_0);
                }
                break;
            }
            // Source 1 is the finish callback given to the included title.
            case 1: {
                // fragment != null
                fragment1JavaLangObjectNull = (fragment1) != (null);
                // fragment != null
                if (fragment1JavaLangObjectNull) {
                    // fragment.onBackPressed()
                    fragment1.onBackPressed();
                }
                break;
            }
            // Source 2 is the listener on the mboundView5 row.
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull) {
                    // fragment.empower()
                    fragment.empower();
                }
                break;
            }
        }
    }
}
