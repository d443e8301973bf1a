/*
 * Drives the face-scan screen of a liveness check. onAttach builds the camera preview and overlay
 * views, resets the shared GlobalSdkState, starts the native ToygerFaceService with models and
 * config, and builds the countdown timer. Messages on the main-thread handler, which is also
 * stored in GlobalSdkState, turn error and action codes into tip text, quality levels sent back to
 * the native service, optional voice prompts and photinus colour overlays. A timeout offers a
 * limited number of retries through message boxes, and each shown box pauses the work state and
 * timer until the user answers. Every exit goes through sendVerifyResult, whose MSG_FINISH_UPLOAD
 * message either shows a debug dialog or calls finishWithResult, and the lifecycle methods use
 * pauseState to tell an interruption (retry offered) from a return out of the background (ends
 * with Z1008).
 */
package app.verify.submit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.dtf.face.WorkState;
import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTFragmentCallBack;
import com.dtf.face.api.IDTUICallBack;
import com.dtf.face.camera.CameraSurfaceView;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.Coll;
import com.dtf.face.config.DeviceSetting;
import com.dtf.face.config.Upload;
import com.dtf.face.log.MemoryService;
import com.dtf.face.log.RecordService;
import com.dtf.face.verify.R;
import com.dtf.toyger.base.face.ToygerFaceService;

import app.face.lang.AppUtils;
import app.face.lang.CountdownTimer;
import app.face.lang.LanguageManager;
import app.thread.ThreadManager;
import face.verify.FaceFrame;
import face.verify.FaceVerifyConfig;
import face.verify.FrameDataCache;
import face.verify.GlobalSdkState;
import face.verify.VideoReleaseTask;
import face.verify.camera.CameraConfig;
import com.face.sdk.camera.CameraFrame;
import face.verify.camera.CameraInterface;
import face.verify.core.service.oss.OssUploader;
import face.verify.video.VideoRecorder;
import face.verify2.UploadBundle;
import faceverify.AudioDownloadTask;
import faceverify.AudioPlayer;
import faceverify.ChameleonProcessor;
import faceverify.FaceModelHolder;
import faceverify.FaceUtils;
import faceverify.LogMessageBuilder;
import faceverify.VerifyState;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements FragmentLifecycle, so the host drives it through onAttach, onPause, onStop, onResume,
 * onBackPressed and onDestroy, while the IDTFragment receives every UI change.
 */
public class FaceScanPresenter implements FragmentLifecycle {
    // Handler 消息常量
    static final int MSG_ACTION_HINT         = 904;
    /**
     * Message codes for the handler below; MSG_SHOW_TIMER rebuilds the countdown, MSG_FINISH_DELAY
     * ends capture and starts the upload, and MSG_FINISH_UPLOAD carries the final result code.
     */
    static final int MSG_QUALITY_CHANGE      = 914;
    static final int MSG_CAMERA_SIZE         = 901;
    static final int MSG_PHOTINUS_BEGIN      = 911;
    static final int MSG_PHOTINUS_COLOR      = 912;
    static final int MSG_VERIFY_BEGIN        = 913;
    static final int MSG_PHOTINUS_INTERRUPT  = 917;
    static final int MSG_PHOTINUS_END        = 924;
    static final int MSG_PREVIEW_BEGIN       = 923;
    static final int MSG_SHOW_TIMER          = 910;
    static final int MSG_FINISH_DELAY        = 902;
    static final int MSG_FINISH_UPLOAD       = 903;

    // 暂停状态常量
    static final int PAUSE_INTERRUPTED = 1;
    /**
     * pauseState values: PAUSE_INTERRUPTED is set by onPause during active capture,
     * PAUSE_BACKGROUNDED by onStop; onResume ends the scan only for the second.
     */
    static final int PAUSE_BACKGROUNDED = 2;

    /**
     * Cache subfolder that holds downloaded voice prompts as "<key>.mp3" when no built-in audio
     * assets exist.
     */
    private static final String TAG_ELDER_DIR = "dtf/face-audio/";
    // 内置语音文件目录
    private static final String TAG_ASSETS_AUDIO = "dtf/audio/";

    /**
     * Set in onAttach and onDetach; the handler cases call it without a null check, so messages
     * must not arrive before a fragment is attached.
     */
    public IDTFragment fragment;           // UI 回调
    public Activity activity;      // 宿主上下文
    public CameraSurfaceView cameraView;
    /**
     * Overlay placed above cameraView in the same container; it shows a still of the last frame
     * while verifying or backgrounded.
     */
    public ImageView cameraImage;  // 冻结画面展示
    public UploadBundle tracker;
    public CountdownTimer timer;   // 倒计时器
    public FrameLayout cameraContainer; // 相机容器
    /**
     * Both photinus fields are created lazily on the first MSG_PHOTINUS_BEGIN and then reused for
     * colour changes.
     */
    public FrameLayout photinusContainer; // PHOTINUS 光纹容器
    public View photinusView;       // PHOTINUS 光纹视图

    /**
     * scanStartTime is reset when init succeeds and gives the "scanCost" in MSG_FINISH_DELAY;
     * initTime is never reset and is the start for the "total" cost and the destroy log.
     */
    public long scanStartTime = System.currentTimeMillis();
    public long initTime      = System.currentTimeMillis();  // 验证开始时间

    /**
     * pauseState 0 means no pause; onDetach and the timeout retry reset it to 0.
     */
    public int pauseState = 0; // 页面暂停标记（0=正常 1=中断 2=已停止）
    /**
     * retryCount counts timeout retries the user accepted; canRetry compares it with the
     * configured limit.
     */
    public int retryCount = 0; // 当前重试次数
    /**
     * Last quality level sent to the native service; MSG_ACTION_HINT sends MSG_QUALITY_CHANGE only
     * when a new level differs from it.
     */
    public int qualityLevel = -1; // 当前图像质量档位
    /**
     * Action code from the latest MSG_ACTION_HINT (arg2); -1 means no action yet and is reset to
     * -1 on retry.
     */
    public int currentActionCode = -1; // 当前动作（用于耗时与语音）

    /**
     * Set once the flag reaches an action code 1, 2, 3, 6, 7 or 8; it changes the tip for flag 0
     * and stops recordVerifyCost from charging code 0 after liveness.
     */
    public boolean livenessPassed = false; // 是否已进入过活体动作

    /**
     * Filled from the "eleRegion" callback and merged into GlobalSdkState.params each time it
     * changes.
     */
    public Map<String, Object> extraParams = new HashMap<>(); // 需要实时下发的扩展参数

    /**
     * elderAudioOn is switched by the fragment; audioKeyToPlay is the prompt the audio runnable
     * will handle, and lastActionCode is the last error code that set one, so a repeated code does
     * not repeat its prompt.
     */
    public boolean elderAudioOn = false;
    public String audioKeyToPlay;
    public int lastActionCode = -1;

    // 延迟播放语音 runnable
    public final Runnable audioRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads audioKeyToPlay when the runnable runs, not when it was posted, so only the
            // latest key posted within the 16 ms delay is used.
            String key = audioKeyToPlay;
            AudioPlayer.currentAudio = key;

            if (AudioPlayer.instance == null) {
                AudioPlayer.init();
            }

