/*
 * Copies a posted FaceCheckInfo onto the face login activity, bizId into faceToken and verifyToken
 * into certNo, then starts face verification once both fields are set.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.bean.FaceCheckInfo;
import com.melvitix.jhsmk.business.login.LoginUserFaceActivity;

/**
 * 接收后台返回的人脸核验信息并开始人脸认证
 */
public final class FaceCheckInfoObserver implements Observer<FaceCheckInfo> {
    public final LoginUserFaceActivity activity;

    public FaceCheckInfoObserver(LoginUserFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(FaceCheckInfo value) {
        LoginUserFaceActivity a = activity;
        a.faceToken = value.getBizId();
        a.certNo = value.getVerifyToken();
        a.startFaceVerify();
    }
}
