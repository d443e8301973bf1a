/*
 * Declares the views of the feedback form layout and the feedback view model variable, with the
 * static inflate and bind entry points. A subclass resolves the views and passes them through the
 * constructor, which stores each one in a public final field, so fragment code can read input and
 * change visibility directly. Only setFeedbackViewModel is abstract; the view model is kept in
 * mFeedbackViewModel and returned as is by its getter.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elterix.transit.ui.R;

/**
 * Base binding for the feedback form: its fields, spinners, picture slots and the feedback view model.
 */
public abstract class TransitFragmentFeedbackBinding extends ViewDataBinding {

    /**
     * Submit button of the form; like every view field here, it is non-null once the binding is
     * built.
     */
    @NonNull
    public final android.widget.Button btnSubmit;

    /**
     * The form inputs below are plain EditText views, except editDate and editTicketDescription;
     * their text is read through getText.
     */
    @NonNull
    public final android.widget.EditText editCardNo;

    /**
     * Declared as a TextView, not an EditText, so code that reads or sets the date must go through
     * TextView methods.
     */
    @NonNull
    public final android.widget.TextView editDate;

    @NonNull
    public final android.widget.EditText editOrderNo;

    @NonNull
    public final android.widget.EditText editTicketContact;

    /**
     * A Material TextInputEditText rather than a plain EditText; Material shows error text and
     * counters through a TextInputLayout, and this form holds one as
     * textInputLayoutTicketDescription.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editTicketDescription;

    @NonNull
    public final android.widget.EditText editTicketMaintenanceNo;

    @NonNull
    public final android.widget.EditText editTicketReporter;

    @NonNull
    public final android.widget.EditText editTradeAmount;

    /**
     * ConstraintLayout Group fields: setting visibility on a Group applies it to every view the
     * Group references, so a whole set of views can be shown or hidden with one call.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupCardNo;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupContact;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupDate;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupDescription;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupMaintenanceNo;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupOrderNo;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupReporter;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupSource;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupTradeAmount;

    /**
     * Five image views numbered 0 to 4, each with an imageRemove view of the same number; code
     * that handles one slot has to keep the two numbers in step.
     */
    @NonNull
    public final android.widget.ImageView imageExtra0;

    @NonNull
    public final android.widget.ImageView imageExtra1;

    @NonNull
    public final android.widget.ImageView imageExtra2;

    @NonNull
    public final android.widget.ImageView imageExtra3;

    @NonNull
    public final android.widget.ImageView imageExtra4;

    /**
     * The remove images pair by number with imageExtra0 to imageExtra4; the fields are separate,
     * so a loop over slots needs its own array of them.
     */
    @NonNull
    public final android.widget.ImageView imageRemove0;

    @NonNull
    public final android.widget.ImageView imageRemove1;

    @NonNull
    public final android.widget.ImageView imageRemove2;

    @NonNull
    public final android.widget.ImageView imageRemove3;

    @NonNull
    public final android.widget.ImageView imageRemove4;

    /**
     * Binding of the included toolbar layout, held as a binding rather than a view, so its own
     * variables and views can be reached through it.
     */
    @NonNull
    public final com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding includeActionBar;

    /**
     * The scroll container of the form, exposed so code can scroll it, for instance to bring a
     * field into view.
     */
    @NonNull
    public final android.widget.ScrollView scrollView;

    /**
     * AppCompat spinners for the ticket source and type; their items come from whatever adapter
     * the caller sets, since this class sets none.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinnerTicketSource;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinnerTicketType;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputLayoutTicketDescription;

    /**
     * Label text views. Reporter, maintenance number, contact, description, source and type also
     * each have a view ending in Condition, and contact has a Tips view too; all of these are
     * separate fields.
     */
    @NonNull
    public final android.widget.TextView textLabelCardNo;

    @NonNull
    public final android.widget.TextView textLabelDate;

    @NonNull
    public final android.widget.TextView textLabelOrderNo;

    @NonNull
    public final android.widget.TextView textLabelTicketContact;

    @NonNull
    public final android.widget.TextView textLabelTicketContactCondition;

