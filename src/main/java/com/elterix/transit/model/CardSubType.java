/*
 * Maps each card subtype to its two-digit code. fromValue scans values() in order and returns null
 * for an unknown or null code; for example, "31" gives RSCard.
 */
package com.elterix.transit.model;

public enum CardSubType {
    CCard("00"),
    LECard("10"),
    NLECard("11"),
    TECard("12"),
    RLECard("13"),
    SCard("30"),
    RSCard("31"),
    SSCard("40");

    private final String cardType;

    CardSubType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardType() {
        return cardType;
    }

    public static CardSubType fromValue(String value) {
        for (CardSubType type : CardSubType.values()) {
            if (type.getCardType().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
