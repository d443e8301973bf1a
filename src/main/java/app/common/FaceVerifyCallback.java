/*
 * Receives the face-verification result and does not handle it inline. It posts a
 * FaceCheckCallbackTask carrying the stored listeners to BaseActivity.HANDLER, to run 100 ms
 * later, so the listeners run on that handler's thread.
 */
package app.common;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMResponse;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.listener.UserAliYunFaceFailListener;
import com.melvitix.jhsmk.listener.UserAliYunFaceListener;

public class FaceVerifyCallback implements ZIMCallback {
    public final UserAliYunFaceListener successListener;
    public final UserAliYunFaceFailListener failListener;

    // 构造函数，注入监听器
    public FaceVerifyCallback(UserAliYunFaceListener successListener, UserAliYunFaceFailListener failListener) {
        this.successListener = successListener;
        this.failListener = failListener;
    }

    @Override
    public boolean response(ZIMResponse response) {
        // 将任务提交给 Handler 延迟执行
        BaseActivity.HANDLER.postDelayed(new FaceCheckCallbackTask(response, successListener, failListener), 100L);
        // Returns true for every response, whatever its code.
        return true;
    }
}
