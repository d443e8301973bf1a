/*
 * Scans barcodes from the camera preview and reports the text to a JS bridge handler. initView
 * configures the ZXing reader and the scan-line animation; onResume waits for the preview surface,
 * then initCamera opens the camera, scales the crop size and creates ParamLogger on the main
 * thread. ParamLogger and DecodeHandler, on its own looper thread, pass messages in a loop:
 * request a frame, decode it, then retry on failure, zoom in on a small code, or report success.
 * Success beeps, vibrates and calls handleResult; onPause stops the loop and releases the camera,
 * and back or an empty result reports failure.
 */
package com.melvitix.jhsmk.business.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.home.QrCodeDecodeTask;
import app.home.QrCodeMessageTask;
import app.common.SpUtils;
import app.common.ToastMessages;
import base.app.core.util.camera.AutoFocusHandler;
import base.app.core.util.camera.CameraConfig;
import base.app.core.util.camera.CameraManager;
import base.app.core.util.camera.CommonUtils;
import base.app.core.util.camera.FaceEventReporter;
import base.app.core.util.camera.TorchUtils;
import app.media.LoopingCompletionListener;
import app.media.PlayerState;
import app.timeout.InactivityTimer;
import app.pool.AppUtils;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.api.jsbridge.IBridgeImpl;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressLint("NonConstantResourceId")
public class ScannerCodeActivity extends BaseActivity {
    //-------------------------扫码相关数据------------------------------
    public static final int NO_STATE = 0;


    //是否有预览
    public boolean hasSurface;
    //绑定相机线程
    public ParamLogger handler;
    //条码解码器
    public MultiFormatReader multiFormatReader;

    public boolean playBeep = true;

    /**
     * Crop size in preview pixels, computed by initCamera from the on-screen crop and container
     * sizes; zero until a camera opens.
     */
    public int cropWidth = 0;
    public int cropHeight = 0;

    public SurfaceView surfaceView;

    public ImageView scanFrame;
    public RelativeLayout containerLayout;
    public FrameLayout cropLayout;
    public ImageView scanLine;
    /**
     * 扫描不活动计时器
     */
    public InactivityTimer inactivityTimer;

    /**
     * 处理相机线程
     */
    @SuppressLint("HandlerLeak")
    public final class ParamLogger extends Handler {

        /**
         * Created and started by the constructor, so each ParamLogger owns its own decode thread,
         * which onPause later quits.
         */
        public DecodeThread decodeThread = null;
        /**
         * Only 2 lets restartPreviewAndDecode request a frame, only 1 keeps autofocus going, and
         * onPause sets 3 so that neither happens again.
         */
        public int state;//用于控制状态：1 正在解码，2 空闲，3 已停止

        /**
         * A Handler built with no looper binds to the constructing thread; initCamera is called
         * from onResume or surfaceCreated, so this handler's messages run on the main thread.
         */
        public ParamLogger() {
            decodeThread = new DecodeThread();
            decodeThread.start();
            // Starts idle so the restartPreviewAndDecode call below passes its state check and
            // starts the first decode.
            this.state = 2;
            CameraManager cameraManager = CameraManager.instance;
            Camera camera = cameraManager.camera;
            // Starts the preview only if it is not already running and records that in the shared
            // previewing flag, which is checked before autofocus and before stopping.
            if (null != camera && !cameraManager.previewing) {
                camera.startPreview();
                cameraManager.previewing = true;
            }
            //重新开始预览和解码
            restartPreviewAndDecode();
        }

