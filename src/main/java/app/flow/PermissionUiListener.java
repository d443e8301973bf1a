/*
 * Supplies the face SDK's UI hooks. The close-image and alert hooks return fixed values or pass
 * their input through unchanged, and onPermissionRequest shows a temporary permission notice. When
 * VerifyGlobals.isCancelled is set, it takes the title and message from guide strings if present.
 * Otherwise it formats resource strings that list the requested permissions and the app name. It
 * then overlays a PermissionToastView on the activity window, hides it after
 * VerifyGlobals.timeoutMillis and records the text shown. It returns true only when the notice was
 * shown.
 */
package app.flow;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dtf.face.api.IDTUIListener;
import com.dtf.face.log.RecordService;
import com.dtf.face.ui.PermissionToastView;

import face.verify.FaceVerifyConfig;
import com.dtf.face.verify.R;
import app.face.lang.LanguageManager;

import java.util.List;

public class PermissionUiListener implements IDTUIListener {
  @Override
  public int onPageScanCloseImage() {
    return 0;
  }

  @Override
  public boolean onIsPageScanCloseImageLeft() {
    return false;
  }

  @Override
  public boolean onPermissionRequest(final Activity activity, List<String> permissions, String internalStatus) {
    if (VerifyGlobals.isCancelled) {
      Context context = FaceVerifyConfig.getInstance().getContext();
      // The app name starts empty and is replaced by the package label; a failed lookup is
      // recorded and leaves it empty.
      String appName = "";
      try {
        PackageManager pm = context.getPackageManager();
        if (pm != null) {
          appName = pm.getApplicationLabel
                  (pm.getApplicationInfo(context.getPackageName(), 0)).toString();
        }
      } catch (Throwable e) {
        RecordService.getInstance().recordException(e);
      }
      String appNameS = LanguageManager.getGuideString(activity,
              -1, "authPermissionAPPName");
      if (!TextUtils.isEmpty(appNameS)) {
        // A configured name replaces the package label only when it is non-empty and at most 10
        // characters, e.g. an 11-character name is ignored.
        if (appNameS.length() <= 10) {
          appName = appNameS;
        }
      }
      //权限描述
      StringBuilder sb = new StringBuilder();
      // Each matched permission appends its localized name plus a separator, in the fixed order
      // audio, camera, screen recording.
      if (permissions.contains(Manifest.permission.RECORD_AUDIO)) {
        sb.append(LanguageManager.getGuideString(activity, R.string.dtf_permission_audio,
                "authPermissionAudio"))
                .append("、");
      }
      if (permissions.contains(Manifest.permission.CAMERA)) {
        sb.append(LanguageManager.getGuideString(activity, R.string.dtf_permission_camera,
                "authPermissionCamera"))
                .append("、");
      }
      // media_projection is not a manifest permission; it is matched as a literal entry in the
      // list.
      if (permissions.contains("media_projection")) {
        sb.append(LanguageManager.getGuideString(activity,
                R.string.dtf_permission_screen_record,
                "authPermissionScreenEvidence"))
                .append("、");
      }

      String title = LanguageManager.getGuideString(activity, -1, "authPermissionToastTitle");

      // The substring drops the trailing separator from the list, e.g. "camera、" becomes "camera".
      if (TextUtils.isEmpty(title)) {
        title = String.format(activity.getString(R.string.dtf_permission_title),
                sb.substring(0, sb.length() - 1));
      }
      String msg = LanguageManager.getGuideString(activity, -1,
              "authPermissionToastMsg");
      if (TextUtils.isEmpty(msg)) {
        String sdkname = LanguageManager.getGuideString(activity, R.string.dtf_permission_sdk_name,
                "authPermissionSDKName");
        // The content format receives the SDK name, the app name and the trimmed permission list
        // as its three arguments, in that order.
        msg = String.format(activity.getString(R.string.dtf_permission_content),
                sdkname, appName, sb.substring(0, sb.length() - 1));
      }
      final PermissionToastView view = new PermissionToastView(activity, title, msg);
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
      );
      // addContentView overlays the notice at full width and wrapped height on top of the existing
      // layout instead of replacing it.
      activity.getWindow().addContentView(view, layoutParams);
      // After the timeout the view is only set to GONE, so it stays attached to the window.
      view.postDelayed(new Runnable() {
        @Override
        public void run() {
          view.setVisibility(View.GONE);
        }
      }, VerifyGlobals.timeoutMillis);
      RecordService.getInstance().recordEvent(2,
              "showPermission", "title", title,
              "msg", msg);
      return true;
    }
    return false;
  }

  @Override
  public String onAlertTitle(String title) {
    return title;
  }

  @Override
  public String onAlertOKButton(String ok) {
    return ok;
  }

  @Override
  public String onAlertCancelButton(String cancel) {
    return cancel;
  }

  @Override
  public String onAlertMessage(String msg) {
    return msg;
  }
}
