package com.elterix.transit.ui.utils.bar;

import android.annotation.SuppressLint;

import java.lang.reflect.Method;

/**
 * Obtain some system variables.
 */
public class SystemProperties {

    private static Class<?> sClazz;
    private static Method sGetMethod;

    /**
     * Gets system variables, similar to getProperty methods.
     *
     * @param key The key of the variable you want to get.
     * @param def Returns the default value if there is no such variable.
     * @return system variables, like getProperty.
     */
    @SuppressLint("PrivateApi")
    public static String get(String key, String def) {
        // Any lookup or invoke failure falls back to def after printing the trace.
        try {
            Class<?> clazz = getClazz();
            // The Method is looked up once and reused on later calls.
            if (sGetMethod == null)
                sGetMethod = clazz.getMethod("get", new Class[]{String.class,
                        String.class});
            // get is static, so invoke ignores the class passed as receiver.
            return (String) sGetMethod.invoke(clazz, key, def);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return def;
    }

    /**
     * Throws ClassNotFoundException where the hidden class is absent.
     */
    @SuppressLint("PrivateApi")
    private static Class<?> getClazz()
            throws ClassNotFoundException {
        Class<?> clazz = sClazz == null ? Class
                .forName("android.os.SystemProperties") : sClazz;
        return clazz;
    }

}
