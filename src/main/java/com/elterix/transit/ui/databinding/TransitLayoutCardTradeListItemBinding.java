/*
 * Gives typed access to the three text views of a trade record row (amount, date and type) and
 * holds the trade record those views show. The record is only stored here. The concrete subclass
 * implements the setter so that setting a record marks the row for a rebind, and its binding pass
 * reads the stored record back. The static factories inflate the trade row layout or wrap a view
 * inflated from it, handing the layout id and binding component to ViewDataBinding.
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
 * Base binding for a trade record row: kind, time and amount.
 */
public abstract class TransitLayoutCardTradeListItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvTradeAmount;

    @NonNull
    public final android.widget.TextView tvTradeDate;

    @NonNull
    public final android.widget.TextView tvTradeType;

    /**
     * The record last passed to setTradeRecord, read by the binding pass. It is null until one is
     * set, and a null record clears all three texts.
     */
    @Bindable
    protected com.elterix.transit.oem.card.TradeRecord mTradeRecord;

    /**
     * The three views arrive in the order amount, date, type, which is also the order of their
     * slots 1 to 3 in the inflated tree.
     */
    protected TransitLayoutCardTradeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTradeAmount
        , android.widget.TextView tvTradeDate
        , android.widget.TextView tvTradeType
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTradeAmount = tvTradeAmount;
        this.tvTradeDate = tvTradeDate;
        this.tvTradeType = tvTradeType;
    }

    /**
     * Implementations store the record and request a rebind; the views change only when that pass
     * runs, not during this call.
     */
    public abstract void setTradeRecord(@Nullable com.elterix.transit.oem.card.TradeRecord tradeRecord);

    @Nullable
    public com.elterix.transit.oem.card.TradeRecord getTradeRecord() {
        // Returns the stored record, or null if none was set; it does not read the views.
        return mTradeRecord;
    }

    @NonNull
    public static TransitLayoutCardTradeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransitLayoutCardTradeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TransitLayoutCardTradeListItemBinding>inflateInternal(inflater, R.layout.transit_layout_card_trade_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static TransitLayoutCardTradeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransitLayoutCardTradeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, leaving the caller to attach the returned root.
        return ViewDataBinding.<TransitLayoutCardTradeListItemBinding>inflateInternal(inflater, R.layout.transit_layout_card_trade_list_item, null, false, component);
    }

    public static TransitLayoutCardTradeListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransitLayoutCardTradeListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view inflated from the trade row layout; the layout id lets the library pick the
        // concrete class.
        return (TransitLayoutCardTradeListItemBinding) bind(component, view, R.layout.transit_layout_card_trade_list_item);
    }
}
