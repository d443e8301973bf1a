/*
 * Runs after a scan to queue the captured files for OSS upload, then starts the server verify call
 * or defers it. Files are registered on the presenter's tracker under numeric ids, and params pair
 * a request key with an id. Ids 0 and 5 are fixed for the face image and main video, and ids 1 and
 * 2 for the color metadata and color video, so later steps read their URLs back by id. A
 * ConfigHolder is then filled from GlobalSdkState.faceResult, FaceVerifyConfig and those URLs,
 * frame data is mirrored into FrameDataCache, and everything is wrapped in a VerifyTask. If the
 * protocol has a next step, the task is queued and the page is closed; otherwise uploads run
 * first, or verify starts at once.
 */
package app.verify.submit;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.log.MemoryService;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.toyger.base.ToygerBiometricInfo;
import com.dtf.toyger.base.algorithm.TGFaceAttr;

import face.verify.core.service.listener.VerifyListener;
import face.verify.config.ConfigHolder;
import face.verify.core.service.oss.OssUploader;

import face.verify.FaceFrame;
import face.verify.FaceVerifyConfig;
import face.verify.FrameDataCache;
import face.verify.GlobalSdkState;
import face.verify2.OssUploadTask;
import face.verify2.TaskComparator;
import face.verify2.VerifyTask;

import app.face.lang.AppUtils;
import app.security.device.SecurityDeviceBridge;
import app.thread.ThreadManager;

