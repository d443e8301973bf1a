/*
 * Turns per-file upload failures into error codes and then, from the final upload result, either
 * reports an error or goes on to verification. Each failure overwrites errorCode with its mapped
 * code and adds to errors and errorCodes. onUploadResult then reads all three once the batch ends.
 * Unless the task's listener asks for a retry, onUploadResult always ends by calling
 * task.startVerify.
 */
package face.verify2;

import android.text.TextUtils;
import android.util.Pair;

import com.dtf.face.config.OSSConfig;
import com.dtf.face.log.RecordService;

import face.verify.FaceVerifyConfig;
import face.verify.core.service.oss.OssUploader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 认证图片上传CallBack
 */
public class OssUploadCallback implements OssUploader.UploadListener {

    public final VerifyTask task;
    /**
     * Starts as Z6004 and then holds the code of the most recent failure, which is the one
     * reported when a retry is requested.
     */
    public String errorCode;
    /**
     * Pairs of raw failure code and "/bucket/file" path, handed to shouldRetry.
     */
    public List<Pair<Integer, String>> errors;
    public Set<String> errorCodes;
    public OssUploadCallback(VerifyTask task) {
        this.task = task;
        errorCode = "Z6004";
        errors = new ArrayList<>();
        errorCodes = new HashSet<>();
    }

    @Override
    public boolean onUploadFileError(int code, String bucketName, String filePath, String content) {
        // Maps 0 to Z6004, 1 to Z5112, 2 to Z5113, 5 to Z5114 and 6 to Z5116; any other code
        // becomes Z1012. For example, code 3 gives Z1012.
        errorCode = (code == 0) ? "Z6004" : ((code == 2) ? "Z5113" : ((code == 1) ? "Z5112"
                : (code == 5 ? "Z5114" : (code == 6 ? "Z5116" : "Z1012"))));
        // Bucket "b" and file "x.jpg" are stored as "/b/x.jpg".
        errors.add(new Pair<>(code, "/" + bucketName + "/" + filePath));
        OSSConfig config = FaceVerifyConfig.getInstance().getDtOssConfig();
        // The empty-prefix check matters because startsWith("") is true, so without it every file
        // would be treated as a chameleon file. A matching file replaces the mapped code with
        // Z5005's neighbour code Z6005 in both errorCode and errorCodes.
        if (filePath != null && config != null && !TextUtils.isEmpty(config.chameleonFileNamePrefix)
                && filePath.startsWith(config.chameleonFileNamePrefix)) {
            errorCode = "Z6005";
            errorCodes.add("Z6005");
        }else {
            errorCodes.add(errorCode);
        }
        RecordService.getInstance().recordEvent(4, "ossUploadFileError",
                "idx", "" + code, "fileName", filePath, "errMsg", content, "errCode", errorCode);

        // The match ignores case. In this case only, Z6003 is reported at once and true is
        // returned to the uploader; every other failure returns false.
        if ("InvalidAccessKeyId".equalsIgnoreCase(content)) {
            task.listener.onError("Z6003", content);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onFileCheck(int index, String path, String errMsg) {
        // Always false, whatever the index or message.
        return false;
    }

    @Override
    public void onFilesError(String[] files) {
        RecordService.getInstance().recordEvent(2, "uploadFilesError", files);
    }

    @Override
    public void onUploadResult(int uploadSucceedCount, int uploadFailedCount, String traceId, String[] fails) {
        if (fails != null) {
            RecordService.getInstance().recordEvent(2, "uploadFilesForValidate", fails);
        }

        // With no trace id from the uploader, the configured bucket name is stored as the trace id
        // instead.
        if (TextUtils.isEmpty(traceId)) {
            traceId = FaceVerifyConfig.getInstance().bucketName;
        }
        FaceVerifyConfig.getInstance().traceId = traceId;
        // This branch runs when the two counts are equal, for example 3 and 3 or 0 and 0. It
        // clears ossErrorRetry, and only the failed count is logged.
        if (uploadSucceedCount == uploadFailedCount) {
            RecordService.getInstance().recordEvent(2, "ossUploadFileSuccess",
                    "count", "" + uploadFailedCount);
            task.listener.onRetry();
            if (task.params != null) {
                task.params.put("ossErrorRetry", false);
            }
        } else {
            RecordService.getInstance().recordEvent(2, "ossUploadFileFailed", "count",
                    "" + uploadFailedCount, "code", errorCodes.toString());
            // If the listener asks for a retry, the last mapped code is reported and verification
            // is skipped.
            if (task.listener.shouldRetry(task, errors)) {
                task.listener.onError(errorCode, null);
                return;
            } else if (errorCodes.contains("Z6004")){
                if (task.params != null) {
                    task.params.put("ossErrorRetry", true);
                }
            }
        }
        // Reached on every path except the retry branch above.
        task.startVerify();
    }
}
