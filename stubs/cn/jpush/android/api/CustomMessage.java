// Stand-in for the JPush Android SDK's custom (pass-through) message (cn.jpush.android.api.CustomMessage),
// which no registry serves. See JPushInterface.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "', extra='" + extra + "'}";
    }
}
