// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's verify-response handler: it hands the outcome to the request's listener ("zimValidateCallback").
package faceverify;

import com.dtf.face.network.APICallback;

import face.verify.config.ConfigHolder;
import face.verify.core.service.listener.VerifyListener;

import java.util.Map;

public class ValidateCallback implements APICallback<String> {
    public final ConfigHolder holder;
    public final long flowId;
    public final Map<String, Object> params;

    public ValidateCallback(ConfigHolder holder, long flowId, Map<String, Object> params) {
        this.holder = holder;
        this.flowId = flowId;
        this.params = params;
    }

    private VerifyListener listener() {
        Object l = params == null ? null : params.get("zimValidateCallback");
        return l instanceof VerifyListener ? (VerifyListener) l : null;
    }

    @Override
    public void onSuccess(String response) {
        holder.resultJson = response;
        VerifyListener l = listener();
        if (l != null) {
            l.onSuccess();
        }
    }

    @Override
    public void onError(String errorCode, String errorMsg, String errorDetail) {
        VerifyListener l = listener();
        if (l != null) {
            l.onServerError(errorCode, errorMsg);
        }
    }
}
