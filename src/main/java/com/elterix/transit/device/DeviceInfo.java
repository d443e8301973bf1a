/*
 * Reads device facts once from android.os.Build into static fields and builds a ROM version string
 * on demand. getRomVersion picks a property key from the CoreUtils vendor checks, then reads that
 * key and the incremental build property through getSystemProperty, which runs getprop in a child
 * process.
 */
package com.elterix.transit.device;

import android.os.Build;
import android.text.TextUtils;

import com.elterix.transit.oem.CoreUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DeviceInfo {

  public static final String OS_VERSION = Build.VERSION.RELEASE;
  public static final String BRAND = Build.MANUFACTURER.toLowerCase();
  /**
   * Not final, so any code can reassign it. When the first CoreUtils vendor check passes, it holds
   * Build.PRODUCT instead of Build.MODEL.
   */
  public static String MODEL =
      CoreUtils.isXiaomi() ? android.os.Build.PRODUCT : android.os.Build.MODEL;

  public static String getRomVersion() {
    String romVersion = "";
    try {
      String propertyKey = "";

      if (CoreUtils.isXiaomi()) {
        propertyKey = "ro.miui.ui.version.name";
      }

      // Checked after the first key, so if both checks pass, this key replaces the first.
      if (CoreUtils.isOppo()) {
        propertyKey = "ro.build.version.opporom";
      }

      if (TextUtils.isEmpty(propertyKey)) {
        return romVersion;
      }

      String propertyName = getSystemProperty(propertyKey);
      String propertyVersion = getSystemProperty("ro.build.version.incremental");

      // The name is left out when the build string already contains it. An empty name always
      // counts as contained, and a null from either read throws here, which ends in an empty
      // return.
      if (propertyVersion.contains(propertyName)) {
        return Build.MANUFACTURER + " " + propertyVersion;
      }
      romVersion = Build.MANUFACTURER + " " + propertyName + " " + propertyVersion;
    } catch (Exception ex) {
    }

    return romVersion;
  }

  private static String getSystemProperty(String name) {
    String line = "";
    BufferedReader input = null;
    Process p = null;
    try {
      // Returns the first output line, which is null if getprop prints nothing. On any exception
      // it returns the empty string.
      p = Runtime.getRuntime().exec("getprop " + name);
      input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
      String value = input.readLine();
      input.close();
      // only a fully read and closed property is returned
      line = value;
    } catch (Exception ex) {
    } finally {
      if (input != null) {
        try {
          input.close();
        } catch (IOException e) {
        }
      }
      if (p != null) {
        p.destroy();
      }
    }
    return line;
  }
}
