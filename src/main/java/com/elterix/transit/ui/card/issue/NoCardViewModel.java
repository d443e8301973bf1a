package com.elterix.transit.ui.card.issue;

import b.p.o;
import b.p.x;

import com.elterix.transit.PreferenceUtils;
import com.elterix.transit.model.CardConfigInfo;

public class NoCardViewModel extends x {

    private final o<CardConfigInfo> cardConfigInfo = new o<>();

    private final o<Boolean> checkAgreement = new o<>(false);

    public void changeCheckAgreement(boolean checkAgreement) {
        this.checkAgreement.i(checkAgreement);
    }

    public o<Boolean> checkAgreement() {
        return checkAgreement;
    }

    /**
     * Loads from preferences only while the value is null; a null result means the next call loads
     * again.
     */
    public o<CardConfigInfo> getCardConfigInfo() {
        if (null == cardConfigInfo.d()) {
            cardConfigInfo.i(PreferenceUtils.getSdkCardConfigInfo());
        }
        return cardConfigInfo;
    }

}
