/*
 * Builds the validate request payload from the ConfigHolder stored under "validateParams" in the
 * shared params map and writes the resulting JSON into its resultJson field. The OSS setting
 * chooses between two paths. The OSS path assembles a single face blob and its meta from the
 * collected frame fields, adds a protected behaviour log and a token, then signs the whole
 * ValidateContent. The other path parses previously collected content bytes, refills their meta,
 * and records a hash of the behaviour log in a shared collection. It then nests the content inside
 * an outer JSON with meta info, optional video and certificate fields, and also puts that JSON
 * into params under "data". The task runs as a Runnable and returns nothing, so callers read its
 * output from param and params.
 */
package app.verify.submit;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.model.BisBehavCommon;
import com.dtf.face.network.model.BisBehavLog;
import com.dtf.face.network.model.BisBehavTask;
import com.dtf.face.network.model.BisBehavToken;
import com.dtf.face.network.model.BisClientInfo;
import com.dtf.face.network.model.Blob;
import com.dtf.face.network.model.BlobElem;
import com.dtf.face.network.model.FaceInfo;
import com.dtf.face.network.model.Meta;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.network.model.RuntimeInfo;
import com.dtf.face.network.model.ValidateContent;
import com.dtf.face.network.model.ValidateData;
import com.dtf.toyger.base.HandlerThreadPool;

