/*
 * Binds the layout holding a next-step button, a checkbox, a dismiss image, a channel text and a
 * title text, so callers reach these views through typed fields instead of repeated lookups. Both
 * inflate overloads end in bind, which looks up each required child by id and fails at once with
 * the resource name of the first one absent. The private constructor only stores what bind found,
 * so a returned binding has every field set.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elterix.transit.ui.R;

public final class TransitViewChooseMaintenanceRefundChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final CheckBox checkBoxAliPay;

  @NonNull
  public final AppCompatImageView imageViewDismiss;

  @NonNull
  public final AppCompatTextView textViewChannel;

  @NonNull
  public final TextView textViewTitle;

  private TransitViewChooseMaintenanceRefundChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull CheckBox checkBoxAliPay,
      @NonNull AppCompatImageView imageViewDismiss, @NonNull AppCompatTextView textViewChannel,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.checkBoxAliPay = checkBoxAliPay;
    this.imageViewDismiss = imageViewDismiss;
    this.textViewChannel = textViewChannel;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransitViewChooseMaintenanceRefundChannelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransitViewChooseMaintenanceRefundChannelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false even when a parent is given, so the parent
    // still supplies layout params while the returned view stays the layout root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.transit_view_choose_maintenance_refund_channel, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransitViewChooseMaintenanceRefundChannelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so the code after the block can name it. Lookups run in the order below, so only
    // the first absent view is reported.
    missingId: {
      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.checkBoxAliPay;
      CheckBox checkBoxAliPay = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAliPay == null) {
        break missingId;
      }

      id = R.id.imageViewDismiss;
      AppCompatImageView imageViewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDismiss == null) {
        break missingId;
      }

      id = R.id.textViewChannel;
      AppCompatTextView textViewChannel = ViewBindings.findChildViewById(rootView, id);
      if (textViewChannel == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TransitViewChooseMaintenanceRefundChannelBinding((ConstraintLayout) rootView,
          btnNextStep, checkBoxAliPay, imageViewDismiss, textViewChannel, textViewTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing title view yields a name ending in id/textViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
