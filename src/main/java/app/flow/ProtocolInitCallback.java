/*
 * Handles the result of the network init call for the loading activity. Both error callbacks
 * record the failure and pass the code to activity.q. onSuccess parses the protocol JSON, applies
 * the biz config and ext params, and validates the content and wish settings. It then stores the
 * protocol and settings in the FaceVerifyConfig singleton. After that it mirrors client ext params
 * into preferences, sets the log and upload flags and starts language downloads. When wish
 * settings exist, it checks free storage before calling activity.l. Failures end in q with Z1025,
 * Z1034 or the code returned by the wish check.
 */
package app.flow;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.Coll;
import com.dtf.face.config.Protocol;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.config.ToygerExtConfig;
import com.dtf.face.config.WishConfig;
import com.dtf.face.log.MemoryService;
import com.dtf.face.log.RecordService;
import com.dtf.face.ui.FaceLoadingActivity;
import com.dtf.face.utils.ClientConfigUtil;

import face.verify.FaceVerifyConfig;
import app.face.lang.ConfigHelper;
import app.face.lang.LanguageManager;
import baseverify.InitCallback;
import app.pool.AppUtils;

import java.io.File;

/**
 * A class for checking protocol.
 */
public class ProtocolInitCallback implements InitCallback {

  public final FaceLoadingActivity activity;
  public final String bizConfig;

  public ProtocolInitCallback(FaceLoadingActivity activity, String bizConfig) {
    this.activity = activity;
    this.bizConfig = bizConfig;
  }

  @Override
  public void onError(String s, String s1) {
    // String.valueOf lets a null code be recorded as the text "null".
    RecordService.getInstance().recordEvent(4, "netInitRes",
            "netSuccess", "false", "code", String.valueOf(s), "msg", s1);
    activity.q(s);
  }

  @Override
  public void onServerError(String s, String s1) {
    RecordService.getInstance().recordEvent(4, "netInitRes",
            "status", s, "msg", s1);
    activity.q(s);
  }

