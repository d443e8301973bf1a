/*
 * Declares the payment screen's view handles and bindable values, with static factories that
 * inflate or bind the transit_fragment_payment layout. Each public final view field is filled once
 * by the subclass constructor from the mapped view array, in constructor-parameter order. The
 * three abstract setters are implemented by TransitFragmentPaymentBindingImpl, which stores into
 * mTradeType, mFragment and mOrderViewModel, marks them dirty and schedules a rebind. The getters
 * only read those fields.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elterix.transit.ui.card.pay.PaymentFragment;
import com.elterix.transit.ui.order.OrderViewModel;
import com.elterix.transit.ui.widget.banner.BannerView;
import com.elterix.transit.ui.widget.roundview.RoundTextView;

public abstract class TransitFragmentPaymentBinding extends ViewDataBinding {
    @NonNull
    public final TextView amount2;
    @NonNull
    public final BannerView bannerView;
    @NonNull
    public final RoundTextView btnPay;
    @NonNull
    public final TextView discount2;
    @NonNull
    public final TextView discountLabel2;
    /**
     * Handle to the included title bar, which has its own binding with title and finish-callback
     * inputs.
     */
    @NonNull
    public final com.elterix.transit.ui.databinding.TransitIncludeTitleBinding includeTitle;
    @NonNull
    public final ConstraintLayout layoutPayInfo;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView serviceFee2;
    @NonNull
    public final TextView serviceFeeLabel2;
    @NonNull
    public final TextView topUpAmountLabel2;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvPayable;
    @NonNull
    public final View viewDivider;
    /**
     * Trade type as a plain int, 0 until setTradeType is called; the payment binding compares it
     * with 1 to show or hide the service-fee rows.
     */
    @Bindable
    public int mTradeType;
    @Bindable
    public PaymentFragment mFragment;
    /**
     * Supplies the amount, the total for a trade type and money formatting; the binding
     * null-checks it before each call.
     */
    @Bindable
    public OrderViewModel mOrderViewModel;

    public TransitFragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView amount2
        , BannerView bannerView
        , RoundTextView btnPay
        , TextView discount2
        , TextView discountLabel2
        , com.elterix.transit.ui.databinding.TransitIncludeTitleBinding includeTitle
        , ConstraintLayout layoutPayInfo
        , RecyclerView recyclerview
        , TextView serviceFee2
        , TextView serviceFeeLabel2
        , TextView topUpAmountLabel2
        , TextView tvAmount
        , TextView tvPayable
        , View viewDivider
    ) {
        // _localFieldCount tells the base class how many observable slots to reserve; the payment
        // binding passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.amount2 = amount2;
        this.bannerView = bannerView;
        this.btnPay = btnPay;
        this.discount2 = discount2;
        this.discountLabel2 = discountLabel2;
        this.includeTitle = includeTitle;
        this.layoutPayInfo = layoutPayInfo;
        this.recyclerview = recyclerview;
        this.serviceFee2 = serviceFee2;
        this.serviceFeeLabel2 = serviceFeeLabel2;
        this.topUpAmountLabel2 = topUpAmountLabel2;
        this.tvAmount = tvAmount;
        this.tvPayable = tvPayable;
        this.viewDivider = viewDivider;
    }

    public abstract void setTradeType(@Nullable int value);
    public abstract void setFragment(@Nullable PaymentFragment value);
    public abstract void setOrderViewModel(@Nullable OrderViewModel value);

    @Nullable
    public int getTradeType() {
        return mTradeType;
    }
    @Nullable
    public PaymentFragment getFragment() {
        return mFragment;
    }
    @Nullable
    public OrderViewModel getOrderViewModel() {
        return mOrderViewModel;
    }

    @NonNull
    public static TransitFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil and inflates with no parent
        // and no attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TransitFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TransitFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for its root; the
        // cast holds because this layout id maps to this binding type.
        return (TransitFragmentPaymentBinding)inflateInternal(inflater, com.elterix.transit.ui.R.layout.transit_fragment_payment, null, false, component);
    }
    @NonNull
    @Deprecated
    public static TransitFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TransitFragmentPaymentBinding)inflateInternal(inflater, com.elterix.transit.ui.R.layout.transit_fragment_payment, root, attachToRoot, component);
    }
    /**
     * The view passed must be the root of an inflated transit_fragment_payment layout, since bind
     * picks the binding type by layout id.
     */
    public static TransitFragmentPaymentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TransitFragmentPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        return (TransitFragmentPaymentBinding)bind(component, view, com.elterix.transit.ui.R.layout.transit_fragment_payment);
    }
}
