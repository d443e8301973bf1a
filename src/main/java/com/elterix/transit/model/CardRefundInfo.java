package com.elterix.transit.model;

/**
 * The refundable service charge of a card (in cents).
 */
public class CardRefundInfo {

    private boolean hasServiceCharge;
    private int serviceChange;

    public boolean hasServiceCharge() {
        return hasServiceCharge;
    }

    public int getServiceChange() {
        return serviceChange;
    }
}
