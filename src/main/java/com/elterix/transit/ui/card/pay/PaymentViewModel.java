/*
 * Holds the payment screen's state that outlives view recreation: the last CMBResponse and a
 * resume status. The status starts at STATUS_ON_CREATE and is changed only by setResumeViewModel.
 * Both setters use setValue, so they must run on the main thread.
 */
package com.elterix.transit.ui.card.pay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cmbapi.CMBResponse;

import com.elterix.transit.TransitLogger;

public class PaymentViewModel extends ViewModel {

    public static final int STATUS_ON_CREATE = -1;
    public static final int STATUS_ON_RESUME = 1;
    private final MutableLiveData<CMBResponse> cmbResponse = new MutableLiveData<>();
    /**
     * Starts at STATUS_ON_CREATE (-1), so getResumeStatus reports that value before any call to
     * setResumeViewModel.
     */
    private final MutableLiveData<Integer> resumeViewModel = new MutableLiveData<>(STATUS_ON_CREATE);

    /**
     * Observers of getCmbResponse receive null after this call, so they must handle a null
     * response.
     */
    public void clearResponse() {
        cmbResponse.setValue(null);
    }

    public MutableLiveData<CMBResponse> getCmbResponse() {
        return cmbResponse;
    }

    /**
     * A null held value, for example after setValue(null) through the exposed LiveData, is
     * reported as STATUS_ON_CREATE instead of failing when it is unboxed to int.
     */
    public int getResumeStatus() {
        if (null == resumeViewModel.getValue()) {
            return STATUS_ON_CREATE;
        } else {
            return resumeViewModel.getValue();
        }
    }

    public MutableLiveData<Integer> getResumeViewModel() {
        return resumeViewModel;
    }

    public void setCmbResponse(CMBResponse response) {
        cmbResponse.setValue(response);
    }

    public void setResumeViewModel(int resumeState) {
        TransitLogger.d("PaymentFragment resumeStatus " + resumeState);
        resumeViewModel.setValue(resumeState);
    }
}
