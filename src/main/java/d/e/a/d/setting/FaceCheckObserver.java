/*
 * Reacts to face-check data. With info present, it launches face verification using the token and
 * hands the bizId to FaceVerifySuccessListener for the follow-up request. With null, it reports
 * success straight away.
 */
package d.e.a.d.setting;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.bean.FaceCheckInfo;
import com.melvitix.jhsmk.business.setting.ChangeBindPhoneActivity;

import app.pool.AppUtils;

public final class FaceCheckObserver implements Observer<FaceCheckInfo> {
    public final ChangeBindPhoneActivity activity;

    @Override
    public final void onChanged(FaceCheckInfo info) {
        ChangeBindPhoneActivity activity = this.activity;
        if (info != null) {
            String bizId = info.getBizId();
            AppUtils.verifyFace(info.getVerifyToken(), new FaceVerifySuccessListener(activity, bizId));
        } else {
            // Null is the value FaceCheckResponseCallback posts for users without real-name
            // verification.
            activity.onChangePhoneSuccess("1");
        }
    }

    public FaceCheckObserver(ChangeBindPhoneActivity changeBindPhoneActivity) {
        this.activity = changeBindPhoneActivity;
    }
}
