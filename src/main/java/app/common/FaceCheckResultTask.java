/*
 * Handles the response the same way as FaceCheckCallbackTask, but with a single listener. Code
 * 1000 calls onFaceCheckSuccess when the listener is non-null. Any other result, including a null
 * response, shows a TipDialog instead of calling back. The code-to-message table is a separate
 * copy of the one in FaceCheckCallbackTask.
 */
package app.common;

import com.alipay.face.api.ZIMResponse;
import com.melvitix.jhsmk.listener.UserAliYunFaceListener;
import com.dtf.face.api.DTResponse;

import app.dialog.TipDialog;

/**
 * 处理人脸验证结果的Runnable任务。
 */
public final class FaceCheckResultTask implements Runnable {
    public final ZIMResponse response;
    public final UserAliYunFaceListener listener;

    public FaceCheckResultTask(ZIMResponse response, UserAliYunFaceListener listener) {
        this.response = response;
        this.listener = listener;
    }

    @Override
    public void run() {
        DTResponse r = response;
        UserAliYunFaceListener successListener = listener;
        String errorMessage;
        if (null != r && 1000 == r.code) {
            if (null != successListener) {
                successListener.onFaceCheckSuccess();
            }
        } else {
            if (null != r) {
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
            // The failure text gets a fixed prefix and is shown to the user, and the caller
            // receives no failure notice.
            new TipDialog("认证失败: " + errorMessage).showTip();
        }
    }
}
