/*
 * Binds a numeric keypad of ten digit keys, tvDecimal, ivClean, tvConfirm and ivRetract. Four
 * variables are stored by their setters and marked dirty: flag, two target fragments and
 * showDecimal. Only showDecimal changes a view, hiding or showing the decimal key. Each of the
 * fourteen keys has its own listener, and _internalCallbackOnClick turns the listener's source id
 * into a key code. onClickNumber then sends that code to one of the two fragments, chosen by flag
 * at the moment of the click.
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
 * The amount keypad: each key hands its code to the page that shows the keypad (flag 0 the first top-up page, else the top-up page).
 */
public class TransitIncludeInputNumberBindingImpl extends TransitIncludeInputNumberBinding implements com.elterix.transit.ui.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. The 15 slots are the root at 0 plus fourteen id-mapped keys
     * at 1 to 14.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the casts in the private constructor. tvNum0 is cast
        // to a plain TextView, while tvNum1 to tvNum9 and tvDecimal are cast to BorderTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClean, 1);
        sViewsWithIds.put(R.id.ivRetract, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
        sViewsWithIds.put(R.id.tvDecimal, 4);
        sViewsWithIds.put(R.id.tvNum0, 5);
        sViewsWithIds.put(R.id.tvNum1, 6);
        sViewsWithIds.put(R.id.tvNum2, 7);
        sViewsWithIds.put(R.id.tvNum3, 8);
        sViewsWithIds.put(R.id.tvNum4, 9);
        sViewsWithIds.put(R.id.tvNum5, 10);
        sViewsWithIds.put(R.id.tvNum6, 11);
        sViewsWithIds.put(R.id.tvNum7, 12);
        sViewsWithIds.put(R.id.tvNum8, 13);
        sViewsWithIds.put(R.id.tvNum9, 14);
    }
    /**
     * Listener ids 1 to 14 run in the order tvNum0 to tvNum9, tvDecimal, ivClean, tvConfirm,
     * ivRetract. That order is set in executeBindings and differs from the slot order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * Maps the view tree into 15 slots once and passes the array to the casting constructor.
     */
    public TransitIncludeInputNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private TransitIncludeInputNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.elterix.transit.ui.widget.roundview.RoundTextView) bindings[3]
            , (com.elterix.transit.ui.widget.BorderTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.elterix.transit.ui.widget.BorderTextView) bindings[6]
            , (com.elterix.transit.ui.widget.BorderTextView) bindings[7]
            , (com.elterix.transit.ui.widget.BorderTextView) bindings[8]
            , (com.elterix.transit.ui.widget.BorderTextView) bindings[9]
            , (com.elterix.transit.ui.widget.BorderTextView) bindings[10]
            , (com.elterix.transit.ui.widget.BorderTextView) bindings[11]
            , (com.elterix.transit.ui.widget.BorderTextView) bindings[12]
            , (com.elterix.transit.ui.widget.BorderTextView) bindings[13]
            , (com.elterix.transit.ui.widget.BorderTextView) bindings[14]
            );
        // Only the root has its tag nulled here.
        this.clInputNumber.setTag(null);
        setRootTag(root);
        // The second argument is the source id returned on click, so changing it changes the key
        // code a view sends.
        mCallback1 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 10);
        mCallback11 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 12);
        mCallback13 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 13);
        mCallback14 = new com.elterix.transit.ui.generated.callback.OnClickListener(this, 14);
        // Sets the initial bit so the first pass installs all fourteen listeners and the decimal
        // key's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both masks used in executeBindings, 0x10 and 0x18, so the next pass
                // refreshes everything.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.flag == variableId) {
            setFlag((java.lang.Integer) variable);
        }
        else if (BR.fragmentNoCard == variableId) {
            setFragmentNoCard((com.elterix.transit.ui.card.issue.NoCardFragment) variable);
        }
        else if (BR.fragmentRecharge == variableId) {
            setFragmentRecharge((com.elterix.transit.ui.card.recharge.RechargeFragment) variable);
        }
        else if (BR.showDecimal == variableId) {
            setShowDecimal((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in no mask. Because flag is read from the field at click time, a new flag takes
     * effect on the next key press even before any rebind.
     */
    @Override
    public void setFlag(@Nullable java.lang.Integer Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }

    /**
     * Bits 0x2 and 0x4 are also in no mask; each fragment is looked up from its field only inside
     * onClickNumber.
     */
    @Override
    public void setFragmentNoCard(@Nullable com.elterix.transit.ui.card.issue.NoCardFragment FragmentNoCard) {
        this.mFragmentNoCard = FragmentNoCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragmentNoCard);
        super.requestRebind();
    }

    @Override
    public void setFragmentRecharge(@Nullable com.elterix.transit.ui.card.recharge.RechargeFragment FragmentRecharge) {
        this.mFragmentRecharge = FragmentRecharge;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragmentRecharge);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is the only variable bit that drives a view.
     */
    @Override
    public void setShowDecimal(@Nullable java.lang.Boolean ShowDecimal) {
        this.mShowDecimal = ShowDecimal;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showDecimal);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // There are no includes, so only the superclass receives the owner.
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Zero local fields were declared, so nothing is observed beyond the setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter called during the pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer flag = mFlag;
        com.elterix.transit.ui.card.issue.NoCardFragment fragmentNoCard = mFragmentNoCard;
        com.elterix.transit.ui.card.recharge.RechargeFragment fragmentRecharge = mFragmentRecharge;
        java.lang.Boolean showDecimal = mShowDecimal;
        // Listeners are installed only on the initial pass. They never need replacing, because the
        // routing is decided inside onClickNumber.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tvNum0.setOnClickListener(mCallback1);
            this.tvNum1.setOnClickListener(mCallback2);
            this.tvNum2.setOnClickListener(mCallback3);
            this.tvNum3.setOnClickListener(mCallback4);
            this.tvNum4.setOnClickListener(mCallback5);
            this.tvNum5.setOnClickListener(mCallback6);
            this.tvNum6.setOnClickListener(mCallback7);
            this.tvNum7.setOnClickListener(mCallback8);
            this.tvNum8.setOnClickListener(mCallback9);
            this.tvNum9.setOnClickListener(mCallback10);
            this.tvDecimal.setOnClickListener(mCallback11);
            this.ivClean.setOnClickListener(mCallback12);
            this.tvConfirm.setOnClickListener(mCallback13);
            this.ivRetract.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // INVISIBLE rather than GONE keeps the decimal key's space in the layout. A null
            // showDecimal unboxes to false and hides the key.
            this.tvDecimal.setVisibility(ViewDataBinding.safeUnbox(showDecimal) ? View.VISIBLE : View.INVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 10 send the digits 0 to 9, which is the source id minus one. Ids 11 to 14 send
        // -1 to -4 for tvDecimal, ivClean, tvConfirm and ivRetract. For example, tapping tvNum7
        // fires id 8 and sends 7.
        switch(sourceId) {
            case 1: {
                onClickNumber(0);
                break;
            }
            case 2: {
                onClickNumber(1);
                break;
            }
            case 3: {
                onClickNumber(2);
                break;
            }
            case 4: {
                onClickNumber(3);
                break;
            }
            case 5: {
                onClickNumber(4);
                break;
            }
            case 6: {
                onClickNumber(5);
                break;
            }
            case 7: {
                onClickNumber(6);
                break;
            }
            case 8: {
                onClickNumber(7);
                break;
            }
            case 9: {
                onClickNumber(8);
                break;
            }
            case 10: {
                onClickNumber(9);
                break;
            }
            case 11: {
                onClickNumber(-1);
                break;
            }
            case 12: {
                onClickNumber(-2);
                break;
            }
            case 13: {
                onClickNumber(-3);
                break;
            }
            case 14: {
                onClickNumber(-4);
                break;
            }
        }
    }
    /**
     * safeUnbox turns a null flag into 0, so an unset flag sends codes to mFragmentNoCard. If the
     * chosen fragment is null, the code is dropped without notice.
     */
    private void onClickNumber(int code) {
        // flag 0: the keypad of the first top-up page; any other flag: the top-up page
        if (ViewDataBinding.safeUnbox(mFlag) == 0) {
            if (mFragmentNoCard != null) {
                mFragmentNoCard.onClickNumber(code);
            }
        } else if (mFragmentRecharge != null) {
            mFragmentRecharge.onClickNumber(code);
        }
    }
    // dirty flags: 0x1 Flag, 0x2 FragmentNoCard, 0x4 FragmentRecharge, 0x8 ShowDecimal, 0x10 null
    private long mDirtyFlags = 0xffffffffffffffffL;
}
