/*
 * Binds one refund record to a row of five text views. setRefundInfo stores the record, sets bit 1
 * of mDirtyFlags and asks for a rebind, while invalidateAll sets bit 2 instead. executeBindings
 * later takes and clears the flags under the object's lock and reads the record once. It derives
 * the displayed strings and writes them to the views only when either bit is set. The five views
 * mapped by id in the constructor are handed to the base class; the five text views that receive
 * values are kept in this class.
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

import app.util.text.helper.StringUtils;

public class TransitLayoutRefundDetailsItemBindingImpl extends TransitLayoutRefundDetailsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Bit 1 means the refund record changed and bit 2 means a full rebind was requested; zero
     * means there is nothing to write.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. These five views are found by id,
        // while slots 0 to 5 are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRefundNumber, 6);
        sViewsWithIds.put(R.id.tvRefundAmount, 7);
        sViewsWithIds.put(R.id.tvRefundMethod, 8);
        sViewsWithIds.put(R.id.tvRefundChannel, 9);
        sViewsWithIds.put(R.id.tvRefundDate, 10);
    }

    public TransitLayoutRefundDetailsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array, indices 0 to 10, matching the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TransitLayoutRefundDetailsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots 6 to 10 go to the base class in the order of its constructor parameters, not in
        // slot order, so reordering either side would swap the views.
        super(bindingComponent, root, 0, (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[6]);
        // -1 marks everything dirty until invalidateAll below narrows it to bit 2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are written even before a record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending bit 1, which changes nothing because
            // executeBindings treats both bits the same way.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes a count of 0), so there is
        // no change to react to.
        return false;
    }

    @Override
    public void setRefundInfo(@Nullable RefundOrderDetailsInfo.RefundList refundInfo) {
        this.mRefundInfo = refundInfo;
        synchronized (this) {
            // The flag update is locked because executeBindings reads and clears the flags under
            // the same lock.
            this.mDirtyFlags |= 1L;
        }
        // Listeners are notified of the property before the rebind is requested.
        notifyPropertyChanged(BR.refundInfo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String str = null;
        int refundAmount = 0;
        String refundMethod;
        String refundChannel;
        String refundDate;
        String refundNumber;
        String refundAmountText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are cleared before the record is read, so a setRefundInfo call that
            // arrives during this pass sets bit 1 again and gets its own pass.
            this.mDirtyFlags = 0L;
        }
        RefundOrderDetailsInfo.RefundList refundList = this.mRefundInfo;
        // Mask 3 covers both bit 1 and bit 2.
        if ((dirtyFlags & 3) != 0) {
            String serialNo;
            if (refundList != null) {
                str = refundList.getRefundTime();
                refundAmount = refundList.getRefundAccount();
                refundMethod = refundList.getRefundType();
                serialNo = refundList.getPaySerialNo();
                refundChannel = refundList.getPaymentChannelDesc();
            } else {
                refundMethod = null;
                serialNo = null;
                refundChannel = null;
            }
            refundDate = Utils.formatOrderDetailsDate(str);
            // The int amount is passed through formatPointToYuan and then prefixed with a fixed
            // symbol.
            refundAmountText = StringUtils.concat("\uffe5", Utils.formatPointToYuan(refundAmount));
            refundNumber = serialNo;
        } else {
            refundMethod = null;
            refundDate = null;
            refundChannel = null;
            refundAmountText = null;
            refundNumber = null;
        }
        // Checked again so that a pass with no flags set leaves the views untouched.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, refundNumber);
            TextViewBindingAdapter.setText(this.mboundView2, refundAmountText);
            TextViewBindingAdapter.setText(this.mboundView3, refundMethod);
            TextViewBindingAdapter.setText(this.mboundView4, refundChannel);
            TextViewBindingAdapter.setText(this.mboundView5, refundDate);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for any other variable id, so the caller knows the value was not handled
        // here.
        if (BR.refundInfo != variableId) {
            return false;
        }
        setRefundInfo((RefundOrderDetailsInfo.RefundList) value);
        return true;
    }
}
