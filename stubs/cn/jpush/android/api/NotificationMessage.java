// Stand-in for the JPush Android SDK's notification message (cn.jpush.android.api.NotificationMessage),
// which no registry serves. See JPushInterface.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
