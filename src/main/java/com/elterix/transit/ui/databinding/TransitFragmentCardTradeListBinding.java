/*
 * Declares the views of the trade-list layout, its single fragment variable, and static factories
 * that inflate the layout or attach a binding to an inflated view. setFragment is left to a
 * subclass. Every overload without a component passes null as the component. This differs from the
 * card-result binding, which passes DataBindingUtil's default component.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.card.trade.CardTradeListFragment;

public abstract class TransitFragmentCardTradeListBinding extends ViewDataBinding {
  /**
   * includeTitle and layoutServiceError are bindings of included layouts; layoutEmpty and
   * recyclerView are plain views.
   */
  @NonNull
  public final TransitIncludeTitleBinding includeTitle;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TransitIncludeErrorServiceRetryBinding layoutServiceError;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public CardTradeListFragment mFragment;

  /**
   * Stores the resolved views as given; _localFieldCount goes straight to ViewDataBinding.
   */
  public TransitFragmentCardTradeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TransitIncludeTitleBinding includeTitle, LinearLayout layoutEmpty,
      TransitIncludeErrorServiceRetryBinding layoutServiceError, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.layoutEmpty = layoutEmpty;
    this.layoutServiceError = layoutServiceError;
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation stores the fragment, marks a dirty bit and requests a rebind; getFragment
   * only returns the stored field.
   */
  public abstract void setFragment(@Nullable CardTradeListFragment fragment);

  @Nullable
  public CardTradeListFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static TransitFragmentCardTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static TransitFragmentCardTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates transit_fragment_card_trade_list; when attachToRoot is false, the returned root is
    // not added to root.
    return ViewDataBinding.<TransitFragmentCardTradeListBinding>inflateInternal(inflater, R.layout.transit_fragment_card_trade_list, root, attachToRoot, component);
  }

  @NonNull
  public static TransitFragmentCardTradeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static TransitFragmentCardTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TransitFragmentCardTradeListBinding>inflateInternal(inflater, R.layout.transit_fragment_card_trade_list, null, false, component);
  }

  public static TransitFragmentCardTradeListBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static TransitFragmentCardTradeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of this layout.
    return (TransitFragmentCardTradeListBinding)bind(component, view, R.layout.transit_fragment_card_trade_list);
  }
}
