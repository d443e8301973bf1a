/*
 * Copies bizId and verifyToken from the face-check result onto the certificate-reset screen and
 * then calls verifyCertNo, so both fields are already set when it runs.
 */
package d.e.a.d.setting;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.bean.FaceCheckInfo;
import com.melvitix.jhsmk.business.setting.ResetLoginCertNoActivity;

public final class ResetCertNoFaceCheckObserver implements Observer<FaceCheckInfo> {
    public final ResetLoginCertNoActivity activity;

    @Override
    public final void onChanged(FaceCheckInfo info) {
        ResetLoginCertNoActivity activity = this.activity;
        activity.bizId = info.getBizId();
        activity.verifyToken = info.getVerifyToken();
        activity.verifyCertNo();
    }

    public ResetCertNoFaceCheckObserver(ResetLoginCertNoActivity resetLoginCertNoActivity) {
        this.activity = resetLoginCertNoActivity;
    }
}