import face.verify.FaceVerifyConfig;
import face.verify.config.ConfigHolder;
import app.face.lang.AppUtils;
import faceverify.CommonUtils;
import faceverify.UrlProvider;
import faceverify.ValidateWrapper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerifyUploadTask implements Runnable {
    public final Map params;

    public VerifyUploadTask(FaceScanPresenter presenter, Map args) {
        params = args;
    }

    @Override
    public void run() {
        // The OSS path builds the content from individual frame fields; the other path reuses the
        // content bytes that were already collected.
        if (FaceVerifyConfig.getInstance().isOssEnabled()) {
            // validate content is assembled here from the collected frame data
            final ConfigHolder param = (ConfigHolder) params.get("validateParams");
            {
                // The image data goes into the blob element's content unchanged.
                final String date = param.imageData;
                final FaceInfo faceInfo = new FaceInfo();
                faceInfo.confidence = param.confidence;
                // The face rectangle is copied only when present; otherwise the FaceInfo keeps its
                // default rect.
                if (param.faceRect != null) {
                    faceInfo.rect = param.faceRect;
                }
                faceInfo.feaVersion = "1.0";

                final BlobElem blobElem = new BlobElem();
                blobElem.subType = "Pano";
                blobElem.idx = 0;
                blobElem.version = "1.0";
                blobElem.type = "face";
                // The blob always carries exactly one element, and that element holds a single
                // FaceInfo.
                final ArrayList<FaceInfo> list = new ArrayList<FaceInfo>();
                list.add(faceInfo);
                blobElem.faceInfos = list;
                blobElem.content = date;

                final Blob blob = new Blob();
                blob.blobVersion = "";
                blob.blobElem = new BlobElem[]{blobElem};

                final Meta meta = new Meta();
                meta.serialize = 1;
                meta.type = "zface";
                // The score and collect maps are attached to meta before they are filled, so the
                // helpers below write into maps that meta already references.
                final HashMap<String, Object> score = new HashMap<String, Object>();
                meta.score = score;
                score.put("quality", param.quality);
                final HashMap<String, Object> collect = new HashMap<String, Object>();
                meta.collectInfo = collect;
                // Order: meta info first, then collect info only when the config is enabled, then
                // extras.
                CommonUtils.fillMetaInfo(meta, param);

                if (FaceVerifyConfig.getInstance().enabled) {
                    CommonUtils.fillCollectInfo(meta.collectInfo, param);
                }
                CommonUtils.fillMetaExtra(meta, param);

                // Runtime info is put into collectInfo after the fill helpers have run. Any
                // failure in this step is ignored, so the payload is still built.
                try {
                    final String hash = param.imageHash;
                    RuntimeInfo runtimeInfo = new RuntimeInfo();
                    runtimeInfo.hash = hash;
                    runtimeInfo.algVerison = "";
                    meta.collectInfo.put("runtimeInfo", runtimeInfo);
                } catch (Exception ignore) {
                }

                final ValidateData data = new ValidateData();
                data.blob = blob;
                data.meta = meta;

                final ValidateContent eip = new ValidateContent();
                // The content field holds the JSON text of the blob and meta together.
                final String content = JSON.toJSONString(data);
                eip.content = content;

                final BisBehavLog behavLog = new BisBehavLog();
                final BisClientInfo clientInfo = new BisClientInfo();
                // Client info records the fixed client version string, the device model and the OS
                // release.
                clientInfo.setClientVer("2.3.40.4");
                clientInfo.setModel(Build.MODEL);
                clientInfo.setOs("android");
                clientInfo.setOsVer(Build.VERSION.RELEASE);

                final ProtocolContent protocolContent = param.protocolContent;
                final BisBehavToken token = new BisBehavToken();
                // The client-config token overrides the protocol token only when it is non-empty.
                // For example, protocol "A" with client "" gives "A", and with client "B" gives
                // "B". Without protocolContent the token object is left unset.
                if (protocolContent != null) {
                    String token1 = protocolContent.token;
                    if (protocolContent.androidClientConfig != null && !TextUtils.isEmpty(protocolContent.androidClientConfig.token)) {
                        token1 = protocolContent.androidClientConfig.token;
                    }
                    token.setToken(token1);
                    token.setSampleMode(protocolContent.sampleMode);
                    token.setType(protocolContent.type);
                }

                final BisBehavCommon behavCommon = new BisBehavCommon();
                behavCommon.setInvtp("normal");
                behavCommon.setTm("");
                final int retryCount = param.retryCount;
                // The retry count is sent as a decimal string, so 2 becomes "2".
                behavCommon.setRetry(String.valueOf(retryCount));

                // The behaviour task list is always sent empty.
                final ArrayList<BisBehavTask> tasks = new ArrayList<BisBehavTask>();

                behavLog.setBehavCommon(behavCommon);
                behavLog.setBehavTask(tasks);
                behavLog.setBehavToken(token);
                behavLog.setClientInfo(clientInfo);

                String behavLogJson = JSON.toJSONString(behavLog);
                // The behaviour log is serialized to JSON and then passed through AppUtils.protect
                // before it is stored.
                eip.behavLog = AppUtils.protect(behavLogJson);

                // On this path the content signature is filled only when enableLog is set;
                // otherwise it stays empty.
                eip.contentSig = FaceVerifyConfig.getInstance().enableLog ? AppUtils.digestOf(param.signKey) : "";
                eip.behavLogSig = "";
                eip.bisToken = "";
                // The bisToken follows the same override rule as the behaviour token and defaults
                // to empty when there is no protocolContent.
                if (protocolContent != null) {
                    String token1 = protocolContent.token;
                    if (protocolContent.androidClientConfig != null && !TextUtils.isEmpty(protocolContent.androidClientConfig.token)) {
                        token1 = protocolContent.androidClientConfig.token;
                    }
                    eip.bisToken = token1;
                }

                // The whole ValidateContent is serialized and signed. Unlike the other path,
                // nothing is put into params under "data" here.
                String signContent = CommonUtils.signContent(JSON.toJSONString(eip));
                param.resultJson = signContent;
            }
        } else {
            ConfigHolder param = (ConfigHolder) params.get("validateParams");
            {
                final ValidateContent eip = new ValidateContent();

                // The bytes are decoded with the platform default charset. Missing bytes yield
                // empty content and a recorded parameter error.
                if (param.contentBytes != null)
                    eip.content = new String(param.contentBytes);
                else {
                    eip.content = "";
                    RecordService.getInstance().recordEvent(4, "verifyParamsErr", "errMsg", "content is null");
                }
                // When parsing yields no wrapper, meta or collectInfo, the content is kept as
                // decoded and is not re-signed.
                final ValidateWrapper wrapper = JSON.parseObject(eip.content, ValidateWrapper.class);
                if (wrapper != null && wrapper.meta != null && wrapper.meta.collectInfo != null) {
                    // When the config is disabled, the meta is refilled only if the filtered pair
                    // list is non-empty. When enabled, it is always refilled. The order here is
                    // collect info, extras, then meta info.
                    if (!FaceVerifyConfig.getInstance().enabled) {
                        final List<Pair<String, String>> list = param.pairs;
                        if (list != null && list.size() > 0) {
                            CommonUtils.fillCollectInfo(wrapper.meta.collectInfo, param);
                            CommonUtils.fillMetaExtra(wrapper.meta, param);
                            CommonUtils.fillMetaInfo(wrapper.meta, param);
                        }
                    } else {
                        CommonUtils.fillCollectInfo(wrapper.meta.collectInfo, param);
                        CommonUtils.fillMetaExtra(wrapper.meta, param);
                        CommonUtils.fillMetaInfo(wrapper.meta, param);
                    }
                    String signContent = CommonUtils.signContent(JSON.toJSONString(wrapper));
                    eip.content = signContent;
                }
                // On this path the content signature is always set.
                eip.contentSig = AppUtils.digestOf(param.signKey);

                final BisBehavLog behavLog = new BisBehavLog();
                final BisClientInfo clientInfo = new BisClientInfo();
                clientInfo.setClientVer("2.3.40.4");
                clientInfo.setModel(Build.MODEL);
                clientInfo.setOs("android");
                clientInfo.setOsVer(Build.VERSION.RELEASE);

                final ProtocolContent protocolContent = param.protocolContent;
                final BisBehavToken token = new BisBehavToken();
                if (protocolContent != null) {
                    String token1 = protocolContent.token;
                    if (protocolContent.androidClientConfig != null && !TextUtils.isEmpty(protocolContent.androidClientConfig.token)) {
                        token1 = protocolContent.androidClientConfig.token;
                    }
                    token.setToken(token1);
                    token.setSampleMode(protocolContent.sampleMode);
                    token.setType(protocolContent.type);
                    // The token result is normalised to an empty string when missing, so the apdid
                    // token is never left null once protocolContent is present.
                    String tokenResult = SgomInfoManager.getTokenResult(param.context);
                    if (TextUtils.isEmpty(tokenResult)) tokenResult = "";
                    token.setApdidToken(tokenResult);
                }

                final BisBehavCommon behavCommon = new BisBehavCommon();
                behavCommon.setInvtp("normal");
                behavCommon.setTm("");
                final int retryCount = param.retryCount;
                behavCommon.setRetry(String.valueOf(retryCount));

                final ArrayList<BisBehavTask> tasks = new ArrayList<BisBehavTask>();

                behavLog.setBehavCommon(behavCommon);
                behavLog.setBehavTask(tasks);
                behavLog.setBehavToken(token);
                behavLog.setClientInfo(clientInfo);

                // If this block throws, the exception is recorded and behavLog and behavLogSig
                // keep their prior values.
                try {
                    // the behaviour log's hash is recorded together with the frame hashes
                    final StringBuilder builder = new StringBuilder();
                    MessageDigest instance = null;
                    try {
                        instance = MessageDigest.getInstance("");
                        instance.update(JSON.toJSONString(behavLog).getBytes());
                    } catch (NoSuchAlgorithmException ignored) {
                    }

                    // Each digest byte is formatted and appended, and the lower-cased
                    // concatenation is added to the shared static frame-hash collection.
                    if (instance != null) {
                        final byte[] digestBytes = instance.digest();
                        for (byte b : digestBytes) {
                            builder.append(String.format("", b));
                        }
                    }
                    String hash = builder.toString().toLowerCase();
                    HandlerThreadPool.result_image_frame_hash.add(hash);
                    String dataStr = JSON.toJSONString(behavLog);
                    // Unlike the OSS path, the behavLog field holds AppUtils.digestOf of the log's
                    // JSON bytes rather than the protected JSON text.
                    eip.behavLog = AppUtils.digestOf(dataStr.getBytes());
                    eip.behavLogSig = "";
                } catch (Exception e) {
                    RecordService.getInstance().recordException(e);
                }
                eip.bisToken = "";
                if (protocolContent != null) {
                    String token1 = protocolContent.token;
                    if (protocolContent.androidClientConfig != null && !TextUtils.isEmpty(protocolContent.androidClientConfig.token)) {
                        token1 = protocolContent.androidClientConfig.token;
                    }
                    eip.bisToken = token1;
                }
                // The ValidateContent is serialized to a string and nested as a value in the outer
                // JSON, so it is JSON-encoded twice.
                final String e = JSON.toJSONString(eip);
                final JSONObject json = new JSONObject();
                json.put("", param.bizType);
                json.put("", e);
                final JSONObject eipParams = new JSONObject();
                // meta_info is always present in externParam, while the other keys depend on what
                // was collected.
                eipParams.put("meta_info", param.metaInfo);
                String videoPath = param.videoPath;
                // The video keys are added only for a non-empty path. The URL is the resolved base
                // plus the bucket name, "/" and the path, so "v/1.mp4" becomes base + bucket +
                // "/v/1.mp4".
                if (!TextUtils.isEmpty(videoPath)) {
                    eipParams.put("verifyVideo", UrlProvider.resolve("")
                            + FaceVerifyConfig.getInstance().getOssConfig().BucketName + "/" + videoPath);
                    eipParams.put("verifyVideoMd5", param.videoMd5);
                }
                byte[] certImage = param.certImage;
                OCRInfo ocrInfo = param.ocrInfo;
                // The certificate fields are added only when both the OCR info and the certificate
                // image exist.
                if (ocrInfo != null && certImage != null) {
                    eipParams.put("cert_name", ocrInfo.name);
                    eipParams.put("cert_no", param.ocrInfo.num);
                    eipParams.put("cert_type", "IDCARD");
                    eipParams.put("identity_type", "CERT");
                    eipParams.put("custom_data_type", "BASE64_JPG");
                    eipParams.put("custom_data", AppUtils.digestOf(certImage));
                }
                AndroidClientConfig androidClientConfig = FaceVerifyConfig.getInstance().getAndroidClientConfig();
                // With the rare-character UI enabled, cert_name and cert_no are overwritten by the
                // session and biz tokens, even if OCR already set them. Both tokens are then
                // cleared on the config singleton, so a later run does not reuse them.
                if (androidClientConfig != null && androidClientConfig.getNavi() != null && androidClientConfig.getNavi().isNeedRareCharUi()) {
                    eipParams.put("cert_name", FaceVerifyConfig.getInstance().sessionToken);
                    FaceVerifyConfig.getInstance().sessionToken = "";
                    eipParams.put("cert_no", FaceVerifyConfig.getInstance().bizToken);
                    FaceVerifyConfig.getInstance().bizToken = "";
                }
                json.put("externParam", eipParams);

                // The same JSON is stored both on param and in params under "data".
                String resultJson = json.toJSONString();
                param.resultJson = resultJson;
                params.put("data", resultJson);
            }
        }
    }
}
