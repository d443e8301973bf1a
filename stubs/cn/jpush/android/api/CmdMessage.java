// Stand-in for the JPush Android SDK's command result (cn.jpush.android.api.CmdMessage), which no
// registry serves. With no push service here no command ever completes; the app only receives it.
package cn.jpush.android.api;

public class CmdMessage {
}