  @Override
  public void onSuccess(String protocol, String bizParams, String androidSettings) {
    FaceVerifyConfig.getInstance().lastError = "guide";
    RecordService.getInstance().recordEvent(2, "netInitRes",
            "netSuccess", "true");

    try {
      //解析Protocol协议
      RecordService.getInstance().recordEvent(1, "netInitRes", "protocol",
              protocol, "extParams", bizParams);
      // Any exception from this parse or from the parse steps below is caught at the end and
      // reported as Z1025.
      Protocol prot = JSON.parseObject(protocol, Protocol.class);
      //对应设置biz的params
      prot.parse(bizConfig);

      //parse bizParams
      prot.parseExtParams(bizParams);

      //没有取到
      if (!prot.isValid()) {
        RecordService.getInstance().recordEvent(2, "netInitRes",
                "parseResult", "false", "protocol", protocol);
        activity.q("Z1025");
        return;
      }
      ProtocolContent content = prot.protocolContent;
      // The content must hold a client config or a document config; with neither, Z1025 is sent.
      if (content == null || (content.androidClientConfig == null
              && content.docConfig == null)) {
        RecordService.getInstance().recordEvent(2, "protocolContent",
                "protocolContent", "null", "protocol", protocol);
        activity.q("Z1025");
        return;
      }
      // When androidSettings yields no object, wishConfig is null, and ConfigHelper.init and the
      // storage check below are skipped.
      WishConfig wishConfig = JSON.parseObject(androidSettings, WishConfig.class);
      // A non-empty code from the wish check stops here, before anything is stored in the
      // singleton.
      String errCode = ToygerExtConfig.checkWishProtocol(wishConfig, prot, protocol);
      if (!TextUtils.isEmpty(errCode)) {
        activity.q(errCode);
        return;
      }
      //存储
      FaceVerifyConfig verifyConfig = FaceVerifyConfig.getInstance();
      if (wishConfig != null) {
        ConfigHelper.init();
      }
      verifyConfig.wishConfig = wishConfig;
      // The protocol is stored in the singleton before any of the client config reads below.
      FaceVerifyConfig.getInstance().setProtocol(prot);
      ToygerExtConfig.checkProtocol();

      // When j(activity) returns true, onSuccess stops before memory, preference and logging
      // setup.
      if (FaceLoadingActivity.j(activity)) {
        return;
      }
      MemoryService.getInstance().init();
      FaceLoadingActivity.h(activity);

      AndroidClientConfig acc = FaceVerifyConfig.getInstance().getAndroidClientConfig();
      if (acc != null) {
        JSONObject json = acc.clientExtParams;
        if (json != null) {
          // When clientExtParams exists, each key is mirrored into preferences, and an absent key
          // is written as null rather than left untouched; without clientExtParams nothing is
          // written.
          if (json.containsKey("NEED_BACKUP_URL")) {
            AppUtils.putPrefString("NEED_BACKUP_URL", json.getString("NEED_BACKUP_URL"));
          } else {
            AppUtils.putPrefString("NEED_BACKUP_URL", null);
          }
        }
      }
      if (acc != null) {
        JSONObject json = acc.clientExtParams;
        if (json != null) {
          if (json.containsKey("USE_BACKUP_DOMAIN_WHEN_TIMEOUT")) {
            AppUtils.putPrefString("USE_BACKUP_DOMAIN_WHEN_TIMEOUT", json
                    .getString("USE_BACKUP_DOMAIN_WHEN_TIMEOUT"));
          } else {
            AppUtils.putPrefString("USE_BACKUP_DOMAIN_WHEN_TIMEOUT", null);
          }
        }
      }
      FaceVerifyConfig config = FaceVerifyConfig.getInstance();
      AndroidClientConfig acc1 = config.getAndroidClientConfig();
      if (acc1 != null && acc1.getUpload() != null) {
        // Logging is enabled unless the upload config marks encryption as degraded.
        config.enableLog = !acc1.getUpload().encryptionDegrade;
      }
      if (acc != null && acc.getUpload() != null) {
        FaceVerifyConfig.getInstance().enabled = acc.getUpload().chameleonFrameEnable;
      }

      // file logging follows LOG_UPLOAD, falling back to the collection config
      try {
        AndroidClientConfig logConfig = FaceVerifyConfig.getInstance().getAndroidClientConfig();
        boolean needFileLog = false;
        if (logConfig != null) {
          JSONObject json = logConfig.clientExtParams;
          if (json != null) {
            Integer logUpload = json.getInteger("LOG_UPLOAD");
            Coll coll = logConfig.getColl();
            if (logUpload == null && coll != null) {
              logUpload = coll.logUpload;
            }
            // Only a value of exactly 1 enables file logging; null, 0 or any other number leaves
            // it off, as does missing client config or ext params.
            needFileLog = logUpload != null && logUpload.intValue() == 1;
          }
        }
        // The flag is assigned before initLogEnv runs, and any exception in this block is only
        // recorded, so init continues.
        RecordService.NEED_FILE_LOG = needFileLog;
        RecordService.getInstance().initLogEnv();
      } catch (Throwable e) {
        RecordService.getInstance().recordException(e);
      }
      LanguageManager.downloadAllLanguages(activity);
      // g becomes 1 or 0 from the OKHTTP_USE_THREAD_POOL check, and the same choice is saved to
      // preferences as a boolean.
      if (ClientConfigUtil.f("OKHTTP_USE_THREAD_POOL")) {
        ClientConfigUtil.g = 1;
      } else {
        ClientConfigUtil.g = 0;
      }
      AppUtils.putPrefBoolean("OKHTTP_USE_THREAD_POOL", ClientConfigUtil.g == 1);
      SgomInfoManager.updateSgomInfo(2030369949, null);
      RecordService.getInstance().recordEvent(2, "netInitRes",
              "parseResult", "true");
      if (wishConfig != null) {
        // at least 100 MB of free storage is required
        long size = 100;
        // size keeps its default of 100 when the StatFs query throws, so a failed query passes the
        // check.
        try {
          File f = Environment.getDataDirectory();
          StatFs sf = new StatFs(f.getPath());
          // Available bytes are divided twice by 1024 to get whole MB, e.g. 104857600 bytes gives
          // 100 and passes, while 99 MB leads to Z1034.
          size = sf.getAvailableBytes() / 1024 / 1024;
        } catch (Throwable e) {
        }
        if (size < 100) {
          activity.q("Z1034");
        } else {
          activity.l();
        }
      } else {
        activity.l();
      }
    } catch (Exception e) {
      // Any exception in parsing or setup is recorded with its stack trace and reported as Z1025.
      RecordService.getInstance().recordEvent(2, "netInitRes",
              "parseSuccess", "false", "protocol", protocol, "msg", RecordService
                      .getStackTraceString(e));
      activity.q("Z1025");
    }
  }
}
