/*
 * Declares the views and the bindable values of the card information layout, and the static ways
 * to obtain a binding for it. Callers use inflate to build the view tree, or bind to wrap one that
 * already exists. Both end in ViewDataBinding, which picks the concrete binding for
 * R.layout.transit_fragment_card_info. Setters are abstract, so a subclass stores each value in
 * its protected field and schedules the view update, while the getters here only read those fields
 * back.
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
 * Base binding for the card information page: card number, validity, sub-type and the copy button.
 */
public abstract class TransitFragmentCardInfoBinding extends ViewDataBinding {

    /**
     * Binding of the included title layout, passed in already built; the page title and the back
     * action are set through it rather than through views of this layout.
     */
    @NonNull
    public final com.elterix.transit.ui.databinding.TransitIncludeTitleBinding includeTitle;

    /**
     * The five text views of the page, fixed at construction and never null; which of them show
     * card data and which take clicks is decided by the subclass.
     */
    @NonNull
    public final android.widget.TextView tvCardNo;

    @NonNull
    public final android.widget.TextView tvCardSubType;

    @NonNull
    public final android.widget.TextView tvCardSubTypeHint;

    @NonNull
    public final android.widget.TextView tvCardValidity;

    @NonNull
    public final android.widget.TextView tvCopy;

    @Bindable
    protected com.elterix.transit.model.CardConfigInfo mCardConfigInfo;

    @Bindable
    protected com.elterix.transit.model.CardDetailsInfo mCardDetailsInfo;

    @Bindable
    protected com.elterix.transit.oem.card.Card mCardInfo;

    @Bindable
    protected java.lang.String mCardValidityPeriod;

    @Bindable
    protected com.elterix.transit.ui.card.CardInfoFragment mFragment;

    /**
     * The views arrive already resolved in this parameter order; _localFieldCount tells
     * ViewDataBinding how many observable fields the subclass tracks.
     */
    protected TransitFragmentCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.elterix.transit.ui.databinding.TransitIncludeTitleBinding includeTitle
        , android.widget.TextView tvCardNo
        , android.widget.TextView tvCardSubType
        , android.widget.TextView tvCardSubTypeHint
        , android.widget.TextView tvCardValidity
        , android.widget.TextView tvCopy
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.tvCardNo = tvCardNo;
        this.tvCardSubType = tvCardSubType;
        this.tvCardSubTypeHint = tvCardSubTypeHint;
        this.tvCardValidity = tvCardValidity;
        this.tvCopy = tvCopy;
    }

    public abstract void setCardConfigInfo(@Nullable com.elterix.transit.model.CardConfigInfo cardConfigInfo);

    @Nullable
    public com.elterix.transit.model.CardConfigInfo getCardConfigInfo() {
        return mCardConfigInfo;
    }

    public abstract void setCardDetailsInfo(@Nullable com.elterix.transit.model.CardDetailsInfo cardDetailsInfo);

    @Nullable
    public com.elterix.transit.model.CardDetailsInfo getCardDetailsInfo() {
        return mCardDetailsInfo;
    }

    public abstract void setCardInfo(@Nullable com.elterix.transit.oem.card.Card cardInfo);

    @Nullable
    public com.elterix.transit.oem.card.Card getCardInfo() {
        return mCardInfo;
    }

    public abstract void setCardValidityPeriod(@Nullable java.lang.String cardValidityPeriod);

    @Nullable
    public java.lang.String getCardValidityPeriod() {
        return mCardValidityPeriod;
    }

    public abstract void setFragment(@Nullable com.elterix.transit.ui.card.CardInfoFragment fragment);

    @Nullable
    public com.elterix.transit.ui.card.CardInfoFragment getFragment() {
        return mFragment;
    }

    /**
     * Builds the page with DataBindingUtil's default component; with attachToRoot true the new
     * root is added to root, with false root only supplies layout parameters.
     */
    @NonNull
    public static TransitFragmentCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransitFragmentCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.transit_fragment_card_info and returns the binding
        // class registered for that layout, which is why the result can be typed as this class.
        return ViewDataBinding.<TransitFragmentCardInfoBinding>inflateInternal(inflater, R.layout.transit_fragment_card_info, root, attachToRoot, component);
    }

    @NonNull
    public static TransitFragmentCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransitFragmentCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root takes no layout parameters from a
        // container.
        return ViewDataBinding.<TransitFragmentCardInfoBinding>inflateInternal(inflater, R.layout.transit_fragment_card_info, null, false, component);
    }

    public static TransitFragmentCardInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransitFragmentCardInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast holds only if that view came from the
        // card info layout.
        return (TransitFragmentCardInfoBinding) bind(component, view, R.layout.transit_fragment_card_info);
    }
}
