/*
 * Implements the maintenance form binding with two-way text binding between three EditTexts and
 * three MutableLiveData<String> fields of MaintenanceViewModel. The lookup tables built in the
 * static block let mapBindings fill an 18-slot array, and the constructor passes that array to the
 * base class. Observed LiveData changes arrive in onFieldChange and set bits in mDirtyFlags.
 * setMaintenanceViewModel and invalidateAll also set bits, and every change requests a rebind.
 * executeBindings reads and clears those bits under a lock, then pushes only the affected values
 * into the views. When the user types, the InverseBindingListeners write the new text back into
 * the LiveData.
 */
package com.elterix.transit.ui.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.feedback.MaintenanceViewModel;

public class TransitFragmentMaintenanceBindingImpl extends TransitFragmentMaintenanceBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 3 are the tagged EditTexts, slot 4 is the included
        // toolbar and slots 5 to 17 are views found by id, which gives 18 slots in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The toolbar layout is included directly under slot 0, the root, and its binding is
        // stored in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"transit_layout_transit_toolbar"},
            new int[] {4},
            new int[] {R.layout.transit_layout_transit_toolbar});
        // Maps each view id to its slot in the bindings array. Views that are only reached by id
        // and not bound to data are listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textLabelTicketType, 5);
        sViewsWithIds.put(R.id.textLabelTicketTypeCondition, 6);
        sViewsWithIds.put(R.id.spinnerTicketType, 7);
        sViewsWithIds.put(R.id.textLabelTicketMaintenanceNo, 8);
        sViewsWithIds.put(R.id.textLabelTicketMaintenanceNoCondition, 9);
        sViewsWithIds.put(R.id.textLabelTicketContact, 10);
        sViewsWithIds.put(R.id.textLabelTicketContactCondition, 11);
        sViewsWithIds.put(R.id.textLabelTicketContactTips, 12);
        sViewsWithIds.put(R.id.textLabelTicketCode, 13);
        sViewsWithIds.put(R.id.textLabelTicketCodeCondition, 14);
        sViewsWithIds.put(R.id.btnGetValidateCode, 15);
        sViewsWithIds.put(R.id.btnRefundProgress, 16);
        sViewsWithIds.put(R.id.layoutMaintenanceRecords, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTicketCodeandroidTextAttrChanged = new InverseBindingListener() {
        // This fires on each text change in editTicketCode, as registered in executeBindings, and
        // copies the current text into validateCode.
        @Override
        public void onChange() {
            // Inverse of maintenanceViewModel.validateCode
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTicketCode);
            // localize variables for thread safety
            // maintenanceViewModel
            com.elterix.transit.ui.feedback.MaintenanceViewModel maintenanceViewModel = mMaintenanceViewModel;
            // maintenanceViewModel != null
            boolean maintenanceViewModelJavaLangObjectNull = false;
            // maintenanceViewModel.validateCode
            androidx.lifecycle.MutableLiveData<java.lang.String> maintenanceViewModelValidateCode = null;



            // If no view model is bound, or its LiveData is null, the typed text is dropped and
            // nothing is stored.
            maintenanceViewModelJavaLangObjectNull = (maintenanceViewModel) != (null);
            if (maintenanceViewModelJavaLangObjectNull) {
                maintenanceViewModelValidateCode = maintenanceViewModel.getValidateCode();
                if (maintenanceViewModelValidateCode != null) {
                    maintenanceViewModelValidateCode.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * This mirrors the listener above: text typed into editTicketContact is written to the view
     * model's mobile LiveData.
     */
    private InverseBindingListener editTicketContactandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of maintenanceViewModel.mobile
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTicketContact);
            // localize variables for thread safety
            // maintenanceViewModel
            com.elterix.transit.ui.feedback.MaintenanceViewModel maintenanceViewModel = mMaintenanceViewModel;
            // maintenanceViewModel != null
            boolean maintenanceViewModelJavaLangObjectNull = false;
            // maintenanceViewModel.mobile
            androidx.lifecycle.MutableLiveData<java.lang.String> maintenanceViewModelMobile = null;



            maintenanceViewModelJavaLangObjectNull = (maintenanceViewModel) != (null);
            if (maintenanceViewModelJavaLangObjectNull) {
                maintenanceViewModelMobile = maintenanceViewModel.getMobile();
                if (maintenanceViewModelMobile != null) {
                    maintenanceViewModelMobile.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Text typed into editTicketMaintenanceNo is written to repairNumber. The same rule applies:
     * if the model or the LiveData is null, the text is dropped.
     */
    private InverseBindingListener editTicketMaintenanceNoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of maintenanceViewModel.repairNumber
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTicketMaintenanceNo);
            // localize variables for thread safety
            // maintenanceViewModel
            com.elterix.transit.ui.feedback.MaintenanceViewModel maintenanceViewModel = mMaintenanceViewModel;
            // maintenanceViewModel != null
            boolean maintenanceViewModelJavaLangObjectNull = false;
            // maintenanceViewModel.repairNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> maintenanceViewModelRepairNumber = null;



            maintenanceViewModelJavaLangObjectNull = (maintenanceViewModel) != (null);
            if (maintenanceViewModelJavaLangObjectNull) {
                maintenanceViewModelRepairNumber = maintenanceViewModel.getRepairNumber();
                if (maintenanceViewModelRepairNumber != null) {
                    maintenanceViewModelRepairNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    // Property setters
    @Override
    public void setMaintenanceViewModel(@Nullable MaintenanceViewModel MaintenanceViewModel) {
        // The field is assigned before the 0x10 bit is set, so the rebind that follows reads the
        // new model. The bit is set under the same lock that executeBindings uses when it
        // snapshots the flags.
        this.mMaintenanceViewModel = MaintenanceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Observers registered for BR.maintenanceViewModel are notified, and then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(BR.maintenanceViewModel);
        super.requestRebind();
    }

    public TransitFragmentMaintenanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 18 slots using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TransitFragmentMaintenanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 matches the local field ids 0 to 3 used by onFieldChange and
        // updateLiveDataRegistration. The EditTexts come from slots 3, 2 and 1, in reverse order
        // of the constructor parameters.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Tags that marked views during mapBindings are cleared, so those views carry no leftover
        // binding tag.
        this.editTicketCode.setTag(null);
        this.editTicketContact.setTag(null);
        this.editTicketMaintenanceNo.setTag(null);
        // The toolbar binding is registered as a child of this binding, so the two are linked for
        // pending-binding handling.
        setContainedBinding(this.includeActionBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root view is tied to this binding so a later lookup from the view can return this
        // instance.
        setRootTag(root);
        // Sets the 0x20 bit, so the first executeBindings performs a full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, yet every mask in executeBindings includes it. For example,
                // 0x20 & 0x31 = 0x20 is non-zero, so all three LiveData fields are read and all
                // text is set.
                mDirtyFlags = 0x20L;
        }
        // The included toolbar is invalidated as well, so its bindings rerun together with this
        // binding's.
        includeActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any of this binding's dirty bits are set or if the toolbar
        // binding still has work.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // maintenanceViewModel is the only variable recognised here. Any other id returns false,
        // so the caller can tell it was not applied.
        if (BR.maintenanceViewModel == variableId) {
            setMaintenanceViewModel((MaintenanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the toolbar binding, so LiveData observed there follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeActionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls: 0 is repairNumber, 1 is
        // validateCode, 2 is the toolbar and 3 is mobile. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMaintenanceViewModelRepairNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMaintenanceViewModelValidateCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIncludeActionBar((com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding) object, fieldId);
            case 3 :
                return onChangeMaintenanceViewModelMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMaintenanceViewModelRepairNumber(androidx.lifecycle.MutableLiveData<java.lang.String> MaintenanceViewModelRepairNumber, int fieldId) {
        // Only BR._all marks repairNumber dirty with 0x1; any other fieldId is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to validateCode sets 0x2, which executeBindings tests through the masks 0x32 and
     * 0x3b.
     */
    private boolean onChangeMaintenanceViewModelValidateCode(androidx.lifecycle.MutableLiveData<java.lang.String> MaintenanceViewModelValidateCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeActionBar(com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBinding IncludeActionBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to mobile sets 0x8, which is picked up by the masks 0x38 and 0x3b.
     */
    private boolean onChangeMaintenanceViewModelMobile(androidx.lifecycle.MutableLiveData<java.lang.String> MaintenanceViewModelMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared atomically. A change that arrives while the views are
        // being updated sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String maintenanceViewModelRepairNumberGetValue = null;
        // The model is read once into a local, so a concurrent setMaintenanceViewModel cannot
        // produce a mix of old and new values in one pass.
        com.elterix.transit.ui.feedback.MaintenanceViewModel maintenanceViewModel = mMaintenanceViewModel;
        LiveData maintenanceViewModelRepairNumber = null;
        LiveData maintenanceViewModelValidateCode = null;
        java.lang.String maintenanceViewModelValidateCodeGetValue = null;
        java.lang.String maintenanceViewModelMobileGetValue = null;
        LiveData maintenanceViewModelMobile = null;

        // 0x3b is 0x20 | 0x10 | 0x8 | 0x2 | 0x1, which covers every bit that requires reading from
        // the view model.
        if ((dirtyFlags & 0x3bL) != 0) {


            // 0x31 is 0x20 | 0x10 | 0x1. repairNumber is re-read after a full invalidate, after
            // the model is replaced, or after its own LiveData changes.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (maintenanceViewModel != null) {
                        // read maintenanceViewModel.repairNumber
                        maintenanceViewModelRepairNumber = maintenanceViewModel.getRepairNumber();
                    }
                    // The registration runs even when the LiveData is null, so slot 0 always
                    // tracks the current model's LiveData and not a previous one.
                    updateLiveDataRegistration(0, maintenanceViewModelRepairNumber);

                    // read maintenanceViewModel.repairNumber.getValue()
                    if (maintenanceViewModelRepairNumber != null) {
                        maintenanceViewModelRepairNumberGetValue = (java.lang.String) maintenanceViewModelRepairNumber.getValue();
                    }
            }


            // 0x32 is 0x20 | 0x10 | 0x2, for validateCode.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (maintenanceViewModel != null) {
                        // read maintenanceViewModel.validateCode
                        maintenanceViewModelValidateCode = maintenanceViewModel.getValidateCode();
                    }
                    updateLiveDataRegistration(1, maintenanceViewModelValidateCode);

                    // read maintenanceViewModel.validateCode.getValue()
                    if (maintenanceViewModelValidateCode != null) {
                        maintenanceViewModelValidateCodeGetValue = (java.lang.String) maintenanceViewModelValidateCode.getValue();
                    }
            }

            // 0x38 is 0x20 | 0x10 | 0x8, for mobile.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (maintenanceViewModel != null) {
                        // read maintenanceViewModel.mobile
                        maintenanceViewModelMobile = maintenanceViewModel.getMobile();
                    }
                    updateLiveDataRegistration(3, maintenanceViewModelMobile);

                    // read maintenanceViewModel.mobile.getValue()
                    if (maintenanceViewModelMobile != null) {
                        maintenanceViewModelMobileGetValue = (java.lang.String) maintenanceViewModelMobile.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged. This
            // stops a loop with the inverse listener writing the same value back.
            TextViewBindingAdapter.setText(this.editTicketCode, maintenanceViewModelValidateCodeGetValue);
        }
        // The 0x20 bit is set only by invalidateAll, so the text watchers are attached and the
        // toolbar title is set once per full pass, not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editTicketCode, null, null, null, editTicketCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTicketContact, null, null, null, editTicketContactandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTicketMaintenanceNo, null, null, null, editTicketMaintenanceNoandroidTextAttrChanged);

            // The title comes from a string resource, so it follows the current configuration's
            // resources at bind time.
            this.includeActionBar.setTitle(getRoot().getResources().getString(R.string.transit_sdk_label_feedback));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.editTicketContact, maintenanceViewModelMobileGetValue);
        }
        // The masks for the three views do not overlap apart from 0x20 and 0x10. A change to one
        // LiveData therefore rewrites only its own EditText.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.editTicketMaintenanceNo, maintenanceViewModelRepairNumberGetValue);
        }
        // The toolbar binding's pending work runs at the end of this pass, so its title update
        // becomes visible in the same pass.
        executeBindingsOn(includeActionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L:  maintenanceViewModel.repairNumber
        0x2L:  maintenanceViewModel.validateCode
        0x4L:  includeActionBar
        0x8L:  maintenanceViewModel.mobile
        0x10L: maintenanceViewModel
        0x20L: bindings that do not depend on variables
    */
}
