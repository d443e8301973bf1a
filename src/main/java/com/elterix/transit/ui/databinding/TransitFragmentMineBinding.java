/*
 * Declares the binding for the mine screen: a final LinearLayout field layoutOrder, a MineFragment
 * variable with an abstract setter and a getter, and static inflate and bind methods for layout
 * transit_fragment_mine. Overloads without a component fetch DataBindingUtil's default and
 * delegate to the deprecated ones, which call ViewDataBinding and cast the result.
 */
package com.elterix.transit.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ui.R;

public abstract class TransitFragmentMineBinding extends ViewDataBinding {
    public final LinearLayout layoutOrder;
    /**
     * Public and not final. setFragment in TransitFragmentMineBindingImpl also sets a dirty bit
     * and notifies BR.fragment, and a direct write to this field skips both.
     */
    public com.elterix.transit.ui.mine.MineFragment mFragment;

    public TransitFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutOrder
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOrder = layoutOrder;
    }
    /**
     * The concrete subclass stores the fragment and schedules a rebind.
     */
    public abstract void setFragment(com.elterix.transit.ui.mine.MineFragment fragment);
    /**
     * Returns the last value stored in mFragment, or null if none was stored.
     */
    public com.elterix.transit.ui.mine.MineFragment getFragment() {
        return mFragment;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root.
     */
    public static TransitFragmentMineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // the default component is read and passed on
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, component);
    }
    @Deprecated
    public static TransitFragmentMineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (TransitFragmentMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_mine, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent; the delegate passes null and false.
     */
    public static TransitFragmentMineBinding inflate(android.view.LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, component);
    }
    @Deprecated
    public static TransitFragmentMineBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (TransitFragmentMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_mine, null, false, component);
    }
    /**
     * Binds a view already inflated from transit_fragment_mine instead of creating a new one.
     */
    public static TransitFragmentMineBinding bind(android.view.View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }
    @Deprecated
    public static TransitFragmentMineBinding bind(android.view.View view, Object component) {
        return (TransitFragmentMineBinding) ViewDataBinding.bind(component, view, R.layout.transit_fragment_mine);
    }
}
