/*
 * Holds the lookup inputs for maintenance records (repair number, mobile and validation code), a
 * type value and an error code, as LiveData shared across screens. The progress fragment reads the
 * inputs and the type to choose and run its query. Each check method returns the string resource
 * id of a hint to show, or -1 when the value passes.
 */
package com.elterix.transit.ui.feedback;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elterix.transit.TransitLogger;
import com.elterix.transit.ui.R;

public class MaintenanceViewModel extends ViewModel {

    private final MutableLiveData<String> repairNumber = new MutableLiveData<>();
    private final MutableLiveData<String> mobile = new MutableLiveData<>();
    private final MutableLiveData<String> validateCode = new MutableLiveData<>();

    /**
     * -1 means no error. getErrorCode also maps a null value to -1, so callers can compare against
     * -1 alone.
     */
    private final MutableLiveData<Integer> errorCode = new MutableLiveData<>(-1);

    /**
     * Starts at 0. A value of 1 makes the progress fragment load the history instead of the
     * lookup.
     */
    private final MutableLiveData<Integer> type = new MutableLiveData<>(0);

    public MutableLiveData<String> getRepairNumber() {
        return repairNumber;
    }

    public void setRepairNumberValue(String value) {
        repairNumber.setValue(value);
    }

    public MutableLiveData<String> getMobile() {
        return mobile;
    }

    public void setMobileValue(String value) {
        mobile.setValue(value);
    }

    public MutableLiveData<String> getValidateCode() {
        return validateCode;
    }

    public void setValidateCodeValue(String code) {
        validateCode.setValue(code);
    }

    public int getErrorCode() {
        final Integer code = errorCode.getValue();
        return code != null ? code : -1;
    }

    public void setErrorCode(int code) {
        errorCode.setValue(code);
    }

    public void clearErrorCode() {
        errorCode.setValue(-1);
    }

    public int checkRepairNumber() {
        final String no = repairNumber.getValue();
        if (TextUtils.isEmpty(no)) {
            return R.string.transit_sdk_label_hint_type_maintenance_no;
        }
        return -1;
    }

    public int checkMobile() {
        final String value = mobile.getValue();
        TransitLogger.d(value);
        if (TextUtils.isEmpty(value)) {
            return R.string.transit_sdk_label_hint_type_contact;
        }
        // Needs exactly eleven digits starting with 1. For example, 13800000000 passes, while
        // 23800000000 and the ten-digit 1380000000 both return the error hint.
        if (!value.matches("^1\\d{10}$")) {
            return R.string.transit_sdk_label_hint_type_error_contact;
        }
        return -1;
    }

    public MutableLiveData<Integer> getType() {
        return type;
    }

    public void setTypeValue(int value) {
        type.setValue(value);
    }

    public int checkValidateCode() {
        final String value = validateCode.getValue();
        if (TextUtils.isEmpty(value)) {
            return R.string.transit_sdk_label_hint_validate_code;
        }
        return -1;
    }
}
