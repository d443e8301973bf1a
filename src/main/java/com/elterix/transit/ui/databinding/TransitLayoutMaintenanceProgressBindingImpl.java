/*
 * Binds a TicketRepair object to the maintenance progress layout. The constructor maps the 15
 * views of the inflated tree. setTicketRepair stores the object and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2; either one schedules executeBindings. executeBindings copies the
 * card number, repair number, create time, status description and a yuan-prefixed refund amount
 * into five text views. mDirtyFlags is the state shared between the setters and the bind pass, and
 * it is only read or written under the object's lock. The buttons, the group and the label views
 * are exposed through the base class but get no values here.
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

import app.util.text.helper.StringUtils;

public class TransitLayoutMaintenanceProgressBindingImpl extends TransitLayoutMaintenanceProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that has no bound expression to its slot in the bindings
     * array, here slots 6 to 14. Slots 1 to 5, the bound text views, are found through their
     * binding tags, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewMaintenanceNoLabel, 6);
        sViewsWithIds.put(R.id.textViewCardNoLabel, 7);
        sViewsWithIds.put(R.id.textViewProceedTimeLabel, 8);
        sViewsWithIds.put(R.id.textViewRefundStatusLabel, 9);
        sViewsWithIds.put(R.id.groupExpectedRefundAmount, 10);
        sViewsWithIds.put(R.id.textViewExpectedRefundAmountLabel, 11);
        sViewsWithIds.put(R.id.btnApplyRefund, 12);
        sViewsWithIds.put(R.id.btnRefundDetail, 13);
        sViewsWithIds.put(R.id.btnFeedback, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public TransitLayoutMaintenanceProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the size of the bindings array: slot 0 for the root plus 14 child views, which
        // matches the highest index, 14, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TransitLayoutMaintenanceProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own parameter order, not in slot order. Each
        // cast must keep the slot that sViewsWithIds or the tag gave that view, or a field gets
        // the wrong view or the cast fails.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and on the five text views that mapBindings found by
        // tag. The id-mapped views are left as they are.
        this.mboundView0.setTag(null);
        this.textViewCardNo.setTag(null);
        this.textViewExpectedRefundAmount.setTag(null);
        this.textViewMaintenanceNo.setTag(null);
        this.textViewProceedTime.setTag(null);
        this.textViewRefundStatus.setTag(null);
        setRootTag(root);
        // Forces a first bind so the text views are written even if setTicketRepair is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Dropping a pending 0x1 is harmless because
                // executeBindings tests the mask 0x3, which treats the refresh bit like a change
                // of ticketRepair.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed, including the initial -1 the field holds
            // before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the ticketRepair variable id is handled. Any other id returns false so the caller
        // knows it was not accepted.
        if (BR.ticketRepair == variableId) {
            setTicketRepair((com.elterix.transit.ticket.TicketRepair) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicketRepair(com.elterix.transit.ticket.TicketRepair TicketRepair) {
        // The field is written before the dirty bit is set, so the bind pass that the bit triggers
        // reads the new object.
        this.mTicketRepair = TicketRepair;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticketRepair);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so later changes inside a TicketRepair do not trigger
        // a rebind; setTicketRepair or invalidateAll must run again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. A setter running meanwhile sets its
        // bit after the clear and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ticketRepairCreateTime = null;
        java.lang.String ticketRepairRepairNo = null;
        java.lang.String ticketRepairStatusDesc = null;
        java.lang.String flatString = null;
        com.elterix.transit.ticket.TicketRepair ticketRepair = mTicketRepair;
        int ticketRepairRefundAmt = 0;
        java.lang.String ticketRepairCardNo = null;

        // For example, after setTicketRepair alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
        // the values are read. After invalidateAll it is 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null ticketRepair every string stays null and the amount stays 0. The
                // text views then receive null, and the refund amount becomes the yuan sign joined
                // to the formatting of 0.
                if (ticketRepair != null) {
                    // read ticketRepair.createTime
                    ticketRepairCreateTime = ticketRepair.getCreateTime();
                    // read ticketRepair.repairNo
                    ticketRepairRepairNo = ticketRepair.getRepairNo();
                    // read ticketRepair.refundAmt
                    ticketRepairRefundAmt = ticketRepair.getRefundAmt();
                    // read ticketRepair.cardNo
                    ticketRepairCardNo = ticketRepair.getCardNo();
                    // read ticketRepair.statusDesc
                    ticketRepairStatusDesc = ticketRepair.getStatusDesc();
                }


                // yuan sign followed by the refund amount converted from points
                flatString = StringUtils.concat("￥", Utils.formatPointToYuan(ticketRepairRefundAmt));
        }
        // Uses the same mask as the read block, so the views are written exactly when their values
        // were read.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textViewCardNo, ticketRepairCardNo);
            TextViewBindingAdapter.setText(this.textViewExpectedRefundAmount, flatString);
            TextViewBindingAdapter.setText(this.textViewMaintenanceNo, ticketRepairRepairNo);
            TextViewBindingAdapter.setText(this.textViewProceedTime, ticketRepairCreateTime);
            TextViewBindingAdapter.setText(this.textViewRefundStatus, ticketRepairStatusDesc);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ticketRepair
        flag 1 (0x2L): null
    flag mapping end*/
}