import faceverify.ChameleonData;
import faceverify.FaceVerifyResult;
import faceverify.PathPrefix;
import faceverify.SubmitFile;
import faceverify.ValidateCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadTask implements Runnable {
    public final FaceScanPresenter callback;

    public UploadTask(FaceScanPresenter frameCallback) {
        this.callback = frameCallback;
    }

    @Override
    public void run() {
        // upload images
        FaceScanPresenter task = callback;

        OSSConfig config = FaceVerifyConfig.getInstance().getOssConfig();

        {
            String videoData = "";
            byte[] imageBytes;
            FaceVerifyResult faceResult = GlobalSdkState.instance.faceResult;
            // With logging enabled, rawImage is uploaded as id 0 instead of faceImage; the null
            // check below applies to whichever one was chosen.
            if (FaceVerifyConfig.getInstance().enableLog) {
                imageBytes = faceResult.rawImage;
            } else {
                imageBytes = faceResult.faceImage;
            }

            // With no image there is nothing to verify, so an empty result is sent and the method
            // returns before any upload or request is built; a null OSS config ends the same way
            // further down.
            if (imageBytes == null) {
                task.sendVerifyResult("", null);
                return;
            } else if (config != null) {
                SecurityDeviceBridge.reportLog(-291334075, null);
                // 上传人脸图片/影像数据
                faceResult = GlobalSdkState.instance.faceResult;
                // Id 0 is registered only when OSS is enabled, but getFileUrl(0) is still read
                // later as the request's imageData.
                if (FaceVerifyConfig.getInstance().isOssEnabled()) {
                    task.tracker.addFile(0, config.BucketName, config.FileNamePrefix + "_0.jpeg", imageBytes, config, false);
                }
                List<SubmitFile> fileList = null;
                if (GlobalSdkState.instance.faceBundle != null) {
                    fileList = GlobalSdkState.instance.faceBundle.getImageList();
                }
                // verifyMetaInfo stays empty unless the bundle's biometric extras carry that key;
                // the nested checks guard against a null bundle, null info and null extras.
                String verifyMetaInfo = "";
                if (GlobalSdkState.instance.faceBundle != null) {
                    ToygerBiometricInfo biometricInfo = GlobalSdkState.instance.faceBundle.biometricInfo;
                    if (biometricInfo != null) {
                        if (biometricInfo.extras != null) {
                            if (biometricInfo.extras.containsKey("verifyMetaInfo")) {
                                verifyMetaInfo = (String) GlobalSdkState.instance.faceBundle.biometricInfo.extras.get("verifyMetaInfo");
                            }
                        }
                    }
                }
                if (fileList != null && fileList.size() > 0) {
                    for (SubmitFile file : fileList) {
                        // Each bundle image draws a fresh id from the uploader, gets an evidence_
                        // prefix when flagged, and has multipic_ removed from its stored name.
                        int fileId = OssUploader.instance.nextFileId();
                        task.tracker.addFile(fileId, config.BucketName, AppUtils.buildFileName(config.FileNamePrefix, (file.isEvidence ? "evidence_" : "") + file.fileName.replace("multipic_", ""), "jpeg"), file.fileBytes, config, false);
                        task.tracker.addParam(file.fileName, fileId);
                        // Wherever an image's uuid tag appears in the meta info, it is rewritten
                        // to that image's upload URL, so the JSON uploaded below points at the
                        // stored files; replaceAll treats the uuid as a regular expression.
                        if (!TextUtils.isEmpty(verifyMetaInfo)) {
                            if (file.tags != null && file.tags.get("uuid") != null) {
                                verifyMetaInfo = verifyMetaInfo.replaceAll(file.tags.get("uuid"), task.tracker.getFileUrl(fileId));
                            }
                        }
                    }
                }

                // This runs after the image loop so that the uploaded JSON carries the rewritten
                // URLs.
                if (!TextUtils.isEmpty(verifyMetaInfo)) {
                    int fileId = OssUploader.instance.nextFileId();
                    task.tracker.addFile(fileId, config.BucketName, AppUtils.buildFileName(config.FileNamePrefix, "verifyMetaInfo", "json"), verifyMetaInfo.getBytes(), config, false);
                    task.tracker.addParam("verifyMetaInfo", fileId);
                }

                // The main video keeps fixed id 5 so the request step can fetch its URL with
                // getFileUrl(5); it is the only file here registered with the last flag set to
                // true.
                videoData = faceResult.videoData;
                if (!TextUtils.isEmpty(videoData)) {
                    byte[] videoBytes = AppUtils.decodeBase64(videoData);
                    // Decoded data must be longer than two bytes; the extension stays empty unless
                    // the zip signature is present.
                    if (videoBytes != null && videoBytes.length > 2) {
                        String fileExt = "";
                        // 以 "PK" 开头的数据按 zip 包上传
                        if (videoBytes[0] == 0x50 && videoBytes[1] == 0x4b) {
                            fileExt = "zip";
                        }
                        int fileId = 5;
                        task.tracker.addFile(fileId, config.BucketName, AppUtils.buildFileName(config.FileNamePrefix, "verifyvideo", fileExt), videoBytes, config, true);
                    } else {
                        RecordService.getInstance().recordEvent(4, "uploadFaceVideo",
                                "status", "false", "errMsg", "evidence is invalid");
                    }
                }
                List<SubmitFile> evidenceList = null;
                if (GlobalSdkState.instance.faceBundle != null) {
                    evidenceList = GlobalSdkState.instance.faceBundle.extraFiles;
                }
                // An extra file whose fileKey equals the main video data was already uploaded as
                // id 5, so it only gets a param, keyed by altFileKey if present and by fileName
                // otherwise. Every other extra is decoded, checked and uploaded under its own id.
                if (evidenceList != null) {
                    for (SubmitFile file : evidenceList) {
                        if (TextUtils.equals(videoData, file.fileKey)) {
                            if (!TextUtils.isEmpty(file.altFileKey)) {
                                task.tracker.addParam(file.altFileKey, 5);
                            } else {
                                task.tracker.addParam(file.fileName, 5);
                            }
                        } else {
                            // Invalid extras are logged and skipped; decoded data of two bytes or
                            // fewer is skipped without logging.
                            if (!file.valid) {
                                RecordService.getInstance().recordEvent(4, "uploadFaceVideo",
                                        "status", "false", "errMsg", file.fileName + " is invalid");
                                continue;
                            }
                            byte[] videoBytes = AppUtils.decodeBase64(file.fileKey);
                            if (videoBytes == null || videoBytes.length <= 2) {
                                continue;
                            }
                            String fileExt = "";
                            if (videoBytes[0] == 0x50 && videoBytes[1] == 0x4b) {
                                fileExt = "zip";
                            }
                            // The color video takes fixed id 2, which is read back as envMetaUrl
                            // when OCR is enabled, and it is stored under the name colorvideo;
                            // other extras keep the fresh id.
                            int fileId = OssUploader.instance.nextFileId();
                            if ("photinusVideoFileId".equals(file.fileName)) {
                                fileId = 2;
                            }
                            task.tracker.addFile(fileId, config.BucketName, AppUtils.buildFileName(config.FileNamePrefix, file.fileName.replace("multipic_", "").replace("photinusVideoFileId", "colorvideo"), fileExt), videoBytes, config, false);
                            task.tracker.addParam(file.fileName, fileId);
                        }
                    }
                }
                List<SubmitFile> metaList = null;
                if (GlobalSdkState.instance.faceBundle != null) {
                    metaList = GlobalSdkState.instance.faceBundle.getMetaFiles();
                }
                if (metaList != null) {
                    for (SubmitFile file : metaList) {
                        byte[] metaBytes = AppUtils.decodeBase64(file.fileKey);
                        if (metaBytes != null && metaBytes.length > 2) {
                            int fileId = OssUploader.instance.nextFileId();
                            // photinusMetadataFileId maps to fixed id 1, read back as metaUrl, and
                            // is stored as colorinfo.json; other meta files keep a fresh id and
                            // their own names.
                            if ("photinusMetadataFileId".equals(file.fileName)) {
                                fileId = 1;
                            }
                            task.tracker.addFile(fileId, config.BucketName, AppUtils.buildFileName(config.FileNamePrefix, file.fileName.replace("photinusMetadataFileId", "colorinfo"), "json"), metaBytes, config, false);
                            task.tracker.addParam(file.fileName, fileId);
                        }
                    }
                }

                // add Chameleon data
                if (FaceVerifyConfig.getInstance().enabled) {
                    OSSConfig ossConfig = FaceVerifyConfig.getInstance().getDtOssConfig();
                    if (ossConfig != null) {
                        ChameleonData chameleonData = GlobalSdkState.instance.chameleonData;
                        if (chameleonData != null) {
                            List<byte[]> chameleonBytes = chameleonData.fileBytes;
                            for (int i = 0; i < chameleonBytes.size(); i++) {
                                byte[] bytes = chameleonBytes.get(i);
                                if (bytes != null) {
                                    int fileId = OssUploader.instance.nextFileId();
                                    task.tracker.addFile(fileId, ossConfig.BucketName, chameleonData.fileNames.get(i), bytes, ossConfig, false);
                                }
                            }
                        }
                    } else {
                        RecordService.getInstance().recordEvent(4, "Chameleon", "errMsg", "ossConfig is null");
                    }
                }
            } else {
                // A missing OSS config aborts with an empty result, the same as a missing image.
                RecordService.getInstance().recordEvent(4, "uploadFaceImage", "status", "false", "errMsg", "ossConfig is invalid");
                task.sendVerifyResult("", null);
                return;
            }
        }
        // 上传完图片信息后，再开始人脸verify流程
        FaceScanPresenter presenter = callback;
        // hasNext decides how the method ends: true defers verification to a queued task, and
        // false starts it now with a ValidateFilter listener attached.
        boolean hasNext;
        if (FaceVerifyConfig.getInstance().getProtocolContent() != null) {
            hasNext = FaceVerifyConfig.getInstance().getProtocolContent().hasNextProtocol();
        } else {
            hasNext = false;
        }
        SecurityDeviceBridge.reportLog(-354339754, null);
        String meta = null;
        String envMeta = null;
        FaceVerifyResult result = GlobalSdkState.instance.faceResult;
        String bizId = FaceVerifyConfig.getInstance().certifyId;
        TGFaceAttr faceAttr = result.faceAttr;
        RecordService.getInstance().recordEvent(2, "startNetVerify", "status", "start net verify");
        // 视频数据
        String videoV1Key = ""; // 影像数据key
        String videoData = ""; // ZIM 影像数据
        // If video is enabled but empty, videoData and videoV1Key stay empty strings rather than
        // null.
        if (GlobalSdkState.instance.videoEnabled) {
            if (!TextUtils.isEmpty(result.videoData)) {
                videoData = AppUtils.encodeToString(result.videoData);
                videoV1Key = presenter.tracker.getFileUrl(5);
                RecordService.getInstance().recordEvent(2, "makeVideo", "status", "true");
            } else {
                RecordService.getInstance().recordEvent(4, "makeVideo", "status", "false");
            }
        }
        // Relative tracker URLs get the bucket path as a prefix, and without an OSS config the
        // prefix is just "/". For bucket b and URL u, the result is the buildOssPathPrefix output
        // followed by "b/u".
        String ossPathPrefix = "/";
        OSSConfig ossConfig = FaceVerifyConfig.getInstance().getOssConfig();
        if (ossConfig != null) {
            ossPathPrefix = PathPrefix.buildOssPathPrefix("").append(ossConfig.BucketName).append("/").toString();
        }
        String faceKey = presenter.tracker.getFileUrl(0); // 上传到oss的人脸照片路径
        // meta and envMeta stay null unless OCR is enabled; absolute URLs are used as they are.
        if (GlobalSdkState.instance.ocrEnabled) {
            meta = presenter.tracker.getFileUrl(1);
            if (!AppUtils.isAbsoluteUrl(meta)) {
                meta = ossPathPrefix + meta;
            }
            envMeta = presenter.tracker.getFileUrl(2);
            if (!AppUtils.isAbsoluteUrl(envMeta)) {
                envMeta = ossPathPrefix + envMeta;
            }
        }
        OCRInfo ocrInfo = result.ocrInfo;
        List<Pair<String, String>> fileList = new ArrayList<>();
        List<Pair<String, Integer>> trackedParams = presenter.tracker.params;
        // Each tracked param becomes a pair of its key and the full bucket URL, and the prefix is
        // always added here.
        if (ossConfig != null && trackedParams != null && trackedParams.size() > 0) {
            for (Pair<String, Integer> param : trackedParams) {
                String url = PathPrefix.buildOssPathPrefix("").append(ossConfig.BucketName).append("/").append(presenter.tracker.getFileUrl(param.second)).toString();
                fileList.add(new Pair<>(param.first, url));
            }
        }

        ConfigHolder validateBuilder = new ConfigHolder();
        validateBuilder.bizType = bizId;
        validateBuilder.context = FaceVerifyConfig.getInstance().getContext();
        GlobalSdkState.instance.prepareRequest();
        FaceVerifyConfig faceVerifyConfig = FaceVerifyConfig.getInstance();
        // The device token is merged into the sdkVersion JSON, which is written back to the shared
        // config and later sent as metaInfo; if parsing fails, sdkVersion stays unchanged.
        String guardToken = faceVerifyConfig.fetchDeviceToken();
        if (!TextUtils.isEmpty(faceVerifyConfig.sdkVersion)) {
            try {
                JSONObject jsonObject = JSON.parseObject(faceVerifyConfig.sdkVersion);
                jsonObject.put("guardToken", guardToken);
                faceVerifyConfig.sdkVersion = jsonObject.toJSONString();
            } catch (Throwable ex) {
                // ignore
            }
        }
        validateBuilder.metaInfo = faceVerifyConfig.sdkVersion;
        validateBuilder.sessionId = result.sessionId;
        validateBuilder.protocolContent = FaceVerifyConfig.getInstance().getProtocolContent();
        validateBuilder.videoPath = videoV1Key;
        validateBuilder.videoData = videoData;
        validateBuilder.imageData = faceKey;
        validateBuilder.metaUrl = meta;
        validateBuilder.envMetaUrl = envMeta;
        validateBuilder.ocrInfo = ocrInfo;
        validateBuilder.contentBytes = result.extraInfo;
        validateBuilder.faceKey = result.faceKey;
        validateBuilder.faceKeyName = result.faceKeyName;
        validateBuilder.faceKeyValue = result.faceKeyValue;
        validateBuilder.retryCount = presenter.retryCount;
        validateBuilder.pairs = fileList;
        ChameleonData chameleonData = GlobalSdkState.instance.chameleonData;
        if (chameleonData != null) {
            validateBuilder.chameleonToken = chameleonData.chameleonToken;
            validateBuilder.chameleonExtras = chameleonData.getChameleonExtras();
        }
        if (result.faceInfo != null) {
            Rect r = result.faceInfo.rect;
            if (r != null) {
                validateBuilder.faceRect = r;
            }
        }
        if (faceAttr != null) {
            validateBuilder.confidence = faceAttr.confidence;
            validateBuilder.quality = faceAttr.quality;
        }

        // FrameDataCache is a shared singleton: the fields set here are overwritten on each run,
        // but extraData is merged, so keys from earlier runs stay unless they are replaced.
        FrameDataCache.getInstance().requestId = result.videoData;
        FrameDataCache.getInstance().rawImage = result.faceImage;
        FrameDataCache.getInstance().faceImage = result.extraInfo;
        FrameDataCache.getInstance().envImage = result.envImage;
        FrameDataCache.getInstance().extraBytes = FaceFrame.instance.toJpegBytes();
        FrameDataCache.getInstance().frameImages = result.frameImages;
        Map<String, Object> extraData = result.extraData;
        if (extraData != null) {
            if (FrameDataCache.getInstance().extraData == null) {
                FrameDataCache.getInstance().extraData = new HashMap<>();
            }
            FrameDataCache.getInstance().extraData.putAll(extraData);
        }

        VerifyListener zimListener = null;
        if (!hasNext) {
            zimListener = new ValidateFilter(presenter);
        }
        Map<String, Object> params = new HashMap<>();
        // A non-empty config id is added to metaInfo as zconfigId; if metaInfo is not parseable
        // JSON, it is left as it is.
        String configJson = SgomInfoManager.updateSgomInfo(-1910231429, null);
        if (!TextUtils.isEmpty(configJson)) {
            try {
                JSONObject jsonObject = JSON.parseObject(validateBuilder.metaInfo);
                jsonObject.put("zconfigId", configJson);
                validateBuilder.metaInfo = jsonObject.toJSONString();
            } catch (Exception e) {
                // ignore
            }
        }
        params.put("validateParams", validateBuilder);
        params.put("ossErrorRetry", false);
        if (zimListener != null) {
            params.put("zimValidateCallback", zimListener);
        }

        // The current time serves as the flow id for ValidateCallback, which is also stored in
        // params under the key callback.
        long flowId = System.currentTimeMillis();
        ValidateCallback validateCallback = new ValidateCallback(validateBuilder, flowId, params);
        params.put("callback", validateCallback);
        // The built request is stored on the tracker, and the VerifyTask receives that same
        // tracker as its uploadBundle.
        presenter.tracker.uploader = validateBuilder;

        VerifyTask task2 = new VerifyTask();
        task2.uploadBundle = presenter.tracker;
        task2.params = params;
        // The ValidateFilter, if there is one, moves from params into the task's listener list,
        // and params then gets the task's own listener in its place.
        try {
            if (params.containsKey("zimValidateCallback")) {
                zimListener = (VerifyListener) params.remove("zimValidateCallback");
                task2.listeners.add(zimListener);
            }
        } catch (Throwable e) {
            RecordService.getInstance().recordException(e);
        }
        params.put("zimValidateCallback", task2.listener);
        // preTask receives the same params map, which already holds the replacement listener.
        task2.preTask = new VerifyUploadTask(presenter, params);
        // Whenever more than one task is waiting, the queue is re-sorted with TaskComparator, and
        // then FinishFlowTask closes the page through the presenter's handler.
        if (hasNext) {
            // 中间态
            VerifyTask.tasks.add(task2);
            if (VerifyTask.tasks.size() > 1) {
                Collections.sort(VerifyTask.tasks, new TaskComparator());
            }
            presenter.handler.post(new FinishFlowTask(presenter));
        } else {
            MemoryService.getInstance().trigger("faceVerify");
            // If upload files are registered, an OssUploadTask on the control thread sends them
            // first; if none are, verification starts at once on this thread.
            if (task2.uploadBundle != null && task2.uploadBundle.uploadFiles != null && task2.uploadBundle.uploadFiles.size() > 0) {
                OssUploadTask task3 = new OssUploadTask(task2);
                ThreadManager.postToControl(task3);
            } else {
                task2.startVerify();
            }
        }
    }
}
