/*
 * Connects through reflection to an optional security device SDK, so a missing SDK only disables
 * these calls. initSecurityDevice looks up the client and listener classes once and caches the
 * classes, the instance and two methods in static fields. It then calls the SDK's init each time
 * it runs. reportLog uses the cached instance and log method and does nothing until init has found
 * them. Failures go to SgomInfoManager's crash reporter when one is set.
 */
package app.security.device;

import android.content.Context;

import com.alipay.zoloz.toyger.SgomInfoManager;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class SecurityDeviceBridge {

  /**
   * Set after the first lookup attempt, successful or not, so later calls skip the class search.
   */
  public static boolean mInited = false;
  /**
   * 0 when no SDK classes were found, 1 for the face.security classes, 2 for the net.security
   * classes.
   */
  public static String mInitMode = "0";
  public static Class<?> mDeviceClient;
  public static Class<?> mInitListener;
  public static Object mDeviceInstance;
  public static Method mGetStatus;
  public static Method mLog;

  public static void initSecurityDevice(Context context, boolean enableIPV6Diagnose) {
    SgomInfoManager.IReport reporter = SgomInfoManager.sReportCrash;
    if (!mInited) {
      mInitMode = "0";
      {
        Class<?> deviceClass = null;
        Class<?> listenerClass = null;
        try {
          deviceClass = Class.forName("face.security.device.api.FaceSecDevice");
          listenerClass = Class.forName("face.security.device.api.FaceSecInitListener");
          // Mode 1 is set only when both face.security classes load.
          mInitMode = "1";
        } catch (ClassNotFoundException ignored) {
        }

        // fall back to the net.security SDK unless both face.security classes were found
        if (listenerClass == null) {
          try {
            deviceClass = Class.forName("net.security.device.api.SecurityDevice");
            listenerClass = Class.forName("net.security.device.api.SecurityInitListener");
            mInitMode = "2";
          } catch (ClassNotFoundException e) {
            if (reporter != null) {
              reporter.onReport("securityDevcie", "initError", e);
            }
          }
        }
        // If both lookups fail, these stay null and every later call returns before init.
        mDeviceClient = deviceClass;
        mInitListener = listenerClass;
      }
      if (mDeviceClient != null) {//不空 初始化必要信息
        try {
          Method getInstance = mDeviceClient.getMethod("getInstance");
          mDeviceInstance = getInstance.invoke(null);
          mGetStatus = mDeviceClient.getMethod("lx");
          mLog = mDeviceClient.getMethod("lp", int.class, String.class);
        } catch (Throwable t) {
          if (reporter != null) {
            reporter.onReport("securityDevcie", "initError", t);
          }
        }
      }
      mInited = true;
    }
    // Only the class lookup is cached; the SDK init below is attempted on every call that gets
    // past this check.
    if (mDeviceClient == null
            || mInitListener == null || context == null || mDeviceInstance == null) {
      return;
    }
    final String Appkey = "YOUR_SECURITY_DEVICE_APP_KEY";
    try {
      Method initMethod = mDeviceClient.getMethod("initWithOptions", Context.class, String.class, Map.class,
              mInitListener);
      Map<String, String> optionMap = null;
      // The options map stays null unless IPv6 diagnosis is requested, in which case it holds
      // IPv6=1.
      if (enableIPV6Diagnose) {
        optionMap = new HashMap<>();
        optionMap.put("IPv6", "1");
      }
      // The listener argument is null; if initWithOptions is missing or throws, the older
      // three-argument init is tried before the error is reported.
      initMethod.invoke(mDeviceInstance, context, Appkey, optionMap, null);
    } catch (Throwable t) {
      try {
        Method initMethod = mDeviceClient.getMethod("init", Context.class, String.class, mInitListener);
        initMethod.invoke(mDeviceInstance, context, Appkey, null);
      } catch (Throwable t1) {
        if (reporter != null) {
          reporter.onReport("securityDevcie", "initError", t1);
        }
      }
    }
  }

  public static void reportLog(int second, String msg) {
    {
      SgomInfoManager.IReport reporter = SgomInfoManager.sReportCrash;
      // Skipped without a report when init has not resolved the instance or lp.
      if (mDeviceInstance != null && mLog != null) {
        try {
          mLog.invoke(mDeviceInstance, second, msg);
        } catch (Throwable t) {
          if (reporter != null) {
            reporter.onReport("securityDevcie", "lpError", t);
          }
        }
      }
    }
  }
}
