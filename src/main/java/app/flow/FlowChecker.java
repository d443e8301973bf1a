/*
 * Reports the current protocol name and moves verification to the next protocol held in the shared
 * FaceVerifyConfig. gotoNextFlow picks the flow by the next protocol's type. A document config
 * starts the document flow only when the config marks an NFC document, and a client config starts
 * the client flow. Any other type, or no next protocol while hasNextProtocol still claims one,
 * records nextFlowError and ends the session with Z1025. The returned flag is false when nothing
 * was started and no protocol content exists.
 */
package app.flow;

import android.content.Context;

import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.AndroidDocConfig;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.log.RecordService;
import com.dtf.face.ui.FaceLoadingActivity;
import com.dtf.face.verify.IFlowCheck;

import face.verify.FaceVerifyConfig;
import baseverify.VerifyFlow;

import java.util.Map;

public class FlowChecker implements IFlowCheck {

  /**
   * The activity argument is not kept; all state is read from the FaceVerifyConfig singleton.
   */
  public FlowChecker(FaceLoadingActivity activity) {
  }

  @Override
  public String getCurrentFlow() {
    ProtocolContent pc = FaceVerifyConfig.getInstance().getProtocolContent();
    if (pc != null) {
      return pc.getCurrentProtocolName();
    }
    return null;
  }

  @Override
  public boolean gotoNextFlow(Context context, String code, String codeUrl, Map<String, Object> passMap) {
    boolean ret = false;
    ProtocolContent pc = FaceVerifyConfig.getInstance().getProtocolContent();
    if (pc != null) {
      // ret starts as hasNextProtocol(), so it can still be true when getNextProtocol() returns
      // null; that mismatch is handled in the else branch below.
      ret = pc.hasNextProtocol();
      Object nextProtocol = pc.getNextProtocol();
      String name = pc.getCurrentProtocolName();
      if (nextProtocol != null) {
        RecordService.getInstance().recordEvent(2, "nextFlowRight", "name",
                name, "code", code);
        if (nextProtocol instanceof AndroidDocConfig) {
          if (FaceVerifyConfig.getInstance().isNfcDocument()) {
            ret = VerifyFlow.startDocFlow(context, passMap);
          } else {
            // A document step without an NFC document is not started, and the method reports
            // false.
            ret = false;
          }
        } else if (nextProtocol instanceof AndroidClientConfig) {
          ret = VerifyFlow.startClientFlow(context, passMap);
        } else {
          RecordService.getInstance().recordEvent(2, "nextFlowError",
                  "name", name, "code", code);
          FaceVerifyConfig.getInstance().sendResultAndExit("Z1025", code);
          // Reports true, because the session has already been ended with Z1025.
          ret = true;
        }
      } else {
        // Reached with ret true only when hasNextProtocol and getNextProtocol disagree; with no
        // next protocol at all, false is returned and nothing is recorded.
        if (ret) {
          RecordService.getInstance().recordEvent(2, "nextFlowError",
                  "name", name, "code", code);
          FaceVerifyConfig.getInstance().sendResultAndExit("Z1025", code);
          ret = true;
        }
      }
    }
    return ret;
  }
}
