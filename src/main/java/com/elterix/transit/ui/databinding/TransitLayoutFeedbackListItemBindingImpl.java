/*
 * Fills a feedback ticket row. A new ticket or invalidateAll sets a dirty bit. On the next binding
 * pass, the ticket's type and status numbers become labels from two string arrays and are written,
 * with the content, into three text views. The type number indexes its array directly when in
 * range, while the status number is mapped onto three fixed positions. The status label view is
 * located but never written here.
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
 * Binds the kind, text and state of a feedback ticket.
 */
public class TransitLayoutFeedbackListItemBindingImpl extends TransitLayoutFeedbackListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the four texts take slots 1 to 4 in the order the base constructor
        // takes them.
        sViewsWithIds.put(R.id.textLabelTicketStatus, 1);
        sViewsWithIds.put(R.id.textTicketContent, 2);
        sViewsWithIds.put(R.id.textTicketStatus, 3);
        sViewsWithIds.put(R.id.textTicketType, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TransitLayoutFeedbackListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TransitLayoutFeedbackListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks invalidate-all and setTicket sets 0x1, so each reason has its own bit.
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
        // Only the ticket variable is accepted; any other id returns false.
        if (BR.ticket == variableId) {
            setTicket((com.elterix.transit.ticket.Ticket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicket(@Nullable com.elterix.transit.ticket.Ticket Ticket) {
        this.mTicket = Ticket;
        synchronized(this) {
            // Or-ing keeps a pending invalidate-all bit until the pass clears both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticket);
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
        com.elterix.transit.ticket.Ticket ticket = mTicket;
        // Either bit in 0x3 rewrites all three texts; with no bit set the views are left as they
        // are.
        if ((dirtyFlags & 0x3L) != 0) {
            String type = null;
            String content = null;
            String status = null;
            if (ticket != null) {
                // Both arrays are read from the root view's resources on every pass that has a
                // ticket.
                String[] types = getRoot().getResources().getStringArray(R.array.transit_sdk_array_ticket_types);
                String[] states = getRoot().getResources().getStringArray(R.array.transit_sdk_array_ticket_status);
                // A type outside the array shows no text instead of throwing. For example, with
                // six entries type 3 shows entry 3, while type 6 or -1 clears the view.
                type = ticket.getTicketType() >= 0 && ticket.getTicketType() < types.length ? types[ticket.getTicketType()] : null;
                content = ticket.getContent();
                // Status 1 shows entry 0, status 2 shows entry 1, and any other number shows entry
                // 2, so status 0 or 7 also reads entry 2. The status array therefore needs at
                // least three entries.
                status = states[ticket.getTicketStatus() == 1 ? 0 : ticket.getTicketStatus() == 2 ? 1 : 2];
            }
            // With no ticket, all three views receive null and are cleared.
            TextViewBindingAdapter.setText(this.textTicketType, type);
            TextViewBindingAdapter.setText(this.textTicketContent, content);
            TextViewBindingAdapter.setText(this.textTicketStatus, status);
        }
    }
    // dirty flags: 0x1 Ticket, 0x2 null
    private long mDirtyFlags = 0xffffffffffffffffL;
}
