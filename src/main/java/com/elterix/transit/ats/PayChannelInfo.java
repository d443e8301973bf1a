package com.elterix.transit.ats;

/**
 * A payment channel the backend offers: its type and name.
 */
public class PayChannelInfo {

    private String channelType;
    private String channelName;

    public String getChannelType() {
        return channelType;
    }

    public String getChannelName() {
        return channelName;
    }
}
