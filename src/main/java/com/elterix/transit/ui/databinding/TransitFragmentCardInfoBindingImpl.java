/*
 * Fills the card information page from three of its variables and forwards its two click sources
 * to the fragment. Setters store a value and set one bit in mDirtyFlags; executeBindings takes the
 * flags and updates only the views whose bits are present, with bit 0x20 standing for a full
 * refresh. The title bar is an included binding, so invalidation, pending checks, the lifecycle
 * owner and execution are each passed on to it. cardConfigInfo and fragment drive no text; the
 * fragment is read only when a click arrives.
 */
package com.elterix.transit.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;

/**
 * Binds the card number, validity and sub-type of the card information page; copy and back go to the fragment.
 */
public class TransitFragmentCardInfoBindingImpl extends TransitFragmentCardInfoBinding implements com.elterix.transit.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all: slot 0 is the root, slot 1 the included title binding, and slots 2
        // to 6 the text views; setIncludes tells mapBindings that the include tagged
        // transit_include_title inside the root fills slot 1 from that layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"transit_include_title"},
            new int[] {1},
            new int[] {R.layout.transit_include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCardNo, 2);
        sViewsWithIds.put(R.id.tvCardSubType, 3);
        sViewsWithIds.put(R.id.tvCardSubTypeHint, 4);
        sViewsWithIds.put(R.id.tvCardValidity, 5);
        sViewsWithIds.put(R.id.tvCopy, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click listeners made once in the constructor; each carries a source id, 1 for the title's
     * back action and 2 for copy, which _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public TransitFragmentCardInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves all seven slots in one pass over the view tree before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TransitFragmentCardInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elterix.transit.ui.databinding.TransitIncludeTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Registers the title binding as a child of this one, so it is driven from this binding's
        // rebinds.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, whose rebind pass hands them to the title and to tvCopy;
        // the same two objects are reused on every later pass.
        mCallback1 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 makes the next pass run every block, since each mask tested in
                // executeBindings includes 0x20; the title binding is invalidated too.
                mDirtyFlags = 0x20L;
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
        // Pending work in the included title counts as pending for this page, even when this
        // binding's own flags are clear.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.cardConfigInfo == variableId) {
            setCardConfigInfo((com.elterix.transit.model.CardConfigInfo) variable);
        }
        else if (BR.cardDetailsInfo == variableId) {
            setCardDetailsInfo((com.elterix.transit.model.CardDetailsInfo) variable);
        }
        else if (BR.cardInfo == variableId) {
            setCardInfo((com.elterix.transit.oem.card.Card) variable);
        }
        else if (BR.cardValidityPeriod == variableId) {
            setCardValidityPeriod((java.lang.String) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.elterix.transit.ui.card.CardInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardConfigInfo(@Nullable com.elterix.transit.model.CardConfigInfo CardConfigInfo) {
        this.mCardConfigInfo = CardConfigInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cardConfigInfo);
        super.requestRebind();
    }

    @Override
    public void setCardDetailsInfo(@Nullable com.elterix.transit.model.CardDetailsInfo CardDetailsInfo) {
        this.mCardDetailsInfo = CardDetailsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cardDetailsInfo);
        super.requestRebind();
    }

    @Override
    public void setCardInfo(@Nullable com.elterix.transit.oem.card.Card CardInfo) {
        this.mCardInfo = CardInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cardInfo);
        super.requestRebind();
    }

    @Override
    public void setCardValidityPeriod(@Nullable java.lang.String CardValidityPeriod) {
        this.mCardValidityPeriod = CardValidityPeriod;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cardValidityPeriod);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.elterix.transit.ui.card.CardInfoFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the title binding as well, so both observe the same lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags under the lock, so a setter running in between marks its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elterix.transit.model.CardConfigInfo cardConfigInfo = mCardConfigInfo;
        com.elterix.transit.model.CardDetailsInfo cardDetailsInfo = mCardDetailsInfo;
        com.elterix.transit.oem.card.Card cardInfo = mCardInfo;
        java.lang.String cardValidityPeriod = mCardValidityPeriod;
        com.elterix.transit.ui.card.CardInfoFragment fragment = mFragment;
        // Runs on a full refresh only: the title text comes from resources, and the click
        // listeners are attached once rather than on each variable change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.includeTitle.setFinish(mCallback1);
            this.includeTitle.setTitle(getRoot().getResources().getString(R.string.transit_sdk_label_card_info));
            this.tvCopy.setOnClickListener(mCallback2);
        }
        // Example: after setCardInfo alone the flags are 0x4, and 0x4 & 0x24 is nonzero, so the
        // card number updates; 0x22, 0x28 and 0x20 all give zero, so the other views are left
        // alone. A null card sets the number to null.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.tvCardNo, cardInfo != null ? cardInfo.getCardNo() : null);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.tvCardSubType, cardDetailsInfo != null ? cardDetailsInfo.getCardTypeDesc() : null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.tvCardValidity, cardValidityPeriod);
        }
        // Runs the title binding's pending work in the same pass, after this page's views are set.
        executeBindingsOn(includeTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mFragment is read at click time, so a fragment set after the listeners were attached
        // still receives the call. With no fragment set the click does nothing, and any other
        // source id is ignored.
        switch(sourceId) {
            case 1: {
                com.elterix.transit.ui.card.CardInfoFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onBackPressed();
                }
                break;
            }
            case 2: {
                com.elterix.transit.ui.card.CardInfoFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.copy();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 CardConfigInfo, 0x2 CardDetailsInfo, 0x4 CardInfo, 0x8 CardValidityPeriod, 0x10 Fragment, 0x20 null
    private long mDirtyFlags = 0xffffffffffffffffL;
}
