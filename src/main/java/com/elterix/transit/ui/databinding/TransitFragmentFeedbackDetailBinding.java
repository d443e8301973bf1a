/*
 * Exposes typed references to the views of the feedback detail screen and to the TicketViewModel
 * it shows. Static inflate and bind methods create or attach them for the
 * transit_fragment_feedback_detail layout. The constructor only stores the views it is given;
 * finding them in the layout is the caller's job. ConstraintLayout Groups control the visibility
 * of sets of views, paired label and value TextViews hold each ticket field, and six ImageViews
 * hold extra images. setTicketViewModel is abstract, so storing the model and scheduling a rebind
 * are left to a subclass, while getTicketViewModel returns the stored field.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.feedback.TicketViewModel;

/**
 * The class is abstract because it declares setTicketViewModel without a body.
 */
public abstract class TransitFragmentFeedbackDetailBinding extends ViewDataBinding {
  /**
   * This is null until a model is assigned. getTicketViewModel returns it as is, so callers must
   * handle null.
   */
  public TicketViewModel mTicketViewModel;

  @NonNull
  public final Button btnSolved;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references. One call on this
   * field therefore shows or hides all the views tied to the card number at once.
   */
  @NonNull
  public final Group groupCardNo;

  @NonNull
  public final Group groupExtras;

  @NonNull
  public final Group groupMaintenanceNo;

  @NonNull
  public final Group groupOrderDate;

  @NonNull
  public final Group groupOrderNo;

  @NonNull
  public final Group groupSource;

  @NonNull
  public final Group groupTradeAmount;

  /**
   * There are six fixed image fields, numbered 0 to 5, and no array. Code that fills them must
   * address each field by name.
   */
  @NonNull
  public final ImageView imageExtra0;

  @NonNull
  public final ImageView imageExtra1;

  @NonNull
  public final ImageView imageExtra2;

  @NonNull
  public final ImageView imageExtra3;

  @NonNull
  public final ImageView imageExtra4;

  @NonNull
  public final ImageView imageExtra5;

  /**
   * This is the binding of the included toolbar layout, reached through its own typed fields
   * rather than as a plain View.
   */
  @NonNull
  public final TransitLayoutTransitToolbarBinding includeActionBar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * SwipeRefreshLayout reports a pull-down gesture to whatever refresh listener is set on it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textCardNo;

  /**
   * Each textLabel field holds a caption, and the matching text field without "Label" holds the
   * value. Each pair is stored as two separate views, so hiding a field means hiding both views or
   * using its Group.
   */
  @NonNull
  public final TextView textLabelCardNo;

  @NonNull
  public final TextView textLabelExtras;

  @NonNull
  public final TextView textLabelOrderNo;

  @NonNull
  public final TextView textLabelTicketContact;

  @NonNull
  public final TextView textLabelTicketDescription;

  @NonNull
  public final TextView textLabelTicketMaintenanceNo;

  @NonNull
  public final TextView textLabelTicketMobile;

  @NonNull
  public final TextView textLabelTicketNo;

  @NonNull
  public final TextView textLabelTicketSource;

  @NonNull
  public final TextView textLabelTicketType;

  @NonNull
  public final TextView textLabelTradeAmount;

  @NonNull
  public final TextView textLabelTradeDate;

  @NonNull
  public final TextView textOrderNo;

  @NonNull
  public final TextView textTicketContact;

  @NonNull
  public final TextView textTicketDescription;

  @NonNull
  public final TextView textTicketMaintenanceNo;

  @NonNull
  public final TextView textTicketMobile;

  @NonNull
  public final TextView textTicketNo;

  @NonNull
  public final TextView textTicketSource;

  @NonNull
  public final TextView textTicketType;

  @NonNull
  public final TextView textTradeAmount;

  @NonNull
  public final TextView textTradeDate;

