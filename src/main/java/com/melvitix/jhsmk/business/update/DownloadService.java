/*
 * Downloads an update package from the intent's URL into a fixed file, shows progress in an
 * ongoing notification, then checks the file's MD5 and starts the system installer. onHandleIntent
 * runs on the service's worker thread: it builds notification id 0 and calls downloadFile, which
 * streams to disk and posts progress (what 1) and completion (what 0) messages to handler. handler
 * runs on the main thread, where the service was constructed: it updates the notification, calls
 * the static progressListener and, on completion, runs installApk. progressListener and
 * expectedMd5 are static, so the caller must set them before a download finishes.
 */
package com.melvitix.jhsmk.business.update;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.main.MainActivity_;
import com.melvitix.jhsmk.listener.OnDownloadProgressListener;

import app.card.CardCache;
import app.dialog.TipDialog;
import app.pool.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Objects;

/**
 * 更新下载服务
 */
public class DownloadService extends IntentService {

    public Notification notification;
    public NotificationManager notificationManager;
    /**
     * Shared by all instances; it must be non-null before the first message is handled, since
     * handler calls it without a check.
     */
    public static OnDownloadProgressListener progressListener;
    public String downloadUrl;
    /**
     * File paths are built by appending a name to this string, so it must end with a path
     * separator.
     */
    public final String downloadDir = CardCache.downloadDir;
    /**
     * Compared with getFileMD5's output, which is 32 uppercase hex digits, so it must be set in
     * that form for installApk to go ahead.
     */
    public static String expectedMd5 = "";

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Removes the progress notification before the installer or the tip dialog
                    // appears.
                    notificationManager.cancel(0);
                    progressListener.success();
                    installApk();
                    break;
                case 1:
                    int downloadedProgress = msg.arg1;
                    // A value below 100 updates the bar in the custom view that is already
                    // attached, and the same notification object is then posted again under id 0.
                    if (downloadedProgress < 100) {
                        progressListener.getProgress(downloadedProgress);
                        RemoteViews contentView = notification.contentView;
                        contentView.setTextViewText(R.id.tv_download_progress, "正在下载(" + downloadedProgress + "%)");
                        // 更新进度条
                        contentView.setProgressBar(R.id.pb_progress, 100, downloadedProgress, false);
                    } else {
                        // 去掉进度条
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        notification.contentView = null;
                        Intent llIntent = new Intent(getApplicationContext(), MainActivity_.class);
                        llIntent.putExtra("completed", "yes");
                        PendingIntent.getActivity(getApplicationContext(), 0, llIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    // 发送通知
                    notificationManager.notify(0, notification);
                    break;
            }
        }
    };

    public DownloadService() {
        super("DownloadIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 步骤一：获取通知管理器
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        // Drops any progress or completion messages still queued, so none of them run after the
        // service is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent throws here. A missing url extra makes new URL throw inside downloadFile,
        // and that exception is caught and printed below.
        downloadUrl = Objects.requireNonNull(intent).getStringExtra("url");
        File fileDir = new File(downloadDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // The name is concatenated onto downloadDir rather than joined to it, and installApk
        // rebuilds the same path.
        File apkFile = new File(downloadDir + "update.apk");
        // 步骤二：创建通知
        System.currentTimeMillis();

        // smallIcon 显示在状态栏中的图标
        Notification.Builder builder = new Notification.Builder(this)
                .setContentTitle("开始下载")
                .setSmallIcon(R.mipmap.ic_launcher);
        // The channel id must match the channel created just below, because on Android 8.0 and
        // later a notification posted to a channel that does not exist is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 设置渠道ID
            builder.setChannelId("0");
        }
        notification = builder.build();

        // 步骤二a：如果是Android8.0及以上的机型，设置通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("0",
                    "示例卡", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Marks the notification as ongoing, so the user can't swipe it away while the download
        // runs.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.layout_notification_view);
        contentView.setTextViewText(R.id.tv_download_progress, "正在下载");
        // 指定个性化视图
        notification.contentView = contentView;
        Intent llIntent = new Intent(this, MainActivity_.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, llIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pendingIntent;

        // 步骤三:发送通知
        notificationManager.notify(0, notification);
        try {
            // Failures such as a bad URL, a 404 or an I/O error are printed and swallowed here,
            // and the finally block in downloadFile has already stopped the service by then.
            downloadFile(downloadUrl, apkFile);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 下载文件
     *
     * @param urlStr  下载链接
     * @param fileSrc 保存的文件
     * @return 已下载的字节数
     * @throws Exception 异常
     */
    public final long downloadFile(String urlStr, File fileSrc) throws Exception {
        int read;
        long fileLength, total = 0;
        URL url;
        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            url = new URL(urlStr);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(10 * 1000);
            urlConnection.setReadTimeout(20 * 1000);
            // Returns -1 when the server sends no length. In that case only the first progress
            // message is sent.
            fileLength = urlConnection.getContentLength();
            // Only 404 is rejected here. For other codes of 400 and above, getInputStream throws
            // an IOException.
            if (urlConnection.getResponseCode() == 404) {
                throw new Exception("fail!");
            }
            inputStream = urlConnection.getInputStream();
            // Passing false truncates any earlier update.apk instead of appending to it.
            fileOutputStream = new FileOutputStream(fileSrc, false);
            byte[] buffer = new byte[2048];
            int downloadedProgress = 0;
            while ((read = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, read);
                total += read;
                // The first read always reports 4. After that, a message is sent only when the
                // real percentage minus 4 exceeds the value already reported, and each message
                // raises that value by 4. Example: with a length of 1000 and 4 already reported, a
                // total of 100 gives 10%, and 10 - 4 = 6 > 4, so 8 is sent.
                if (downloadedProgress == 0 || (fileLength > 0 && (int) (total * 100 / fileLength) - 4 > downloadedProgress)) {
                    downloadedProgress += 4;
                    Message m = handler.obtainMessage();
                    m.what = 1;
                    m.arg1 = downloadedProgress;
                    handler.sendMessage(m);
                }
            }
            // Sent only when the loop ends normally. An exception skips it, so installApk does not
            // run after a failed download.
            handler.sendEmptyMessage(0);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            AppUtils.closeQuietly(inputStream, fileOutputStream);
            // Runs after both success and failure.
            stopSelf();
        }
        return total;
    }

    /**
     * 安装软件
     */
    private void installApk() {
        String filePath = downloadDir + "update.apk";
        File file = new File(filePath);
        // md5校验
        if (file.exists()) {
            String fileMD5 = getFileMD5(file);
            // On a mismatch, a tip is shown and the file stays where it is without being
            // installed.
            if (!expectedMd5.equals(fileMD5)) {
                new TipDialog("非法安装包!").showTip();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 安卓7.0及以上时用
                // setFlags replaces every flag, so it must come before addFlags. NEW_TASK is
                // needed because a service is not an activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri apkUri = FileProvider.getUriForFile(DownloadService.this.getApplicationContext(), "com.melvitix.jhsmk.provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            DownloadService.this.startActivity(intent);
        }
    }

    private String getFileMD5(File file) {
        // Stays null when the path is not a regular file. A read error or a missing algorithm
        // returns an empty string instead.
        String value = null;
        if (file.isFile()) {
            MessageDigest digest;
            FileInputStream in = null;
            byte[] buffer = new byte[1024];
            int len;
            try {
                digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                while ((len = in.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            // Signum 1 reads the digest as a positive number. toString(16) drops leading zero
            // digits, which the loop below restores to reach 32 characters; for example, a digest
            // that starts with 0x0A gives 31 characters before padding.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            value = bigInt.toString(16);
            //append zero at left
            while (value.length() < 32) {
                value = "0" + value;
            }
            value = value.toUpperCase();
        }
        return value;
    }

}
