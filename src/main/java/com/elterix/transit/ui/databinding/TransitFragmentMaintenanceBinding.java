/*
 * Defines the abstract binding for the maintenance form layout. It keeps a final reference to each
 * view in that layout: two buttons, three text inputs, the labels, the records container and the
 * included toolbar binding. It also keeps the MaintenanceViewModel that is currently bound. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.transit_fragment_maintenance, and the result is cast to this type. A subclass must
 * implement setMaintenanceViewModel; getMaintenanceViewModel only reads the stored field.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.feedback.MaintenanceViewModel;

/**
 * Callers work with this type, while the concrete subclass does the view lookup, dirty tracking
 * and view updates.
 */
public abstract class TransitFragmentMaintenanceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetValidateCode;

  @NonNull
  public final Button btnRefundProgress;

  @NonNull
  public final EditText editTicketCode;

  @NonNull
  public final EditText editTicketContact;

  @NonNull
  public final EditText editTicketMaintenanceNo;

  /**
   * This is a nested binding object for the included toolbar layout, not a plain View, so its own
   * data is set through that binding.
   */
  @NonNull
  public final TransitLayoutTransitToolbarBinding includeActionBar;

  @NonNull
  public final LinearLayout layoutMaintenanceRecords;

  /**
   * It is declared as a TextView, so only TextView behaviour is available through this reference.
   */
  @NonNull
  public final TextView spinnerTicketType;

  @NonNull
  public final TextView textLabelTicketCode;

  @NonNull
  public final TextView textLabelTicketCodeCondition;

  @NonNull
  public final TextView textLabelTicketContact;

  @NonNull
  public final TextView textLabelTicketContactCondition;

  @NonNull
  public final TextView textLabelTicketContactTips;

  @NonNull
  public final TextView textLabelTicketMaintenanceNo;

  @NonNull
  public final TextView textLabelTicketMaintenanceNoCondition;

  @NonNull
  public final TextView textLabelTicketType;

  @NonNull
  public final TextView textLabelTicketTypeCondition;

  /**
   * This field is public and writable, but assigning it directly skips the dirty marking and
   * rebind that setMaintenanceViewModel performs; use the setter.
   */
  public MaintenanceViewModel mMaintenanceViewModel;

  /**
   * The subclass finds each view and passes it in. _localFieldCount tells ViewDataBinding how many
   * observable slots to reserve for this binding.
   */
  public TransitFragmentMaintenanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGetValidateCode, Button btnRefundProgress,
      EditText editTicketCode, EditText editTicketContact, EditText editTicketMaintenanceNo,
      TransitLayoutTransitToolbarBinding includeActionBar, LinearLayout layoutMaintenanceRecords,
      TextView spinnerTicketType, TextView textLabelTicketCode,
      TextView textLabelTicketCodeCondition, TextView textLabelTicketContact,
      TextView textLabelTicketContactCondition, TextView textLabelTicketContactTips,
      TextView textLabelTicketMaintenanceNo, TextView textLabelTicketMaintenanceNoCondition,
      TextView textLabelTicketType, TextView textLabelTicketTypeCondition) {
    // The superclass must be initialised before any field assignment, so the slot count is in
    // place before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetValidateCode = btnGetValidateCode;
    this.btnRefundProgress = btnRefundProgress;
    this.editTicketCode = editTicketCode;
    this.editTicketContact = editTicketContact;
    this.editTicketMaintenanceNo = editTicketMaintenanceNo;
    this.includeActionBar = includeActionBar;
    this.layoutMaintenanceRecords = layoutMaintenanceRecords;
    this.spinnerTicketType = spinnerTicketType;
    this.textLabelTicketCode = textLabelTicketCode;
    this.textLabelTicketCodeCondition = textLabelTicketCodeCondition;
    this.textLabelTicketContact = textLabelTicketContact;
    this.textLabelTicketContactCondition = textLabelTicketContactCondition;
    this.textLabelTicketContactTips = textLabelTicketContactTips;
    this.textLabelTicketMaintenanceNo = textLabelTicketMaintenanceNo;
    this.textLabelTicketMaintenanceNoCondition = textLabelTicketMaintenanceNoCondition;
    this.textLabelTicketType = textLabelTicketType;
    this.textLabelTicketTypeCondition = textLabelTicketTypeCondition;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind. Passing null
   * clears the bound values on the next pass.
   */
  public abstract void setMaintenanceViewModel(@Nullable MaintenanceViewModel maintenanceViewModel);

  @Nullable
  public MaintenanceViewModel getMaintenanceViewModel() {
    return mMaintenanceViewModel;
  }

  /**
   * This delegates with a null component, so the layout is inflated with no parent and is not
   * attached.
   */
  @NonNull
  public static TransitFragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // default component is read but not used
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * root is used only for layout parameters unless attachToParent is true. In that case the
   * inflated view is added to root.
   */
  @NonNull
  public static TransitFragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // default component is read but not used
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static TransitFragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The cast holds because inflateInternal maps this layout id to the concrete subclass of this
    // binding.
    return (TransitFragmentMaintenanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_maintenance, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TransitFragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TransitFragmentMaintenanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transit_fragment_maintenance, null, false, component);
  }

  /**
   * The result is nullable because ViewDataBinding.bind may find no binding for the given view.
   */
  @Nullable
  public static TransitFragmentMaintenanceBinding bind(@NonNull View view) {
    // default component is read but not used
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  public static TransitFragmentMaintenanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a transit_fragment_maintenance layout, because the layout id passed
    // here selects which binding class is created.
    return (TransitFragmentMaintenanceBinding) ViewDataBinding.bind(component, view, R.layout.transit_fragment_maintenance);
  }
}
