package com.elterix.transit.ui.card.recharge;

import b.p.o;
import b.p.x;

import com.elterix.transit.ui.card.pay.PayChannel;

/**
 * Holds the payment channel selected for a recharge.
 */
public class RechargeViewModel extends x {

    private o<PayChannel> payChannel = new o<>();

    public o<PayChannel> getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(PayChannel payChannel) {
        this.payChannel.i(payChannel);
    }
}
