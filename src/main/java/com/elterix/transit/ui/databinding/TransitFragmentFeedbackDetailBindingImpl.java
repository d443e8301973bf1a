/*
 * Binds the feedback-detail layout to a ticket view model. A single executeBindings pass reads the
 * current Ticket from the view model's LiveData, turns its fields into display strings and
 * visibility values, and pushes them into the text views and constraint groups. It then sets the
 * included toolbar's title. The only state shared between calls is the mDirtyFlags bit set:
 * setTicketViewModel, LiveData callbacks through onFieldChange, and invalidateAll each set a bit,
 * and executeBindings snapshots and clears it to decide what to recompute. The constructor must
 * unpack the mapped views before invalidateAll schedules the first pass.
 */
package com.elterix.transit.ui.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;

/**
 * Concrete binding for the detail screen. The parent holds the public view fields that the private
 * constructor fills, and this class adds the dirty-flag bookkeeping and the expression logic that
 * feeds those views.
 */
public class TransitFragmentFeedbackDetailBindingImpl extends TransitFragmentFeedbackDetailBinding {

    /**
     * Describes the layouts included into this one: the view at slot 0 contains one toolbar
     * layout, and that layout's binding is placed in slot 18 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views found by id, rather than by binding tag, to their fixed slots
     * 19 to 40 in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 41 is the length of the bindings array, covering slots 0 to 40. It must equal the count
        // passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(0, 
            new String[] {"transit_layout_transit_toolbar"},
            new int[] {18},
            new int[] {com.elterix.transit.ui.R.layout.transit_layout_transit_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slots must not collide with the tagged views in 1 to 17 or the include in 18,
        // because the private constructor casts each slot to a fixed view type.
        sViewsWithIds.put(com.elterix.transit.ui.R.id.swipeRefreshLayout, 19);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.scrollView, 20);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.textLabelTicketNo, 21);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.textLabelTicketType, 22);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.textTicketType, 23);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.textLabelTicketSource, 24);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.textTicketSource, 25);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.textLabelTicketMaintenanceNo, 26);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.textLabelCardNo, 27);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.textLabelOrderNo, 28);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.textLabelTradeDate, 29);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.textLabelTradeAmount, 30);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.textLabelTicketDescription, 31);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.textLabelTicketContact, 32);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.textLabelTicketMobile, 33);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.textLabelExtras, 34);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.imageExtra0, 35);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.imageExtra1, 36);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.imageExtra2, 37);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.imageExtra3, 38);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.imageExtra4, 39);
        sViewsWithIds.put(com.elterix.transit.ui.R.id.imageExtra5, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Entry point after inflation. mapBindings walks the view tree once and returns an array
     * holding each found view or included binding at its slot, and the private constructor then
     * unpacks that array.
     */
    public TransitFragmentFeedbackDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private TransitFragmentFeedbackDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields: id 0 is the included toolbar binding and id
        // 1 is the ticket LiveData, matching the cases in onFieldChange. Each cast below must
        // match the view type at its slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding) bindings[18]
            , (android.widget.ScrollView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that were used to locate these views while mapping, so the views no
        // longer carry them once they are held in fields.
        this.btnSolved.setTag(null);
        this.groupCardNo.setTag(null);
        this.groupExtras.setTag(null);
        this.groupMaintenanceNo.setTag(null);
        this.groupOrderDate.setTag(null);
        this.groupOrderNo.setTag(null);
        this.groupSource.setTag(null);
        this.groupTradeAmount.setTag(null);
        // Links the included toolbar binding to this one as its container, so the two bindings are
        // rebound together.
        setContainedBinding(this.includeActionBar);
        // Slot 0 is the layout root. It is kept only so its tag can be cleared, because
        // executeBindings never touches it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textCardNo.setTag(null);
        this.textOrderNo.setTag(null);
        this.textTicketContact.setTag(null);
        this.textTicketDescription.setTag(null);
        this.textTicketMaintenanceNo.setTag(null);
        this.textTicketMobile.setTag(null);
        this.textTicketNo.setTag(null);
        this.textTradeAmount.setTag(null);
        this.textTradeDate.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind. It must come last because invalidateAll uses
        // includeActionBar, which is assigned by the parent constructor above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every pending bit with 0x8 alone. 0x8 lies inside the 0xe mask, so the next
        // pass recomputes every ticket-derived value, and it is the only bit that sets the toolbar
        // title.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The toolbar binding is invalidated too, so its own pass, run through executeBindingsOn
        // at the end of executeBindings, also rebinds everything.
        includeActionBar.invalidateAll();
        // Only schedules a pass; the views change when executeBindings later runs, not when this
        // returns.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts both this binding's bits and the included toolbar's own state.
            // Both must be empty before this method reports false.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the ticket view model id is accepted. Any other id leaves the state untouched and
        // returns false, so the caller can tell that this layout does not know the variable.
        boolean variableSet = true;
        if (BR.ticketViewModel == variableId) {
            setTicketViewModel((com.elterix.transit.ui.feedback.TicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicketViewModel(@Nullable com.elterix.transit.ui.feedback.TicketViewModel TicketViewModel) {
        this.mTicketViewModel = TicketViewModel;
        synchronized(this) {
            // 0x4 lies within the 0xe mask, so the next pass re-reads the ticket LiveData from the
            // new view model, which may be null, and re-registers its observer.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners of the change and then schedules a rebind; it does not
        // update the views synchronously.
        notifyPropertyChanged(BR.ticketViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the included toolbar binding, so both observe LiveData under
        // one lifecycle.
        includeActionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by local field id, matching the count of 2 given to the parent
        // constructor. An unknown id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeActionBar((com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding) object, fieldId);
            case 1 :
                return onChangeTicketViewModelTicket((androidx.lifecycle.MutableLiveData<com.elterix.transit.ticket.Ticket>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeActionBar(com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding IncludeActionBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Because 0x1 lies outside the 0xe
        // mask, it causes no ticket recomputation, only the trailing executeBindingsOn call for
        // the toolbar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicketViewModelTicket(androidx.lifecycle.MutableLiveData<com.elterix.transit.ticket.Ticket> TicketViewModelTicket, int fieldId) {
        // A change in the observed LiveData arrives here with BR._all and sets bit 0x2, which
        // makes the next pass re-read the ticket. Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and triggers another pass, instead of being wiped
        // by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with a single view model even if the setter runs
        // during it.
        com.elterix.transit.ui.feedback.TicketViewModel ticketViewModel = mTicketViewModel;
        // Every derived value starts at a default of null, false or 0. These defaults are what the
        // views receive when the view model, its LiveData or the ticket is null.
        java.lang.String ticketViewModelTicketContactMobile = null;
        boolean ticketViewModelTicketIsProcessing = false;
        androidx.lifecycle.LiveData<com.elterix.transit.ticket.Ticket> ticketViewModelTicket = null;
        com.elterix.transit.ticket.Ticket ticketViewModelTicket1 = null;
        java.lang.String ticketViewModelTicketContactMobile1 = null;
        boolean ticketViewModelTicketContactMobileNull = false;
        int ticketViewModelTicketIsProcessingViewVISIBLEViewGONE = 0;
        boolean ticketViewModelTicketOrderTimeNull = false;
        java.lang.String ticketViewModelTicketOrderTime = null;
        boolean ticketViewModelTicketCardNumberNull = false;
        java.lang.String ticketViewModelTicketCardNumber1 = null;
        java.lang.String ticketViewModelTicketCardNumberValue = null;
        boolean ticketViewModelTicketOrderAmountNull = false;
        java.lang.String ticketViewModelTicketOrderAmount = null;
        java.lang.String ticketViewModelTicketRepairNumber = null;
        java.lang.String ticketViewModelTicketOrderAmountValue = null;
        boolean ticketViewModelTicketOrderNumberNull = false;
        java.lang.String ticketViewModelTicketOrderNumber = null;
        int ticketViewModelTicketTicketTypeEqualsTicketType5ViewGONEViewVISIBLE = 0;
        int ticketViewModelTicketTicketTypeNotEqualsTicketType5ViewGONEViewVISIBLE = 0;
        boolean ticketViewModelTicketTicketTypeEqualsTicketType5 = false;
        boolean ticketViewModelTicketTicketTypeNotEqualsTicketType5 = false;
        int ticketViewModelTicketBizTicketViewVISIBLEViewGONE = 0;
        boolean ticketViewModelTicketBizTicket = false;
        int ticketViewModelTicketBizTicketViewVISIBLEViewGONE1 = 0;
        java.lang.String ticketViewModelTicketContactPerson1 = null;
        boolean ticketViewModelTicketContactPersonNull = false;
        boolean ticketViewModelTicketContentNull = false;
        java.lang.String ticketViewModelTicketId = null;
        java.lang.String ticketViewModelTicketContactPersonValue = null;
        java.lang.String ticketViewModelTicketContent = null;
        int ticketViewModelTicketTicketTypeInt = 0;
        java.lang.String ticketViewModelTicketContentValue = null;

        // 0xe covers bits 1, 2 and 3: a LiveData change, a new view model, or invalidateAll. For
        // example, setTicketViewModel leaves 0x4, and 0x4 & 0xe is 0x4, so this block runs; a
        // toolbar-only change leaves 0x1, and 0x1 & 0xe is 0, so the block is skipped.
        if ((dirtyFlags & 0xeL) != 0) {
            if (ticketViewModel != null) {
                // read ticketViewModel.ticket
                ticketViewModelTicket = ticketViewModel.getTicket();
            }
            // Registers the LiveData as local field 1 on every pass, so the observer follows
            // whatever LiveData the current view model returns. Its later value changes then reach
            // onChangeTicketViewModelTicket.
            updateLiveDataRegistration(1, ticketViewModelTicket);

            // The LiveData can exist yet hold no ticket. In that case getValue returns null and
            // every field keeps its default.
            if (ticketViewModelTicket != null) {
                // read ticketViewModel.ticket.getValue()
                ticketViewModelTicket1 = ticketViewModelTicket.getValue();
            }


            // All ticket fields are read together, and only when a ticket is present. Otherwise
            // the strings stay null, the flags stay false and the type stays 0.
            if (ticketViewModelTicket1 != null) {
                // read ticketViewModel.ticket.getValue().contactMobile
                ticketViewModelTicketContactMobile1 = ticketViewModelTicket1.getContactMobile();
                // read ticketViewModel.ticket.getValue().isProcessing()
                ticketViewModelTicketIsProcessing = ticketViewModelTicket1.isProcessing();
                // read ticketViewModel.ticket.getValue().orderTime
                ticketViewModelTicketOrderTime = ticketViewModelTicket1.getOrderTime();
                // read ticketViewModel.ticket.getValue().cardNumber
                ticketViewModelTicketCardNumber1 = ticketViewModelTicket1.getCardNumber();
                // read ticketViewModel.ticket.getValue().orderAmount
                ticketViewModelTicketOrderAmount = ticketViewModelTicket1.getOrderAmount();
                // read ticketViewModel.ticket.getValue().repairNumber
                ticketViewModelTicketRepairNumber = ticketViewModelTicket1.getRepairNumber();
                // read ticketViewModel.ticket.getValue().orderNumber
                ticketViewModelTicketOrderNumber = ticketViewModelTicket1.getOrderNumber();
                // read ticketViewModel.ticket.getValue().ticketType
                ticketViewModelTicketTicketTypeInt = ticketViewModelTicket1.getTicketType();
                // read ticketViewModel.ticket.getValue().isBizTicket()
                ticketViewModelTicketBizTicket = ticketViewModelTicket1.isBizTicket();
                // read ticketViewModel.ticket.getValue().contactPerson
                ticketViewModelTicketContactPerson1 = ticketViewModelTicket1.getContactPerson();
                // read ticketViewModel.ticket.getValue().id
                ticketViewModelTicketId = ticketViewModelTicket1.getId();
                // read ticketViewModel.ticket.getValue().content
                ticketViewModelTicketContent = ticketViewModelTicket1.getContent();
            }

            // These branch bits go only into the local dirtyFlags copy and record which side of
            // each condition was taken. They never reach mDirtyFlags.
            if ((dirtyFlags & 0xeL) != 0) {
                if(ticketViewModelTicketIsProcessing) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if(ticketViewModelTicketBizTicket) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read ticketViewModel.ticket.getValue().contactMobile == null
                ticketViewModelTicketContactMobileNull = (ticketViewModelTicketContactMobile1) == (null);
                // read ticketViewModel.ticket.getValue().isProcessing() ? View.VISIBLE : View.GONE
                ticketViewModelTicketIsProcessingViewVISIBLEViewGONE = ((ticketViewModelTicketIsProcessing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ticketViewModel.ticket.getValue().orderTime == null
                ticketViewModelTicketOrderTimeNull = (ticketViewModelTicketOrderTime) == (null);
                // read ticketViewModel.ticket.getValue().cardNumber == null
                ticketViewModelTicketCardNumberNull = (ticketViewModelTicketCardNumber1) == (null);
                // read ticketViewModel.ticket.getValue().orderAmount == null
                ticketViewModelTicketOrderAmountNull = (ticketViewModelTicketOrderAmount) == (null);
                // read ticketViewModel.ticket.getValue().orderNumber == null
                ticketViewModelTicketOrderNumberNull = (ticketViewModelTicketOrderNumber) == (null);
                // read ticketViewModel.ticket.getValue().ticketType == 5
                ticketViewModelTicketTicketTypeEqualsTicketType5 = (ticketViewModelTicketTicketTypeInt) == (5);
                // read ticketViewModel.ticket.getValue().ticketType != 5
                ticketViewModelTicketTicketTypeNotEqualsTicketType5 = (ticketViewModelTicketTicketTypeInt) != (5);
                // read ticketViewModel.ticket.getValue().isBizTicket() ? View.VISIBLE : View.GONE
                ticketViewModelTicketBizTicketViewVISIBLEViewGONE = ((ticketViewModelTicketBizTicket) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ticketViewModel.ticket.getValue().isBizTicket() ? View.VISIBLE : View.GONE
                ticketViewModelTicketBizTicketViewVISIBLEViewGONE1 = ((ticketViewModelTicketBizTicket) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ticketViewModel.ticket.getValue().contactPerson == null
                ticketViewModelTicketContactPersonNull = (ticketViewModelTicketContactPerson1) == (null);
                // read ticketViewModel.ticket.getValue().content == null
                ticketViewModelTicketContentNull = (ticketViewModelTicketContent) == (null);
            if ((dirtyFlags & 0xeL) != 0) {
                if(ticketViewModelTicketContactMobileNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if(ticketViewModelTicketOrderTimeNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if(ticketViewModelTicketCardNumberNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if(ticketViewModelTicketOrderAmountNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if(ticketViewModelTicketOrderNumberNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if(ticketViewModelTicketTicketTypeEqualsTicketType5) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if(ticketViewModelTicketTicketTypeNotEqualsTicketType5) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if(ticketViewModelTicketContactPersonNull) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if(ticketViewModelTicketContentNull) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
                // A null string is replaced with the fixed placeholder literal, so the view shows
                // that literal instead of nothing. For example, a ticket whose contactMobile is
                // null shows the placeholder, while a non-null mobile number is shown as it is.
                if(ticketViewModelTicketContactMobileNull) {
                    ticketViewModelTicketContactMobile = "\u65e0";
                }
                else {
                    ticketViewModelTicketContactMobile = ticketViewModelTicketContactMobile1;
                }
                // Order time, and order number further down, reuse their own variables: a non-null
                // value passes through unchanged and only null is replaced with the placeholder.
                if(ticketViewModelTicketOrderTimeNull) {
                    ticketViewModelTicketOrderTime = "\u65e0";
                }
                if(ticketViewModelTicketCardNumberNull) {
                    ticketViewModelTicketCardNumberValue = "\u65e0";
                }
                else {
                    ticketViewModelTicketCardNumberValue = ticketViewModelTicketCardNumber1;
                }
                if(ticketViewModelTicketOrderAmountNull) {
                    ticketViewModelTicketOrderAmountValue = "\u65e0";
                }
                else {
                    ticketViewModelTicketOrderAmountValue = ticketViewModelTicketOrderAmount;
                }
                if(ticketViewModelTicketOrderNumberNull) {
                    ticketViewModelTicketOrderNumber = "\u65e0";
                }
                // read ticketViewModel.ticket.getValue().ticketType == 5 ? View.GONE : View.VISIBLE
                ticketViewModelTicketTicketTypeEqualsTicketType5ViewGONEViewVISIBLE = ((ticketViewModelTicketTicketTypeEqualsTicketType5) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ticketViewModel.ticket.getValue().ticketType != 5 ? View.GONE : View.VISIBLE
                ticketViewModelTicketTicketTypeNotEqualsTicketType5ViewGONEViewVISIBLE = ((ticketViewModelTicketTicketTypeNotEqualsTicketType5) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if(ticketViewModelTicketContactPersonNull) {
                    ticketViewModelTicketContactPersonValue = "\u65e0";
                }
                else {
                    ticketViewModelTicketContactPersonValue = ticketViewModelTicketContactPerson1;
                }
                if(ticketViewModelTicketContentNull) {
                    ticketViewModelTicketContentValue = "\u65e0";
                }
                else {
                    ticketViewModelTicketContentValue = ticketViewModelTicketContent;
                }
        }
        // Only a full invalidation sets 0x8. The title string is therefore looked up and applied
        // on the first pass and after each invalidateAll, but not on ticket updates.
        if ((dirtyFlags & 0x8L) != 0) {
            this.includeActionBar.setTitle(getRoot().getResources().getString(R.string.transit_sdk_label_feedback_detail));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The solved button shows only while the ticket is processing. The card, order-date,
            // order-number and trade-amount groups show only for biz tickets. Extras and source
            // hide when ticketType is 5, while maintenance-number shows only then. For example,
            // type 5 makes extras and source GONE and maintenance VISIBLE; type 3 gives the
            // reverse. With no ticket the type is 0, so maintenance is GONE.
            this.btnSolved.setVisibility(ticketViewModelTicketIsProcessingViewVISIBLEViewGONE);
            this.groupCardNo.setVisibility(ticketViewModelTicketBizTicketViewVISIBLEViewGONE);
            this.groupExtras.setVisibility(ticketViewModelTicketTicketTypeEqualsTicketType5ViewGONEViewVISIBLE);
            this.groupMaintenanceNo.setVisibility(ticketViewModelTicketTicketTypeNotEqualsTicketType5ViewGONEViewVISIBLE);
            this.groupOrderDate.setVisibility(ticketViewModelTicketBizTicketViewVISIBLEViewGONE);
            this.groupOrderNo.setVisibility(ticketViewModelTicketBizTicketViewVISIBLEViewGONE1);
            this.groupSource.setVisibility(ticketViewModelTicketTicketTypeEqualsTicketType5ViewGONEViewVISIBLE);
            this.groupTradeAmount.setVisibility(ticketViewModelTicketBizTicketViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textCardNo, ticketViewModelTicketCardNumberValue);
            TextViewBindingAdapter.setText(this.textOrderNo, ticketViewModelTicketOrderNumber);
            TextViewBindingAdapter.setText(this.textTicketContact, ticketViewModelTicketContactPersonValue);
            TextViewBindingAdapter.setText(this.textTicketDescription, ticketViewModelTicketContentValue);
            // The repair number and ticket id get no placeholder substitution, so a null value
            // from the ticket reaches these views as null.
            TextViewBindingAdapter.setText(this.textTicketMaintenanceNo, ticketViewModelTicketRepairNumber);
            TextViewBindingAdapter.setText(this.textTicketMobile, ticketViewModelTicketContactMobile);
            TextViewBindingAdapter.setText(this.textTicketNo, ticketViewModelTicketId);
            TextViewBindingAdapter.setText(this.textTradeAmount, ticketViewModelTicketOrderAmountValue);
            TextViewBindingAdapter.setText(this.textTradeDate, ticketViewModelTicketOrderTime);
        }
        // Runs the included toolbar's own pending bindings last, so the title set above and any
        // toolbar change flagged by 0x1 are applied in this same pass.
        executeBindingsOn(includeActionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeActionBar
        flag 1 (0x2L): ticketViewModel.ticket
        flag 2 (0x4L): ticketViewModel
        flag 3 (0x8L): toolbar title
    flag mapping end*/
}