            // An unknown key is only loaded or fetched here; playback happens only on a later run
            // once the key has an id in audioIds and that id is in playableIds.
            if (!AudioPlayer.audioIds.containsKey(key)) {
                try {
                    Context context = FaceVerifyConfig.getInstance().getContext();
                    // When the assets folder lists any file at all, built-in audio is used and the
                    // cache and download paths are never tried.
                    String[] audioNames = context.getAssets().list(TAG_ASSETS_AUDIO);
                    if (audioNames != null && audioNames.length > 0) {
                        AudioPlayer.load(TAG_ASSETS_AUDIO, key, false);
                    } else {
                        File elderDir = new File(context.getCacheDir(), TAG_ELDER_DIR);
                        File audioFile = new File(elderDir.getAbsolutePath() + File.separator + key + ".mp3");
                        // A cached file is used only if it exists and AudioPlayer.isValid accepts
                        // the key; otherwise the URL for the key in the config "suitable" map is
                        // downloaded in the background, and nothing happens when the map or the
                        // URL is empty.
                        if (audioFile.exists() && AudioPlayer.isValid(key)) {
                            AudioPlayer.load(elderDir.getAbsolutePath(), key, true);
                        } else {
                            // 缺少本地文件: 从远程下载
                            HashMap<String, String> suitable = new HashMap<>();
                            AndroidClientConfig cfg = FaceVerifyConfig.getInstance().getAndroidClientConfig();
                            if (cfg != null && cfg.suitable != null) {
                                suitable = cfg.suitable;
                            }
                            String url = suitable.get(key);
                            if (suitable.size() > 0 && !TextUtils.isEmpty(url)) {
                                ThreadManager.execute(new AudioDownloadTask(key, url));
                            }
                        }
                    }
                } catch (Throwable t) {
                    // Any failure while listing assets or building paths is only recorded, so a
                    // missing prompt never stops the scan.
                    RecordService.getInstance().recordException(t);
                }
            } else if (AudioPlayer.playableIds.contains(AudioPlayer.audioIds.get(key))) {
                AudioPlayer.play(AudioPlayer.audioIds.get(key));
            }
        }
    };

    public long actionStartTime = 0;    // 当前动作开始
    public long verifyEndTime  = 0;     // 验证阶段结束时间

    public final Map<String, Long> actionCosts = new HashMap<>(); // 每个动作耗时

    // 主线程消息分发
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The switch is labelled reduce so inner switches can leave the whole dispatch early
            // with break reduce; every path then returns true, marking the message handled.
            CameraInterface iface = null;
            reduce: switch (msg.what) {
                case MSG_FINISH_DELAY: {
                    // Capture is done: records the scan time since scanStartTime, stops the camera
                    // preview and the timer, then removes the views on a later loop pass and runs
                    // the upload on the control thread.
                    FaceVerifyConfig.getInstance().currentStage = "faceLiveness";

                    long duration = System.currentTimeMillis() - scanStartTime;
                    RecordService.getInstance().recordEvent(2, "faceScan", "status", "face completed", "scanCost", String.valueOf(duration));

                    if (cameraView != null) {
                        iface = cameraView.getCameraInterface();
                    }
                    if (iface != null) {
                        iface.stopPreview();
                    }

                    fragment.onCameraPreviewEnd();
                    if (timer != null) {
                        timer.stop();
                    }

                    RecordService.getInstance().recordEvent(2, "uploadFaceImage", "status", "start upload face image");

                    // Posted rather than run directly, so view removal happens after this message
                    // finishes.
                    handler.post(new RemoveViewTask(FaceScanPresenter.this));

                    ThreadManager.postToControl(new UploadTask(FaceScanPresenter.this));
                } break;
                // Delayed by MSG_ACTION_HINT; pushes the level to the native service under state
                // 106 and stores it again in the field, because the local variable of the same
                // name shadows it here.
                case MSG_QUALITY_CHANGE: {
                    GlobalSdkState instance = GlobalSdkState.instance;
                    int qualityLevel = msg.arg1;
                    ToygerFaceService service = instance.toygerService;
                    if (service != null) {
                        try {
                            // Exceptions from the native update are swallowed so a failed hint
                            // update cannot stop message handling.
                            service.updateNativeState(106, String.valueOf(qualityLevel));
                        } catch (Exception e) { }
                    }
                    FaceScanPresenter.this.qualityLevel = msg.arg1;
                } break;
                case MSG_PHOTINUS_BEGIN: {
                    // Adds a full-size view (-1 is MATCH_PARENT) to the photinus container once;
                    // the colour cases then only change its background.
                    if (photinusView == null) {
                        photinusContainer = fragment.getPhotinusContainer();
                        if (photinusContainer != null) {
                            photinusContainer.setVisibility(View.VISIBLE);
                            photinusView = new View(activity, null);
                            photinusContainer.addView(photinusView, new FrameLayout.LayoutParams(-1, -1));
                        }
                    }
                    fragment.onPhotinusBegin();
                } break;
                case MSG_PHOTINUS_COLOR: {
                    int color = msg.arg1;
                    // The colour comes from arg1 as an ARGB int; the fragment gets it even when no
                    // photinus view could be built.
                    if (photinusView != null) {
                        photinusView.setBackgroundColor(color);
                    }

                    fragment.onPhotinusColorUpdate(color);
                } break;
                // Verification starts: fixes the cost summary as success, freezes the timer, shows
                // a blurred still of the last frame, and closes photinus first when video capture
                // is on.
                case MSG_VERIFY_BEGIN: {
                    recordVerifyCost(true);
                    if (timer != null) {
                        timer.pause();
                    }
                    updatePreviewImage(true, true);
                    if (GlobalSdkState.instance.photinusVideo) {
                        fragment.onPhotinusEnd();
                    }
                    fragment.onVerifyBegin();
                } break;
                case MSG_PREVIEW_BEGIN: {
                    IDTFragmentCallBack callBack = fragment;
                    if (callBack != null) {
                        callBack.onCameraPreviewBegin(1);
                    }
                } break;
                case MSG_PHOTINUS_END: {
                    fragment.onPhotinusEnd();

                    if (photinusView != null) {
                        // Both the end and interrupt cases reset the overlay to fully transparent
                        // so the preview shows through again.
                        photinusView.setBackgroundColor(0x00000000);
                    }
                } break;
                case MSG_PHOTINUS_INTERRUPT: {
                    fragment.onPhotinusInterrupt();

                    if (photinusView != null) {
                        photinusView.setBackgroundColor(0x00000000);
                    }
                } break;
                case MSG_CAMERA_SIZE: {
                    // arg1 and arg2 carry the preview width and height; clearing the camera view
                    // background to 0 makes it transparent once the size is known.
                    double width = msg.arg1;
                    double height = msg.arg2;

                    if (cameraView != null) {
                        fragment.onCameraSizeChanged(width, height);
                        cameraView.setBackgroundColor(0);
                    }
                } break;
                case MSG_SHOW_TIMER: {
                    // Builds a new countdown timer; the timeout retry sends this after the user
                    // accepts.
                    startTimer();
                } break;
                case MSG_ACTION_HINT: {
                    // arg1 is the error code that picks the tip text and quality, arg2 is the
                    // action flag; a flag change first closes the previous action's timing as a
                    // success.
                    int errCode = msg.arg1;
                    int flag = msg.arg2;
                    Bundle bundle = msg.peekData();
                    if (currentActionCode != flag) {
                        recordActionCost(true);
                    }

                    currentActionCode = flag;

                    // 根据错误码获取对应提示文案
                    int resid;
                    // Picks the secondary (detail) tip. Codes with no case leave key empty and
                    // resid -1, for example error code 0 or 17.
                    String key = "";
                    switch (errCode) {
                        case 1:
                            key = "faceNotFound"; // 未检测到人脸
                            resid = R.string.dtf_no_face;
                            break;
                        case 7:
                            key = "faceIsMoving"; // 检测到晃动
                            resid = R.string.dtf_is_moving;
                            break;
                        case 11:
                            key = "blink";
                            resid = R.string.dtf_blink_openness;
                            break;
                        case 9:
                            key = "faceBadQuality"; // 质量不佳
                            resid = R.string.dtf_bad_quality;
                            break;
                        case 25:
                            key = "targetTooFar"; // 过远
                            resid = R.string.dtf_target_too_far;
                            break;
                        case 26:
                            key = "targetTooClose";
                            resid = R.string.dtf_target_too_close; // 过近
                            break;
                        case 10:
                            key = "eyesOnScreen";
                            resid = R.string.dtf_bad_eye_openness; // 眼睛睁开程度不足
                            break;
                        case 8:
                            key = "faceBrightless";
                            resid = R.string.dtf_bad_brightness; // 亮度过低
                            break;
                        case 2:
                            key = "faceTooFar";
                            resid = R.string.dtf_distance_too_far; // 过远
                            break;
                        case 3:
                            key = "faceTooClose";
                            resid = R.string.dtf_distance_too_close; // 过近
                            break;
                        case 4:
                            key = "faceNotIn";
                            resid = R.string.dtf_face_not_in_center; // 不在中心
                            break;
                        case 28:
                            key = "calibrateTooClose";
                            resid = R.string.dtf_calibrate_too_close; // 标定过近
                            break;
                        case 27:
                            key = "calibrateTooFar";
                            resid = R.string.dtf_calibrate_too_far; // 标定过远
                            break;
                        case 12:
                        case 18:
                            key = "stackTime";
                            resid = R.string.dtf_stack_time;
                            break;
                        case 14:
                            key = "leftYaw";
                            resid = R.string.dtf_left_yaw_guide; // 向左转
                            break;
                        case 15:
                            key = "rightYaw";
                            resid = R.string.dtf_right_yaw_guide; // 向右转
                            break;
                        case 22:
                            key = "hasHat";
                            resid = R.string.dtf_has_hat; // 戴帽子
                            break;
                        case 23:
                        case 21:
                            key = "faceOcclusion";
                            resid = R.string.dtf_has_occlusion; // 有遮挡
                            break;
                        case 19:
                            key = "faceTooMore";
                            resid = R.string.dtf_face_too_more; // 多人
                            break;
                        case 20:
                        case 6:
                        case 5:
                            key = "badPitch";
                            resid = R.string.dtf_bad_pitch; // 头部俯仰过大
                            break;
                        case 29:
                            key = "nearFarCollect";
                            resid = R.string.dtf_nearfar_collect; // 远近采集
                            break;
                        case 100:
                            key = "doPhotinus";
                            resid = R.string.dtf_topText_do_photinus; // 执行活体/光纹
                            break;
                        case 30:
                            key = "faceNotInPosition";
                            resid = R.string.dtf_face_not_in_position; // 人脸未对准
                            break;
                        default:
                            resid = -1;
                            break;
                    }

                    // The secondary text is fixed before key and resid are reused for the primary
                    // title below.
                    String secondaryText = LanguageManager.getFaceString(activity, key, resid);

                    // Only the hat, occlusion and pitch codes 20 to 23 get the shared quality
                    // title; every other code resets resid to -1 so the flag chooses the title.
                    switch (errCode) {
                        case 22:
                        case 21:
                        case 20:
                        case 23:
                            resid = R.string.dtf_static_message_quality_tips;
                            key = "qualityTitle";
                            break;
                        default:
                            key = "";
                            resid = -1;
                    }

                    if (resid == -1) {
                        // Example: errCode 25 with flag 2 gives secondary "targetTooFar" and
                        // primary "leftYawLiveness", and marks livenessPassed. With flag 0 and no
                        // liveness yet the photinus tips are shown; with flag 0 after liveness and
                        // errCode 0, key stays empty and resid stays -1.
                        switch (flag) {
                            case 0:
                                if (!livenessPassed) {
                                    key = "photinusCommTips"; // 通用光纹文案
                                    resid = R.string.dtf_face_photinus_comm_tips_text;
                                } else if (errCode != 0) {
                                    key = "faceTitleBlink";
                                    resid = R.string.dtf_face_comm_tips_text;
                                }
                                break;
                            case 1:
                                key = "faceTitleBlink";
                                resid = R.string.dtf_face_comm_tips_text;
                                livenessPassed = true;
                                break;
                            case 2:
                                key = "leftYawLiveness"; // 请左转
                                resid = R.string.dtf_static_message_left_yaw_liveness;
                                livenessPassed = true;
                                break;
                            case 3:
                                key = "rightYawLiveness"; // 请右转
                                resid = R.string.dtf_static_message_right_yaw_liveness;
                                livenessPassed = true;
                                break;
                            case 6:
                                key = "photinusCommTips";
                                resid = R.string.dtf_face_photinus_comm_tips_text;
                                livenessPassed = true;
                                break;
                            case 7:
                            case 8:
                                livenessPassed = true;
                                break;
                        }
                    }

                    String primaryText = LanguageManager.getFaceString(activity, key, resid);

                    // The bundle is the message's optional data, passed to the fragment unchanged
                    // and possibly null.
                    fragment.onFaceTipsUpdateFace(primaryText, secondaryText, bundle);
                    // Maps the error code to a quality level: 0 and 12 keep the current level, 30
                    // uses the flag, and distance codes 25 to 29 give 8 for flag 8 and 7
                    // otherwise; unlisted codes give 0.
                    int quality;
                    switch (errCode) {
                        case 11:
                            quality = 1;
                            break;
                        case 17:
                            quality = 5;
                            break;
                        case 29:
                        case 28:
                        case 27:
                        case 26:
                        case 25:
                            if (flag == 8) {
                                quality = 8;
                            } else {
                                quality = 7;
                            }
                            break;
                        case 18:
                            quality = 6;
                            break;
                        case 30:
                            quality = flag;
                            break;
                        case 15:
                            quality = 3;
                            break;
                        case 14:
                            quality = 2;
                            break;
                        case 12:
                        case 0:
                            quality = qualityLevel;
                            break;
                        default:
                            quality = 0;
                            break;
                    }

                    // Only a change is sent. Older pending updates are removed so just the newest
                    // level is delivered; level 0 is sent at once and any other after 100 ms, so
                    // short flickers of a non-zero level are merged.
                    if (qualityLevel != quality) {
                        qualityLevel = quality;
                        handler.removeMessages(MSG_QUALITY_CHANGE);

                        Message dispatch = Message.obtain(handler);
                        dispatch.what = MSG_QUALITY_CHANGE;
                        dispatch.arg1 = qualityLevel;

                        handler.sendMessageDelayed(dispatch, qualityLevel == 0 ? 0L : 100L);
                    }

                    // Voice prompts run only in elder-audio mode and only when the error code
                    // differs from the last one prompted; codes without a prompt leave via break
                    // reduce and leave lastActionCode unchanged.
                    if (elderAudioOn && lastActionCode != errCode) {
                        switch (errCode) {
                            case 1:
                                audioKeyToPlay = "dtf_integrity";
                                break;
                            case 2:
                                audioKeyToPlay = "dtf_closer"; // 请靠近一点
                                break;
                            case 3:
                                audioKeyToPlay = "dtf_away";
                                break;
                            case 5:
                            case 6:
                                audioKeyToPlay = "dtf_angle";
                                break;
                            case 8:
                                audioKeyToPlay = "dtf_light";
                                break;
                            case 19:
                                audioKeyToPlay = "dtf_too_more_face";
                                break;
                            case 11:
                                audioKeyToPlay = "dtf_blink";
                                break;
                            case 12:
                                audioKeyToPlay = "dtf_stay";
                                break;
                            case 14:
                                audioKeyToPlay = "dtf_left_yaw";
                                break;
                            case 15:
                                audioKeyToPlay = "dtf_right_yaw";
                                break;
                            default:
                                break reduce;
                        }

                        // Stops the current prompt and any queued one, then queues the new key 16
                        // ms later so rapid hints collapse into one.
                        AudioPlayer.stop();
                        handler.removeCallbacks(audioRunnable);
                        handler.postDelayed(audioRunnable, 16L);

                        lastActionCode = errCode;
                    }
                } break;
                case MSG_FINISH_UPLOAD: {
                    // obj is "code" or "code~_~extra" as built by sendVerifyResult; the part after
                    // the separator becomes the payload.
                    String msgStr = (String) msg.obj;
                    String message = "";
                    if (msgStr.contains("~_~")) {
                        String[] arr = msgStr.split("~_~");
                        msgStr = arr[0];
                        message = arr[1];
                    }

                    // An empty code becomes Z1000, so the code compared and reported below is
                    // never empty.
                    if (TextUtils.isEmpty(msgStr)) {
                        msgStr = "Z1000";
                    }

                    // Closes the cost summary as a failure; this does nothing if MSG_VERIFY_BEGIN
                    // already wrote the "total" entry.
                    recordVerifyCost(false);

                    fragment.onVerifyEnd();
                    boolean isFaceFailed = msgStr.equals("3003");
                    boolean debugMode = FaceVerifyConfig.getInstance().debugMode;

                    // Only debug mode shows result dialogs, and never for 3003; the dialogs finish
                    // through ConfirmCallBack, other codes finish at once with an empty payload,
                    // and outside debug mode the extra text is passed as the payload.
                    if (debugMode && !isFaceFailed) {
                        int result = 1;
                        IDTUICallBack.MessageBoxCallBack callback = new ConfirmCallBack(FaceScanPresenter.this, msgStr);
                        // Codes are grouped into network, system, camera-open and
                        // unsupported-device dialogs; any other code sets result to 0 and finishes
                        // with no dialog.
                        if ("Z1025".equals(msgStr) || "Z1028".equals(msgStr) || "Z1026".equals(msgStr)
                        || "Z1027".equals(msgStr) || "Z1011".equals(msgStr) || "Z1012".equals(msgStr)) {
                            // 网络错误
                            showMessageBox(LanguageManager.getFaceString(activity, "dialogNetworkFailedTitle", R.string.dtf_message_box_title_network),
                                    LanguageManager.getFaceString(activity, "dialogNetworkFailedMsg", R.string.dtf_message_box_message_network),
                                    LanguageManager.getFaceString(activity, "dialogNetworkFailedConfirm", R.string.dtf_message_box_btn_ok_tip), null, msgStr, callback);
                        } else {
                            if ("Z1001".equals(msgStr) || "Z1013".equals(msgStr) || "Z1023".equals(msgStr)) {
                                // 系统错误
                                showMessageBox(LanguageManager.getFaceString(activity, "dialogSDKErrTitle", R.string.dtf_message_box_title_sys_error),
                                        LanguageManager.getFaceString(activity, "dialogSDKErrMsg", R.string.dtf_message_box_message_sys_error),
                                        LanguageManager.getFaceString(activity, "dialogSDKErrConfirm", R.string.dtf_message_box_btn_ok_tip), null, msgStr, callback);
                            } else if ("Z1020".equals(msgStr) || "Z1021".equals(msgStr)) {
                                // 相机打开失败
                                showMessageBox(LanguageManager.getFaceString(activity, "dialogCamOpenFailedTitle", R.string.dtf_message_box_title_camera_open_fail),
                                        LanguageManager.getFaceString(activity, "dialogCamOpenFailedMsg", R.string.dtf_message_box_message_reopen),
                                        LanguageManager.getFaceString(activity, "dialogCamOpenFailedConfirm", R.string.dtf_message_box_btn_ok_tip), null, msgStr, callback);
                            } else {
                                if ("Z1004".equals(msgStr) || "Z1003".equals(msgStr) || "Z1018".equals(msgStr) || "Z1002".equals(msgStr)) {
                                    // cpu 架构错误
                                    showMessageBox(LanguageManager.getFaceString(activity, "dialogArchSysFailedTitle", R.string.dtf_message_box_title_not_support),
                                            LanguageManager.getFaceString(activity, "dialogArchSysFailedMsg", R.string.dtf_message_box_message_not_support),
                                            LanguageManager.getFaceString(activity, "dialogArchSysFailedConfirm", R.string.dtf_message_box_btn_ok_tip), null, msgStr, callback);
                                } else {
                                    result = 0;
                                }
                            }
                        }

                        if (result == 0) {
                            finishWithResult(msgStr, "");
                        }
                    } else {
                        // Non-debug path, and the 3003 case: the result is handed over and the
                        // activity closes at once.
                        finishWithResult(msgStr, message);
                    }
                } break;
                default:
                    break reduce;
            }

            return true;
        }
    });

    /**
     * Work state captured when a pause begins, so setPaused(false) can restore it.
     */
    public WorkState savedState = null;

    /**
     * Wires the fragment callbacks and, unless returning from the background, builds the preview,
     * resets the shared SDK state and starts the native face service; any init failure ends with
     * Z1001.
     */
    @Override
    public void onAttach(IDTFragment fragment, Activity activity) {
        this.fragment = fragment;
        // With a null fragment it returns before activity is stored, so nothing else is set up.
        if (fragment == null) {
            return;
        }

        this.activity = activity;
        this.closeCallBack = new CloseCallBack(this);
        fragment.setCloseCallBack(this.closeCallBack);
        // Region changes from the UI are sent to the native service as JSON under state 102; the
        // elder-audio switch only flips elderAudioOn.
        fragment.setDTCallBack(new IDTFragment.IDTCallBack() {
            @Override
            public void onFaceRegionChange(Map<String, Object> map) {
                try {
                    JSONObject faceRegions = new JSONObject();
                    JSONObject regionMap = new JSONObject();
                    // The face region is stored under the algorithm name for the current action,
                    // e.g. action 2 gives {"LeftYawLiveness":{"faceRegion":[...]}}; unknown codes
                    // use an empty key.
                    if (map.containsKey("faceRegion")) {
                        regionMap.put("faceRegion", JSON.parseArray((String) map.get("faceRegion")));
                        String alg = "";
                        if (currentActionCode == 0) {
                            alg = "NoLiveness";
                        } else if (currentActionCode == 1) {
                            alg = "zfaceBlinkLiveness";
                        } else if (currentActionCode == 2) {
                            alg = "LeftYawLiveness";
                        } else if (currentActionCode == 3) {
                            alg = "RightYawLiveness";
                        } else if (currentActionCode == 5) {
                            alg = "LipMovementLiveness";
                        } else if (currentActionCode == 6) {
                            alg = "PhotinusLiveness";
                        } else if (currentActionCode == 7) {
                            alg = "NearFarLiveness";
                        } else if (currentActionCode == 8) {
                            alg = "EquipmentLiveness";
                        } else {
                            alg = "";
                        }
                        faceRegions.put(alg, regionMap);
                    }

                    // An element region is saved in extraParams and merged into the shared params;
                    // if it does not parse to an object the method returns early and no update is
                    // sent.
                    if (map.containsKey("eleRegion")) {
                        JSONObject parsed = JSON.parseObject((String) map.get("eleRegion"));
                        if (parsed == null) {
                            return;
                        }

                        extraParams.put("faceArea", parsed);

                        GlobalSdkState instance = GlobalSdkState.instance;
                        Map<String, Object> param = extraParams;
                        if (param != null) {
                            RecordService.getInstance().recordEvent(2, "toygerConfigUpdate", "msg", JSON.toJSONString(param));
                            instance.params.putAll(param);
                            instance.specialUi = false;
                        }
                        // The same regionMap object is also stored under "EquipmentLiveness", so
                        // it is empty when the call carries no faceRegion.
                        faceRegions.put("EquipmentLiveness", regionMap);
                    }

                    GlobalSdkState instance = GlobalSdkState.instance;
                    String regionStr = faceRegions.toJSONString();

                    ToygerFaceService service = instance.toygerService;
                    if (service != null) {
                        try {
                            service.updateNativeState(102, regionStr);
                        } catch (Exception e) { }
                    }
                    RecordService.getInstance().recordEvent(2, "updateFaceCaptureRegion", "msg", faceRegions.toJSONString());
                } catch (Throwable t) {
                    RecordService.getInstance().recordEvent(3, "updateFaceCaptureRegionError", "errMsg", RecordService.getStackTraceString(t));
                }
            }

            @Override
            public void onElderAudioSwitch(boolean enable) {
                elderAudioOn = enable;
            }
        });
        fragment.onUILoadSuccess();

        // A presenter returning from the background skips the whole setup; onResume then ends the
        // scan with Z1008.
        if (pauseState != PAUSE_BACKGROUNDED) {
            RecordService.getInstance().recordEvent(2, "faceScan", "status", "start preview");
            SgomInfoManager.updateSgomInfo(-11706411, null);

            GlobalSdkState instance = GlobalSdkState.instance;
            // Without the shared SDK instance the method stops here with no result sent.
            if (instance == null) {
                return;
            }

            // The camera view and the still-image overlay are created only once per presenter and
            // stacked full-size in the fragment's container, overlay last so it sits on top.
            if (cameraView == null) {
                cameraContainer = fragment.getCameraContainer();
                if (cameraContainer != null) {
                    cameraContainer.setVisibility(View.VISIBLE);
                    cameraView = new CameraSurfaceView(activity, null);

                    cameraImage = new ImageView(activity, null);
                    cameraImage.setVisibility(View.GONE);
                    cameraImage.setScaleType(ImageView.ScaleType.FIT_XY);

                    cameraContainer.addView(cameraView, new FrameLayout.LayoutParams(-1, -1));
                    cameraContainer.addView(cameraImage, new FrameLayout.LayoutParams(-1, -1));
                }
            }

            // Inside this branch pauseState is never PAUSE_BACKGROUNDED, so this always hides the
            // still overlay.
            updatePreviewImage(pauseState == PAUSE_BACKGROUNDED, false);

            GlobalSdkState sgomInfoManager = GlobalSdkState.instance;
            if (sgomInfoManager != null) {
                if (cameraView != null) {
                    cameraView.setVisibility(View.VISIBLE);

                    // Sets the preview width, picks a camera implementation and initialises it on
                    // the host activity, then makes GlobalSdkState the receiver of camera
                    // callbacks.
                    CameraConfig.previewWidth = 640;

                    Activity ctx = activity;
                    CameraSurfaceView view = cameraView;

                    view.f = new DeviceSetting();
                    CameraInterface cif = CameraSurfaceView.getCameraImpl();
                    CameraSurfaceView.a = cif;

                    if (cif != null) {
                        cif.initCamera(ctx, true, true, view.f);
                    }

                    cameraView.setCameraCallback(sgomInfoManager);
                }
            }

            fragment.onCameraPreviewBegin(0);

            // The native service gets the application context, so it does not hold the activity.
            Context context = activity;
            if (cameraView != null) {
                Handler handler = this.handler;
                CameraInterface cif = cameraView.getCameraInterface();

                if (context != null) {
                    context = context.getApplicationContext();
                }

                // Clears all per-session shared state before the new service starts, so results,
                // listeners and retry counts from an earlier scan do not leak in.
                instance.verifyState.reset();
                instance.workState = WorkState.INIT;
                instance.running = new AtomicBoolean(false);
                instance.ready = false;

                instance.photinusVideo = true;
                instance.retryCount = 0;
                instance.clearList(instance.listeners);
                instance.clearList(instance.pendingListeners);

                // Detection results for this session are sent to this presenter's handler through
                // the shared instance.
                instance.handler = handler;
                instance.cameraInterface = cif;
                instance.released = false;

                instance.toygerService = new ToygerFaceService();
                // init may fail; then only the failure path below runs and no model or config is
                // loaded.
                boolean initOk = instance.toygerService.init(context, false, instance);

                if (initOk) {
                    AndroidClientConfig clientConfig = FaceVerifyConfig.getInstance().getAndroidClientConfig();
                    if (clientConfig != null) {
                        Upload upload = clientConfig.getUpload();
                        if (upload != null) {
                            // The upload config decides photinus video recording and whether the
                            // frame processor is enabled; the recorder and processor objects are
                            // built only when those flags are on.
                            instance.photinusVideo = upload.photinusVideo;
                            FaceVerifyConfig.getInstance().enabled = upload.chameleonFrameEnable;
                        }
                        if (FaceVerifyConfig.getInstance().isSpecialUi()) {
                            instance.specialUi = true;
                        }
                    }
                    if (instance.photinusVideo) {
                        instance.videoRecorder = new VideoRecorder(context);
                    }
                    if (FaceVerifyConfig.getInstance().enabled) {
                        instance.chameleonProcessor = new ChameleonProcessor();
                    }

                    if (clientConfig != null) {
                        FaceVerifyConfig verifyConfig = FaceVerifyConfig.getInstance();
                        // Video capture is on when the config reports isStopped or isFinished; the
                        // listener lists are then created or cleared under the instance lock,
                        // along with the frame counters.
                        boolean flag = verifyConfig.isStopped || verifyConfig.isFinished;
                        synchronized (instance) {
                            instance.videoCapture = flag;
                            if (flag) {
                                if (instance.listeners == null) {
                                    instance.listeners = new CopyOnWriteArrayList<CameraFrame>();
                                } else {
                                    instance.clearList(instance.listeners);
                                }
                                if (instance.pendingListeners == null) {
                                    instance.pendingListeners = new CopyOnWriteArrayList<CameraFrame>();
                                } else {
                                    instance.clearList(instance.pendingListeners);
                                }
                                instance.frameCount = 0;
                                instance.frameReady = false;
                                instance.clearList(instance.pendingListeners);
                            }
                        }

                        // Frame limit defaults to 30; a positive config value is used with a floor
                        // of 10, e.g. 5 gives 10, 45 gives 45, and 0 keeps 30.
                        int frameCount = 30;
                        AndroidClientConfig configLocal = FaceVerifyConfig.getInstance().getAndroidClientConfig();
                        if (configLocal != null) {
                            Coll coll = configLocal.getColl();
                            if (coll != null) {
                                int value = coll.getCaptureFrameLimit();
                                if (value > 0) {
                                    frameCount = Math.max(value, 10);
                                }
                            }
                        }
                        instance.frameLimit = frameCount;

                        // Each model file found is read whole into the params map under its own
                        // key; a missing file or failed read just leaves that key out.
                        File modelFile = AppUtils.getModelFile(FaceVerifyConfig.getInstance().getContext(), null, true);
                        if (modelFile != null) {
                            byte[] data = app.pool.AppUtils.readFileBytes(modelFile);
                            if (data != null) {
                                instance.params.put("toyger.face.high.dat", data);
                            }
                        }

                        File faceModel = AppUtils.getDefaultModelFile(FaceVerifyConfig.getInstance().getContext());
                        if (faceModel != null) {
                            byte[] data = app.pool.AppUtils.readFileBytes(faceModel);
                            if (data != null) {
                                instance.params.put("toyger.face.dat", data);
                            }
                        }

                        File qualityModel = AppUtils.getModelFile(FaceVerifyConfig.getInstance().getContext(), "e047462a83518c799c4082850d19c250", false);
                        if (qualityModel != null) {
                            byte[] data = app.pool.AppUtils.readFileBytes(qualityModel);
                            if (data != null) {
                                instance.params.put("toyger.quality.dat", data);
                            }
                        }

                        // These params are stored in the shared instance after init, together with
                        // the verify mode, algorithm and upload config from the client config.
                        instance.params.put("porting", "JRCloud");
                        instance.params.put("pubkey", instance.getPubKey());
                        instance.params.put("meta_serializer", Integer.toString(1));
                        instance.params.put("photinus", instance.photinusVideo);

                        instance.params.put("enableVideoCapture", FaceVerifyConfig.getInstance().isStopped || FaceVerifyConfig.getInstance().isFinished);
                        instance.params.put("LocalMatchingCommand", clientConfig.getVerifyMode());
                        instance.params.put("algorithm", clientConfig.getAlgorithm() != null ? clientConfig.getAlgorithm() : "");
                        instance.params.put("upload", clientConfig.getUpload() != null ? clientConfig.getUpload() : "");

                        // Moving to FACE_CAPTURING marks the session as live; pause handling and
                        // onPause check this state.
                        instance.workState = WorkState.FACE_CAPTURING;
                    } else {
                        // A missing client config is logged and turned into an init failure.
                        RecordService.getInstance().recordEvent(4, "ClientConfigError", "status", "ClientCfg null");
                        initOk = false;
                    }
                }

                // On success the retry count and scan start time are reset and the countdown is
                // built; the method returns so the failure result is not sent.
                if (initOk) {
                    RecordService.getInstance().recordEvent(2, "faceScan", "status", "faceScan init Success");
                    retryCount = 0;
                    scanStartTime = System.currentTimeMillis();
                    startTimer();
                    return;
                }
            }

            // Reached on service init failure, missing client config or when no camera view could
            // be created.
            RecordService.getInstance().recordEvent(2, "faceScan", "status", "init toyger presenter fail");
            sendVerifyResult("Z1001", null);
        }
    }

    /**
     * Stores the new fragment and activity, clears the pause flag and starts a new UploadBundle
     * for the current certify id.
     */
    @Override
    public void onDetach(IDTFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
        pauseState = 0;
        this.tracker = new UploadBundle("FACE", FaceVerifyConfig.getInstance().certifyId);
    }

    // 记录某个动作耗时
    public void recordActionCost(boolean manual) {
        String actionName = FaceUtils.getActionName(currentActionCode);
        // A name of "null" means the code has no action name; -1 is the normal "no action yet"
        // value and is not logged as an error.
        if ("null".equals(actionName)) {
            if (-1 != currentActionCode) {
                RecordService.getInstance().recordEvent(3, "costActionCodeErr", "currentActionCode", String.valueOf(currentActionCode));
            }
        } else {
            long duration = System.currentTimeMillis() - actionStartTime;
            RecordService.getInstance().recordEvent(2, "actionEnd", "name", actionName, "cost", String.valueOf(duration), "type", manual ? "success" : "fail");
            actionCosts.put(actionName, duration);
        }
        // The clock restarts on every call, including unknown codes, so the next action is timed
        // from here.
        actionStartTime = System.currentTimeMillis();
    }

    // 判断是否还可重试
    public boolean canRetry() {
        WorkState state = GlobalSdkState.instance.workState;
        if (WorkState.FACE_COMPLETED == state) {
            return false;
        }

        // The limit is 4 unless the config has a collection section, in which case its retry value
        // is used as is, even 0.
        int limit = 4;
        AndroidClientConfig config = FaceVerifyConfig.getInstance().getAndroidClientConfig();
        if (config != null && config.getColl() != null) {
            limit = config.getColl().retry;
        }

        // Example with limit 4: retryCount 0 to 3 allows a retry; at 4 the dialog is shown and the
        // user can only accept the failure.
        if (retryCount >= limit) {
            GlobalSdkState.instance.clearList(GlobalSdkState.instance.listeners);

            MemoryService.getInstance().trigger("Z1006");
            showMessageBox(LanguageManager.getFaceString(activity, "dialogTooManyRetriesTitle", R.string.dtf_message_box_title_retry_face_scan_time_out),
                    LanguageManager.getFaceString(activity, "dialogTooManyRetriesMsg", R.string.dtf_message_box_message_retry_face_scan_time_out),
                    LanguageManager.getFaceString(activity, "dialogTooManyRetriesConfirm", R.string.dtf_message_box_message_btn_retry_ok_time_out), null, "Z1006", new IDTUICallBack.MessageBoxCallBack() {
                        @Override
                        public void onOK() {
                            RecordService.getInstance().recordEvent(2, "faceScan", "status", "time out, not success");
                            sendVerifyResult("Z1006", null);
                        }

                        @Override
                        public void onCancel() { }
                    });
            return false;
        }

        return true;
    }

    // 汇总整次人脸验证的各阶段耗时
    public void recordVerifyCost(boolean success) {
        HashMap<String, Object> data = new HashMap<>();
        synchronized (actionCosts) {
            if (actionCosts.containsKey("total")) {
                return;
            }

            // verifyEndTime may already be set by onPause or onBackPressed; it is only filled in
            // when still 0, and startTimer resets it.
            if (0L == verifyEndTime) {
                verifyEndTime = System.currentTimeMillis();
            }

            // Example: initTime 1000 and verifyEndTime 9500 give a total of 8500 ms.
            long totalCost = verifyEndTime - initTime;
            actionCosts.put("total", totalCost);

            String actionName = FaceUtils.getActionName(currentActionCode);
            // The current action gets the total as its cost only if it has no cost yet, and it is
            // skipped for code 0 after liveness has passed.
            if (!(0 == currentActionCode && livenessPassed)) {
                if (!actionCosts.containsKey(actionName)) {
                    actionCosts.put(actionName, totalCost);
                }
                RecordService.getInstance().recordEvent(2, "actionEnd", "name", actionName, "cost", String.valueOf(totalCost), "type", success ? "success" : "fail");
            }

            String costJson = JSON.toJSONString(actionCosts);
            data.put("verifyCost", costJson);
            RecordService.getInstance().recordEvent(2, "actionCost", "cost", costJson);
        }

        // The summary is merged into the frame cache's extra data, which is created on first use.
        if (FrameDataCache.getInstance().extraData == null) {
            FrameDataCache.getInstance().extraData = new HashMap<>();
        }
        FrameDataCache.getInstance().extraData.putAll(data);
    }

    // 切换 pause / resume 状态
    public final void setPaused(boolean paused) {
        if (paused && GlobalSdkState.instance.workState == WorkState.PAUSE) {
            if (timer != null) {
                timer.pause();
            }
        } else if (paused) {
            // A fresh pause stops the timer first, then saves the old state before writing PAUSE.
            if (timer != null) {
                timer.pause();
            }
            WorkState state = GlobalSdkState.instance.workState;

            GlobalSdkState.instance.workState = WorkState.PAUSE;
            savedState = state;
        } else {
            if (timer != null) {
                // Resuming hands the timer one message from its own tick handler, then restores
                // whatever savedState holds.
                timer.handleMessage(timer.tickHandler.obtainMessage());
            }

            WorkState state = savedState;

            GlobalSdkState.instance.workState = state;
        }
    }

    // 构建倒计时
    public void startTimer() {
        verifyEndTime = 0L;

        // The limit is 20 by default and a positive config time replaces it; timeLimit keeps it
        // for the UI.
        int time = 20;
        AndroidClientConfig config = FaceVerifyConfig.getInstance().getAndroidClientConfig();
        if (config != null && config.getColl() != null && config.getColl().time > 0) {
            time = config.getColl().time;
        }

        int timeLimit = time;
        CountdownTimer.TimerCallback callback = new CountdownTimer.TimerCallback() {
            public void onTick(int remaining) {
                // Callbacks from other threads repost themselves to the handler, so the fragment
                // is only touched on the main thread.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onTick(remaining);
                        }
                    });
                } else {
                    fragment.onTimeChanged(remaining, timeLimit);
                }
            }

            public void onFinish() {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFinish();
                        }
                    });
                    return;
                }

                // On timeout the native service gets state 108 and the current action is logged as
                // a failure.
                ToygerFaceService service = GlobalSdkState.instance.toygerService;
                if (service != null) {
                    service.updateNativeState(108, "");
                }
                recordActionCost(false);

                RecordService.getInstance().recordEvent(2, "faceScanFailed", "errType", "timeOut", "msg", FaceFrame.instance.describeFaceAttrs());

                // Without a retry left, canRetry has already shown the final dialog, so nothing
                // more happens here.
                if (canRetry()) {
                    GlobalSdkState.instance.clearList(GlobalSdkState.instance.listeners);

                    String title = LanguageManager.getFaceString(activity, "dialogTimeOutTitle", R.string.dtf_message_box_title_retry_face_scan);
                    // After an interruption the title reads as an operation failure instead of a
                    // timeout.
                    if (pauseState != 0) {
                        title = LanguageManager.getFaceString(activity, "dialogInterruptTitle", R.string.dtf_message_box_title_operation_fail);
                    }
                    MemoryService.getInstance().trigger("Z1005");
                    showMessageBox(title, LanguageManager.getFaceString(activity, "dialogTimeOutMsg", R.string.dtf_message_box_message_retry_face_scan),
                            LanguageManager.getFaceString(activity, "dialogTimeOutConfirm", R.string.dtf_message_box_btn_retry_ok), null, "Z1005", new IDTUICallBack.MessageBoxCallBack() {
                                @Override
                                public void onOK() {
                                    // The camera was stopped in onPause, so an interrupted session
                                    // restarts the preview before retrying.
                                    if (pauseState == PAUSE_INTERRUPTED && cameraView != null) {
                                        CameraInterface camera = cameraView.getCameraInterface();
                                        if (camera != null && camera.getCamera() != null) {
                                            try {
                                                camera.getCamera().startPreview();
                                            } catch (Throwable t2) {
                                                RecordService.getInstance().recordEvent(4, "cameraException", "errMsg", RecordService.getStackTraceString(t2));
                                            }
                                        }
                                    }
                                    // Retry: clears the interruption, refreshes the token, bumps
                                    // retryCount, resets the frame, passes the new count to the
                                    // native service under state 107, then tells the fragment.
                                    pauseState = 0;
                                    SgomInfoManager.updateToken();
                                    RecordService.getInstance().recordEvent(2, "faceScan", "status", LogMessageBuilder.create("time out, user retry:").append(retryCount).toString());
                                    retryCount++;
                                    FaceFrame.instance.reset();
                                    GlobalSdkState instance = GlobalSdkState.instance;
                                    int retry = retryCount;

                                    ToygerFaceService service = instance.toygerService;
                                    if (service != null) {
                                        try {
                                            instance.retryCount = retry;
                                            service.updateNativeState(107, String.valueOf(retry));
                                        } catch (Exception e2) { }
                                    }

                                    fragment.onRetry(retryCount);

                                    // Sent as a message, so the new timer is built on the main
                                    // thread after the dialog callback ends.
                                    handler.sendEmptyMessage(MSG_SHOW_TIMER);

                                    // Resetting the action and clearing costs also removes
                                    // "total", so the next attempt can write a new cost summary.
                                    currentActionCode = -1;
                                    actionCosts.clear();
                                }

                                @Override
                                public void onCancel() {
                                    RecordService.getInstance().recordEvent(2, "faceScan", "status", "time out, user back");
                                    sendVerifyResult("Z1005", null);
                                }
                            });
                }
            }
        };

        timer = new CountdownTimer(time, callback);
    }

    // 发送验证结果到主线程
    public void sendVerifyResult(String errCode, String extra) {
        Message msg = Message.obtain();
        msg.what = MSG_FINISH_UPLOAD;
        msg.obj = extra != null ? errCode + "~_~" + extra : errCode;

        handler.sendMessage(msg);
    }

    // 完成结果并关闭 Activity
    public final void finishWithResult(String errorCode, String payload) {
        // Keeps an earlier JPEG if one was cached; otherwise encodes the current frame before its
        // data is freed below.
        if (FrameDataCache.getInstance().extraBytes == null) {
            FrameDataCache.getInstance().extraBytes = FaceFrame.instance.toJpegBytes();
        }

        // Drops the raw frame data and recycles its bitmap, ignoring any error, since the activity
        // closes right after.
        FaceFrame frame = FaceFrame.instance;
        frame.yuvData = null;
        try {
            if (frame.bitmap != null && !frame.bitmap.isRecycled()) {
                frame.bitmap.recycle();
            }
            frame.bitmap = null;
        } catch (Throwable ignored) { }

        RecordService.getInstance().recordEvent(2, "ToygerActivityClose", "errCode", errorCode);
        // The shared instance receives the result code and payload before the activity is
        // finished.
        GlobalSdkState.instance.finishWith(errorCode, payload);
        activity.finish();
    }

    // 更新预览冻结图像
    public final void updatePreviewImage(boolean show, boolean applyBlur) {
        if (cameraImage == null) {
            return;
        }

        if (!show) {
            cameraImage.setVisibility(View.GONE);
            return;
        }

        if (cameraImage.getVisibility() == View.VISIBLE) {
            return;
        }

        cameraImage.setVisibility(View.VISIBLE);
        FaceFrame frame = FaceFrame.instance;
        // The last frame's YUV data is decoded with its size and rotation; a null result leaves
        // the overlay visible but unchanged.
        Bitmap source = frame.decodeBitmap(frame.yuvData, frame.width, frame.height, frame.rotation, true);

        if (applyBlur) {
            Bitmap blurred = null;
            try {
                if (source != null) {
                    // The blur is a downscale by 6 with bitmap filtering, e.g. a 1280x720 frame
                    // becomes 213x120 in ARGB_4444, stretched back by FIT_XY.
                    float scale = 6.0f;
                    int w = (int) (source.getWidth() / scale);
                    int h = (int) (source.getHeight() / scale);
                    blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
                    Canvas canvas = new Canvas(blurred);
                    float s = 1.0f / scale;
                    canvas.scale(s, s);
                    Paint paint = new Paint();
                    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                    canvas.drawBitmap(source, 0.0f, 0.0f, paint);
                    blurred = FaceUtils.rotateBitmap(blurred, 1, true);
                }
            } catch (OutOfMemoryError oom) { }
            if (blurred != null) {
                cameraImage.setImageBitmap(blurred);
            }
        } else {
            if (source != null) {
                // The unblurred path shows a copy of the decoded bitmap.
                cameraImage.setImageBitmap(Bitmap.createBitmap(source));
            }
        }
    }

    /**
     * Shows a dialog through the fragment, returning false if another dialog is already up or the
     * fragment declines; only a shown dialog pauses, and either button resumes before calling the
     * given callback.
     */
    public boolean showMessageBox(String title, String content, String confirmBtn, String cancelBtn, String code, IDTUICallBack.MessageBoxCallBack callBack) {
        if (elderAudioOn) {
            AudioPlayer.stop();
        }

        if (fragment.hasShowMessageBox()) {
            return false;
        }

        boolean result = fragment.onMessageBoxShow(title, content, confirmBtn, cancelBtn, code, new IDTUICallBack.MessageBoxCallBack() {
            @Override
            public void onOK() {
                setPaused(false);
                IDTUICallBack.MessageBoxCallBack callback = callBack;
                if (callback != null) {
                    callback.onOK();
                }
            }

            @Override
            public void onCancel() {
                setPaused(false);
                IDTUICallBack.MessageBoxCallBack callback = callBack;
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });

        if (result) {
            setPaused(true);
            return true;
        }
        return false;
    }

    /**
     * Created in onAttach and again in onBackPressed if missing; used for the close action.
     */
    public IDTFragment.ICloseCallBack closeCallBack;

    @Override
    public boolean onBackPressed() {
        // Marks the end of verification for the cost summary, even when the press is consumed.
        verifyEndTime = System.currentTimeMillis();

        // The fragment gets the first chance, and an open dialog swallows the press; otherwise the
        // close callback runs, and the press is always reported as handled.
        if (fragment.onBackPressed()) {
            return true;
        }
        if (fragment.hasShowMessageBox()) {
            return true;
        }

        if (closeCallBack == null) {
            closeCallBack = new CloseCallBack(this);
        }

        closeCallBack.onClose();

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Stops the timer and tears down the shared session: releases the native service, frees frame
     * buffers and processors, replaces VerifyState and removes pending messages, so a later
     * onAttach starts clean.
     */
    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.stop();
        }

        GlobalSdkState instance = GlobalSdkState.instance;
        ToygerFaceService service = instance.toygerService;
        if (service != null) {
            try {
                service.release();
            } catch (Exception e) {}
        }

        instance.clearList(instance.listeners);
        instance.clearList(instance.pendingListeners);

        // The shared handler is cleared under the instance lock so other threads holding that lock
        // do not see a half-cleared handler.
        synchronized (instance) {
            Handler handler = instance.handler;
            if (handler != null) {
                handler.removeCallbacks(null);
                handler.removeMessages(0);
                instance.handler = null;
            }
        }

        instance.cameraInterface = null;
        instance.toygerService = null;
        instance.stopped = false;
        instance.released = true;

        // Recycles the last bitmap and clears every buffer of the old state before it is replaced
        // with a new VerifyState below.
        VerifyState state = instance.verifyState;
        Bitmap bitmap = state.lastBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            state.lastBitmap.recycle();
            state.lastBitmap = null;
        }
        state.lastBitmap = null;
        state.token = "";
        state.imageBytes = null;
        state.faceBytes = null;
        state.frameData = null;
        state.extraInfo = null;
        state.faceRegion = null;
        state.resultMap = null;
        state.sessionId = null;
        state.previewData = null;

        ChameleonProcessor processor = instance.chameleonProcessor;
        if (processor != null) {
            processor.release();
            instance.chameleonProcessor = null;
        }

        try {
            VideoRecorder recorder = instance.videoRecorder;
            if (recorder != null) {
                recorder.release();
            }
        } catch (Throwable t) {
            RecordService.getInstance().recordException(t);
        }

        instance.verifyState = new VerifyState();

        FaceModelHolder detector = instance.faceModel;
        if (detector != null) {
            detector.release();
            instance.faceModel = null;
        }
        instance.cachedResult = null;

        // Video release runs on the control thread after the recorder is released here, and
        // pending uploads are cancelled.
        ThreadManager.postToControl(new VideoReleaseTask(instance));

        OssUploader.instance.cancelAll();
        String costStr = Long.toString(System.currentTimeMillis() - FaceScanPresenter.this.initTime);
        RecordService.getInstance().recordEvent(2, "destroyToygerActivity", "timeCost", costStr);

        // Last step drops all pending messages and runnables on this presenter's handler,
        // including a queued voice prompt.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Leaving during active capture (not backgrounded and not RET, FACE_COMPLETED or PHOTINUS)
     * stops the camera and timer, offers to retry or exit, and marks the session interrupted.
     */
    @Override
    public void onPause() {
        // Always records the end time for the cost summary, even when no interruption is handled.
        verifyEndTime = System.currentTimeMillis();
        WorkState state = GlobalSdkState.instance.workState;

        if (pauseState != PAUSE_BACKGROUNDED && WorkState.RET != state && WorkState.FACE_COMPLETED != state && WorkState.PHOTINUS != state) {
            if (cameraView != null) {
                CameraInterface camera = cameraView.getCameraInterface();
                if (camera != null && camera.getCamera() != null) {
                    try {
                        camera.stopCamera();
                    } catch (Throwable t) {
                        RecordService.getInstance().recordEvent(4, "cameraException", "errMsg", RecordService.getStackTraceString(t));
                    }
                }
            }

            if (timer != null) {
                timer.stop();
            }

            // The dialog has no confirm label and only an exit button that ends with Z1046; if no
            // retry is left, canRetry shows the final dialog instead.
            if (canRetry()) {
                showMessageBox(LanguageManager.getFaceString(activity, "dialogInterruptTitle", R.string.dtf_message_box_title_operation_fail), "", null,
                        LanguageManager.getFaceString(activity, "dialogInterruptCancel", R.string.dtf_message_box_btn_retry_exit), "Z1046", new IDTUICallBack.MessageBoxCallBack() {
                            @Override
                            public void onOK() { }

                            @Override
                            public void onCancel() {
                                RecordService.getInstance().recordEvent(2, "userBack", "type", "pressCloseButton");
                                sendVerifyResult("Z1046", null);
                            }
                        });
            }

            pauseState = PAUSE_INTERRUPTED;
        }
    }

    /**
     * Coming back after onStop ends the scan with Z1008; resuming after only onPause does nothing
     * here.
     */
    @Override
    public void onResume() {
        if (pauseState == PAUSE_BACKGROUNDED) {
            RecordService.getInstance().recordEvent(2, "userBack", "type", "pressBackClose", "msg", FaceFrame.instance.describeFaceAttrs());
            sendVerifyResult("Z1008", null);
        }
    }

    /**
     * Marks the session backgrounded, hides any dialog and shows the unblurred last frame over the
     * preview.
     */
    @Override
    public void onStop() {
        pauseState = PAUSE_BACKGROUNDED;
        fragment.hideMessageBox();
        updatePreviewImage(true, false);
    }

    @Override
    public void release() {

    }
}
