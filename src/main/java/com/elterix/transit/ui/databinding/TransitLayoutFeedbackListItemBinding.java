/*
 * Gives typed access to the four text views of a feedback ticket row and holds the ticket they
 * show. The row has a status label view beside the status value. The label is exposed as a field,
 * but the subclass's binding pass writes the ticket only into the type, content and status views.
 * The concrete class implements setTicket so that storing a ticket marks the row for a rebind. The
 * static factories inflate the feedback row layout or wrap a view made from it.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elterix.transit.ui.R;

/**
 * Base binding for a feedback ticket row: kind, text and state.
 */
public abstract class TransitLayoutFeedbackListItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textLabelTicketStatus;

    @NonNull
    public final android.widget.TextView textTicketContent;

    @NonNull
    public final android.widget.TextView textTicketStatus;

    @NonNull
    public final android.widget.TextView textTicketType;

    /**
     * The last ticket given to setTicket, read back by the binding pass. It is null until set, and
     * a null ticket clears the row's texts.
     */
    @Bindable
    protected com.elterix.transit.ticket.Ticket mTicket;

    /**
     * Views come in the order label, content, status, type, matching their slots 1 to 4 in the
     * inflated tree.
     */
    protected TransitLayoutFeedbackListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textLabelTicketStatus
        , android.widget.TextView textTicketContent
        , android.widget.TextView textTicketStatus
        , android.widget.TextView textTicketType
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textLabelTicketStatus = textLabelTicketStatus;
        this.textTicketContent = textTicketContent;
        this.textTicketStatus = textTicketStatus;
        this.textTicketType = textTicketType;
    }

    /**
     * Implementations store the ticket and schedule a rebind; the text views change when that pass
     * runs.
     */
    public abstract void setTicket(@Nullable com.elterix.transit.ticket.Ticket ticket);

    @Nullable
    public com.elterix.transit.ticket.Ticket getTicket() {
        // Returns the stored ticket, or null if none was set.
        return mTicket;
    }

    @NonNull
    public static TransitLayoutFeedbackListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransitLayoutFeedbackListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TransitLayoutFeedbackListItemBinding>inflateInternal(inflater, R.layout.transit_layout_feedback_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static TransitLayoutFeedbackListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransitLayoutFeedbackListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent; the caller attaches the returned root.
        return ViewDataBinding.<TransitLayoutFeedbackListItemBinding>inflateInternal(inflater, R.layout.transit_layout_feedback_list_item, null, false, component);
    }

    public static TransitLayoutFeedbackListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransitLayoutFeedbackListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view inflated from the feedback row layout, with the layout id naming the
        // concrete class to build.
        return (TransitLayoutFeedbackListItemBinding) bind(component, view, R.layout.transit_layout_feedback_list_item);
    }
}
