/*
 * Read-only record of one payment channel's discount title and explanation, keyed by a channel
 * string, with no setters.
 */
package com.elterix.transit.model;

/**
 * The discount one payment channel offers.
 */
public class PayChannelDiscountInfo {

    private String payChannel;
    private String discountTitle;
    private String discountExplain;

    public String getPayChannel() {
        return payChannel;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public String getDiscountExplain() {
        return discountExplain;
    }
}