    @NonNull
    public final android.widget.TextView textLabelTicketContactTips;

    @NonNull
    public final android.widget.TextView textLabelTicketDescription;

    @NonNull
    public final android.widget.TextView textLabelTicketDescriptionCondition;

    @NonNull
    public final android.widget.TextView textLabelTicketExtras;

    @NonNull
    public final android.widget.TextView textLabelTicketMaintenanceNo;

    @NonNull
    public final android.widget.TextView textLabelTicketMaintenanceNoCondition;

    @NonNull
    public final android.widget.TextView textLabelTicketReporter;

    @NonNull
    public final android.widget.TextView textLabelTicketReporterCondition;

    @NonNull
    public final android.widget.TextView textLabelTicketSourceCondition;

    @NonNull
    public final android.widget.TextView textLabelTicketSources;

    @NonNull
    public final android.widget.TextView textLabelTicketType;

    @NonNull
    public final android.widget.TextView textLabelTicketTypeCondition;

    @NonNull
    public final android.widget.TextView textLabelTradeAmount;

    /**
     * Public and nullable; null until setFeedbackViewModel runs or code writes the field directly.
     */
    @Nullable
    public com.elterix.transit.ui.feedback.FeedbackViewModel mFeedbackViewModel;

    /**
     * Parameters arrive in the same order as the fields are declared; many share a type, so a
     * swapped pair would still compile yet bind the wrong view.
     */
    public TransitFragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSubmit
        , android.widget.EditText editCardNo
        , android.widget.TextView editDate
        , android.widget.EditText editOrderNo
        , android.widget.EditText editTicketContact
        , com.google.android.material.textfield.TextInputEditText editTicketDescription
        , android.widget.EditText editTicketMaintenanceNo
        , android.widget.EditText editTicketReporter
        , android.widget.EditText editTradeAmount
        , androidx.constraintlayout.widget.Group groupCardNo
        , androidx.constraintlayout.widget.Group groupContact
        , androidx.constraintlayout.widget.Group groupDate
        , androidx.constraintlayout.widget.Group groupDescription
        , androidx.constraintlayout.widget.Group groupMaintenanceNo
        , androidx.constraintlayout.widget.Group groupOrderNo
        , androidx.constraintlayout.widget.Group groupReporter
        , androidx.constraintlayout.widget.Group groupSource
        , androidx.constraintlayout.widget.Group groupTradeAmount
        , android.widget.ImageView imageExtra0
        , android.widget.ImageView imageExtra1
        , android.widget.ImageView imageExtra2
        , android.widget.ImageView imageExtra3
        , android.widget.ImageView imageExtra4
        , android.widget.ImageView imageRemove0
        , android.widget.ImageView imageRemove1
        , android.widget.ImageView imageRemove2
        , android.widget.ImageView imageRemove3
        , android.widget.ImageView imageRemove4
        , com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding includeActionBar
        , android.widget.ScrollView scrollView
        , androidx.appcompat.widget.AppCompatSpinner spinnerTicketSource
        , androidx.appcompat.widget.AppCompatSpinner spinnerTicketType
        , com.google.android.material.textfield.TextInputLayout textInputLayoutTicketDescription
        , android.widget.TextView textLabelCardNo
        , android.widget.TextView textLabelDate
        , android.widget.TextView textLabelOrderNo
        , android.widget.TextView textLabelTicketContact
        , android.widget.TextView textLabelTicketContactCondition
        , android.widget.TextView textLabelTicketContactTips
        , android.widget.TextView textLabelTicketDescription
        , android.widget.TextView textLabelTicketDescriptionCondition
        , android.widget.TextView textLabelTicketExtras
        , android.widget.TextView textLabelTicketMaintenanceNo
        , android.widget.TextView textLabelTicketMaintenanceNoCondition
        , android.widget.TextView textLabelTicketReporter
        , android.widget.TextView textLabelTicketReporterCondition
        , android.widget.TextView textLabelTicketSourceCondition
        , android.widget.TextView textLabelTicketSources
        , android.widget.TextView textLabelTicketType
        , android.widget.TextView textLabelTicketTypeCondition
        , android.widget.TextView textLabelTradeAmount
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks;
        // the assignments that follow only store the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.editCardNo = editCardNo;
        this.editDate = editDate;
        this.editOrderNo = editOrderNo;
        this.editTicketContact = editTicketContact;
        this.editTicketDescription = editTicketDescription;
        this.editTicketMaintenanceNo = editTicketMaintenanceNo;
        this.editTicketReporter = editTicketReporter;
        this.editTradeAmount = editTradeAmount;
        this.groupCardNo = groupCardNo;
        this.groupContact = groupContact;
        this.groupDate = groupDate;
        this.groupDescription = groupDescription;
        this.groupMaintenanceNo = groupMaintenanceNo;
        this.groupOrderNo = groupOrderNo;
        this.groupReporter = groupReporter;
        this.groupSource = groupSource;
        this.groupTradeAmount = groupTradeAmount;
        this.imageExtra0 = imageExtra0;
        this.imageExtra1 = imageExtra1;
        this.imageExtra2 = imageExtra2;
        this.imageExtra3 = imageExtra3;
        this.imageExtra4 = imageExtra4;
        this.imageRemove0 = imageRemove0;
        this.imageRemove1 = imageRemove1;
        this.imageRemove2 = imageRemove2;
        this.imageRemove3 = imageRemove3;
        this.imageRemove4 = imageRemove4;
        this.includeActionBar = includeActionBar;
        this.scrollView = scrollView;
        this.spinnerTicketSource = spinnerTicketSource;
        this.spinnerTicketType = spinnerTicketType;
        this.textInputLayoutTicketDescription = textInputLayoutTicketDescription;
        this.textLabelCardNo = textLabelCardNo;
        this.textLabelDate = textLabelDate;
        this.textLabelOrderNo = textLabelOrderNo;
        this.textLabelTicketContact = textLabelTicketContact;
        this.textLabelTicketContactCondition = textLabelTicketContactCondition;
        this.textLabelTicketContactTips = textLabelTicketContactTips;
        this.textLabelTicketDescription = textLabelTicketDescription;
        this.textLabelTicketDescriptionCondition = textLabelTicketDescriptionCondition;
        this.textLabelTicketExtras = textLabelTicketExtras;
        this.textLabelTicketMaintenanceNo = textLabelTicketMaintenanceNo;
        this.textLabelTicketMaintenanceNoCondition = textLabelTicketMaintenanceNoCondition;
        this.textLabelTicketReporter = textLabelTicketReporter;
        this.textLabelTicketReporterCondition = textLabelTicketReporterCondition;
        this.textLabelTicketSourceCondition = textLabelTicketSourceCondition;
        this.textLabelTicketSources = textLabelTicketSources;
        this.textLabelTicketType = textLabelTicketType;
        this.textLabelTicketTypeCondition = textLabelTicketTypeCondition;
        this.textLabelTradeAmount = textLabelTradeAmount;
    }

    /**
     * Abstract, so storing the view model and scheduling the view update are left to a subclass.
     */
    public abstract void setFeedbackViewModel(@Nullable com.elterix.transit.ui.feedback.FeedbackViewModel feedbackViewModel);

    @Nullable
    public com.elterix.transit.ui.feedback.FeedbackViewModel getFeedbackViewModel() {
        return mFeedbackViewModel;
    }

    @NonNull
    public static TransitFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot chooses whether the new root
        // joins root or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransitFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.transit_fragment_feedback and returns the binding
        // class registered for that layout, which makes the typed result possible.
        return ViewDataBinding.<TransitFragmentFeedbackBinding>inflateInternal(inflater, R.layout.transit_fragment_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static TransitFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransitFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the caller adds the returned root to a container itself.
        return ViewDataBinding.<TransitFragmentFeedbackBinding>inflateInternal(inflater, R.layout.transit_fragment_feedback, null, false, component);
    }

    public static TransitFragmentFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransitFragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast holds only if that view came from the
        // feedback layout.
        return (TransitFragmentFeedbackBinding) bind(component, view, R.layout.transit_fragment_feedback);
    }
}
