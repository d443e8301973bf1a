/*
 * Fills the refund-info views from two independent variables: an Integer amount shown with a ￥
 * prefix, and a RefundOrderDetailsInfo whose createTime is formatted as the withdraw date. Each
 * setter sets its own dirty bit and requests a rebind. executeBindings snapshots and clears the
 * bits, then updates only the views whose inputs changed. The constructor maps the view tree into
 * a five-slot array and schedules a full first bind.
 */
package com.elterix.transit.ui.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.elterix.transit.model.RefundOrderDetailsInfo;
import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.Utils;

public class TransitIncludeOrderDetailsRefundInfoBindingImpl extends TransitIncludeOrderDetailsRefundInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These id-mapped views go in slots 3 and 4; slot 0 is the root, and slots 1 and 2 hold
        // the tagged value views.
        sViewsWithIds.put(R.id.tvRefundAmount, 3);
        sViewsWithIds.put(R.id.tvWithdrawDate, 4);
    }
    @NonNull
    private final TextView tvRefundAmountValue;
    @NonNull
    private final TextView tvWithdrawDateValue;
    /**
     * Bits: 0x1 means the amount changed, 0x2 means the refund order changed and 0x4 means
     * everything must rebind. Masks 0x5 and 0x6 pair each variable with the full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    public TransitIncludeOrderDetailsRefundInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TransitIncludeOrderDetailsRefundInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvRefundAmountValue = (TextView) bindings[1];
        this.tvRefundAmountValue.setTag(null);
        this.tvWithdrawDateValue = (TextView) bindings[2];
        this.tvWithdrawDateValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which satisfies both the 0x5 and 0x6 masks, so
                // each view is refreshed.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Recognizes BR.amount and BR.refundOrder, and returns false for other ids. A value of the
        // wrong type for a recognized id fails the cast with ClassCastException.
        if (BR.amount == variableId) {
            setAmount((Integer) variable);
        }
        else if (BR.refundOrder == variableId) {
            setRefundOrder((RefundOrderDetailsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmount(@Nullable Integer Amount) {
        // The field is set first and the bit second, so the scheduled pass sees the new amount.
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }
    @Override
    public void setRefundOrder(@Nullable RefundOrderDetailsInfo RefundOrder) {
        // Sets bit 0x2, which affects only the withdraw-date view, so the amount text is left as
        // it is.
        this.mRefundOrder = RefundOrder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.refundOrder);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer amount = mAmount;
        String tvRefundAmountValueTvWithdrawDateValueCharSequence2 = null;
        java.lang.String javaLangStringOrderCreateTime = null;
        RefundOrderDetailsInfo refundOrder = mRefundOrder;
        java.lang.String javaLangStringAmount = null;


        // For example, after only setAmount(500) the flags are 0x1, so this block runs and the 0x6
        // blocks are skipped, leaving the date text untouched. safeUnbox turns a null amount into
        // 0 before formatting.
        if ((dirtyFlags & 0x5L) != 0) {

            // read "￥" + Utils.formatPointToYuan(safeUnbox(amount))
            javaLangStringAmount = "￥" + Utils.formatPointToYuan(androidx.databinding.ViewDataBinding.safeUnbox(amount));

        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null refund order leaves the time null, and that null is still passed to
                // Utils.formatOrderDetailsDate.
                if (refundOrder != null) {
                    // read refundOrder.createTime
                    javaLangStringOrderCreateTime = refundOrder.getCreateTime();
                }

                // read Utils.formatOrderDetailsDate(refundOrder.createTime)
                tvRefundAmountValueTvWithdrawDateValueCharSequence2 = Utils.formatOrderDetailsDate(javaLangStringOrderCreateTime);
        }
        // Writes are split by the same masks as the reads, so a view is set only from a value this
        // pass computed.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvRefundAmountValue, javaLangStringAmount);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvWithdrawDateValue, tvRefundAmountValueTvWithdrawDateValueCharSequence2);
        }
    }
}
