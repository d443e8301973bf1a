/*
 * Holds the card configuration and an agreement flag as LiveData. The flag starts false, and the
 * configuration is read lazily from PreferenceUtils on first access.
 */
package com.elterix.transit.ui.card.issue;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elterix.transit.PreferenceUtils;
import com.elterix.transit.model.CardConfigInfo;

public class NoCardViewModel extends ViewModel {

    private final MutableLiveData<CardConfigInfo> cardConfigInfo = new MutableLiveData<>();

    private final MutableLiveData<Boolean> checkAgreement = new MutableLiveData<>(false);

    public void changeCheckAgreement(boolean checkAgreement) {
        this.checkAgreement.setValue(checkAgreement);
    }

    public MutableLiveData<Boolean> checkAgreement() {
        return checkAgreement;
    }

    public MutableLiveData<CardConfigInfo> getCardConfigInfo() {
        // The load only happens while the value is null, so a null result from preferences is
        // retried on the next call.
        if (null == cardConfigInfo.getValue()) {
            cardConfigInfo.setValue(PreferenceUtils.getSdkCardConfigInfo());
        }
        return cardConfigInfo;
    }

}
