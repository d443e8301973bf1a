/*
 * Runs one upload pass for a task. It loads the task's bundle files into the shared OssUploader
 * singleton and sorts them into chameleon, flagged and normal lists. It then starts the upload
 * with an OssUploadCallback, which later either reports an error or calls task.startVerify.
 */
package face.verify2;

import com.dtf.face.config.OSSConfig;
import com.dtf.face.log.RecordService;

import face.verify.core.service.oss.OssUploader;

/**
 * 云上图片上传
 */
public class OssUploadTask implements Runnable {

    public final VerifyTask task;

    public OssUploadTask(VerifyTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // With no bundle, the event is logged and nothing else happens, so the task's listeners
        // get no callback.
        if (task.uploadBundle == null) {
            RecordService.getInstance().recordEvent(2, "VerifyTask", "errMsg", "uploadOSSContentNull");
            return;
        }
        // The singleton is reset before files are added, which keeps files from an earlier run out
        // of this one.
        OssUploader.instance.reset();
        if (task.uploadBundle.uploadFiles != null && task.uploadBundle.uploadFiles.size() > 0) {
            for (OssUploader.OssFile f : task.uploadBundle.uploadFiles) {
                OssUploader.instance.addFile(f);
            }
        }
        OssUploader uploader = OssUploader.instance;
        OssUploadCallback callback = new OssUploadCallback(task);
        uploader.completedCount = 0;
        uploader.stopped = false;
        // 将文件分为变色龙前缀文件、标记文件与普通文件
        for (OssUploader.OssFile file : uploader.files) {
            OSSConfig config = file.config;
            String name = file.url;
            // The chameleon check comes first, so a file that matches the prefix and is also
            // flagged goes only to chameleonFiles. An empty prefix is not skipped here, so it
            // matches every non-null name.
            if (name != null) {
                String prefix = config.chameleonFileNamePrefix;
                if (prefix != null && name.startsWith(prefix)) {
                    uploader.chameleonFiles.add(file);
                    continue;
                }
            }
            if (file.flag) {
                uploader.flaggedFiles.add(file);
                continue;
            }
            uploader.normalFiles.add(file);
        }
        // Starts at 0 with the uploader's own retryLimit. The callback gets the outcome.
        uploader.upload(0, uploader.retryLimit, callback);
    }
}
