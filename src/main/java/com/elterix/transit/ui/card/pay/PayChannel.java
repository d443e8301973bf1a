/*
 * Holds one payment option shown on the payment screen: the payment type, a main icon, an optional
 * suffix icon, a label, a discount string, a checked flag and discount details. The payment type
 * is fixed at construction, and every other field can be changed through its setter.
 */
package com.elterix.transit.ui.card.pay;

import com.elterix.transit.model.Order;
import com.elterix.transit.model.PayChannelDiscountInfo;

public class PayChannel {
    /**
     * The only final field; both constructors must set it.
     */
    private final Order.Payment payment;
    private int icon;
    private int suffixIcon;
    private String payText;
    private String discount;
    private boolean isChecked;
    private PayChannelDiscountInfo payChannelDiscountInfo;

    /**
     * A null discount info is replaced with a new empty PayChannelDiscountInfo, so
     * getPayChannelDiscountInfo returns non-null right after construction.
     */
    public PayChannel(Order.Payment payment, int icon, String payText, boolean isChecked, PayChannelDiscountInfo payChannelDiscountInfo) {
        this.payment = payment;
        this.icon = icon;
        this.payText = payText;
        this.isChecked = isChecked;
        this.discount = discount;
        this.payChannelDiscountInfo = payChannelDiscountInfo == null ? new PayChannelDiscountInfo() : payChannelDiscountInfo;
    }

    /**
     * Leaves discount null and suffixIcon 0 until their setters are called.
     */
    public PayChannel(Order.Payment payment, int icon, String payText, boolean isChecked) {
        this.payment = payment;
        this.icon = icon;
        this.payText = payText;
        this.isChecked = isChecked;
        this.payChannelDiscountInfo = new PayChannelDiscountInfo();
    }

    public String getDiscount() {
        return discount;
    }

    public int getIcon() {
        return icon;
    }

    public PayChannelDiscountInfo getPayChannelDiscountInfo() {
        return payChannelDiscountInfo;
    }

    public String getPayText() {
        return payText;
    }

    public Order.Payment getPayment() {
        return payment;
    }

    /**
     * Stays 0 unless setSuffixIcon is called; SePayViewModel sets it for every channel it builds.
     */
    public int getSuffixIcon() {
        return suffixIcon;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Unlike the first constructor, this stores null as given, so getPayChannelDiscountInfo can
     * return null after a call with null.
     */
    public void setPayChannelDiscountInfo(PayChannelDiscountInfo payChannelDiscountInfo) {
        this.payChannelDiscountInfo = payChannelDiscountInfo;
    }

    public void setPayText(String payText) {
        this.payText = payText;
    }

    public void setSuffixIcon(int suffixIcon) {
        this.suffixIcon = suffixIcon;
    }
}
