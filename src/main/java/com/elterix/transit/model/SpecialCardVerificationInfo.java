package com.elterix.transit.model;

/**
 * Whether the user may hold the special card, with the tips to show.
 */
public class SpecialCardVerificationInfo {

    private boolean specialCard;
    private String tips;

    public boolean isSpecialCard() {
        return specialCard;
    }

    public String getTips() {
        return tips;
    }
}
