/*
 * Turns a face-verification response into a call on one of two listeners, and runs on a Handler
 * after FaceVerifyCallback posts it. A response with code 1000 calls the success listener. A null
 * response or any other code builds a failure message and passes it to the fail listener. A null
 * listener is simply skipped, so in that case no callback fires at all.
 */
package app.common;

import com.alipay.face.api.ZIMResponse;
import com.melvitix.jhsmk.listener.UserAliYunFaceFailListener;
import com.melvitix.jhsmk.listener.UserAliYunFaceListener;
import com.dtf.face.api.DTResponse;

/**
 * 处理人脸验证回调的Runnable任务。
 */
public final class FaceCheckCallbackTask implements Runnable {
    public final ZIMResponse response;
    public final UserAliYunFaceListener successListener;
    public final UserAliYunFaceFailListener failListener;

    public FaceCheckCallbackTask(ZIMResponse response, UserAliYunFaceListener successListener, UserAliYunFaceFailListener failListener) {
        this.response = response;
        this.successListener = successListener;
        this.failListener = failListener;
    }

    @Override
    public void run() {
        // The ZIMResponse is read through its DTResponse supertype, which is where the code field
        // is accessed.
        DTResponse r = response;
        UserAliYunFaceListener onSuccess = successListener;
        UserAliYunFaceFailListener onFail = failListener;
        String errorMessage;

        if (null != r && 1000 == r.code) {
            if (null != onSuccess) {
                onSuccess.onFaceCheckSuccess();
            }
        } else {
            if (null != r) {
                // Codes 1001, 1003, 2002, 2003 and 2006 each have their own message. Every other
                // code falls through to the generic failure text in default.
                switch (r.code) {
                    case 1001:
                        errorMessage = "系统错误";
                        break;
                    case 1003:
                        errorMessage = "验证中断";
                        break;
                    case 2002:
                        errorMessage = "网络错误";
                        break;
                    case 2003:
                        errorMessage = "客户端设备时间错误";
                        break;
                    case 2006:
                        errorMessage = "刷脸失败，认证未通过，请稍后重试";
                        break;
                    default:
                        errorMessage = "刷脸失败";
                }
            } else {
                errorMessage = "验证数据返回为空";
            }
            if (null != onFail) {
                onFail.onFaceCheckFail(errorMessage);
            }
        }
    }
}
