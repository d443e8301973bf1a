/*
 * Declares view handles and bindable variables for the recharge screen layout, plus static
 * factories that inflate or bind transit_fragment_recharge. The handles cover two inclusions of
 * the same number-input layout, a title bar, a card image, balance and code-name texts, a list and
 * a recharge button, all assigned once in the constructor. The four abstract setters are left to a
 * subclass. The getters return the stored fields unchanged.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elterix.transit.ui.card.CardViewModel;
import com.elterix.transit.ui.card.recharge.RechargeFragment;
import com.elterix.transit.ui.order.OrderViewModel;
import com.elterix.transit.ui.widget.roundview.RoundTextView;

public abstract class TransitFragmentRechargeBinding extends ViewDataBinding {
    @NonNull
    public final com.elterix.transit.ui.databinding.TransitIncludeInputNumberBinding includeInputNumber;
    /**
     * A second handle of the same number-input binding type, kept separate from includeInputNumber
     * so each inclusion has its own binding.
     */
    @NonNull
    public final com.elterix.transit.ui.databinding.TransitIncludeInputNumberBinding includeInputNumberOccupy;
    @NonNull
    public final com.elterix.transit.ui.databinding.TransitIncludeTitleBinding includeTitle;
    @NonNull
    public final AppCompatImageView ivCard;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvCodeName;
    @NonNull
    public final RoundTextView tvRecharge;
    @Bindable
    public CardViewModel mCardViewModel;
    @Bindable
    public RechargeFragment mFragment;
    @Bindable
    public OrderViewModel mOrderViewModel;
    /**
     * Held as a boxed Boolean, so unlike a primitive it can be null until setShowDecimal is
     * called.
     */
    @Bindable
    public Boolean mShowDecimal;

    /**
     * The parameter order fixes which mapped view lands in which field, so a subclass must pass
     * its cast view array in exactly this order.
     */
    public TransitFragmentRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.elterix.transit.ui.databinding.TransitIncludeInputNumberBinding includeInputNumber
        , com.elterix.transit.ui.databinding.TransitIncludeInputNumberBinding includeInputNumberOccupy
        , com.elterix.transit.ui.databinding.TransitIncludeTitleBinding includeTitle
        , AppCompatImageView ivCard
        , RecyclerView recyclerView
        , TextView tvBalance
        , TextView tvCodeName
        , RoundTextView tvRecharge
    ) {
        // _localFieldCount is the number of observable slots the base class reserves for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeInputNumber = includeInputNumber;
        this.includeInputNumberOccupy = includeInputNumberOccupy;
        this.includeTitle = includeTitle;
        this.ivCard = ivCard;
        this.recyclerView = recyclerView;
        this.tvBalance = tvBalance;
        this.tvCodeName = tvCodeName;
        this.tvRecharge = tvRecharge;
    }

    public abstract void setCardViewModel(@Nullable CardViewModel value);
    public abstract void setFragment(@Nullable RechargeFragment value);
    public abstract void setOrderViewModel(@Nullable OrderViewModel value);
    public abstract void setShowDecimal(@Nullable Boolean value);

    @Nullable
    public CardViewModel getCardViewModel() {
        return mCardViewModel;
    }
    @Nullable
    public RechargeFragment getFragment() {
        return mFragment;
    }
    @Nullable
    public OrderViewModel getOrderViewModel() {
        return mOrderViewModel;
    }
    @Nullable
    public Boolean getShowDecimal() {
        return mShowDecimal;
    }

    @NonNull
    public static TransitFragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Follows the same path as the other inflate overloads, with no parent, no attach and the
        // default component from DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TransitFragmentRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TransitFragmentRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal inflates the recharge layout and returns the binding created for its
        // root, cast to this type.
        return (TransitFragmentRechargeBinding)inflateInternal(inflater, com.elterix.transit.ui.R.layout.transit_fragment_recharge, null, false, component);
    }
    @NonNull
    @Deprecated
    public static TransitFragmentRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TransitFragmentRechargeBinding)inflateInternal(inflater, com.elterix.transit.ui.R.layout.transit_fragment_recharge, root, attachToRoot, component);
    }
    /**
     * The view must be the root of an inflated transit_fragment_recharge layout, because the
     * binding type is chosen by that layout id.
     */
    public static TransitFragmentRechargeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TransitFragmentRechargeBinding bind(@NonNull View view, @Nullable Object component) {
        return (TransitFragmentRechargeBinding)bind(component, view, com.elterix.transit.ui.R.layout.transit_fragment_recharge);
    }
}