  /**
   * Arguments must arrive in exactly this order. Swapping two views of the same type still
   * compiles but wires the wrong view into a field.
   */
  public TransitFragmentFeedbackDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSolved, Group groupCardNo, Group groupExtras,
      Group groupMaintenanceNo, Group groupOrderDate, Group groupOrderNo, Group groupSource,
      Group groupTradeAmount, ImageView imageExtra0, ImageView imageExtra1, ImageView imageExtra2,
      ImageView imageExtra3, ImageView imageExtra4, ImageView imageExtra5,
      TransitLayoutTransitToolbarBinding includeActionBar, ScrollView scrollView,
      SwipeRefreshLayout swipeRefreshLayout, TextView textCardNo, TextView textLabelCardNo,
      TextView textLabelExtras, TextView textLabelOrderNo, TextView textLabelTicketContact,
      TextView textLabelTicketDescription, TextView textLabelTicketMaintenanceNo,
      TextView textLabelTicketMobile, TextView textLabelTicketNo, TextView textLabelTicketSource,
      TextView textLabelTicketType, TextView textLabelTradeAmount, TextView textLabelTradeDate,
      TextView textOrderNo, TextView textTicketContact, TextView textTicketDescription,
      TextView textTicketMaintenanceNo, TextView textTicketMobile, TextView textTicketNo,
      TextView textTicketSource, TextView textTicketType, TextView textTradeAmount,
      TextView textTradeDate) {
    // _localFieldCount is handed to ViewDataBinding, which sizes its observed-field slots with it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSolved = btnSolved;
    this.groupCardNo = groupCardNo;
    this.groupExtras = groupExtras;
    this.groupMaintenanceNo = groupMaintenanceNo;
    this.groupOrderDate = groupOrderDate;
    this.groupOrderNo = groupOrderNo;
    this.groupSource = groupSource;
    this.groupTradeAmount = groupTradeAmount;
    this.imageExtra0 = imageExtra0;
    this.imageExtra1 = imageExtra1;
    this.imageExtra2 = imageExtra2;
    this.imageExtra3 = imageExtra3;
    this.imageExtra4 = imageExtra4;
    this.imageExtra5 = imageExtra5;
    this.includeActionBar = includeActionBar;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textCardNo = textCardNo;
    this.textLabelCardNo = textLabelCardNo;
    this.textLabelExtras = textLabelExtras;
    this.textLabelOrderNo = textLabelOrderNo;
    this.textLabelTicketContact = textLabelTicketContact;
    this.textLabelTicketDescription = textLabelTicketDescription;
    this.textLabelTicketMaintenanceNo = textLabelTicketMaintenanceNo;
    this.textLabelTicketMobile = textLabelTicketMobile;
    this.textLabelTicketNo = textLabelTicketNo;
    this.textLabelTicketSource = textLabelTicketSource;
    this.textLabelTicketType = textLabelTicketType;
    this.textLabelTradeAmount = textLabelTradeAmount;
    this.textLabelTradeDate = textLabelTradeDate;
    this.textOrderNo = textOrderNo;
    this.textTicketContact = textTicketContact;
    this.textTicketDescription = textTicketDescription;
    this.textTicketMaintenanceNo = textTicketMaintenanceNo;
    this.textTicketMobile = textTicketMobile;
    this.textTicketNo = textTicketNo;
    this.textTicketSource = textTicketSource;
    this.textTicketType = textTicketType;
    this.textTradeAmount = textTradeAmount;
    this.textTradeDate = textTradeDate;
  }

  /**
   * This is abstract so the subclass decides how a new model triggers a rebind. The annotation
   * allows null.
   */
  public abstract void setTicketViewModel(@Nullable TicketViewModel ticketViewModel);

  @Nullable
  public TicketViewModel getTicketViewModel() {
    // Returns the field directly, or null if no model has been set.
    return mTicketViewModel;
  }

  @NonNull
  public static TransitFragmentFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the overload below.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static TransitFragmentFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<TransitFragmentFeedbackDetailBinding>inflateInternal(inflater, R.layout.transit_fragment_feedback_detail, null, false, bindingComponent);
  }

  @NonNull
  public static TransitFragmentFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static TransitFragmentFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When root is not null, its layout params shape the inflated root. If attachToRoot is also
    // true, the tree is added to root.
    return ViewDataBinding.<TransitFragmentFeedbackDetailBinding>inflateInternal(inflater, R.layout.transit_fragment_feedback_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TransitFragmentFeedbackDetailBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the overload below.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static TransitFragmentFeedbackDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an already inflated view tree for this layout id instead of creating a new one, and
    // casts the result to this type.
    return (TransitFragmentFeedbackDetailBinding)bind(bindingComponent, view, R.layout.transit_fragment_feedback_detail);
  }
}
