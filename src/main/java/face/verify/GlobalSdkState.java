package face.verify;

import android.os.Handler;

import com.dtf.face.WorkState;
import com.dtf.toyger.base.ToygerBiometricInfo;
import com.dtf.toyger.base.face.ToygerFaceCallback;
import com.dtf.toyger.base.face.ToygerFaceService;
import com.face.sdk.camera.CameraFrame;

import face.verify.camera.CameraCallback;
import face.verify.camera.CameraInterface;
import face.verify.video.VideoRecorder;
import faceverify.ChameleonData;
import faceverify.ChameleonProcessor;
import faceverify.FaceModelHolder;
import faceverify.FaceVerifyResult;
import faceverify.FilterListener;
import faceverify.SubmitFile;
import faceverify.VerifyState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The state of the running face capture, shared by the scan screen, the camera and the face engine callbacks and the
 * upload tasks.
 */
public class GlobalSdkState implements ToygerFaceCallback, CameraCallback {
    public static final GlobalSdkState instance = new GlobalSdkState();

    /** The files of a finished capture. */
    public static class FaceBundle {
        public ToygerBiometricInfo biometricInfo;
        public List<SubmitFile> imageList;
        public List<SubmitFile> extraFiles;
        public List<SubmitFile> metaFiles;

        public List<SubmitFile> getImageList() {
            return imageList;
        }

        public List<SubmitFile> getMetaFiles() {
            return metaFiles;
        }
    }

    public ToygerFaceService toygerService;
    public WorkState workState = WorkState.INIT;
    public VerifyState verifyState = new VerifyState();
    public AtomicBoolean running = new AtomicBoolean(false);
    public boolean ready;
    public boolean photinusVideo;
    public int retryCount;
    public CopyOnWriteArrayList<CameraFrame> listeners;
    public CopyOnWriteArrayList<CameraFrame> pendingListeners;
    public Handler handler;
    public CameraInterface cameraInterface;
    public boolean released;
    public boolean stopped;
    public VideoRecorder videoRecorder;
    public ChameleonProcessor chameleonProcessor;
    public boolean specialUi;
    public Map<String, Object> params = new HashMap<>();
    public boolean videoCapture;
    public int frameCount;
    public boolean frameReady;
    public int frameLimit;
    public FaceModelHolder faceModel;
    public FaceVerifyResult cachedResult;
    public boolean hasRelease;
    public AtomicInteger badCaseCount = new AtomicInteger();
    public FilterListener filterListener;

    public FaceVerifyResult faceResult;
    public FaceBundle faceBundle;
    public ChameleonData chameleonData;
    public boolean videoEnabled;
    public boolean ocrEnabled;

    public void clearList(List<?> list) {
        if (list != null) {
            list.clear();
        }
    }

    // The engine gets no public key here: there is no key service.
    public String getPubKey() {
        return "";
    }

    // Ends the verification with a code and its payload.
    public void finishWith(String code, String payload) {
        FaceVerifyConfig.getInstance().sendResultAndExit(code, payload);
    }

    // The capture is over once the request is built: no more frames are taken.
    public void prepareRequest() {
        running.set(false);
        frameReady = false;
    }
}
