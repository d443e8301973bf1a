/*
 * Represents one face verification task. It fans every listener event out to each registered
 * VerifyListener, keeps the upload bundle, and can run a pre-step before sending the request.
 * startVerify sends params to VerifyService, using the APICallback stored under "callback" in that
 * same map.
 */
package face.verify2;

import android.util.Pair;

import com.dtf.face.log.RecordService;
import com.dtf.face.network.APICallback;

import face.verify.core.service.listener.VerifyListener;
import face.verify.core.service.VerifyService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 人脸认证任务
 */
public class VerifyTask {

    public static volatile List<VerifyTask> tasks = new CopyOnWriteArrayList<>();



    /**
     * Forwards each event to every registered listener in list order. The copy-on-write list lets
     * listeners change during a dispatch without a ConcurrentModificationException.
     */
    public ListenerAdapter listener = new ListenerAdapter() {

        @Override
        public void onStatus(int status, String msg) {
            for (VerifyListener il : listeners) {
                il.onStatus(status, msg);
            }
        }

        @Override
        public void onSuccess() {
            for (VerifyListener il : listeners) {
                il.onSuccess();
            }
        }

        @Override
        public void onError(String errCode, String errMsg) {
            for (VerifyListener il : listeners) {
                il.onError(errCode, errMsg);
            }
        }

        @Override
        public void onServerError(String errCode, String errMsg) {
            for (VerifyListener il : listeners) {
                il.onServerError(errCode, errMsg);
            }
        }

        // Only ListenerAdapter instances are asked, and each answer overwrites the one before, so
        // the last adapter decides. Answers true then false give false, and with no adapters the
        // result is false. The enclosing task is passed, not the task argument.
        @Override
        public boolean shouldRetry(VerifyTask task, List<Pair<Integer, String>> errors) {
            boolean ok = false;
            for (VerifyListener il : listeners) {
                if(il instanceof ListenerAdapter) {
                    ok = ((ListenerAdapter)il).shouldRetry(VerifyTask.this, errors);
                }
            }
            return ok;
        }

        // Only ListenerAdapter instances get onRetry; plain VerifyListeners are skipped.
        @Override
        public void onRetry() {
            for (VerifyListener il : listeners) {
                if(il instanceof ListenerAdapter) {
                    ((ListenerAdapter)il).onRetry();
                }
            }
        }

        @Override
        public void onResult(String progress, String base64, String imgType) {
            for (VerifyListener il : listeners) {
                il.onResult(progress, base64, imgType);
            }
        }
    };
    public List<VerifyListener> listeners = new CopyOnWriteArrayList<>();
    public UploadBundle uploadBundle;
    public Runnable preTask;
    public Map<String, Object> params;


    /**
     * A task without params reports Z1027 and sends nothing. preTask runs on the calling thread
     * before the request is sent.
     */
    public final void startVerify() {
        if (params == null) {
            RecordService.getInstance().recordEvent(2, "VerifyTask", "msg", "verifyNull");
            listener.onError("Z1027", null);
            return;
        }
        if (preTask != null) {
            preTask.run();
        }
        VerifyService.getInstance().requestVerify(params, (APICallback) params.get("callback"));
    }

    /**
     * Gives defaults for the two events the dispatcher sends only to adapters: no retry, and an
     * onRetry that does nothing.
     */
    public static abstract class ListenerAdapter implements VerifyListener {

        public boolean shouldRetry(VerifyTask task, List<Pair<Integer, String>> errors) {
            return false;
        }

        public void onRetry() {

        }
    }
}
