/*
 * Binds the feedback form layout to a FeedbackViewModel in both directions. Values from the model,
 * some held in MutableLiveData and some as plain strings, are copied into the form's EditText
 * fields, and the feedbackType value decides which ConstraintLayout groups are shown. User edits
 * flow back through one InverseBindingListener per field. All change tracking goes through the
 * mDirtyFlags bitmask: setFeedbackViewModel, invalidateAll and the onChange handlers set bits and
 * request a rebind, and executeBindings takes and clears the mask, then refreshes only the views
 * whose bits are set. The constructor maps every view before the first invalidateAll, and LiveData
 * updates reach the views only after a lifecycle owner has been supplied.
 */
package com.elterix.transit.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;

/**
 * Bits of mDirtyFlags as this class uses them: 0x1 orderAmount, 0x2 orderTime, 0x4 feedbackType,
 * 0x8 orderNumber, 0x10 the included toolbar binding, 0x20 cardNumber, 0x40 a newly set view
 * model, 0x80 full invalidation. The first six bits match the local field ids 0 to 5 used by
 * onFieldChange and updateLiveDataRegistration.
 */
public class TransitFragmentFeedbackBindingImpl extends TransitFragmentFeedbackBinding  {

    /**
     * Tells mapBindings which include sits inside which view; the capacity of 52 matches the size
     * of the bindings array the public constructor requests.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped from resource id to their slot in
     * the bindings array; together they fill slots 18 to 51.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, the only view that contains an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        // The toolbar include is inflated from transit_layout_transit_toolbar and its binding
        // object is stored at slot 17 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"transit_layout_transit_toolbar"},
            new int[] {17},
            new int[] {R.layout.transit_layout_transit_toolbar});
        // Slots 1 to 16 are not listed here; they hold the views that carry binding expressions
        // and are located while the hierarchy is mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textLabelTicketType, 19);
        sViewsWithIds.put(R.id.textLabelTicketTypeCondition, 20);
        sViewsWithIds.put(R.id.textLabelTicketSources, 22);
        sViewsWithIds.put(R.id.textLabelTicketSourceCondition, 23);
        sViewsWithIds.put(R.id.textLabelTicketMaintenanceNo, 25);
        sViewsWithIds.put(R.id.textLabelTicketMaintenanceNoCondition, 26);
        sViewsWithIds.put(R.id.groupDescription, 31);
        sViewsWithIds.put(R.id.textLabelTicketDescription, 32);
        sViewsWithIds.put(R.id.textLabelTicketDescriptionCondition, 33);
        sViewsWithIds.put(R.id.textInputLayoutTicketDescription, 34);
        sViewsWithIds.put(R.id.imageExtra1, 36);
        sViewsWithIds.put(R.id.imageExtra2, 38);
        sViewsWithIds.put(R.id.imageExtra3, 40);
        sViewsWithIds.put(R.id.imageExtra4, 42);
        sViewsWithIds.put(R.id.groupReporter, 44);
        sViewsWithIds.put(R.id.textLabelTicketReporter, 45);
        sViewsWithIds.put(R.id.textLabelTicketReporterCondition, 46);
        sViewsWithIds.put(R.id.groupContact, 47);
        sViewsWithIds.put(R.id.textLabelTicketContact, 48);
        sViewsWithIds.put(R.id.textLabelTicketContactCondition, 49);
        sViewsWithIds.put(R.id.textLabelTicketContactTips, 50);
        sViewsWithIds.put(R.id.btnSubmit, 51);
        sViewsWithIds.put(R.id.textLabelCardNo, 27);
        sViewsWithIds.put(R.id.textLabelDate, 29);
        sViewsWithIds.put(R.id.textLabelOrderNo, 28);
        sViewsWithIds.put(R.id.textLabelTradeAmount, 30);
        sViewsWithIds.put(R.id.imageRemove0, 35);
        sViewsWithIds.put(R.id.imageRemove1, 37);
        sViewsWithIds.put(R.id.imageRemove2, 39);
        sViewsWithIds.put(R.id.imageRemove3, 41);
        sViewsWithIds.put(R.id.imageRemove4, 43);
        sViewsWithIds.put(R.id.spinnerTicketType, 21);
        sViewsWithIds.put(R.id.spinnerTicketSource, 24);
        sViewsWithIds.put(R.id.scrollView, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the inflated hierarchy once and fills a 52-slot Object array using
     * sIncludes and sViewsWithIds; the private constructor then casts those slots into the typed
     * fields.
     */
    public TransitFragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below relies on the slot that mapBindings assigned to that view, so a slot number
     * and its type must stay paired with the tables above.
     */
    private TransitFragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, ids 0 to 5, exactly the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[51]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[47]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[44]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , (com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding) bindings[17]
            , (android.widget.ScrollView) bindings[18]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[24]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            );
        // Clears the tags used while locating the data-bound views, so those tags do not stay on
        // the views; only the views in slots 0 to 16 that receive bindings are cleared.
        this.editCardNo.setTag(null);
        this.editDate.setTag(null);
        this.editOrderNo.setTag(null);
        this.editTicketContact.setTag(null);
        this.editTicketDescription.setTag(null);
        this.editTicketMaintenanceNo.setTag(null);
        this.editTicketReporter.setTag(null);
        this.editTradeAmount.setTag(null);
        this.groupCardNo.setTag(null);
        this.groupDate.setTag(null);
        this.groupMaintenanceNo.setTag(null);
        this.groupOrderNo.setTag(null);
        this.groupSource.setTag(null);
        this.groupTradeAmount.setTag(null);
        this.imageExtra0.setTag(null);
        // Registers the toolbar binding as a child of this one, so it is rebound with this binding
        // and its changes arrive in onFieldChange as local field id 4.
        setContainedBinding(this.includeActionBar);
        // The root view gets no typed field from the parent constructor, so it is kept here; its
        // tag is cleared like the others.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textLabelTicketExtras.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Schedules the first full bind; until it runs, no text, visibility, watcher or toolbar
        // title has been applied to any view.
        invalidateAll();
    }

    /**
     * Replaces the mask with just the 0x80 bit rather than OR-ing it in; 0x80 is part of every
     * mask tested in executeBindings, so the next pass refreshes every view and installs the text
     * watchers and title.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included toolbar binding is invalidated before the rebind is requested, so both are
        // refreshed in the same pass.
        includeActionBar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding has any dirty bit or the included toolbar still has
     * pending bindings; the mask is read under the same lock its writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by name-independent callers; it returns whether the id belonged to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.feedbackViewModel is accepted; a value of the wrong class fails with a
        // ClassCastException at the cast.
        if (BR.feedbackViewModel == variableId) {
            setFeedbackViewModel((com.elterix.transit.ui.feedback.FeedbackViewModel) variable);
        }
        else {
            // Any other id leaves the binding untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then raises bit 0x40, which is in every executeBindings mask except
     * the 0x80-only one, so all fields are reread and every LiveData observer moves to the new
     * model's objects while watchers and title stay as installed.
     */
    @Override
    public void setFeedbackViewModel(@Nullable com.elterix.transit.ui.feedback.FeedbackViewModel FeedbackViewModel) {
        // Null is accepted; the next pass then sets the texts to null, drops every LiveData
        // observer and treats the feedback type as 0.
        this.mFeedbackViewModel = FeedbackViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that the variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.feedbackViewModel);
        super.requestRebind();
    }

    /**
     * The included toolbar gets the same owner, so any LiveData it binds is observed under the
     * same lifecycle as this layout.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeActionBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by the local field id given to updateLiveDataRegistration or to the contained
     * binding; a true result makes the framework schedule a rebind, and an unknown id returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFeedbackViewModelOrderAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFeedbackViewModelOrderTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFeedbackViewModelFeedbackType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeFeedbackViewModelOrderNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIncludeActionBar((com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding) object, fieldId);
            case 5 :
                return onChangeFeedbackViewModelCardNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which is how a LiveData update is reported, marks the
     * field dirty; other field ids return false. The next five handlers follow the same pattern,
     * each with its own bit.
     */
    private boolean onChangeFeedbackViewModelOrderAmount(androidx.lifecycle.MutableLiveData<java.lang.String> FeedbackViewModelOrderAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * orderTime changes raise bit 0x2, which makes the next pass refresh editDate.
     */
    private boolean onChangeFeedbackViewModelOrderTime(androidx.lifecycle.MutableLiveData<java.lang.String> FeedbackViewModelOrderTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * feedbackType changes raise bit 0x4, which drives every visibility rule in executeBindings.
     */
    private boolean onChangeFeedbackViewModelFeedbackType(androidx.lifecycle.MutableLiveData<java.lang.Integer> FeedbackViewModelFeedbackType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * orderNumber changes raise bit 0x8, which refreshes editOrderNo.
     */
    private boolean onChangeFeedbackViewModelOrderNumber(androidx.lifecycle.MutableLiveData<java.lang.String> FeedbackViewModelOrderNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes hasPendingBindings true, but no block of executeBindings tests it; the
     * toolbar itself is refreshed by executeBindingsOn at the end of every pass.
     */
    private boolean onChangeIncludeActionBar(com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding IncludeActionBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * cardNumber changes raise bit 0x20, which refreshes editCardNo.
     */
    private boolean onChangeFeedbackViewModelCardNumber(androidx.lifecycle.MutableLiveData<java.lang.String> FeedbackViewModelCardNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the model, re-registers observers and then writes the views, each step gated by the
     * bits of the fields it depends on.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the mask and resets it under the lock; bits raised by other threads while views
        // are being written stay in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, 0 or false, so a null model or a null LiveData yields null
        // texts and a feedback type of 0 in the visibility rules.
        androidx.lifecycle.LiveData<java.lang.Integer> feedbackViewModelFeedbackType = null;
        java.lang.Integer feedbackViewModelFeedbackTypeGetValue = null;
        int feedbackViewModelFeedbackTypeGetValueJavaLangObjectNull = 0;
        // feedback type != 5
        boolean feedbackViewModelFeedbackTypeGetValueJavaLangObjectNullBoolean0 = false;
        // feedback type == 5
        boolean feedbackViewModelFeedbackTypeGetValueJavaLangObjectNullBoolean1 = false;
        // feedback type == 6
        boolean feedbackViewModelFeedbackTypeGetValueJavaLangObjectNullBoolean2 = false;
        // feedback type == 5 || feedback type == 6
        boolean feedbackViewModelFeedbackTypeFiveOrSix = false;
        int javaLangIntegerFeedbackViewModelFeedbackTypeB5INT5B5_groupMaintenanceNoViewGONEViewGONE = 0;
        int groupOrderNoViewGONEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> feedbackViewModelOrderAmount = null;
        java.lang.String feedbackViewModelOrderAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> feedbackViewModelOrderTime = null;
        java.lang.String feedbackViewModelOrderTimeGetValue = null;
        java.lang.String feedbackViewModelContent = null;
        java.lang.String feedbackViewModelRepairNumber = null;
        java.lang.String feedbackViewModelContactMobile = null;
        java.lang.String feedbackViewModelContactPerson = null;
        int javaLangIntegerFeedbackViewModelFeedbackTypeB5INT5B5_groupSourceViewVISIBLEViewGONE = 0;
        int javaLangIntegerFeedbackViewModelFeedbackTypeB5INT5B5_groupTicketContactViewGONEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> feedbackViewModelOrderNumber = null;
        java.lang.String feedbackViewModelOrderNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> feedbackViewModelCardNumber = null;
        java.lang.String feedbackViewModelCardNumberGetValue = null;

        // 0xef covers every bit except 0x10, so a change that concerns only the toolbar skips all
        // reads from the model.
        if ((dirtyFlags & 0xefL) != 0) {


            // orderAmount is reread when its own bit 0x1, the new-model bit 0x40 or the full bit
            // 0x80 is set; each block below uses the same scheme with its field's bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // With no model the LiveData local stays null.
                    if (mFeedbackViewModel != null) {
                        // read FeedbackViewModel.orderAmount
                        feedbackViewModelOrderAmount = mFeedbackViewModel.getOrderAmount();
                    }
                    // Moves observer id 0 onto the current LiveData object, dropping any observer
                    // left on an earlier model's object; passing null only unregisters.
                    updateLiveDataRegistration(0, feedbackViewModelOrderAmount);


                    // getValue may itself be null, in which case editTradeAmount is given null
                    // text.
                    if (feedbackViewModelOrderAmount != null) {
                        // read FeedbackViewModel.orderAmount.getValue()
                        feedbackViewModelOrderAmountGetValue = feedbackViewModelOrderAmount.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (mFeedbackViewModel != null) {
                        // read FeedbackViewModel.orderTime
                        feedbackViewModelOrderTime = mFeedbackViewModel.getOrderTime();
                    }
                    // Observer id 1 ties orderTime updates to bit 0x2 through onFieldChange.
                    updateLiveDataRegistration(1, feedbackViewModelOrderTime);


                    if (feedbackViewModelOrderTime != null) {
                        // read FeedbackViewModel.orderTime.getValue()
                        feedbackViewModelOrderTimeGetValue = feedbackViewModelOrderTime.getValue();
                    }
            }
            // These four strings are plain properties with no observer, so they are read only when
            // the model is replaced or everything is invalidated; changes made to them elsewhere
            // reach the EditTexts only at those times.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (mFeedbackViewModel != null) {
                        // read FeedbackViewModel.content
                        feedbackViewModelContent = mFeedbackViewModel.getContent();
                        // read FeedbackViewModel.repairNumber
                        feedbackViewModelRepairNumber = mFeedbackViewModel.getRepairNumber();
                        // read FeedbackViewModel.contactMobile
                        feedbackViewModelContactMobile = mFeedbackViewModel.getContactMobile();
                        // read FeedbackViewModel.contactPerson
                        feedbackViewModelContactPerson = mFeedbackViewModel.getContactPerson();
                    }
            }
            // feedbackType is read for bit 0x4 or either model bit, and all three comparison flags
            // and visibility values are recomputed together.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (mFeedbackViewModel != null) {
                        // read FeedbackViewModel.feedbackType
                        feedbackViewModelFeedbackType = mFeedbackViewModel.getFeedbackType();
                    }
                    // Observer id 2 links feedbackType updates to bit 0x4.
                    updateLiveDataRegistration(2, feedbackViewModelFeedbackType);


                    if (feedbackViewModelFeedbackType != null) {
                        // read FeedbackViewModel.feedbackType.getValue()
                        feedbackViewModelFeedbackTypeGetValue = feedbackViewModelFeedbackType.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(FeedbackViewModel.feedbackType.getValue())
                    feedbackViewModelFeedbackTypeGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(feedbackViewModelFeedbackTypeGetValue);


                    // The unboxing call above turns a null Integer into 0. Example: value 5 sets
                    // the ==5 flag only; value 6 sets the !=5 and ==6 flags; null, 0 or any other
                    // number sets only the !=5 flag.
                    feedbackViewModelFeedbackTypeGetValueJavaLangObjectNullBoolean0 = (feedbackViewModelFeedbackTypeGetValueJavaLangObjectNull) != (5);
                    feedbackViewModelFeedbackTypeGetValueJavaLangObjectNullBoolean2 = (feedbackViewModelFeedbackTypeGetValueJavaLangObjectNull) == (6);
                    feedbackViewModelFeedbackTypeGetValueJavaLangObjectNullBoolean1 = (feedbackViewModelFeedbackTypeGetValueJavaLangObjectNull) == (5);
                    // Each comparison outcome is also recorded as an extra bit in the local
                    // dirtyFlags copy; mDirtyFlags is not touched by these steps.
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(feedbackViewModelFeedbackTypeGetValueJavaLangObjectNullBoolean0) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(feedbackViewModelFeedbackTypeGetValueJavaLangObjectNullBoolean2) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(feedbackViewModelFeedbackTypeGetValueJavaLangObjectNullBoolean1) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // feedback type != 5 ? View.VISIBLE : View.GONE
                    javaLangIntegerFeedbackViewModelFeedbackTypeB5INT5B5_groupSourceViewVISIBLEViewGONE = ((feedbackViewModelFeedbackTypeGetValueJavaLangObjectNullBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // feedback type == 5 ? View.GONE : View.VISIBLE
                    javaLangIntegerFeedbackViewModelFeedbackTypeB5INT5B5_groupTicketContactViewGONEViewGONE = ((feedbackViewModelFeedbackTypeGetValueJavaLangObjectNullBoolean1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // feedback type == 5 ? View.VISIBLE : View.GONE
                    javaLangIntegerFeedbackViewModelFeedbackTypeB5INT5B5_groupMaintenanceNoViewGONEViewGONE = ((feedbackViewModelFeedbackTypeGetValueJavaLangObjectNullBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // orderNumber follows the same read and register steps under observer id 3 and bit
            // 0x8.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (mFeedbackViewModel != null) {
                        // read FeedbackViewModel.orderNumber
                        feedbackViewModelOrderNumber = mFeedbackViewModel.getOrderNumber();
                    }
                    // Observer id 3 links orderNumber updates to bit 0x8.
                    updateLiveDataRegistration(3, feedbackViewModelOrderNumber);


                    if (feedbackViewModelOrderNumber != null) {
                        // read FeedbackViewModel.orderNumber.getValue()
                        feedbackViewModelOrderNumberGetValue = feedbackViewModelOrderNumber.getValue();
                    }
            }
            // cardNumber uses observer id 5 because id 4 belongs to the toolbar binding.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (mFeedbackViewModel != null) {
                        // read FeedbackViewModel.cardNumber
                        feedbackViewModelCardNumber = mFeedbackViewModel.getCardNumber();
                    }
                    // Registering id 5 is what lets an edit written back by the card listener
                    // return through onFieldChange.
                    updateLiveDataRegistration(5, feedbackViewModelCardNumber);


                    if (feedbackViewModelCardNumber != null) {
                        // read FeedbackViewModel.cardNumber.getValue()
                        feedbackViewModelCardNumberGetValue = feedbackViewModelCardNumber.getValue();
                    }
            }
        }
        // Runs under the same 0xc4 mask as the block that filled the comparison flags, so those
        // flags are current whenever they are combined here.
        if ((dirtyFlags & 0xc4L) != 0) {

                // feedback types 5 and 6 hide the order detail groups
                feedbackViewModelFeedbackTypeFiveOrSix = feedbackViewModelFeedbackTypeGetValueJavaLangObjectNullBoolean1 || feedbackViewModelFeedbackTypeGetValueJavaLangObjectNullBoolean2;
                if((dirtyFlags & 0xc4L) != 0) {
                    if(feedbackViewModelFeedbackTypeFiveOrSix) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Order detail groups: type 5 or 6 gives View.GONE, every other value, including a
                // null type read as 0, gives View.VISIBLE.
                groupOrderNoViewGONEViewGONE = ((feedbackViewModelFeedbackTypeFiveOrSix) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Card number text is pushed on its own bit 0x20 or on either model bit.
        if ((dirtyFlags & 0xe0L) != 0) {

            // When the user typed the value, the LiveData update brings the same text back here;
            // the library setText adapter skips the write when the content is unchanged, so the
            // watcher is not fed again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCardNo, feedbackViewModelCardNumberGetValue);
        }
        // Only the full bit 0x80 attaches the watchers and the title, so they are installed at the
        // first bind; a new model does not reattach them, and the listeners read
        // mFeedbackViewModel at edit time, so they follow the current model anyway.
        if ((dirtyFlags & 0x80L) != 0) {

            // Only the inverse listener is passed; the before, on and after text hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCardNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editCardNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editOrderNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editOrderNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTicketContact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTicketContactandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTicketDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTicketDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTicketMaintenanceNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTicketMaintenanceNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTicketReporter, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTicketReporterandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTradeAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTradeAmountandroidTextAttrChanged);
            // The title comes from a string resource and is set on the included binding; its own
            // pending work runs in executeBindingsOn at the end of this pass.
            this.includeActionBar.setTitle(getRoot().getResources().getString(R.string.transit_sdk_label_feedback));
        }
        // Order time text refreshes on bit 0x2 or either model bit.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editDate, feedbackViewModelOrderTimeGetValue);
        }
        // Order number text refreshes on bit 0x8 or either model bit.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editOrderNo, feedbackViewModelOrderNumberGetValue);
        }
        // These four EditTexts refresh only with a new model or a full invalidation, matching when
        // their plain strings were read.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTicketContact, feedbackViewModelContactMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTicketDescription, feedbackViewModelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTicketMaintenanceNo, feedbackViewModelRepairNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTicketReporter, feedbackViewModelContactPerson);
        }
        // Trade amount text refreshes on bit 0x1 or either model bit.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTradeAmount, feedbackViewModelOrderAmountGetValue);
        }
        // Example: type 5 hides the source group, the four order groups and the extra image and
        // label, and shows the maintenance group; type 6 hides only the four order groups; any
        // other value shows everything except the maintenance group.
        if ((dirtyFlags & 0xc4L) != 0) {

                this.groupCardNo.setVisibility(groupOrderNoViewGONEViewGONE);
                this.groupDate.setVisibility(groupOrderNoViewGONEViewGONE);
                // The maintenance group is the one group shown only for type 5.
                this.groupMaintenanceNo.setVisibility(javaLangIntegerFeedbackViewModelFeedbackTypeB5INT5B5_groupMaintenanceNoViewGONEViewGONE);
                this.groupOrderNo.setVisibility(groupOrderNoViewGONEViewGONE);
                this.groupSource.setVisibility(javaLangIntegerFeedbackViewModelFeedbackTypeB5INT5B5_groupSourceViewVISIBLEViewGONE);
                this.groupTradeAmount.setVisibility(groupOrderNoViewGONEViewGONE);
                // imageExtra0 and textLabelTicketExtras share one value and are hidden only for
                // type 5.
                this.imageExtra0.setVisibility(javaLangIntegerFeedbackViewModelFeedbackTypeB5INT5B5_groupTicketContactViewGONEViewGONE);
                this.textLabelTicketExtras.setVisibility(javaLangIntegerFeedbackViewModelFeedbackTypeB5INT5B5_groupTicketContactViewGONEViewGONE);
        }
        // Runs the included toolbar's pending work on every pass, whichever bits were dirty.
        executeBindingsOn(includeActionBar);
    }
    // Listeners
    private androidx.databinding.InverseBindingListener editCardNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called after editCardNo's text changes; it writes the current text into the current
        // model's cardNumber LiveData. With no model or a null LiveData the edit is dropped and
        // only the view keeps the text.
        @Override
        public void onChange() {
            // Inverse of FeedbackViewModel.cardNumber.getValue()
            //         is FeedbackViewModel.cardNumber.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editCardNo);
            // FeedbackViewModel != null
            boolean FeedbackViewModelJavaLangObjectNull = false;
            // FeedbackViewModel
            com.elterix.transit.ui.feedback.FeedbackViewModel FeedbackViewModel = mFeedbackViewModel;
            // FeedbackViewModel.cardNumber != null
            boolean FeedbackViewModelCardNumberJavaLangObjectNull = false;
            // FeedbackViewModel.cardNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> FeedbackViewModelCardNumber = null;



            // FeedbackViewModel != null
            FeedbackViewModelJavaLangObjectNull = (FeedbackViewModel) != (null);
            // The model is read from mFeedbackViewModel at edit time, so edits go to whichever
            // model was set last.
            if (FeedbackViewModelJavaLangObjectNull) {


                // FeedbackViewModel.cardNumber
                FeedbackViewModelCardNumber = FeedbackViewModel.getCardNumber();
                // FeedbackViewModel.cardNumber != null
                FeedbackViewModelCardNumberJavaLangObjectNull = (FeedbackViewModelCardNumber) != (null);
                if (FeedbackViewModelCardNumberJavaLangObjectNull) {




                    // setValue notifies the observer registered under id 5, which raises bit 0x20
                    // and schedules a rebind; the same text then reaches editCardNo again and is
                    // left as is. LiveData.setValue belongs on the main thread, where text
                    // watchers run.
                    FeedbackViewModelCardNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes editDate's text into orderTime; observer id 1 raises bit 0x2, so the round trip ends
     * back at editDate with unchanged text.
     */
    private androidx.databinding.InverseBindingListener editDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of FeedbackViewModel.orderTime.getValue()
            //         is FeedbackViewModel.orderTime.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editDate);
            // FeedbackViewModel != null
            boolean FeedbackViewModelJavaLangObjectNull = false;
            // FeedbackViewModel
            com.elterix.transit.ui.feedback.FeedbackViewModel FeedbackViewModel = mFeedbackViewModel;
            // FeedbackViewModel.orderTime != null
            boolean FeedbackViewModelOrderTimeJavaLangObjectNull = false;
            // FeedbackViewModel.orderTime
            androidx.lifecycle.MutableLiveData<java.lang.String> FeedbackViewModelOrderTime = null;



            // FeedbackViewModel != null
            FeedbackViewModelJavaLangObjectNull = (FeedbackViewModel) != (null);
            // No model means the typed date stays only in the view.
            if (FeedbackViewModelJavaLangObjectNull) {


                // FeedbackViewModel.orderTime
                FeedbackViewModelOrderTime = FeedbackViewModel.getOrderTime();
                // FeedbackViewModel.orderTime != null
                FeedbackViewModelOrderTimeJavaLangObjectNull = (FeedbackViewModelOrderTime) != (null);
                if (FeedbackViewModelOrderTimeJavaLangObjectNull) {




                    // Empty text is stored as the text the adapter returns, not replaced by null.
                    FeedbackViewModelOrderTime.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes editOrderNo's text into orderNumber; observer id 3 raises bit 0x8 and the value comes
     * back to the same field.
     */
    private androidx.databinding.InverseBindingListener editOrderNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of FeedbackViewModel.orderNumber.getValue()
            //         is FeedbackViewModel.orderNumber.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editOrderNo);
            // FeedbackViewModel != null
            boolean FeedbackViewModelJavaLangObjectNull = false;
            // FeedbackViewModel.orderNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> FeedbackViewModelOrderNumber = null;
            // FeedbackViewModel
            com.elterix.transit.ui.feedback.FeedbackViewModel FeedbackViewModel = mFeedbackViewModel;
            // FeedbackViewModel.orderNumber != null
            boolean FeedbackViewModelOrderNumberJavaLangObjectNull = false;



            // FeedbackViewModel != null
            FeedbackViewModelJavaLangObjectNull = (FeedbackViewModel) != (null);
            // Skipped when no model has been set, leaving the LiveData untouched.
            if (FeedbackViewModelJavaLangObjectNull) {


                // FeedbackViewModel.orderNumber
                FeedbackViewModelOrderNumber = FeedbackViewModel.getOrderNumber();
                // FeedbackViewModel.orderNumber != null
                FeedbackViewModelOrderNumberJavaLangObjectNull = (FeedbackViewModelOrderNumber) != (null);
                if (FeedbackViewModelOrderNumberJavaLangObjectNull) {




                    // The update feeds onFieldChange case 3, which schedules the rebind.
                    FeedbackViewModelOrderNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes editTicketContact's text through setContactMobile; contactMobile has no observer
     * here, so the edit raises no dirty bit and the EditText is not rewritten.
     */
    private androidx.databinding.InverseBindingListener editTicketContactandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of FeedbackViewModel.contactMobile
            //         is FeedbackViewModel.setContactMobile((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTicketContact);
            // FeedbackViewModel != null
            boolean FeedbackViewModelJavaLangObjectNull = false;
            // FeedbackViewModel
            com.elterix.transit.ui.feedback.FeedbackViewModel FeedbackViewModel = mFeedbackViewModel;



            // FeedbackViewModel != null
            FeedbackViewModelJavaLangObjectNull = (FeedbackViewModel) != (null);
            // With no model the typed contact is kept only in the view.
            if (FeedbackViewModelJavaLangObjectNull) {

                FeedbackViewModel.setContactMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes editTicketDescription's text through setContent; as with the other plain properties,
     * no rebind follows from this edit.
     */
    private androidx.databinding.InverseBindingListener editTicketDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of FeedbackViewModel.content
            //         is FeedbackViewModel.setContent((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTicketDescription);
            // FeedbackViewModel
            com.elterix.transit.ui.feedback.FeedbackViewModel FeedbackViewModel = mFeedbackViewModel;
            // FeedbackViewModel != null
            boolean FeedbackViewModelJavaLangObjectNull = false;



            // FeedbackViewModel != null
            FeedbackViewModelJavaLangObjectNull = (FeedbackViewModel) != (null);
            // The description is written only when a model is set; otherwise nothing happens.
            if (FeedbackViewModelJavaLangObjectNull) {


                FeedbackViewModel.setContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes editTicketMaintenanceNo's text through setRepairNumber; the value is reread into the
     * view only when the model is replaced or all bindings are invalidated.
     */
    private androidx.databinding.InverseBindingListener editTicketMaintenanceNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of FeedbackViewModel.repairNumber
            //         is FeedbackViewModel.setRepairNumber((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTicketMaintenanceNo);
            // FeedbackViewModel != null
            boolean FeedbackViewModelJavaLangObjectNull = false;
            // FeedbackViewModel
            com.elterix.transit.ui.feedback.FeedbackViewModel FeedbackViewModel = mFeedbackViewModel;



            // FeedbackViewModel != null
            FeedbackViewModelJavaLangObjectNull = (FeedbackViewModel) != (null);
            // The maintenance field stays editable even while its group is hidden; this listener
            // does not check the feedback type.
            if (FeedbackViewModelJavaLangObjectNull) {

                FeedbackViewModel.setRepairNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes editTicketReporter's text through setContactPerson; no observer exists for that
     * property, so the edit stops at the model.
     */
    private androidx.databinding.InverseBindingListener editTicketReporterandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of FeedbackViewModel.contactPerson
            //         is FeedbackViewModel.setContactPerson((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTicketReporter);
            // FeedbackViewModel != null
            boolean FeedbackViewModelJavaLangObjectNull = false;
            // FeedbackViewModel
            com.elterix.transit.ui.feedback.FeedbackViewModel FeedbackViewModel = mFeedbackViewModel;



            // FeedbackViewModel != null
            FeedbackViewModelJavaLangObjectNull = (FeedbackViewModel) != (null);
            // With a null model the reporter text is dropped.
            if (FeedbackViewModelJavaLangObjectNull) {

                FeedbackViewModel.setContactPerson(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes editTradeAmount's text into orderAmount; observer id 0 raises bit 0x1, and the round
     * trip ends back at editTradeAmount.
     */
    private androidx.databinding.InverseBindingListener editTradeAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of FeedbackViewModel.orderAmount.getValue()
            //         is FeedbackViewModel.orderAmount.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTradeAmount);
            // FeedbackViewModel != null
            boolean FeedbackViewModelJavaLangObjectNull = false;
            // FeedbackViewModel
            com.elterix.transit.ui.feedback.FeedbackViewModel FeedbackViewModel = mFeedbackViewModel;
            // FeedbackViewModel.orderAmount != null
            boolean FeedbackViewModelOrderAmountJavaLangObjectNull = false;
            // FeedbackViewModel.orderAmount
            androidx.lifecycle.MutableLiveData<java.lang.String> FeedbackViewModelOrderAmount = null;



            // FeedbackViewModel != null
            FeedbackViewModelJavaLangObjectNull = (FeedbackViewModel) != (null);
            // No model or a null orderAmount LiveData drops the edit.
            if (FeedbackViewModelJavaLangObjectNull) {


                // FeedbackViewModel.orderAmount
                FeedbackViewModelOrderAmount = FeedbackViewModel.getOrderAmount();
                // FeedbackViewModel.orderAmount != null
                FeedbackViewModelOrderAmountJavaLangObjectNull = (FeedbackViewModelOrderAmount) != (null);
                if (FeedbackViewModelOrderAmountJavaLangObjectNull) {




                    // The amount is stored as raw text; this listener does no parsing or range
                    // check before setValue.
                    FeedbackViewModelOrderAmount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
