/*
 * Declares the service-network screen binding: the title and error includes, an empty-state layout
 * and two RecyclerViews as public fields, plus a fragment variable. The static inflate and bind
 * factories all resolve to the transit_fragment_service_network layout through ViewDataBinding,
 * and the concrete subclass provides setFragment.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.card.service.ServiceNetworkFragment;

/**
 * 服务网络
 */
public abstract class TransitFragmentServiceNetworkBinding extends ViewDataBinding {

  /**
   * Written by the subclass's setFragment and read when the back click arrives.
   */
  public ServiceNetworkFragment mFragment;

  @NonNull
  public final TransitIncludeTitleBinding includeTitle;
  @NonNull
  public final android.widget.LinearLayout layoutEmpty;
  @NonNull
  public final TransitIncludeErrorServiceRetryBinding layoutServiceError;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewTitle;

  /**
   * Receives views and include bindings already located by the subclass from its slot array and
   * stores them unchanged.
   */
  public TransitFragmentServiceNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TransitIncludeTitleBinding includeTitle, android.widget.LinearLayout layoutEmpty,
      TransitIncludeErrorServiceRetryBinding layoutServiceError,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.recyclerview.widget.RecyclerView recyclerViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.layoutEmpty = layoutEmpty;
    this.layoutServiceError = layoutServiceError;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
  }

  public abstract void setFragment(@Nullable ServiceNetworkFragment fragment);

  @Nullable
  public ServiceNetworkFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static TransitFragmentServiceNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static TransitFragmentServiceNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<TransitFragmentServiceNetworkBinding>inflateInternal(inflater, R.layout.transit_fragment_service_network, root, attachToRoot, component);
  }

  @NonNull
  public static TransitFragmentServiceNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // The null argument selects the overload that takes a component, so the layout is inflated
    // with no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static TransitFragmentServiceNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TransitFragmentServiceNetworkBinding>inflateInternal(inflater, R.layout.transit_fragment_service_network, null, false, component);
  }

  @NonNull
  public static TransitFragmentServiceNetworkBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout without a component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static TransitFragmentServiceNetworkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view was inflated from transit_fragment_service_network.
    return (TransitFragmentServiceNetworkBinding)bind(component, view, R.layout.transit_fragment_service_network);
  }
}
