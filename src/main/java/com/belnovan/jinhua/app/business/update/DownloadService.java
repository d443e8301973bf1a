/*
 * Downloads an update package to a fixed file in the download directory while a notification shows
 * its progress, then checks the file's MD5 and opens the system installer. onStartCommand builds
 * the notification and starts a worker thread that runs download. That thread reports to the
 * shared handler with what=1 messages for progress and a what=0 message on completion, so every
 * later notification change and the install happen on the handler's thread. The notification
 * object, the notification id 0 and the file name are shared between the start path and the
 * handler. start2 is how UpdateActivity starts the service.
 */
package com.belnovan.jinhua.app.business.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.business.main.MainActivity_;

import common.base.app.core.AppConfig;
import common.base.app.core.ui.widget.tip.MessageTip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

public class DownloadService extends Service {


    /**
     * Prefix of the notification text; the handler appends the percent to it, giving for example
     * "正在下载(8%)".
     */
    public String progressText = "正在下载";

    /**
     * Set in onCreate, which runs before onStartCommand and before the handler first uses it.
     */
    public NotificationManager notificationManager;
    /**
     * Built in onStartCommand, then changed in place by the handler, which posts it again under id
     * 0.
     */
    public Notification notification;
    public String downloadDir=  AppConfig.DOWNLOAD_DIR; //下载存放地址
    /**
     * Taken from the "url" extra of each start intent and read by the worker thread.
     */
    public String downloadUrl;

    /**
     * Streams url into outputFile, overwriting it, and returns the number of bytes written. It
     * runs on a worker thread and reaches the service only through context.handler. On every path
     * the connection is closed and the service is asked to stop. Exceptions, including the one
     * thrown for a 404, reach the caller after the finally block.
     */
    public static long download(DownloadService context, String url, File outputFile) throws Exception {
        long downloadSize = 0;
        int lastPercent = 0;
        URL downloadUrl;
        HttpURLConnection conn = null;
        FileOutputStream fos = null;
        InputStream inputStream = null;
        try {
            downloadUrl = new URL(url);

            conn = (HttpURLConnection) downloadUrl.openConnection();
            // Ten seconds to connect and twenty seconds per read; a stall longer than these throws
            // out of the transfer.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);

            // getContentLength gives -1 when the server sends no length; this value is the divisor
            // for the percent below.
            long fileSize = conn.getContentLength();

            int responseCode = conn.getResponseCode();
            // Only 404 is rejected here; for other error codes getInputStream throws.
            if (responseCode == 404) {
                throw new Exception("fail!");
            }

            inputStream = conn.getInputStream();
            fos = new FileOutputStream(outputFile, false);

            final int BUFFER_SIZE = 2048;
            byte[] buffer = new byte[BUFFER_SIZE];

            int readSize;
            // read returns -1 at end of stream, and the > 0 test ends the loop there.
            while ((readSize = inputStream.read(buffer)) > 0) {
                fos.write(buffer, 0, readSize);
                downloadSize += readSize;
                boolean update = false;
                // The first chunk always reports 4%. After that, lastPercent steps by 4 only when
                // the real percent is more than 4 above it. For example, with lastPercent 4 and a
                // real 9%, the report becomes 8%. The shown value therefore lags real progress and
                // moves by at most one step per chunk.
                if(lastPercent == 0){
                    update = true;
                }else{
                    int currentPercent = (int)(100 * downloadSize / fileSize);
                    //每4%更新一次
                    update = (currentPercent -4) > lastPercent;
                }
                if (update) {
                    lastPercent += 4;
                    Message message = context.handler.obtainMessage();
                    message.what = 1;
                    message.arg1 = lastPercent;
                    context.handler.sendMessage(message);
                }
            }
            // Sent only after the loop ends normally; an exception skips it, so the check and
            // install follow a complete read only.
            context.handler.sendEmptyMessage(0);
        } finally {
            // Cleanup runs whether the transfer finished or threw.
            if (conn != null) {
                conn.disconnect();
            }
            RPTrack.g(inputStream, fos);
            // The stop is requested from the worker thread after every attempt, whether it
            // succeeded or failed.
            context.stopSelf();
        }
        return downloadSize;
    }

    /**
     * Compared with the upper-case hex digest of the downloaded file; the installer is only opened
     * when the two are equal.
     */
    public static String expectedMd5 = "";

