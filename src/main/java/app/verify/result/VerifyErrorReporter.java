/*
 * Maps verify-task callbacks to result codes and forwards each to sendVerifyResult on the owner,
 * casting this to ValidateFilter, so a subclass must be one. Verify errors are prefixed with
 * VerifyError|, and numeric codes become strings. Client errors other than Z1028 and Z6003
 * collapse to Z1027. Server codes pass through unchanged, success sends Z5120 and retry does
 * nothing.
 */
package app.verify.result;

import android.text.TextUtils;

import com.dtf.face.log.RecordService;

import face.verify.FaceVerifyConfig;
import app.verify.submit.ValidateFilter;
import face.verify2.VerifyTask;

public abstract class VerifyErrorReporter extends VerifyTask.ListenerAdapter {

  @Override
  public void reportVerifyError(String errorCode, String userMessage, String detail) {
    // An empty or missing OSS object key is recorded as NULL before the error is forwarded.
    String ossObjectKey = FaceVerifyConfig.getInstance().ossObjectKey;
    RecordService.getInstance().recordEvent(2, "previewTrace", "msg",
            TextUtils.isEmpty(ossObjectKey) ? "NULL" : ossObjectKey);
    String errorMsg = "VerifyError|" + errorCode;
    ((ValidateFilter) this).owner.sendVerifyResult(errorMsg, detail);
  }

  @Override
  public void reportCodeError(int code, String retMessage) {
    String codeStr = "" + code;
    ((ValidateFilter) this).owner.sendVerifyResult(codeStr, retMessage);
  }

  @Override
  public void onError(String code, String msg) {
    if ("Z1028".equals(code)) {
      ((ValidateFilter) this).owner.sendVerifyResult("Z1028", msg);
    } else if ("Z6003".equals(code)) {
      ((ValidateFilter) this).owner.sendVerifyResult("Z6003", msg);
    } else {
      ((ValidateFilter) this).owner.sendVerifyResult("Z1027", msg);
    }
  }

  @Override
  public void onServerError(String code, String msg) {
    ((ValidateFilter) this).owner.sendVerifyResult(code, msg);
  }

  @Override
  public void onSuccess() {
    ((ValidateFilter) this).owner.sendVerifyResult("Z5120", null);
  }

  @Override
  public void onRetry() {

  }
}
