/*
 * Declares the seven views of the payment channel item layout and offers static methods to inflate
 * the layout or bind an existing view to it. The views are an icon, a label, two suffix icons, a
 * selection image and a discount label inside a rounded container. The layout has no data
 * variable, so callers set these views directly through the public fields. The concrete subclass,
 * which the library creates from the layout id, only supplies the view references.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.widget.roundview.RoundLinearLayout;

public abstract class TransitLayoutPaychannelItemBinding extends ViewDataBinding {
  public final TextView discountLabel;

  public final AppCompatImageView isSelect;

  public final RoundLinearLayout layoutPreferential;

  public final AppCompatImageView payIcon;

  public final TextView payLabel;

  public final AppCompatImageView suffixIcon1;

  public final ImageView suffixIcon2;

  /**
   * The views arrive already found in the inflated tree, and the constructor only stores them;
   * _localFieldCount is the number of observable fields tracked.
   */
  public TransitLayoutPaychannelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView discountLabel, AppCompatImageView isSelect,
      RoundLinearLayout layoutPreferential, AppCompatImageView payIcon, TextView payLabel,
      AppCompatImageView suffixIcon1, ImageView suffixIcon2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountLabel = discountLabel;
    this.isSelect = isSelect;
    this.layoutPreferential = layoutPreferential;
    this.payIcon = payIcon;
    this.payLabel = payLabel;
    this.suffixIcon1 = suffixIcon1;
    this.suffixIcon2 = suffixIcon2;
  }

  /**
   * Delegates with a null component. When attachToRoot is false, the parent is used only for
   * layout parameters.
   */
  public static TransitLayoutPaychannelItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout parameters.
   */
  public static TransitLayoutPaychannelItemBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static TransitLayoutPaychannelItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The library maps this layout id to its binding subclass and returns an instance of it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.transit_layout_paychannel_item, root, attachToRoot, component);
  }

  @Deprecated
  public static TransitLayoutPaychannelItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.transit_layout_paychannel_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from transit_layout_paychannel_item instead of
   * inflating a new one.
   */
  public static TransitLayoutPaychannelItemBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TransitLayoutPaychannelItemBinding bind(View view,
      Object component) {
    // The cast holds only when the view came from this layout.
    return (TransitLayoutPaychannelItemBinding)bind(component, view, R.layout.transit_layout_paychannel_item);
  }
}
