package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ui.card.HtmlFragment;

/**
 * Base type for the html screen binding: a progress bar, a web view, and two variables, title and
 * fragment.
 */
public abstract class TransitFragmentHtmlBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;
    /**
     * The implementation writes this through setTitle. Assigning the field directly sets no dirty
     * flag, so the title view is not refreshed.
     */
    public String mTitle;
    /**
     * Same rule as mTitle: write it through setFragment so observers are notified.
     */
    public HtmlFragment mFragment;
    public TransitFragmentHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }
    public abstract void setTitle(@Nullable String title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    /**
     * The title bar's finish click calls onBackPressed on this fragment, read at click time. With
     * null, the click does nothing.
     */
    public abstract void setFragment(@Nullable HtmlFragment fragment);
    @Nullable
    public HtmlFragment getFragment() {
        return mFragment;
    }
    /**
     * Inflates transit_fragment_html. attachToRoot follows LayoutInflater: when true, the inflated
     * layout is added to root.
     */
    @NonNull
    public static TransitFragmentHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is read, but null is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static TransitFragmentHtmlBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is read, but null is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * view must be the root view of a transit_fragment_html layout.
     */
    @NonNull
    public static TransitFragmentHtmlBinding bind(@NonNull View view) {
        // the default component is read, but null is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    /**
     * This method should be avoided in favor of {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root The root view the binding is attached to.
     * @param attachToRoot True to attach the inflated layout to the root view.
     * @param bindingComponent The binding component used by this inflater.
     *
     * @return The new binding for the inflated layout.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @NonNull
    @Deprecated
    public static TransitFragmentHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on transit_fragment_html resolving to this binding type.
        return (TransitFragmentHtmlBinding) ViewDataBinding.inflateInternal(inflater, com.elterix.transit.ui.R.layout.transit_fragment_html, root, attachToRoot, bindingComponent);
    }
    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The binding component used by this inflater.
     *
     * @return The new binding for the inflated layout.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @NonNull
    @Deprecated
    public static TransitFragmentHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TransitFragmentHtmlBinding) ViewDataBinding.inflateInternal(inflater, com.elterix.transit.ui.R.layout.transit_fragment_html, null, false, bindingComponent);
    }
    /**
     * @param view The View to bind to.
     * @param bindingComponent The binding component used by this binding.
     *
     * @return The new binding for the given view.
     *
     * @deprecated Use {@link #bind(View)}.
     */
    @NonNull
    @Deprecated
    public static TransitFragmentHtmlBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TransitFragmentHtmlBinding) ViewDataBinding.bind(bindingComponent, view, com.elterix.transit.ui.R.layout.transit_fragment_html);
    }
}
