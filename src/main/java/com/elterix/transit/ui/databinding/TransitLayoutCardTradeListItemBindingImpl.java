/*
 * Fills a trade record row. Setting a record marks the row dirty, and on the next binding pass the
 * record's type, date and amount are turned into strings and written into the three text views.
 * Two dirty bits drive this: one for a new record and one for invalidateAll. Either bit makes the
 * pass rewrite all three views, and a null record writes null into each.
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
 * Binds the kind, time and amount (in yuan) of a trade record.
 */
public class TransitLayoutCardTradeListItemBindingImpl extends TransitLayoutCardTradeListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout; the three texts take slots 1 to 3 in the order the base
        // constructor expects them.
        sViewsWithIds.put(R.id.tvTradeAmount, 1);
        sViewsWithIds.put(R.id.tvTradeDate, 2);
        sViewsWithIds.put(R.id.tvTradeType, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TransitLayoutCardTradeListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TransitLayoutCardTradeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; setTradeRecord sets the record bit 0x1 instead.
                mDirtyFlags = 0x2L;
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
        // Only the tradeRecord variable is accepted; any other id returns false, so the caller
        // knows nothing was set.
        if (BR.tradeRecord == variableId) {
            // The cast throws a ClassCastException if a value of another type is passed for this
            // id.
            setTradeRecord((com.elterix.transit.oem.card.TradeRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTradeRecord(@Nullable com.elterix.transit.oem.card.TradeRecord TradeRecord) {
        this.mTradeRecord = TradeRecord;
        synchronized(this) {
            // Or-ing keeps a pending invalidate-all bit, so both reasons to rebind survive until
            // the pass clears them.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the tradeRecord property changed; the views
        // themselves are refreshed later by the scheduled pass.
        notifyPropertyChanged(BR.tradeRecord);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elterix.transit.oem.card.TradeRecord tradeRecord = mTradeRecord;
        // 0x3 covers both bits, so either a new record or an invalidate-all rewrites all three
        // texts; with no bit set the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            String type = null;
            String date = null;
            String amount = null;
            if (tradeRecord != null) {
                // isConsumeType picks the consumption label, otherwise the recharge label; the
                // label is looked up from the root view's resources on every pass.
                type = getRoot().getResources().getString(tradeRecord.isConsumeType() ? R.string.transit_sdk_label_consumption : R.string.transit_sdk_label_recharge);
                date = tradeRecord.getTradeDate();
                // The stored amount is always shown through Utils.formatPointToYuan, never as the
                // raw value.
                amount = com.elterix.transit.ui.Utils.formatPointToYuan(tradeRecord.getTradeAmount());
            }
            // When the record is null, the null strings clear each text view.
            TextViewBindingAdapter.setText(this.tvTradeType, type);
            TextViewBindingAdapter.setText(this.tvTradeDate, date);
            TextViewBindingAdapter.setText(this.tvTradeAmount, amount);
        }
    }
    // dirty flags: 0x1 TradeRecord, 0x2 null
    private long mDirtyFlags = 0xffffffffffffffffL;
}