    /**
     * Created without a looper argument, so it is bound to the looper of the thread that
     * constructs the service. A what=1 message updates progress; a what=0 message checks the file
     * and installs it.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int percent;
            switch (msg.what) {
                case 1:
                    percent = msg.arg1;
                    // Below 100, only the bar and the text change. Otherwise the notification
                    // becomes auto-cancelling and loses its custom view.
                    if (percent < 100) {
                        RemoteViews contentView = notification.contentView;
                        contentView.setTextViewText(R.id.tv_download_progress, progressText + "(" + percent + "%)");
                        contentView.setProgressBar(R.id.pb_progress, 100, percent, false);

                    } else {
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        notification.contentView = null;

                        Intent intent = new Intent(getApplicationContext(), MainActivity_.class);
                        intent.putExtra("completed", "yes");

                        PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    // Posting again under id 0 replaces the notification first shown by
                    // onStartCommand.
                    notificationManager.notify(0, notification);
                    break;
                case 0:
                    // Removes the progress notification before the check starts.
                    notificationManager.cancel(0);
                    // Same path as outputFile in onStartCommand; the two must stay in sync.
                    File file = new File(downloadDir + "jhsmk.apk");
                    if (!file.exists()) {
                        return;
                    }
                    //根据 MD5 判断 apk 是否可靠而决定是否安装更新
                    String actualMd5 = null;
                    // If the path is not a regular file, actualMd5 stays null, which never equals
                    // expectedMd5, so the tip below is shown.
                    if (file.isFile()) {
                        byte[] buffer = new byte[1024];
                        try {
                            MessageDigest digest = MessageDigest.getInstance("MD5");
                            FileInputStream in = new FileInputStream(file);
                            int len;
                            // Hashes the file in chunks of 1024 bytes.
                            while ((len = in.read(buffer, 0, 1024)) != -1) {
                                digest.update(buffer, 0, len);
                            }
                            in.close();
                            // BigInteger drops leading zeros. For example, a digest whose first
                            // byte is 0x0a gives 31 hex digits, so the loop pads it back to 32.
                            String hex = new BigInteger(1, digest.digest()).toString(16);
                            //补齐为32位十六进制
                            while (hex.length() < 32) {
                                hex = "0" + hex;
                            }
                            actualMd5 = hex.toUpperCase();
                        } catch (Exception e) {
                            e.printStackTrace();
                            actualMd5 = "";
                        }
                    }
                    // On a mismatch a tip is shown and the file is not opened.
                    if (!expectedMd5.equals(actualMd5)) {
                        new MessageTip("非法安装包!").show();
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    //Android 7.0以上版本需要加上Flag，另外还需要一个FileProvider
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // getUriForFile throws unless this authority matches a FileProvider
                        // declared in the manifest with a path that covers downloadDir.
                        Uri contentUri = FileProvider.getUriForFile(getApplicationContext(),"com.melvitix.jhsmk.provider",file);
                        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    } else {
                        // Below API 24 a plain file Uri is passed.
                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // The activity is started from a service, which is why both branches set
                    // FLAG_ACTIVITY_NEW_TASK.
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        downloadUrl = intent.getStringExtra("url");

        //如果下载目录不存在，就创建一个目录
        File downloadFileDir = new File(downloadDir);
        // mkdirs also creates any missing parent directories.
        if (!downloadFileDir.exists()) {
            downloadFileDir.mkdirs();
        }
        final File outputFile = new File(downloadDir + "jhsmk.apk");
        System.currentTimeMillis();
        // Channel id "0" must match the channel created just below on API 26 and above.
        notification = new Notification.Builder(DownloadService.this)
                .setChannelId("0")
                .setContentTitle("开始下载")
                .setSmallIcon(R.mipmap.ic_launcher).build();
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            String channelId = "0";
            String channelName = "金华市民卡";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(mChannel);//通知栏设置通道
        }
        // The ongoing flag keeps the user from swiping the notification away during the download.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // Custom layout whose tv_download_progress and pb_progress views the handler updates.
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.layout_notification_view);
        contentView.setTextViewText(R.id.tv_download_progress, progressText);
        notification.contentView = contentView;
        Intent notificationIntent = new Intent(DownloadService.this, MainActivity_.class);
        // Tapping the notification opens MainActivity_.
        PendingIntent contentIntent = PendingIntent.getActivity(DownloadService.this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;
        notificationManager.notify(0, notification);
        // Network I/O runs off the main thread. A failure is only logged, so no what=0 message is
        // sent and no install follows.
        new Thread() {
            @Override
            public void run() {
                try {
                    DownloadService.download(DownloadService.this,downloadUrl,outputFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        // A restart after the process was killed gets the same intent back, with its url.
        return START_REDELIVER_INTENT;
    }


    /**
     * Puts the url in the "url" extra that onStartCommand reads.
     */
    public static void start2(Context context, String url){
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("url",url);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
