/*
 * Fills a service network row from a ServiceNetworkInfo. The name, address, work time and phone
 * number go into four text views, and the last two are shown behind fixed label prefixes. setInfo
 * stores the record, sets bit 1 of mDirtyFlags and requests a rebind, while invalidateAll sets bit
 * 2. executeBindings takes and clears the flags under lock and writes the views only if either bit
 * is set. The two image views are found by id and only passed to the base class; no values are
 * bound to them.
 */
package com.elterix.transit.ui.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.elterix.transit.model.ServiceNetworkInfo;
import com.elterix.transit.ui.BR;
import com.elterix.transit.ui.R;

import app.util.text.helper.StringUtils;

public class TransitLayoutServiceNetworkItemBindingImpl extends TransitLayoutServiceNetworkItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 1 means info changed and bit 2 means a full rebind; mask 3 in executeBindings checks
     * both.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Only the two image views are looked up by id, at slots 5 and 6. The text views sit at
        // slots 1 to 4 and are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCall, 5);
        sViewsWithIds.put(R.id.ivCopy, 6);
    }

    public TransitLayoutServiceNetworkItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TransitLayoutServiceNetworkItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot order differs from the base constructor's parameter order: slot 4 is tvAddress,
        // slot 2 tvDate, slot 1 tvName and slot 3 tvPhoneNumber.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        this.tvPhoneNumber.setTag(null);
        setRootTag(root);
        // Queues a first pass so the views are written once before any record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1; both bits lead to the same full write of all four
            // views.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing reaching here triggers a rebind.
        return false;
    }

    @Override
    public void setInfo(@Nullable ServiceNetworkInfo info) {
        this.mInfo = info;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and clear the flags.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing before reading mInfo means a setInfo call during this pass sets the flag
            // again and gets its own pass.
            this.mDirtyFlags = 0L;
        }
        ServiceNetworkInfo info = this.mInfo;
        String address;
        String workTimeStr;
        String networkName;
        String phone;
        if ((dirtyFlags & 3) != 0) {
            String workTime;
            String networkPhone;
            if (info != null) {
                workTime = info.getWorkTime();
                networkName = info.getNetworkName();
                networkPhone = info.getNetworkPhone();
                address = info.getDetailAddress();
            } else {
                workTime = null;
                networkName = null;
                networkPhone = null;
                address = null;
            }
            // The raw values are prefixed with fixed labels; no other formatting is applied.
            workTimeStr = StringUtils.concat("工作时间：", workTime);
            phone = StringUtils.concat("联系电话：", networkPhone);
        } else {
            address = null;
            workTimeStr = null;
            networkName = null;
            phone = null;
        }
        // Checked again so that a pass with no flags set writes nothing.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvAddress, address);
            TextViewBindingAdapter.setText(this.tvDate, workTimeStr);
            TextViewBindingAdapter.setText(this.tvName, networkName);
            TextViewBindingAdapter.setText(this.tvPhoneNumber, phone);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Any other id returns false, meaning the value was not accepted.
        if (BR.info != variableId) {
            return false;
        }
        setInfo((ServiceNetworkInfo) value);
        return true;
    }
}
