/*
 * Refund ticket read by Gson from the snake_case keys app_code, oem_ticket, order_no and
 * snb_ticket. After parsing, snbTicket is the only field with a setter, so it is the only one that
 * can be replaced.
 */
package com.elterix.transit.model;

import com.google.gson.annotations.SerializedName;

public class RefundTicket {
    @SerializedName("app_code")
    private String appCode;
    @SerializedName("oem_ticket")
    private String oemTicket;
    @SerializedName("order_no")
    private String orderNo;
    @SerializedName("snb_ticket")
    private String snbTicket;

    public String getAppCode() {
        return this.appCode;
    }

    public String getOemTicket() {
        return this.oemTicket;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getSnbTicket() {
        return this.snbTicket;
    }

    public void setSnbTicket(String str) {
        this.snbTicket = str;
    }
}
