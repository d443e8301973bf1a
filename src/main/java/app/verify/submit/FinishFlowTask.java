/*
 * Posted to the presenter's handler, this ends the current scan: it notifies the fragment, hands
 * off to the configured flow check with a PENDING status and the shared facade extras, and then
 * finishes the activity.
 */
package app.verify.submit;

import android.app.Activity;

import com.dtf.face.verify.DTFaceFacade;
import com.dtf.face.verify.IFlowCheck;

import face.verify.FaceVerifyConfig;

import java.util.Map;

public class FinishFlowTask implements Runnable {
    public final FaceScanPresenter callback;
    public FinishFlowTask(FaceScanPresenter frameCallback) {
        this.callback = frameCallback;
    }
    @Override
    public void run() {
        callback.fragment.onVerifyEnd();
        FaceVerifyConfig config = FaceVerifyConfig.getInstance();
        Activity activity = callback.activity;
        Map<String, Object> extras = DTFaceFacade.S_EXTRAS;
        // If no flowCheck is configured, the activity is still finished, but no next flow starts.
        IFlowCheck flowCheck = config.flowCheck;
        // 进入下个流程
        if (flowCheck != null) {
            flowCheck.gotoNextFlow(activity, "PENDING", "PENDING", extras);
        }
        // 关闭当前页面
        callback.activity.finish();
    }
}
