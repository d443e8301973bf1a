/*
 * Fetches a URL with one shared OkHttpClient and streams the body into dir/fileName, creating the
 * folder when needed. It retries on a failed response or an exception, logs each exception through
 * RecordService and deletes the partial file.
 */
package app.face.lang;

import com.dtf.face.log.RecordService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one file into a folder; true when it was written whole.
 */
public class FileDownloader {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static boolean download(String url, String dir, String fileName, Object tag, int retry) {
        // There are retry + 1 attempts in all, so retry 2 means three tries.
        for (int attempt = 0; attempt <= retry; attempt++) {
            File folder = new File(dir);
            // A folder that cannot be created ends the download at once, without retrying.
            if (!folder.exists() && !folder.mkdirs()) {
                return false;
            }
            File target = new File(folder, fileName);
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).tag(tag).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    // An unsuccessful status or a missing body moves to the next attempt without
                    // logging anything.
                    continue;
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                return true;
            } catch (Exception e) {
                RecordService.getInstance().recordEvent(4, "downloadError", "url", url, "msg", String.valueOf(e.getMessage()));
                target.delete();
            }
        }
        return false;
    }
}
