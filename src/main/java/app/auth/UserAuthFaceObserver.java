/*
 * Takes a posted FaceCheckInfo, stores its bizId in tempText and its verifyToken in pendingToken
 * on the real-name page, and then calls requestAuth; FaceCheckListener later sends tempText as the
 * bizId.
 */
package app.auth;

import com.melvitix.jhsmk.bean.FaceCheckInfo;
import com.melvitix.jhsmk.business.auth.UserAuthActivity;

import androidx.lifecycle.Observer;

public final class UserAuthFaceObserver implements Observer {
    public final UserAuthActivity activity;

    public UserAuthFaceObserver(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        UserAuthActivity act = this.activity;
        FaceCheckInfo info = (FaceCheckInfo) value;
        // ────────────────────────────────────────────────────────────────────────────
        // 1) 回填人脸返回信息：记录 bizId 与 verifyToken
        // 2) 随后发起认证
        // ────────────────────────────────────────────────────────────────────────────
        act.tempText = info.getBizId();
        act.pendingToken = info.getVerifyToken();
        // Both fields are set first, so requestAuth and the steps after it read this response's
        // values.
        act.requestAuth();
    }
}
