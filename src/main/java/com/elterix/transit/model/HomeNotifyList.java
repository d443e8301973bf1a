package com.elterix.transit.model;

/**
 * The notices of the home page.
 */
public class HomeNotifyList {

    private java.util.List<HomeNotifyInfo> notificationList;

    public java.util.List<HomeNotifyInfo> getNotificationList() {
        return notificationList;
    }
}
