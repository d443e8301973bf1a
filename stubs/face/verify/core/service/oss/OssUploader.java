// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: its evidence uploader (a package the tree names
// face.verify.*), with only the members the project's code uses.
package face.verify.core.service.oss;

import com.dtf.face.config.OSSConfig;
import com.dtf.face.log.RecordService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads the files of a capture (PUT to the file's URL) and reports the outcome to an UploadListener.
 */
public class OssUploader {
    public static final OssUploader instance = new OssUploader();

    public static class OssFile {
        public final int index;
        public final String bucketName;
        public final String url;
        public final byte[] data;
        public final OSSConfig config;
        public final boolean flag;

        public OssFile(int index, String bucketName, String url, byte[] data, OSSConfig config, boolean flag) {
            this.index = index;
            this.bucketName = bucketName;
            this.url = url;
            this.data = data;
            this.config = config;
            this.flag = flag;
        }
    }

    public interface UploadListener {
        boolean onUploadFileError(int code, String bucketName, String filePath, String content);

        boolean onFileCheck(int index, String path, String errMsg);

        void onFilesError(String[] files);

        void onUploadResult(int uploadSucceedCount, int uploadFailedCount, String traceId, String[] fails);
    }

    public final List<OssFile> files = new CopyOnWriteArrayList<>();
    public final List<OssFile> chameleonFiles = new CopyOnWriteArrayList<>();
    public final List<OssFile> flaggedFiles = new CopyOnWriteArrayList<>();
    public final List<OssFile> normalFiles = new CopyOnWriteArrayList<>();
    public int completedCount;
    public boolean stopped;
    public int retryLimit = 2;
    private final AtomicInteger fileId = new AtomicInteger(100);
    private final OkHttpClient client = new OkHttpClient();

    public void reset() {
        files.clear();
        chameleonFiles.clear();
        flaggedFiles.clear();
        normalFiles.clear();
        completedCount = 0;
        stopped = false;
    }

    public void addFile(OssFile file) {
        files.add(file);
    }

    public int nextFileId() {
        return fileId.incrementAndGet();
    }

    public void cancelAll() {
        stopped = true;
    }

    /** Uploads every sorted file from start, each tried up to retryLimit + 1 times, then reports the counts. */
    public void upload(int start, int retryLimit, UploadListener listener) {
        List<OssFile> all = new ArrayList<>();
        all.addAll(normalFiles);
        all.addAll(flaggedFiles);
        all.addAll(chameleonFiles);
        List<String> fails = new ArrayList<>();
        int succeeded = 0;
        for (int i = start; i < all.size() && !stopped; i++) {
            OssFile file = all.get(i);
            if (file.data == null || file.url == null || !(file.url.startsWith("http://") || file.url.startsWith("https://"))) {
                if (!listener.onFileCheck(file.index, file.url, "invalid file")) {
                    fails.add(file.url);
                    continue;
                }
            }
            boolean ok = false;
            String error = "";
            for (int attempt = 0; attempt <= retryLimit && !ok; attempt++) {
                try (Response response = client.newCall(new Request.Builder().url(file.url)
                        .put(RequestBody.create(file.data, MediaType.parse("application/octet-stream"))).build()).execute()) {
                    ok = response.isSuccessful();
                    error = String.valueOf(response.code());
                } catch (Exception e) {
                    error = String.valueOf(e.getMessage());
                }
            }
            completedCount++;
            if (ok) {
                succeeded++;
            } else {
                RecordService.getInstance().recordEvent(4, "ossUpload", "url", String.valueOf(file.url), "error", error);
                listener.onUploadFileError(-1, file.bucketName, file.url, error);
                fails.add(file.url);
            }
        }
        if (!fails.isEmpty()) {
            listener.onFilesError(fails.toArray(new String[0]));
        }
        listener.onUploadResult(succeeded, fails.size(), "", fails.toArray(new String[0]));
    }
}
