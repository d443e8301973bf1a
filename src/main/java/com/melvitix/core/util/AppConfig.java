package com.melvitix.core.util;

/**
 * Settings of the CSII framework: security checks, start-up, the bridge, the backend address and the login flag.
 */
public class AppConfig {

    /**
     * Address of the backend: every ".do" action is posted to baseUrl + action name. The setting "citycard.server"
     * (a system property) points it at another server, as it does the program's base URLs.
     */
    public static String baseUrl = System.getProperty("citycard.server", "https://mbank.example/pmobile") + "/";

    /** Address the menu icons are loaded from (icon url is appended). */
    public static String IMAGE_BASE_URL = baseUrl;

    public static boolean environmentCheck = false;

    public static boolean emulatorCheck = false;

    public static boolean backgroundCheck = false;

    public static boolean activityVisible = false;

    public static String bridgeInitKey = "";

    public static String bridgeInitValue = "";

    public static String bridgeOptions = "";

    public static boolean skipVersionCheck = false;

    public static boolean fullScreen = true;

    public static boolean idCardVerifyEnabled = false;

    /** Set after login.do succeeds, cleared on logout. */
    public static boolean isLogin = false;
}