        @Override
        public void handleMessage(Message message) {
            int what = message.what;
            // Autofocus is re-armed only while decoding; in the idle or stopped state the focus
            // cycle ends here.
            if (what == R.id.auto_focus) {
                if (this.state == 1) {
                    //解码中，继续自动聚焦
                    CameraManager cameraManager = CameraManager.instance;
                    Camera camera = cameraManager.camera;
                    if (null != camera && cameraManager.previewing) {
                        AutoFocusHandler callback = cameraManager.autoFocusCallback;
                        // The shared callback is pointed at this handler and the auto_focus id
                        // before each autoFocus call.
                        callback.handler = this;
                        callback.message = R.id.auto_focus;
                        camera.autoFocus(callback);
                    }
                }
            } else if (what == R.id.restart_preview) {
                //重新开始预览和解码
                restartPreviewAndDecode();
            } else if (what == R.id.decode_succeeded) {
                //如果解码成功
                this.state = 2;
                // Back to idle first, so a later restart_preview sent from handleResult can start
                // a new decode.
                ScannerCodeActivity parent = ScannerCodeActivity.this;
                Result result = (Result) message.obj;
                parent.inactivityTimer.resetTimer();
                // The beep is allowed only when the ringer is in normal mode; silent or vibrate
                // mode turns it off.
                PlayerState.playing=true;
                AudioManager audioService = (AudioManager) parent.getSystemService(Context.AUDIO_SERVICE);
                if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                    PlayerState.playing = false;
                }
                boolean play = PlayerState.playing;
                MediaPlayer mediaPlayer = PlayerState.mediaPlayer;
                // A ready player is reused; otherwise any old one is released and a new one is
                // loaded from the beep resource, and on this path it is prepared but not started.
                if (play && mediaPlayer != null) {
                    mediaPlayer.start();
                } else {
                    parent.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    PlayerState.mediaPlayer = new MediaPlayer();
                    PlayerState.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    PlayerState.mediaPlayer.setOnCompletionListener(new LoopingCompletionListener());
                    AssetFileDescriptor file = parent.getResources().openRawResourceFd(R.raw.beep);
                    try {
                        PlayerState.mediaPlayer.setDataSource(file.getFileDescriptor(),
                                file.getStartOffset(), file.getLength());
                        // The descriptor is closed once the player has its data source; on failure
                        // it is closed in the catch and the player stays null, so the next success
                        // tries to load it again.
                        file.close();
                        PlayerState.mediaPlayer.setVolume(0.5f, 0.5f);
                        PlayerState.mediaPlayer.prepare();
                    } catch (IOException ioe) {
                        PlayerState.mediaPlayer = null;
                        try {
                            file.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                // Vibrates for 200 ms on each successful decode, whatever the ringer mode.
                AppUtils.vibrator = (Vibrator) parent.getSystemService(Context.VIBRATOR_SERVICE);
                //设置震动
                AppUtils.vibrator.vibrate(200);
                //成功处理
                parent.handleResult(result.getText());
            } else if (what == R.id.decode_failed) {// We're decoding as fast as possible, so when one decode fails, start another.
                // Setting 1 here also keeps autofocus re-arming while frames are retried.
                this.state = 1;
                CameraManager.instance.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            }
        }

        /**
         * 重新开始预览和解码
         */
        public final void restartPreviewAndDecode() {
            // Guarded so a restart while a decode is in flight (state 1) or after onPause (state
            // 3) does nothing.
            if (this.state == 2) {
                this.state = 1;
                // The decode thread's handler receives the frame under the decode id; getHandler
                // blocks until that thread's looper is ready.
                CameraManager.instance.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
                CameraManager cameraManager = CameraManager.instance;
                Camera camera = cameraManager.camera;
                if (null != camera && cameraManager.previewing) {
                    AutoFocusHandler callback = cameraManager.autoFocusCallback;
                    callback.handler = this;
                    callback.message = R.id.auto_focus;
                    camera.autoFocus(callback);
                }
            }
        }
    }

    /**
     * 解码线程
     */
    public final class DecodeThread extends Thread {


        /**
         * Counted down once run has created the handler, so getHandler waits for the looper to
         * exist; only if the waiting thread is interrupted can it return a null handler.
         */
        public final CountDownLatch ready = new CountDownLatch(1);
        public Handler handler;

        public Handler getHandler() {
            try {
                ready.await();
            } catch (InterruptedException ie) {
                // 被中断时返回当前的处理器
            }
            return handler;
        }

        @Override
        public void run() {
            // A looper must be prepared on this thread before the Handler is built, so decode
            // messages are handled here rather than on the main thread.
            Looper.prepare();
            handler = new DecodeHandler();
            ready.countDown();
            // Blocks, handling messages, until the quit message stops this looper.
            Looper.loop();
        }
    }

    /**
     * 解码处理类
     */
    @SuppressLint("HandlerLeak")
    public final class DecodeHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == R.id.decode) {
                ScannerCodeActivity parent = ScannerCodeActivity.this;
                // The frame arrives as raw bytes, with its width in arg1 and its height in arg2.
                byte[] bytes = (byte[]) msg.obj;
                int width = msg.arg1;
                int height = msg.arg2;
                System.currentTimeMillis();
                //将预览数据顺时针旋转90度
                byte[] rotatedData = new byte[bytes.length];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        // Pixel (x, y) moves to row x, column height-1-y of an image height pixels
                        // wide; for a 4x2 frame, source index 7 (x=3, y=1) lands at 3*2+2-1-1 = 6.
                        // Only the first width*height bytes are read, and the rest of rotatedData
                        // stays zero.
                        rotatedData[x * height + height - y - 1] = bytes[x + y * width];
                    }
                }
                Result rawResult = null;
                CameraManager cameraManager = CameraManager.instance;
                CameraConfig configManager = cameraManager.config;
                int previewFormat = configManager.format;
                String previewFormatString = configManager.formatName;
                CommonUtils source;
                switch (previewFormat) {

                    //支持yuv数据
                    case PixelFormat.YCbCr_420_SP:
                    case PixelFormat.YCbCr_422_SP:
                        // Width and height are passed swapped to match the rotated frame, and the
                        // crop covers the whole image.
                        source = new CommonUtils(rotatedData,
                                height,
                                width,
                                0,
                                0, height, width);

                        break;
                    default:
                        // Formats other than the two semi-planar ones are accepted only when the
                        // format name is yuv420p; anything else throws on the decode thread.
                        if ("yuv420p".equals(previewFormatString)) {
                            source = new CommonUtils(rotatedData,
                                    height,
                                    width,
                                    0,
                                    0, height, width);
                            break;
                        }
                        throw new IllegalArgumentException(
                                "Unsupported picture format: "
                                        + previewFormat
                                        + '/'
                                        + previewFormatString);
                }
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    // A ReaderException means no code was found in this frame and leaves rawResult
                    // null; reset runs either way so the reader starts clean for the next frame.
                    rawResult = parent.multiFormatReader.decodeWithState(bitmap);
                } catch (ReaderException ignored) {
                    // continue
                } finally {
                    parent.multiFormatReader.reset();
                }
                //成功解码
                if (null != rawResult) {
                    System.currentTimeMillis();
                    ParamLogger successHandler = parent.handler;
                    if (null != successHandler) {
                        float x1 = rawResult.getResultPoints()[0].getX();
                        float y1 = rawResult.getResultPoints()[0].getY();

                        float x2 = rawResult.getResultPoints()[1].getX();
                        float y2 = rawResult.getResultPoints()[1].getY();

                        // Distance between the first two result points, in rotated-frame pixels,
                        // used as the code's apparent size.
                        int valueZoom = (int) (Math.sqrt((y1 - y2) * (y1 - y2) + (x1 - x2) * (x1 - x2)));
                        Camera camera = CameraManager.instance.camera;
                        if (null == camera) {
                            return;
                        }
                        Camera.Parameters params;
                        try {
                            params = camera.getParameters();
                        } catch (RuntimeException e) {
                            return;
                        }
                        // The threshold uses the unrotated frame height, which is the rotated
                        // frame's width. Example with height 720: a size of 150 is at most 180, so
                        // with zoom 0 and max 60 the zoom becomes 20, then 30 on the next pass,
                        // and never exceeds 60.
                        int maxZoom = params.getMaxZoom();
                        int zoom = params.getZoom();
                        //码在画面中太小时先放大再处理
                        if (params.isZoomSupported() && valueZoom <= height / 4) {
                            if (zoom == 0) {
                                zoom = maxZoom / 3;
                            } else {
                                zoom += 10;
                            }
                            if (zoom > maxZoom) {
                                zoom = maxZoom;
                            }
                            params.setZoom(zoom);
                            try {
                                camera.setParameters(params);
                            } catch (RuntimeException e) {
                                return;
                            }
                            // After zooming, the result is not reported here; QrCodeMessageTask is
                            // posted on the decode thread 200 ms later with the same result and
                            // source.
                            successHandler.decodeThread.getHandler().postDelayed(new QrCodeMessageTask(parent, rawResult, source), 200);
                        } else {
                            // Otherwise the result goes to the main-thread handler, with the frame
                            // as a bitmap under barcode_bitmap.
                            Message message = Message.obtain(successHandler, R.id.decode_succeeded, rawResult);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("barcode_bitmap", source.toBitmap());
                            message.setData(bundle);
                            message.sendToTarget();
                        }
                    }
                } else {
                    ParamLogger resultHandler = parent.handler;
                    if (null != resultHandler) {
                        // A failure message makes the main handler request another frame; nothing
                        // is sent once onPause has set the handler to null, which ends the loop.
                        Message message = Message.obtain(resultHandler, R.id.decode_failed);
                        if (null != message) {
                            message.sendToTarget();
                        }
                    }
                }
            } else if (what == R.id.quit) {
                // Stops this decode thread's looper so run returns; onPause sends this message.
                Looper.myLooper().quit();
            }
        }
    }


    @Override
    public void doBack() {
        // Routes the back button through onBackPressed, so it also reports a failed scan.
        onBackPressed();
    }

    @Override
    public void initData() {

    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        initImmersionBar(true);
        // Built here and used by the decode thread, which resets it after each frame.
        multiFormatReader = new MultiFormatReader();
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>(2);
        Vector<BarcodeFormat> decodeFormats = new Vector<>();
        Vector<BarcodeFormat> PRODUCT_FORMATS = new Vector<>(5);
        PRODUCT_FORMATS.add(BarcodeFormat.UPC_A);
        PRODUCT_FORMATS.add(BarcodeFormat.UPC_E);
        PRODUCT_FORMATS.add(BarcodeFormat.EAN_13);
        PRODUCT_FORMATS.add(BarcodeFormat.EAN_8);
        Vector<BarcodeFormat> INDUSTRIAL_FORMATS = new Vector<>(PRODUCT_FORMATS.size() + 4);

        INDUSTRIAL_FORMATS.addAll(PRODUCT_FORMATS);
        INDUSTRIAL_FORMATS.add(BarcodeFormat.CODE_39);
        INDUSTRIAL_FORMATS.add(BarcodeFormat.CODE_93);
        INDUSTRIAL_FORMATS.add(BarcodeFormat.CODE_128);
        INDUSTRIAL_FORMATS.add(BarcodeFormat.ITF);

        Vector<BarcodeFormat> QR_CODE_FORMATS = new Vector<>(1);
        QR_CODE_FORMATS.add(BarcodeFormat.QR_CODE);

        Vector<BarcodeFormat> DATA_MATRIX_FORMATS = new Vector<>(1);
        DATA_MATRIX_FORMATS.add(BarcodeFormat.DATA_MATRIX);
        // The product formats enter once, through the industrial list, giving ten formats: four
        // product, four industrial, QR Code and Data Matrix.
        decodeFormats.addAll(INDUSTRIAL_FORMATS);
        decodeFormats.addAll(QR_CODE_FORMATS);
        decodeFormats.addAll(DATA_MATRIX_FORMATS);

        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

        multiFormatReader.setHints(hints);

        // Keeps the full width and grows the height from 0 to 1 from the top edge, restarting
        // every 1200 ms at linear speed.
        ScaleAnimation mAnimation = new ScaleAnimation(1f, 1f, 0f, 1f);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.RESTART);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setDuration(1200);
        //扫描线的动画效果
        scanLine.startAnimation(mAnimation);
        // The camera manager is a shared static instance, created only by the first initView that
        // finds none.
        if (null == CameraManager.instance) {
            //初始化CameraManager
            CameraManager.instance = new CameraManager(this);
        }
        // Set false so onResume waits for surfaceCreated before opening the camera.
        hasSurface = false;
        //不活动计时器
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    /**
     * 初始化相机
     *
     * @param surfaceHolder 预览的图层
     */
    public final void initCamera(SurfaceHolder surfaceHolder) {
        try {
            //连接相机
            CameraManager.instance.openDriver(surfaceHolder);
            Point point = CameraManager.instance.config.previewSize;
            // The preview size axes are swapped because frames are rotated 90 degrees before
            // decoding.
            AtomicInteger x = new AtomicInteger(point.y);
            AtomicInteger y = new AtomicInteger(point.x);
            //扫描框的宽度
            int width = cropLayout.getWidth() * (x.get());
            // Scales the crop from screen pixels to preview pixels: with preview 1280x720 and a
            // 600x600 crop in a 1080x1920 container, the width is 600*720/1080 = 400 and the
            // height 600*1280/1920 = 400, using integer division.
            int cropWidth = width / containerLayout.getWidth();
            int height = cropLayout.getHeight() * (y.get());
            int cropHeight = height / containerLayout.getHeight();
            this.cropWidth = cropWidth;
            this.cropHeight = cropHeight;
        } catch (IOException | RuntimeException exception) {
            // If opening the camera or the sizing throws, including a division by a zero-sized
            // container, no handler is created and no decoding starts.
            return;
        }
        // An existing handler is reused; onPause sets it to null, so each resume after a pause
        // builds a new one with a new decode thread.
        if (null == handler) {
            //创建处理器
            handler = new ParamLogger();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Request 1001 with RESULT_OK carries an image URI; other request codes and cancelled
            // results go straight to the base class.
            if (requestCode == 1001) {
                if (null != data && null != data.getData()) {
                    try {
                        // onActivityResult runs on the main thread, so runOnUiThread executes the
                        // task at once and exceptions it throws reach the catch below.
                        Uri uri = data.getData();
                        //在主线程解析图片中的二维码
                        runOnUiThread(new QrCodeDecodeTask(ScannerCodeActivity.this, uri));
                    } catch (Exception e) {
                        //扫码相关数据无效
                        notifyScanFailed();
                        ToastMessages.showErrorToast("识别错误，" + e.getMessage());
                    }
                } else {
                    //扫码相关数据无效
                    notifyScanFailed();
                    ToastMessages.showErrorToast("识别错误");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        //返回前通知扫码失败
        notifyScanFailed();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        //停止不活动计时器
        InactivityTimer timer = inactivityTimer;
        // Cancels a pending inactivity timeout, interrupting it if it is running, then shuts the
        // timer's executor; this needs inactivityTimer, which initView sets.
        ScheduledFuture<?> inactivityFuture = timer.timeoutFuture;
        if (inactivityFuture != null) {
            inactivityFuture.cancel(true);
            timer.timeoutFuture = null;
        }
        timer.executor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // State 3, set below, stops restart and autofocus on this handler; getHandler waits for
        // the decode looper, so the quit message reaches it even if the thread has only just
        // started.
        super.onPause();
        //相机处理
        if (handler != null) {
            // Quit the one in the foreground
            handler.state = 3;
            // Interrupt the decode thread
            handler.decodeThread.interrupt();
            // Ends the decode thread's loop
            Message.obtain(handler.decodeThread.getHandler(), R.id.quit).sendToTarget();
            CameraManager cameraManager = CameraManager.instance;
            Camera camera = cameraManager.camera;
            if (null != camera && cameraManager.previewing) {
                // 正在预览的时候先停止预览
                if (!cameraManager.oneShotPreview) {
                    camera.setPreviewCallback(null);
                }
                camera.stopPreview();
                // 停止自动聚焦
                FaceEventReporter previewCallback = cameraManager.previewCallback;
                // Clearing the shared callbacks' targets keeps late frames and focus results from
                // reaching a handler that is about to be dropped.
                previewCallback.previewHandler = null;
                previewCallback.previewMessage = 0;
                AutoFocusHandler autoFocusCallback = cameraManager.autoFocusCallback;
                autoFocusCallback.handler = null;
                autoFocusCallback.message = 0;
                // 重置预览标记
                cameraManager.previewing = false;
            }
            // 清理线程
            ParamLogger paramLogger = handler;
            // Pending messages are removed so nothing queued before the pause runs against a
            // released camera; removeCallbacksAndMessages(null) also clears posted Runnables.
            paramLogger.removeMessages(R.id.decode_succeeded);
            paramLogger.removeMessages(R.id.decode_failed);
            paramLogger.removeMessages(R.id.decode);
            paramLogger.removeMessages(R.id.auto_focus);
            handler.removeCallbacksAndMessages(null);
            // 设置处理器为null
            handler = null;
        }

        // Runs whether or not a handler existed, so the torch is switched off and the camera
        // released on every pause with an open camera.
        CameraManager cameraManager = CameraManager.instance;
        Camera camera = cameraManager.camera;
        if (null != camera) {
            //关闭闪光灯
            TorchUtils.setTorch(false);
            // 释放相机
            camera.release();
            // Set to null so other code sees no open camera after the release.
            cameraManager.camera = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SurfaceView surfaceView = this.surfaceView;
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface survived the pause, the camera opens at once; otherwise the callback
        // below opens it when the surface appears.
        if (hasSurface) {
            //预览图层已存在，直接初始化相机
            initCamera(surfaceHolder);
        } else {
            // 安装回调并等待surfaceCreated（）来初始化相机
            surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    // The flag guard makes this callback call initCamera at most once per surface.
                    if (!hasSurface) {
                        //开启预览
                        hasSurface = true;
                        initCamera(holder);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // The callback removes itself when the surface goes away; the next resume
                    // without a surface adds a new one.
                    hasSurface = false;
                    holder.removeCallback(this);

                }
            });
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

    }

    /**
     * 通知扫码失败
     */
    public final void notifyScanFailed() {
        //返回失败
        Message message = new Message();
        // what = -1 signals failure to the bridge; handleMessage is called directly, so the bridge
        // code runs synchronously on the calling thread.
        message.what = -1;
        IBridgeImpl.scanHandler.handleMessage(message);

    }

    public final void handleResult(String resultString) {
        // An empty result counts as a failure: the bridge is told, and scanning restarts if the
        // handler is still alive, which works because decode_succeeded has already set state 2.
        if (AppUtils.isEmpty(resultString)) {
            //扫码相关数据无效
            notifyScanFailed();
            //恢复预览
            if (null != handler) handler.sendEmptyMessage(R.id.restart_preview);
        } else {
            //扫码相关数据有效
            Message message = new Message();
            //扫码成功
            message.what = 1;
            //扫描结果
            message.obj = resultString;
            // Success uses what = 1 with the text in obj and is delivered synchronously like the
            // failure path; the text is then saved under scannerResult and the screen closes.
            IBridgeImpl.scanHandler.handleMessage(message);
            //保存扫码结果
            SpUtils.getDefault().putString("scannerResult", resultString);
            finish();
        }
    }

}
