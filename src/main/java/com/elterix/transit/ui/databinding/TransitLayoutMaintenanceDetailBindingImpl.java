/*
 * Fills the maintenance detail views from the bound TicketRefundDetail. setDetail sets dirty bit
 * 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock and, if
 * either is set, reads seven values from the detail and formats the refund amount. It then writes
 * all seven value views together. The label views are looked up by id only so that the parent can
 * expose them.
 */
package com.elterix.transit.ui.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elterix.transit.ticket.TicketRefundDetail;
import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.Utils;

import app.util.text.helper.StringUtils;

public class TransitLayoutMaintenanceDetailBindingImpl extends TransitLayoutMaintenanceDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the label views need id entries. The root and the seven value views fill slots 0 to
        // 7 without one, so the labels take slots 8 to 14 and mapBindings allocates 15 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewRefundSerialNoLabel, 8);
        sViewsWithIds.put(R.id.textViewMaintenanceOrderNoLabel, 9);
        sViewsWithIds.put(R.id.textViewMaintenanceRefundAmountLabel, 10);
        sViewsWithIds.put(R.id.textViewMaintenanceRefundTypeLabel, 11);
        sViewsWithIds.put(R.id.textViewMaintenanceRefundChannelLabel, 12);
        sViewsWithIds.put(R.id.textViewMaintenanceRefundTimeLabel, 13);
        sViewsWithIds.put(R.id.textViewMaintenanceRemarkLabel, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TransitLayoutMaintenanceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TransitLayoutMaintenanceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order. For example, slot 2
        // becomes textViewMaintenanceOrderNo and slot 1 becomes textViewRefundSerialNo.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and the value views are cleared after lookup; setRootTag then records
        // this binding on root.
        this.mboundView0.setTag(null);
        this.textViewMaintenanceOrderNo.setTag(null);
        this.textViewMaintenanceRefundAmount.setTag(null);
        this.textViewMaintenanceRefundChannel.setTag(null);
        this.textViewMaintenanceRefundTime.setTag(null);
        this.textViewMaintenanceRefundType.setTag(null);
        this.textViewMaintenanceRemark.setTag(null);
        this.textViewRefundSerialNo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces a pending 0x1. Every value is still rebound, because
                // 0x2 on its own passes the 0x3 mask.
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
        // Only BR.detail is handled, and any other id returns false. A value of another type
        // throws ClassCastException at the cast.
        if (BR.detail == variableId) {
            setDetail((TicketRefundDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable TicketRefundDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // OR keeps any 0x2 already pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detail);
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
            // Copying and clearing under the lock means that a setDetail made during the update
            // sets the bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mDetail once, so every getter below works on the same object even if setDetail
        // replaces the field meanwhile.
        com.elterix.transit.ticket.TicketRefundDetail detail = mDetail;
        java.lang.String detailRefundTypeDesc = null;
        java.lang.String detailRefundNo = null;
        java.lang.String formattedRefundAmount = null;
        java.lang.String detailPaySerialNo = null;
        java.lang.String detailPaymentChannel = null;
        java.lang.String detailRefundTime = null;
        int detailRefundAmount = 0;
        java.lang.String detailRemark = null;

        // Example: after construction dirtyFlags is 0x2, and after setDetail it is 0x1 or 0x3;
        // each of these passes the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null detail the getters are skipped and detailRefundAmount stays 0. The
                // amount view still receives StringUtils.concat of the prefix and
                // formatPointToYuan(0), not null.
                if (detail != null) {
                    // read detail.refundTypeDesc
                    detailRefundTypeDesc = detail.getRefundTypeDesc();
                    // read detail.refundNo
                    detailRefundNo = detail.getRefundNo();
                    // read detail.paymentChannel
                    detailPaymentChannel = detail.getPaymentChannel();
                    // read detail.refundAmount
                    detailRefundAmount = detail.getRefundAmount();
                    // read detail.refundTime
                    detailRefundTime = detail.getRefundTime();
                    // read detail.paySerialNo
                    detailPaySerialNo = detail.getPaySerialNo();
                    // read detail.remark
                    detailRemark = detail.getRemark();
                }


                // "￥" followed by the refund amount converted to yuan
                formattedRefundAmount = StringUtils.concat("\uFFE5", Utils.formatPointToYuan(detailRefundAmount));
        }
        // onFieldChange returns false and the detail object is not observed. Changes made inside
        // the same TicketRefundDetail therefore show only after setDetail or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            // The order number view shows the pay serial number, while textViewRefundSerialNo
            // shows the refund number.
            TextViewBindingAdapter.setText(this.textViewMaintenanceOrderNo, detailPaySerialNo);
            TextViewBindingAdapter.setText(this.textViewMaintenanceRefundAmount, formattedRefundAmount);
            TextViewBindingAdapter.setText(this.textViewMaintenanceRefundChannel, detailPaymentChannel);
            TextViewBindingAdapter.setText(this.textViewMaintenanceRefundTime, detailRefundTime);
            TextViewBindingAdapter.setText(this.textViewMaintenanceRefundType, detailRefundTypeDesc);
            TextViewBindingAdapter.setText(this.textViewMaintenanceRemark, detailRemark);
            TextViewBindingAdapter.setText(this.textViewRefundSerialNo, detailRefundNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
