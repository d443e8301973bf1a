/*
 * Gives typed access to the four views of the help list item layout, and creates that binding or
 * attaches it to an existing view. The short inflate and bind overloads pass a null component to
 * the deprecated overloads. Those overloads either inflate R.layout.transit_layout_help_list_item
 * through ViewDataBinding.inflateInternal or wrap an existing view of that layout. The constructor
 * sets each view field once, and the fields are final, so they cannot be swapped later.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ui.R;

public abstract class TransitLayoutHelpListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Stores views that a subclass has already located. _localFieldCount goes to ViewDataBinding;
   * the Impl in this document passes 0 because it observes no fields.
   */
  public TransitLayoutHelpListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivArrow, TextView tvContent, TextView tvTitle,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static TransitLayoutHelpListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TransitLayoutHelpListItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument overload, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static TransitLayoutHelpListItemBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static TransitLayoutHelpListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TransitLayoutHelpListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_layout_help_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TransitLayoutHelpListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TransitLayoutHelpListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_layout_help_list_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TransitLayoutHelpListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds view against the help list item layout id, so view should be the root of that layout.
    return (TransitLayoutHelpListItemBinding)bind(component, view, R.layout.transit_layout_help_list_item);
  }
}
