/*
 * Declares the typed view handles and the two variables, a dialog fragment and a pay channel, for
 * the pay-discount dialog layout. It also declares static factories that inflate or bind that
 * layout. Subclasses implement the setters, and the getters return the fields those setters write.
 * Every factory ends in the ViewDataBinding inflate or bind call with the same layout id.
 * Overloads without a component pass DataBindingUtil's default component.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.card.dialog.PayChannelDiscountDialogFragment;
import com.elterix.transit.ui.card.pay.PayChannel;
import com.elterix.transit.ui.widget.roundview.RoundTextView;

public abstract class TransitFragmentDialogPayDiscountBinding extends ViewDataBinding {
    public final AppCompatImageView ivPay;
    public final RoundTextView layoutPreferential;
    public final RoundTextView tvConfirm;
    /**
     * Written only by setFragment and read when the confirm button is clicked, so the dialog can
     * close itself.
     */
    public PayChannelDiscountDialogFragment mFragment;
    /**
     * Source of the pay text and the discount title and explanation shown in the dialog.
     */
    public PayChannel mInfo;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks, and
     * the three views come from the mapped binding array.
     */
    public TransitFragmentDialogPayDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView ivPay, RoundTextView layoutPreferential, RoundTextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPay = ivPay;
        this.layoutPreferential = layoutPreferential;
        this.tvConfirm = tvConfirm;
    }
    /**
     * Implementations store the fragment, mark it dirty and request a rebind.
     */
    public abstract void setFragment(PayChannelDiscountDialogFragment fragment);
    public PayChannelDiscountDialogFragment getFragment() {
        return mFragment;
    }

    /**
     * Implementations store the channel and schedule a refresh of the dialog texts.
     */
    public abstract void setInfo(PayChannel info);
    public PayChannel getInfo() {
        return mInfo;
    }

    public static TransitFragmentDialogPayDiscountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TransitFragmentDialogPayDiscountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only because inflateInternal builds the binding that matches this layout
        // id.
        return (TransitFragmentDialogPayDiscountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_dialog_pay_discount, root, attachToRoot, component);
    }
    public static TransitFragmentDialogPayDiscountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TransitFragmentDialogPayDiscountBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and no attaching, so the caller must add the returned root
        // to a container itself.
        return (TransitFragmentDialogPayDiscountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_dialog_pay_discount, null, false, component);
    }
    public static TransitFragmentDialogPayDiscountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TransitFragmentDialogPayDiscountBinding bind(View view, Object component) {
        // Binds a view tree that was already inflated from this layout, instead of inflating a new
        // one.
        return (TransitFragmentDialogPayDiscountBinding)bind(component, view, R.layout.transit_fragment_dialog_pay_discount);
    }
}
