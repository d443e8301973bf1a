package com.elterix.transit.ui.card.pay;

/**
 * The field is static and non-final, so any code can reassign it at runtime.
 */
public class PayConstants {
    /**
     * WeChat app id.
     */
    public static String WeChat_APP_ID = "";
}
