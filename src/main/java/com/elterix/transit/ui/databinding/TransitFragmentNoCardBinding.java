/*
 * Declares the binding for the no-card issuing screen. It holds twenty view fields, three of them
 * nested bindings (input number, title and service-error retry), and four bindable variables: a
 * NoCardFragment, a CardConfigInfo, a Boolean showDecimal and a NoCardViewModel. Each variable has
 * an abstract setter and a getter that returns the matching public field. Static inflate and bind
 * methods for layout transit_fragment_no_card fetch the default DataBindingComponent when none is
 * given and cast what ViewDataBinding returns. The constructor assigns every view field once, so
 * they are final, while the variable fields stay writable.
 */
package com.elterix.transit.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ui.R;

public abstract class TransitFragmentNoCardBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clSubmit;
    /**
     * Included layouts are held as their own binding objects, not as views; their inner views are
     * reached through those bindings.
     */
    public final com.elterix.transit.ui.databinding.TransitIncludeInputNumberBinding includeInputNumber;
    public final com.elterix.transit.ui.databinding.TransitIncludeTitleBinding includeTitle;
    public final androidx.appcompat.widget.AppCompatImageView ivCard;
    public final androidx.appcompat.widget.AppCompatImageView ivCheck;
    /**
     * Another nested binding, typed by the layout it includes, not a plain view.
     */
    public final com.elterix.transit.ui.databinding.TransitIncludeErrorServiceRetryBinding layoutServiceError;
    public final LinearLayout llCost;
    public final androidx.constraintlayout.widget.ConstraintLayout llDescribe;
    public final LinearLayout llRecharge;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvAgreement;
    public final android.widget.TextView tvCardTitle;
    public final android.widget.TextView tvRange;
    public final android.widget.TextView tvRangeDescribe;
    public final android.widget.TextView tvRead;
    public final android.widget.TextView tvRiding;
    public final android.widget.TextView tvRidingDescribe;
    public final android.widget.TextView tvServiceCharge;
    public final android.widget.TextView tvServiceChargePromotion;
    public final com.elterix.transit.ui.widget.roundview.RoundTextView tvSubmit;
    /**
     * The variable fields are public and not final, and nothing in this class writes them. The
     * getters return whatever a subclass setter or a direct assignment stored, or null before
     * that.
     */
    public com.elterix.transit.ui.card.issue.NoCardFragment mFragment;
    public com.elterix.transit.model.CardConfigInfo mInfo;
    /**
     * Boxed, so besides true and false it can be null; code that unboxes it must handle null.
     */
    public Boolean mShowDecimal;
    public com.elterix.transit.ui.card.issue.NoCardViewModel mViewModel;

    /**
     * The caller passes each view in the same order as the fields are declared, and this
     * constructor stores them unchanged. Adding or removing a view in the layout changes this
     * parameter list and every call to it.
     */
    public TransitFragmentNoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clSubmit
        , com.elterix.transit.ui.databinding.TransitIncludeInputNumberBinding includeInputNumber
        , com.elterix.transit.ui.databinding.TransitIncludeTitleBinding includeTitle
        , androidx.appcompat.widget.AppCompatImageView ivCard
        , androidx.appcompat.widget.AppCompatImageView ivCheck
        , com.elterix.transit.ui.databinding.TransitIncludeErrorServiceRetryBinding layoutServiceError
        , LinearLayout llCost
        , androidx.constraintlayout.widget.ConstraintLayout llDescribe
        , LinearLayout llRecharge
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvAgreement
        , android.widget.TextView tvCardTitle
        , android.widget.TextView tvRange
        , android.widget.TextView tvRangeDescribe
        , android.widget.TextView tvRead
        , android.widget.TextView tvRiding
        , android.widget.TextView tvRidingDescribe
        , android.widget.TextView tvServiceCharge
        , android.widget.TextView tvServiceChargePromotion
        , com.elterix.transit.ui.widget.roundview.RoundTextView tvSubmit
        ) {
        // _localFieldCount is handed to ViewDataBinding before any field is assigned, as Java
        // requires the super call to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.clSubmit = clSubmit;
        this.includeInputNumber = includeInputNumber;
        this.includeTitle = includeTitle;
        this.ivCard = ivCard;
        this.ivCheck = ivCheck;
        this.layoutServiceError = layoutServiceError;
        this.llCost = llCost;
        this.llDescribe = llDescribe;
        this.llRecharge = llRecharge;
        this.recyclerView = recyclerView;
        this.tvAgreement = tvAgreement;
        this.tvCardTitle = tvCardTitle;
        this.tvRange = tvRange;
        this.tvRangeDescribe = tvRangeDescribe;
        this.tvRead = tvRead;
        this.tvRiding = tvRiding;
        this.tvRidingDescribe = tvRidingDescribe;
        this.tvServiceCharge = tvServiceCharge;
        this.tvServiceChargePromotion = tvServiceChargePromotion;
        this.tvSubmit = tvSubmit;
    }
    /**
     * Setters are abstract; storing the value and scheduling a rebind is left to the concrete
     * subclass.
     */
    public abstract void setFragment(com.elterix.transit.ui.card.issue.NoCardFragment fragment);
    public com.elterix.transit.ui.card.issue.NoCardFragment getFragment() {
        return mFragment;
    }
    public abstract void setInfo(com.elterix.transit.model.CardConfigInfo info);
    public com.elterix.transit.model.CardConfigInfo getInfo() {
        return mInfo;
    }
    /**
     * Takes a Boolean, so null can be passed as well as true or false.
     */
    public abstract void setShowDecimal(Boolean showDecimal);
    public Boolean getShowDecimal() {
        return mShowDecimal;
    }
    public abstract void setViewModel(com.elterix.transit.ui.card.issue.NoCardViewModel viewModel);
    public com.elterix.transit.ui.card.issue.NoCardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true, the inflated tree is also added to root.
     */
    public static TransitFragmentNoCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // the default component is read and passed on
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, component);
    }
    @Deprecated
    public static TransitFragmentNoCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on transit_fragment_no_card resolving to this binding type.
        return (TransitFragmentNoCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_no_card, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent; the delegate passes null and false, so the tree is not attached.
     */
    public static TransitFragmentNoCardBinding inflate(android.view.LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, component);
    }
    @Deprecated
    public static TransitFragmentNoCardBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (TransitFragmentNoCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_no_card, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static TransitFragmentNoCardBinding bind(android.view.View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }
    @Deprecated
    public static TransitFragmentNoCardBinding bind(android.view.View view, Object component) {
        // Uses the given component; the one-argument bind above supplies the default.
        return (TransitFragmentNoCardBinding) ViewDataBinding.bind(component, view, R.layout.transit_fragment_no_card);
    }
}
