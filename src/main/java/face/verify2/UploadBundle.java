/*
 * Holds the files of one verification, keyed by an integer index. The files sit in uploadFiles and
 * pendingFiles, with name/index pairs in params. getFileUrl looks up a file's url by index across
 * both lists. Both lists are created only when the bucket name is non-empty; otherwise they stay
 * null.
 */
package face.verify2;

import android.text.TextUtils;
import android.util.Pair;

import com.dtf.face.config.OSSConfig;

import face.verify.config.ConfigHolder;
import face.verify.core.service.oss.OssUploader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 上传数据结构
 */
public class UploadBundle {

    public List<OssUploader.OssFile> uploadFiles;
    public ConfigHolder uploader;
    public List<Pair<String, Integer>> params;

    public List<OssUploader.OssFile> pendingFiles;

    public UploadBundle(String bucketName, String traceId) {
        if (!TextUtils.isEmpty(bucketName)) {
            uploadFiles = new CopyOnWriteArrayList<>();
            pendingFiles = new CopyOnWriteArrayList<>();
        }
    }

    /**
     * Creates params lazily under a lock and checks for null again inside it, so two threads
     * cannot each create a list. It returns this so calls can be chained.
     */
    public UploadBundle addParam(String name, int index) {
        if (params == null) {
            synchronized (this) {
                if (params == null) {
                    params = new CopyOnWriteArrayList<>();
                }
            }
        }
        params.add(new Pair<>(name, index));
        return this;
    }

    /**
     * Needs uploadFiles to exist, so the bundle must be built with a non-empty bucket name.
     */
    public void addFile(int index, String filePath, String url, byte[] data, OSSConfig config, boolean flag) {
        uploadFiles.add(new OssUploader.OssFile(index, filePath, url, data, config, flag));
    }

    /**
     * The first match wins, and uploadFiles is searched before pendingFiles. If index 2 is in
     * both, the url from uploadFiles is returned. A missing index, or two null lists, gives "".
     */
    public String getFileUrl(int index) {
        if (uploadFiles != null) {
            for (OssUploader.OssFile file : uploadFiles) {
                if (file.index == index) {
                    return file.url;
                }
            }
        }
        if(pendingFiles != null) {
            for (OssUploader.OssFile file : pendingFiles) {
                if (file.index == index) {
                    return file.url;
                }
            }
        }
        return "";
    }
}
