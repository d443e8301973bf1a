package com.elterix.transit.model;

/**
 * The discounts of the payment channels.
 */
public class PayChannelDiscountList {

    private java.util.List<PayChannelDiscountInfo> payChannelDiscountList;

    public java.util.List<PayChannelDiscountInfo> getPayChannelDiscountList() {
        return payChannelDiscountList;
    }
}
