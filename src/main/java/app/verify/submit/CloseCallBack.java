/*
 * Handles the face-scan fragment's close action. It first updates the shared native service state
 * and triggers the memory service, then asks the presenter to show a localized exit-confirmation
 * dialog. Pressing OK records a user-back event and sends an empty verify result through the
 * presenter. Pressing Cancel clears the presenter's verifyEndTime. When the presenter reports that
 * the dialog was shown, a scan-failure event with the current face attributes is recorded, and the
 * shared FaceFrame and service are reset.
 */
package app.verify.submit;

import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTUICallBack;
import com.dtf.face.log.MemoryService;
import com.dtf.face.log.RecordService;
import com.dtf.face.verify.R;
import com.dtf.toyger.base.face.ToygerFaceService;

import app.face.lang.LanguageManager;
import face.verify.FaceFrame;
import face.verify.GlobalSdkState;

public class CloseCallBack implements IDTFragment.ICloseCallBack {

    public final FaceScanPresenter owner;

    public CloseCallBack(FaceScanPresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onClose() {
        // The service lives in the global SDK state and may be absent, so every use is guarded by
        // a null check.
        ToygerFaceService faceService = GlobalSdkState.instance.toygerService;
        if (faceService != null) {
            faceService.updateNativeState(109, "");
        }
        MemoryService.getInstance().trigger("");
        // Each text is looked up by key through LanguageManager, with the bundled string resource
        // passed as the fallback.
        boolean show = owner.showMessageBox(LanguageManager.getFaceString(owner.activity, "dialogExitTitle", R.string.dtf_message_box_title_exit_tip),
                LanguageManager.getFaceString(owner.activity, "dialogExitMsg", R.string.dtf_message_box_message_exit_tip),
                LanguageManager.getFaceString(owner.activity, "dialogExitConfirm", R.string.dtf_message_box_btn_ok_tip),
                LanguageManager.getFaceString(owner.activity, "dialogExitCancel", R.string.dtf_message_box_btn_cancel_tip),
                "",
                new IDTUICallBack.MessageBoxCallBack() {
                    @Override
                    public void onOK() {
                        RecordService.getInstance().recordEvent(2, "userBack", "type", "pressCloseButton");
                        owner.sendVerifyResult("", null);
                    }

                    @Override
                    public void onCancel() {
                        // Cancel only zeroes the presenter's verifyEndTime; the dialog is
                        // dismissed without sending any result.
                        owner.verifyEndTime = 0L;
                    }
                });
        // The failure event and the resets run only when showMessageBox returns true.
        if (show) {
            RecordService.getInstance().recordEvent(2, "faceScanFailed", "errType", "back", "msg", FaceFrame.instance.describeFaceAttrs());
            FaceFrame.instance.reset();
            // The service is read again after the dialog call, so the reset applies to whatever
            // service the global state currently holds.
            faceService = GlobalSdkState.instance.toygerService;
            if (faceService != null) {
                // Any exception from reset is swallowed so that onClose still returns normally.
                try {
                    faceService.reset();
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Back events are deliberately ignored here.
     */
    @Override
    public void onBack() {
    }
}
