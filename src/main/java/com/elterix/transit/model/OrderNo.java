/*
 * Holds a created order's number, read from either "snb_order_no" or "order_no", along with its
 * signed data and expiry time string.
 */
package com.elterix.transit.model;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class OrderNo {
    @SerializedName(value = "snb_order_no", alternate = "order_no")
    private String no;
    @SerializedName("signed_data")
    private String data;
    @SerializedName("order_expire")
    private String expire;

    public String getData() {
        return data;
    }

    public String getExpire() {
        return expire;
    }

    public String getNo() {
        return no;
    }

    /**
     * Parses expire as "yyyy-MM-dd HH:mm:ss" in the default locale and time zone. It returns true
     * only when now is strictly after that time. If parsing fails, it logs the error and returns
     * false, so the order counts as not expired.
     */
    public boolean outOfExpire() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date currentDate = null;
        try {
            // Despite its name, currentDate holds the parsed expiry time, not the current time.
            currentDate = simpleDateFormat.parse(this.expire);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return calendar.getTime().compareTo(currentDate) > 0;
    }
}
