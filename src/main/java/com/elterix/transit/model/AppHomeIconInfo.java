package com.elterix.transit.model;

/**
 * A function tile of the home page: its name, icon and the function it opens.
 */
public class AppHomeIconInfo {

    public enum Type {
        cardInfo, orderList, cardTradeList, serviceNetwork, cardMigration, fqa, feedback, cardRefund,
        serviceAgreement, refundServiceFee, renewal
    }

    private String name;
    private String icon;
    private Type type;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public Type getType() {
        return type;
    }
}
