/*
 * Declares the view handles for the FAQ screen layout and its FaqFragment variable. The handles
 * are an included title bar binding, an empty-state container with its text, and a list. Static
 * factories inflate this layout or bind an existing tree of it, passing DataBindingUtil's default
 * component when none is given. Subclasses supply setFragment.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.card.FaqFragment;

public abstract class TransitFragmentFaqBinding extends ViewDataBinding {
    /**
     * A nested binding for the included title layout, not a plain view, so its own variables can
     * be set from this binding.
     */
    public final TransitIncludeTitleBinding includeTitle;
    public final LinearLayout layoutEmpty;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvEmpty;
    /**
     * Target of the title bar's finish action, which calls onBackPressed on it.
     */
    public FaqFragment mFragment;

    public TransitFragmentFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TransitIncludeTitleBinding includeTitle, LinearLayout layoutEmpty,
        androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }
    public abstract void setFragment(FaqFragment fragment);
    public FaqFragment getFragment() {
        return mFragment;
    }

    public static TransitFragmentFaqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TransitFragmentFaqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The root view is added to root only when attachToRoot is true.
        return (TransitFragmentFaqBinding)ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_faq, root, attachToRoot, component);
    }
    public static TransitFragmentFaqBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TransitFragmentFaqBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the caller attaches the returned root.
        return (TransitFragmentFaqBinding)ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_faq, null, false, component);
    }
    public static TransitFragmentFaqBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TransitFragmentFaqBinding bind(View view, Object component) {
        // Binds a view tree already inflated from the FAQ layout.
        return (TransitFragmentFaqBinding)bind(component, view, R.layout.transit_fragment_faq);
    }
}
