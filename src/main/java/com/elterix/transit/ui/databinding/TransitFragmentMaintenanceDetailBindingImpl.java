/*
 * Fills the maintenance detail screen from the TicketRepair held in mTicket. Five text views show
 * the repair number, card number, creation time, status description and refund amount, and the
 * included toolbar gets a title from a string resource. setTicket and the toolbar's change
 * callback OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object lock and writes only the views whose bits are set. The constructor
 * maps the inflated tree into a 16-slot array and unpacks it into fields before the first full
 * invalidation.
 */
package com.elterix.transit.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;

public class TransitFragmentMaintenanceDetailBindingImpl extends TransitFragmentMaintenanceDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots cover the layout: 0 is the root, 1 to 5 the text views that receive ticket
        // values, 6 the included toolbar and 7 to 15 the views listed by id below. setIncludes(0,
        // ...) places the toolbar layout directly inside the root, at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"transit_layout_transit_toolbar"},
            new int[] {6},
            new int[] {R.layout.transit_layout_transit_toolbar});
        // Views with an id but no bound value are located by id; each value is the slot they land
        // in, for example recyclerView goes to slot 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 7);
        sViewsWithIds.put(R.id.layoutDetails, 8);
        sViewsWithIds.put(R.id.textViewMaintenanceNoLabel, 9);
        sViewsWithIds.put(R.id.textViewCardNoLabel, 10);
        sViewsWithIds.put(R.id.textViewProceedTimeLabel, 11);
        sViewsWithIds.put(R.id.textViewRefundStatusLabel, 12);
        sViewsWithIds.put(R.id.groupExpectedRefundAmount, 13);
        sViewsWithIds.put(R.id.textViewExpectedRefundAmountLabel, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TransitFragmentMaintenanceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills the Object[] that the private constructor unpacks,
        // using the same size 16 as sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TransitFragmentMaintenanceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included toolbar, handled in
        // onFieldChange. The casts after it are positional, so moving a slot in the static block
        // means changing the matching index here.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        // Registers the toolbar binding as contained in this one, so a rebind it requests is
        // carried out through this binding.
        this.setContainedBinding(this.includeActionBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewCardNo.setTag(null);
        this.textViewExpectedRefundAmount.setTag(null);
        this.textViewMaintenanceNo.setTag(null);
        this.textViewProceedTime.setTag(null);
        this.textViewRefundStatus.setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        // Marks everything stale, so the first pass writes the title and all five ticket views
        // even before setTicket is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x4 alone is enough because both masks checked in
                // executeBindings (0x6 and 0x4) contain it, so the ticket views are rewritten as
                // well.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so the executeBindingsOn call at the end of
        // executeBindings has work to do in it.
        includeActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only the read of mDirtyFlags. The toolbar is asked afterwards, so
        // pending work in either one counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.ticket is accepted; any other id returns false and changes nothing. A value of
        // another type fails the cast with ClassCastException, while null passes.
        if (BR.ticket == variableId) {
            setTicket((com.elterix.transit.ticket.TicketRepair) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicket(com.elterix.transit.ticket.TicketRepair Ticket) {
        // The field is written before the lock. The 0x2 bit set under the lock is what makes
        // executeBindings read mTicket again.
        this.mTicket = Ticket;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ticket);
        // Schedules executeBindings instead of running it, so several setter calls before the next
        // frame end in one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so it follows the same lifecycle as this binding.
        includeActionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the toolbar binding, is the only one known; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeActionBar((com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeActionBar(com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding IncludeActionBar, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1, and returning true lets the base class
        // schedule a rebind.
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
            // Snapshot and clear under the lock. A setter that runs while views are being written
            // sets its bit again after this clear, so that change stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults that apply when ticket is null: amount 0 and null strings.
        int ticketRefundAmt = 0;
        java.lang.String ticketRepairNo = null;
        com.elterix.transit.ticket.TicketRepair ticket = mTicket;
        java.lang.String ticketCreateTime = null;
        java.lang.String refundAmountText = null;
        java.lang.String ticketStatusDesc = null;
        java.lang.String ticketCardNo = null;

        // 0x6 is ticket (0x2) or static values (0x4). After invalidateAll alone, 0x4 & 0x6 = 0x4,
        // so this block still runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null ticket nothing is read, and the refund text is still built from the
                // default amount 0.
                if (ticket != null) {
                    // read ticket.refundAmt
                    ticketRefundAmt = ticket.getRefundAmt();
                    // read ticket.repairNo
                    ticketRepairNo = ticket.getRepairNo();
                    // read ticket.cardNo
                    ticketCardNo = ticket.getCardNo();
                    // read ticket.createTime
                    ticketCreateTime = ticket.getCreateTime();
                    // read ticket.statusDesc
                    ticketStatusDesc = ticket.getStatusDesc();
                }


                // read "￥" + Utils.formatPointToYuan(ticket.refundAmt)
                refundAmountText = "\uffe5" + com.elterix.transit.ui.Utils.formatPointToYuan(ticketRefundAmt);
        }
        // The title depends only on the static bit, so it is set after invalidateAll and not on
        // ticket changes.
        if ((dirtyFlags & 0x4L) != 0) {

            includeActionBar.setTitle(getRoot().getResources().getString(R.string.transit_sdk_label_refund_detail_title));
        }
        // Uses the same mask as the read block, so the strings written here were computed in this
        // pass. For a null ticket the five views receive the defaults.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCardNo, ticketCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewExpectedRefundAmount, refundAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMaintenanceNo, ticketRepairNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewProceedTime, ticketCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewRefundStatus, ticketStatusDesc);
        }
        // Runs the toolbar's pending bindings after its title was set above, so the new title goes
        // out in the same pass.
        executeBindingsOn(includeActionBar);
    }
    // dirty flag: 0x1 toolbar binding, 0x2 ticket, 0x4 static values
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
