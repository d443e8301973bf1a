/*
 * Native handlers that a web page reaches through the bridge. Each public static method takes the
 * page's JSON arguments and answers through a Callback with a JSON object from getJSONObject4API,
 * holding code, msg and an optional data. Methods that open other screens (scan, login, share,
 * image pick) only store their callback in a static field. The result comes back later as a
 * Message to the matching Handler, which turns msg.what into the code and replies to the stored
 * caller. setBaseActivity must run before the methods that use baseActivity, the context for
 * login, share, face check and the gallery.
 */
package com.belnovan.jinhua.app.core.jsbridge;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import com.alibaba.security.common.track.RPTrack;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.dtr.zxing.activity.CaptureActivity;
import com.belnovan.jinhua.app.AppContext;
import com.belnovan.jinhua.app.base.BaseActivity;
import com.belnovan.jinhua.app.base.BaseApplication;
import com.belnovan.jinhua.app.business.browser.BrowserJsBridgeActivity_;
import com.belnovan.jinhua.app.business.setting.SettingActivity_;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.core.base.util.ActivityHolder;
import app.common.core.base.util.PreferenceStore;
import app.common.core.base.util.AccountNavigator;
import app.common.core.base.util.UserSession;
import app.permission.core.PermissionCallback;
import app.permission.core.PermissionRequester;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IBridgeImpl implements IBridge {

  // 扫码结果缓存键
  public static final String CACHE_SCAN_RESULT = "SCAN_RESULT";

  /**
   * Stored by showLoginView and answered by loginHandler; it is never cleared, so each login
   * message goes to the most recent caller.
   */
  private static com.belnovan.jinhua.app.core.jsbridge.Callback loginBridgeCallback;
  /**
   * The what values loginHandler expects, sent back as text through String.valueOf: success is
   * code "1", user close "-1" and failure "-2".
   */
  public static final int LOGIN_SUC = 0x01;
  public static final int LOGIN_USER_CLOSE = -0x01;
  public static final int LOGIN_FAIL = -0x02;

  /**
   * Stored by getQrScanResult and answered by scanHandler.
   */
  private static com.belnovan.jinhua.app.core.jsbridge.Callback scanBridgeCallback;
  public static final int SCAN_SUC = 0x01;
  public static final int SCAN_FAIL = -0x01;

  /**
   * Stored by openWechatShare and answered by shareHandler.
   */
  private static com.belnovan.jinhua.app.core.jsbridge.Callback shareBridgeCallback;

  /**
   * Stored by selectImage and answered by selectImageHandler.
   */
  private static com.belnovan.jinhua.app.core.jsbridge.Callback selectImageCallback;

  /**
   * Held statically between calls and null until setBaseActivity runs, so the methods that use it
   * need that call first.
   */
  private static BaseActivity baseActivity;

  public static final int REQUEST_CODE_SCAN_GALLERY = 299;//选择图片（扫描本地二维码）

  public static void setBaseActivity(BaseActivity activity) {
    baseActivity = activity;
  }

  /**
   * Finishes the browser and setting screens and clears the session only when the logout flag is
   * true; a missing flag counts as false. Any exception, including one from a null argument
   * object, turns into a "-1" reply.
   */
  public static void closeBrowser(WebView webView, JSONObject jsonObject, com.belnovan.jinhua.app.core.jsbridge.Callback callback) {
    try {
      boolean isClear = jsonObject.optBoolean("logout", false);
      ActivityHolder.holder.finishActivity(BrowserJsBridgeActivity_.class);
      ActivityHolder.holder.finishActivity(SettingActivity_.class);
      if(isClear)
        UserSession.clearSession();
      callback.apply(IBridgeImpl.getJSONObject4API("1", "关闭成功", ""));
    } catch (Exception e) {
      e.printStackTrace();
      callback.apply(IBridgeImpl.getJSONObject4API("-1", "关闭失败", ""));
    }

  }

  /**
   * Only launches the scanner; the reply arrives later through scanHandler. The application
   * context is not an Activity, so the new-task flag is needed for startActivity to accept it.
   */
  public static void getQrScanResult(WebView webView, JSONObject jsonObject, com.belnovan.jinhua.app.core.jsbridge.Callback callback) {
    scanBridgeCallback = callback;
    Context context = AppContext.instance;
    Intent intent = new Intent(context, CaptureActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Opens the gallery only when every requested permission is granted. On permanent denial it
   * passes a notice to RPTrack.m0 and opens the permission settings, otherwise it shows a toast;
   * in both denial paths the stored image callback gets no reply.
   */
  private static void openImgGalleryTask() {
    PermissionRequester permissionRequester = new PermissionRequester(baseActivity);
    permissionRequester.addPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    permissionRequester.request(new PermissionCallback() {
      @Override
      public void onGranted(List<String> permissions, boolean all) {
        if (!all) {
          return;
        }
        openImgGallery();
      }
      @Override
      public void onDenied(List<String> permissions, boolean never) {
        if (never) {
          RPTrack.m0(baseActivity,"读取手机存储权限被永久拒绝授权，请手动开启权限");
          PermissionRequester.openSettings(baseActivity, permissions);
        } else {
          BaseApplication.showToast("读取手机存储权限被拒绝，无法打开手机相册");
        }
      }
    });
  }

  /**
   * A missing userName or path throws JSONException and yields a "-1" reply. The "1" reply is sent
   * right after sendReq, so it reflects the request being handed over.
   */
  public static void openWXMiniProgram(WebView webView, JSONObject jsonObject, com.belnovan.jinhua.app.core.jsbridge.Callback callback) {
    try {
      String userName = jsonObject.getString("userName");
      String path = jsonObject.getString("path");
      IWXAPI api = WXAPIFactory.createWXAPI(AppContext.instance, "YOUR_WECHAT_APP_ID");

      WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
      req.userName = userName; // 填小程序原始id
      req.path = path;                  //拉起小程序页面的可带参路径

      api.sendReq(req);

      callback.apply(IBridgeImpl.getJSONObject4API("1", "打开小程序成功", ""));
    } catch (JSONException e) {
      callback.apply(IBridgeImpl.getJSONObject4API("-1", "打开小程序失败", ""));
    }


  }

  /**
   * The callback is stored before parsing so shareHandler can answer after the popup; if webUrl,
   * title or desc is missing, the caller gets an immediate "-1" reply instead.
   */
  public static void openWechatShare(WebView webView, JSONObject jsonObject, com.belnovan.jinhua.app.core.jsbridge.Callback callback) {
    shareBridgeCallback = callback;
    try {
      String webUrl = jsonObject.getString("webUrl");
      String title = jsonObject.getString("title");
      String desc = jsonObject.getString("desc");

      AppContext.instance.showSharePopup(baseActivity,webUrl,title,desc);

    } catch (JSONException e) {
      callback.apply(IBridgeImpl.getJSONObject4API("-1", "分享信息获取失败", ""));
    }

  }

  /**
   * Opens the login page with a listener and theme taken from baseActivity; the outcome reaches
   * the stored callback through loginHandler.
   */
  public static void showLoginView(WebView webView, JSONObject jsonObject, com.belnovan.jinhua.app.core.jsbridge.Callback callback) {
    loginBridgeCallback = callback;
    AccountNavigator.showLoginPage(baseActivity.getCmccTokenListener(AppContext.instance,true),baseActivity.getThemeBuilder(AppContext.instance));
  }

  /**
   * The reply comes from the RPEventListener once verification finishes: pass gives "1", while
   * fail and user cancel give "-1" with different messages. A missing verifyToken replies "-1" at
   * once.
   */
  public static void faceAuth(WebView webView, JSONObject jsonObject, com.belnovan.jinhua.app.core.jsbridge.Callback callback) {
    try {
      String verifyToken = jsonObject.getString("verifyToken");
      //开始认证
      RPVerify.start(baseActivity, verifyToken, new RPEventListener() {
        @Override
        public void onFinish(RPResult auditResult, String failedReason, String detail) {
          if (auditResult == RPResult.AUDIT_PASS) {
            // 认证通过
            callback.apply(IBridgeImpl.getJSONObject4API("1", "认证成功", ""));
          } else if (auditResult == RPResult.AUDIT_FAIL) {
            // 认证不通过
            callback.apply(IBridgeImpl.getJSONObject4API("-1", "认证失败", ""));
          } else if (auditResult == RPResult.AUDIT_NOT) {
            // 未认证，用户取消
            callback.apply(IBridgeImpl.getJSONObject4API("-1", "取消认证", ""));
          }
        }
      });
    } catch (JSONException e) {
      e.printStackTrace();
      callback.apply(IBridgeImpl.getJSONObject4API("-1", "唤起人脸识别失败", ""));
    }

  }

  /**
   * Replies synchronously; for example, with no user logged in the page receives
   * {"code":"-1","msg":"token获取失败","data":""}.
   */
  public static void getAccessToken(WebView webView, JSONObject jsonObject, com.belnovan.jinhua.app.core.jsbridge.Callback callback) {

    JSONObject retJson;

    if (UserSession.isLoggedIn()) {
      retJson = IBridgeImpl.getJSONObject4API("1", "token获取成功", UserSession.getToken());
    } else {
      retJson = IBridgeImpl.getJSONObject4API("-1", "token获取失败", "");
    }

    callback.apply(retJson);


  }

  /**
   * Collects model, OS base, release, board and the value of RPTrack.z into one object that
   * becomes the data field of the reply.
   */
  public static void getDeviceInfo(WebView webView, JSONObject jsonObject, com.belnovan.jinhua.app.core.jsbridge.Callback callback) {
    JSONObject json = new JSONObject();
    try {
      json.put("deviceName", Build.MODEL);
      json.put("systemName", Build.VERSION.BASE_OS);
      json.put("systemVersion", Build.VERSION.RELEASE);
      json.put("deviceId", Build.BOARD);
      json.put("clientIp", RPTrack.z());

    } catch (JSONException e) {
      callback.apply(IBridgeImpl.getJSONObject4API("-1", "设备信息获取失败", ""));
    }
    callback.apply(IBridgeImpl.getJSONObject4API("1", "设备信息获取成功", json));


  }

  /**
   * Builds the common reply shape. The data key is dropped only when data is null, as in
   * shareHandler; an empty string or a nested JSONObject is kept as data.
   */
  private static JSONObject getJSONObject4API(String key, String desc, Object data) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("code", key);
    map.put("msg", desc);
    //有此项时在添加，否则无此字段
    if (data != null) {
      map.put("data", data);
    }
    return new JSONObject(map);
  }

  public static void getVersion(WebView webView, JSONObject jsonObject, com.belnovan.jinhua.app.core.jsbridge.Callback callback) {

    JSONObject json = new JSONObject();
    try {
      json.put("version", RPTrack.J());
      // Concatenating an empty string makes the build value travel as text.
      json.put("build", RPTrack.I() + "");
      callback.apply(IBridgeImpl.getJSONObject4API("1", "APP版本获取成功", json));
    } catch (JSONException e) {
      callback.apply(IBridgeImpl.getJSONObject4API("-1", "APP版本获取失败", ""));
    }

  }

  /**
   * 打开图库
   */
  private static void openImgGallery() {

    // The picked image returns to baseActivity's onActivityResult under REQUEST_CODE_SCAN_GALLERY
    // (299).
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("image/*");
    baseActivity.startActivityForResult(intent, REQUEST_CODE_SCAN_GALLERY);
  }


  /**
   * Stores the callback for selectImageHandler, then goes through the permission step before the
   * gallery opens.
   */
  public static void selectImage(WebView webView, JSONObject jsonObject, com.belnovan.jinhua.app.core.jsbridge.Callback callback) {
    selectImageCallback = callback;
    openImgGalleryTask();

  }

  /**
   * With no explicit Looper this Handler binds to the Looper of the thread that initializes the
   * class. The token is sent as data for every outcome; if getToken returns null the data key is
   * omitted, and an unknown what gives an empty msg.
   */
  public static final Handler loginHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);

      String code;

      switch (msg.what) {
        case LOGIN_SUC:
          code = "登录成功";
          break;
        case LOGIN_USER_CLOSE:
          code = "用户关闭登录页";
          break;

        case LOGIN_FAIL:
          code = "登录失败";
          break;
        default:
          code = "";
      }
      if (loginBridgeCallback != null) {
        loginBridgeCallback.apply(IBridgeImpl.getJSONObject4API(String.valueOf(msg.what), code, UserSession.getToken()));
      }
    }
  };

  public static final Handler scanHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);

      String code;
      switch (msg.what) {
        case SCAN_SUC:
          code = "扫码成功";
          break;

        case SCAN_FAIL:
          code = "扫码失败";
          break;

        default:
          code = "";
      }

      // A null obj becomes an empty string, which is cached under CACHE_SCAN_RESULT before the
      // reply and overwrites the previous scan; for example, SCAN_FAIL with no obj caches "" and
      // replies code "-1".
      String urlStr = msg.obj == null ? "" : msg.obj.toString();//扫码结果

      //缓存用户扫码结果
      SharedPreferences.Editor editor = PreferenceStore.getInstance().sharedPreferences.edit();
      editor.putString(CACHE_SCAN_RESULT, urlStr).apply();

      if (scanBridgeCallback != null) {
        scanBridgeCallback.apply(IBridgeImpl.getJSONObject4API(String.valueOf(msg.what), code, urlStr));
      }
    }
  };

  /**
   * Answers the share caller with code 1 or -1 and no data key, because data is passed as null.
   */
  public static final Handler shareHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      String desc;
      switch (msg.what) {
        case 1:
          desc="分享成功";
          break;
        case -1:
          desc="分享失败";
          break;
        default:
          desc="";
      }

      if (shareBridgeCallback != null) {
        shareBridgeCallback.apply(IBridgeImpl.getJSONObject4API(String.valueOf(msg.what), desc, null));
      }

    }

  };

  public static final Handler selectImageHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);

      String desc;

      switch (msg.what) {
        case 1:
          desc = "选择图片成功";
          break;

        case -1:
          desc = "选择图片失败";
          break;
        default:
          desc = "";

      }
      if (selectImageCallback != null) {
        // String.valueOf turns a null obj into the text "null", so data is always present here,
        // unlike in shareHandler.
        selectImageCallback.apply(IBridgeImpl.getJSONObject4API(String.valueOf(msg.what), desc, String.valueOf(msg.obj)));
      }

    }
  };

}
