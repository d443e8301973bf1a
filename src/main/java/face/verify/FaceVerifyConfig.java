/*
 * Keeps the state of one verification session in a lazily created singleton: identifiers,
 * callbacks, UI classes, flags and the server protocol. setProtocol stores the protocol and pushes
 * its token and simple-flags setting into static SDK state. Getters such as
 * getAndroidClientConfig, getNavigatePage, getOssConfig, getSuitableType and isNearFarLiveness all
 * derive from that protocol and return null, false or a default before one is set.
 * sendResultAndExit logs a result code and delivers it to verifyCallback on the main thread;
 * getContext, getDeviceId and fetchDeviceToken fill their values on demand.
 */
package face.verify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTLoadingFragment;
import com.dtf.face.api.IDTUIListener;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.NavigatePage;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.Protocol;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.config.SDKAction;
import com.dtf.face.config.WishConfig;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.model.NetworkEnv;
import com.dtf.face.verify.IFlowCheck;
import com.dtf.face.verify.IOcrResultCallback;
import com.dtf.face.verify.IVerifyResultCallBack;

import app.security.device.SecurityDeviceBridge;
import face.verify.flow.AuthConfig;
import app.flow.PermissionUiListener;
import app.face.lang.CommonUtils;
import app.face.lang.SdkErrorHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class FaceVerifyConfig {
    public PermissionUiListener sessionStats;
    public static FaceVerifyConfig instance;
    public int frameLimit;
    public Class resultClass;
    public WeakReference<Context> contextRef;
    public Context appContext;
    public String lastError;
    public Protocol protocol;
    public String sceneCode;
    public String bizCode;
    public boolean isAborted;
    public String traceId;
    public long startTime;
    public String deviceToken;
    public int badCaseLimit;
    public String sessionToken;
    public String certifyId;
    public String deviceId;
    public String channel;
    /**
     * Flipped by getContext with getAndSet, so the Z1045 result is sent at most once per instance,
     * however often the context is found missing.
     */
    public AtomicBoolean releaseFlag;
    public Class<? extends IDTLoadingFragment> loadingFragmentClass;
    public Class<? extends IDTFragment> faceFragmentClass;
    public Class<? extends IDTFragment> customFragmentClass;
    /**
     * -1 means not yet known; isNearFarLiveness stores 1 or 0 once an algorithm block is seen, and
     * setProtocol does not reset it.
     */
    public int livenessMode;
    public WishConfig wishConfig;
    public boolean enableLog;
    public boolean isStopped;
    public boolean debugMode;
    public String ossObjectKey;
    public String bucketName;
    public String sdkVersion;
    public String bizId;
    public String extraInfo;
    public String reportCode;
    public boolean isRetrying;
    public String appLanguage;
    public String currentStage;
    public String bizToken;
    public boolean enabled;
    public NetworkEnv networkEnv;
    public OSSConfig ossConfig;
    public IFlowCheck flowCheck;
    public IOcrResultCallback ocrCallback;
    public IDTUIListener uiListener;
    public JSONObject extraParams;
    public boolean isCancelled;
    public boolean isFinished;
    public IVerifyResultCallBack verifyCallback;
    public Map<String, String> customParams;
    /**
     * deviceId is resolved right away here; getDeviceId resolves it again only if it has since
     * become null.
     */
    public FaceVerifyConfig() {
        this.sessionStats = new PermissionUiListener();
        this.frameLimit = 20;
        this.badCaseLimit = 20;
        this.enableLog = true;
        this.releaseFlag = new AtomicBoolean(false);
        this.isStopped = false;
        this.isFinished = false;
        this.customParams = new HashMap<>();
        this.isAborted = false;
        this.livenessMode = -1;
        this.traceId = "";
        this.startTime = -1L;
        this.isCancelled = false;
        this.lastError = "";
        this.sceneCode = "0";
        this.bizCode = "0";
        this.reportCode = "0";
        this.channel = "ant";
        this.deviceId = CommonUtils.resolveDeviceId();
    }

    /**
     * The instance is created under the class lock, with a second null check, so threads racing on
     * the first call end up sharing one object.
     */
    public static FaceVerifyConfig getInstance() {
        if (FaceVerifyConfig.instance == null) {
            synchronized (FaceVerifyConfig.class) {
                if (FaceVerifyConfig.instance == null) {
                    FaceVerifyConfig.instance = new FaceVerifyConfig();
                }
            }
        }
        return FaceVerifyConfig.instance;
    }

    /**
     * A null key is dropped silently, while a null value is stored as is.
     */
    public void putCustomParam(final String s, final String s2) {
        if (s != null) {
            this.customParams.put(s, s2);
        }
    }

    /**
     * The steps run in a fixed order: auth handling for code Z1040, an event record, a log flush
     * when file logging is off, and then delivery. Off the main thread the callback is read only
     * when the posted task runs, so the callback set at that moment receives the result. With no
     * callback, nothing is delivered.
     */
    public void sendResultAndExit(final String s, final String s2) {
        if ("Z1040".equals(s)) {
            // getContext can itself send Z1045 once if no application context was stored yet.
            SdkErrorHandler.handleAuthError(getInstance().getContext());
        }
        RecordService.getInstance().recordEvent(2, "sendErrorCode", "errCode", s);
        if (!RecordService.NEED_FILE_LOG) {
            RecordService.getInstance().flush(true);
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    final IVerifyResultCallBack callback = FaceVerifyConfig.this.verifyCallback;
                    if (callback != null) {
                        callback.sendResAndExit(s, s2);
                    }
                }
            });
        }
        else {
            final IVerifyResultCallBack callback = this.verifyCallback;
            if (callback != null) {
                callback.sendResAndExit(s, s2);
            }
        }
    }

    public boolean reportExpiredCertify(final String s, final String s2, final long n) {
        // The result is true only for a non-empty id that differs, ignoring case, from the current
        // certifyId; for example, with certifyId "abc", both "ABC" and "" give false and "xyz"
        // gives true.
        final boolean b = !TextUtils.isEmpty(s) && !s.equalsIgnoreCase(this.certifyId);
        if (b) {
            final String s3 = null;
            // TextUtils.isEmpty(null) is true, so errMsg is recorded as "NULL" every time.
            RecordService.getInstance().recordEvent(4, "expiredCertification", new String[] { "certifyId", s, "actionName", s2, "cost", String.valueOf(n), "errMsg", TextUtils.isEmpty(null) ? "NULL" : s3 });
        }
        return b;
    }

    public AndroidClientConfig getAndroidClientConfig() {
        return (this.protocol != null && this.protocol.protocolContent != null) ? this.protocol.protocolContent.androidClientConfig : null;
    }

    /**
     * The navi of solutionConfig is preferred, and androidClientConfig.getNavi() is used only when
     * that is null or solutionConfig is absent.
     */
    public NavigatePage getNavigatePage() {
        NavigatePage navi = null;
        if (this.protocol != null && this.protocol.protocolContent != null) {
            if (this.protocol.protocolContent.solutionConfig != null) {
                navi = this.protocol.protocolContent.solutionConfig.navi;
            }
            if (navi == null && this.protocol.protocolContent.androidClientConfig != null) {
                navi = this.protocol.protocolContent.androidClientConfig.getNavi();
            }
        }
        return navi;
    }

    public ProtocolContent getProtocolContent() {
        return (this.protocol != null) ? this.protocol.protocolContent : null;
    }

    /**
     * The first time appContext is found null, Z1045 is sent even if AuthConfig does supply a
     * context. The return value can still be null when AuthConfig has none.
     */
    public Context getContext() {
        if (this.appContext == null) {
            this.setAppContext(AuthConfig.instance.getAppContext());
            if (!this.releaseFlag.getAndSet(true)) {
                this.sendResultAndExit("Z1045", null);
            }
        }
        return this.appContext;
    }

    public String getDeviceId() {
        if (this.deviceId == null) {
            this.deviceId = CommonUtils.resolveDeviceId();
        }
        return this.deviceId;
    }

    public OSSConfig getDtOssConfig() {
        return (this.protocol != null && this.protocol.protocolContent != null) ? this.protocol.protocolContent.dtOSSConfig : null;
    }

    /**
     * Calls getDeviceToken(String) by reflection on the bridge's device client, passing certifyId
     * or "" if it is null. It then reads the public fields code and token from the returned
     * object. Each outcome, including any thrown error such as a missing method or field or a
     * failed cast, goes to sReportCrash when it is set.
     */
    public String fetchDeviceToken() {
        final String certifyId = this.certifyId;
        final SgomInfoManager.IReport sReportCrash = SgomInfoManager.sReportCrash;
        final Class deviceClass = SecurityDeviceBridge.mDeviceClient;
        String s = "";
        if (deviceClass != null && SecurityDeviceBridge.mDeviceInstance != null) {
            try {
                final Object invoke = deviceClass.getMethod("getDeviceToken", String.class).invoke(SecurityDeviceBridge.mDeviceInstance, (certifyId == null) ? "" : certifyId);
                if (invoke != null) {
                    final Class<?> clazz = invoke.getClass();
                    final int intValue = (Integer) clazz.getField("code").get(invoke);
                    final Object tokenField = clazz.getField("token").get(invoke);
                    final String token = (tokenField == null) ? "" : String.valueOf(tokenField);
                    // Under this test s ends equal to token for every code, since an empty token
                    // gives "" on either branch; the code only shows up in the report below.
                    if (10000 != intValue && token.isEmpty()) {
                        s = "";
                    }
                    else {
                        s = token;
                    }
                    if (sReportCrash != null) {
                        sReportCrash.onReport("securityDevcie", "", null, "code", String.valueOf(intValue), "deviceToken", token);
                    }
                }
                else if (sReportCrash != null) {
                    sReportCrash.onReport("securityDevcie", "", null, "getDeviceTokenError", "Security token is null.");
                }
            }
            catch (Throwable e) {
                if (sReportCrash != null) {
                    sReportCrash.onReport("securityDevcie", "getDeviceTokenError", e);
                }
            }
        }
        // The stored deviceToken changes only to a non-empty token, so a failed lookup returns
        // whatever was stored before, possibly null.
        if (!s.isEmpty()) {
            this.deviceToken = s;
        }
        return this.deviceToken;
    }

    /**
     * An explicitly set ossConfig wins. Otherwise the protocol's dtOSSConfig is returned and its
     * BucketName recorded, but it is not stored in ossConfig, so isOssEnabled ignores it.
     */
    public OSSConfig getOssConfig() {
        if (this.ossConfig != null) {
            return this.ossConfig;
        }
        final OSSConfig dtOssConfig = this.getDtOssConfig();
        if (dtOssConfig != null) {
            this.bucketName = dtOssConfig.BucketName;
        }
        return dtOssConfig;
    }

    /**
     * The reference is weak, so this can return null once the context has been collected, even
     * after it was set.
     */
    public Context getCachedContext() {
        return (this.contextRef != null) ? this.contextRef.get() : null;
    }

    /**
     * Returns "0" when there is no protocol, no suitable map or no suitableType key.
     */
    public String getSuitableType() {
        final AndroidClientConfig androidClientConfig = this.getAndroidClientConfig();
        if (androidClientConfig != null && androidClientConfig.suitable != null && androidClientConfig.suitable.containsKey("suitableType")) {
            return androidClientConfig.suitable.get("suitableType");
        }
        return "0";
    }

    public boolean isAntChannel() {
        return this.channel.equals("ant");
    }

    public boolean isSpecialUi() {
        final AndroidClientConfig androidClientConfig = this.getAndroidClientConfig();
        // True only when the client config's ui value equals 993.
        return androidClientConfig != null && androidClientConfig.getUi() == 993;
    }

    public boolean isOssEnabled() {
        return this.ossConfig != null && this.ossConfig.useOSSAsPossible;
    }

    public boolean isNfcDocument() {
        if (this.protocol != null && this.protocol.protocolContent != null && this.protocol.protocolContent.docConfig != null && this.protocol.protocolContent.docConfig.getColl() != null) {
            return "NFC".equals(this.protocol.protocolContent.docConfig.getColl().opType);
        }
        return false;
    }

    /**
     * While the client config or its algorithm block is missing, the mode stays -1 and is looked
     * up again on the next call. For example, a liveness_combination of ["NearFarLiveness"] stores
     * 1 and returns true from then on.
     */
    public boolean isNearFarLiveness() {
        if (this.livenessMode == -1) {
            final AndroidClientConfig androidClientConfig = getInstance().getAndroidClientConfig();
            if (androidClientConfig != null) {
                final JSONObject algorithm = androidClientConfig.getAlgorithm();
                if (algorithm != null) {
                    final JSONArray jsonArray = algorithm.getJSONArray("liveness_combination");
                    this.livenessMode = (jsonArray != null && jsonArray.contains("NearFarLiveness")) ? 1 : 0;
                }
            }
        }
        return this.livenessMode == 1;
    }

    public boolean hasOcrAction() {
        final AndroidClientConfig androidClientConfig = this.getAndroidClientConfig();
        if (androidClientConfig == null) {
            return false;
        }
        final ArrayList<SDKAction> sdkActionList = androidClientConfig.getSdkActionList();
        if (sdkActionList != null && sdkActionList.size() > 0) {
            final Iterator<SDKAction> iterator = sdkActionList.iterator();
            while (iterator.hasNext()) {
                // The match ignores case, so an action named "OCR" also counts.
                if ("ocr".equalsIgnoreCase(iterator.next().actionName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setProtocol(final Protocol protocol) {
        // A new protocol restarts the timing by setting startTime back to -1.
        this.startTime = -1L;
        this.protocol = protocol;
        // The client config token is used if it is non-empty; otherwise the protocol's own token
        // is copied, even if empty. A null protocol or content leaves info_cache unchanged.
        if (this.protocol != null && this.protocol.protocolContent != null) {
            if (this.protocol.protocolContent.androidClientConfig != null && !TextUtils.isEmpty(this.protocol.protocolContent.androidClientConfig.token)) {
                FaceDataFrameInfo.info_cache = this.protocol.protocolContent.androidClientConfig.token;
            }
            else {
                FaceDataFrameInfo.info_cache = this.protocol.protocolContent.token;
            }
        }
        final AndroidClientConfig androidClientConfig = this.getAndroidClientConfig();
        if (androidClientConfig == null) {
            SgomInfoManager.setSimpleFlagsDetect(true);
        }
        else {
            final JSONObject simpleFlags = androidClientConfig.getSimpleFlags();
            // Simple-flags detection is turned off only when the enable key is present and false;
            // a missing config or key leaves it on.
            if (simpleFlags != null && simpleFlags.containsKey("enable") && !simpleFlags.getBooleanValue("enable")) {
                SgomInfoManager.setSimpleFlagsDetect(false);
            }
            else {
                SgomInfoManager.setSimpleFlagsDetect(true);
            }
        }
    }

    public FaceVerifyConfig setAppContext(final Context context) {
        // Only the first non-null context is kept, and only as its application context, so an
        // Activity passed in is not held.
        if (this.appContext == null && context != null) {
            this.appContext = context.getApplicationContext();
        }
        return this;
    }

    /**
     * The value is written into the protocol's client config, so getSuitableType returns it
     * afterwards; without a protocol the call has no effect.
     */
    public void setSuitableType(final String s) {
        final AndroidClientConfig androidClientConfig = this.getAndroidClientConfig();
        if (androidClientConfig != null) {
            androidClientConfig.suitable.put("suitableType", s);
        }
    }
}
