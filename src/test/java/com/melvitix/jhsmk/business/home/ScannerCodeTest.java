/*
 * Robolectric tests for ScannerCodeActivity_ that fire the fake surface's callbacks by hand so
 * that CameraManager.instance opens the camera. The first test builds an NV21 preview frame with a
 * QR code in its luminance plane and pushes it through the shadow camera's preview callback. It
 * then reads the decoded text back from the default SpUtils store under "scannerResult". The
 * second test pauses the activity and checks that the handler's decode thread ends.
 */
package com.melvitix.jhsmk.business.home;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melvitix.jhsmk.AppTests;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

import app.common.SpUtils;
import base.app.core.util.camera.CameraManager;

/** ScannerCodeActivity_: the camera's preview frames are decoded; a QR code's text is the scan result. */
public class ScannerCodeTest extends AppTests {

    /** The preview surface comes up, the camera opens, and a frame holding a QR code ends the scan with its text. */
    @Test
    public void cameraFrameWithQrCodeIsTheResult() throws Exception {
        // ShadowMediaPlayer needs media info for any source it prepares; this gives every source a
        // 200 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0)); // the beep
        ScannerCodeActivity_ scanner = Robolectric.buildActivity(ScannerCodeActivity_.class).setup().get();
        SurfaceHolder holder = scanner.surfaceView.getHolder();
        // The fake holder does not call surfaceCreated by itself, and that call is what opens the
        // camera and sets the preview size used below.
        for (SurfaceHolder.Callback callback : shadowOf(scanner.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        CameraManager camera = CameraManager.instance;
        Point size = camera.config.previewSize;
        // For a 640x480 preview this is 307200 luminance bytes plus 153600 chroma bytes, 460800 in
        // all.
        byte[] frame = new byte[size.x * size.y * 3 / 2]; // NV21: the luminance plane, then the chroma
        Arrays.fill(frame, 0, size.x * size.y, (byte) 255);
        // The code is square, with a side of half the preview height, for example 240 for a height
        // of 480.
        BitMatrix qr = new QRCodeWriter().encode("https://app.citycard.example/pay?no=42", BarcodeFormat.QR_CODE, size.y / 2, size.y / 2);
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    // Offsets by a quarter of the width and height; at 640x480 the dark modules
                    // land at x 160 to 399 and y 120 to 359 on the white plane.
                    frame[(y + size.y / 4) * size.x + x + size.x / 4] = 0;
                }
            }
        }
        shadowOf(camera.camera).invokePreviewCallback(frame);
        // Decoding finishes off the test thread, so this polls until the activity finishes.
        waitFor(scanner::isFinishing);
        assertEquals("https://app.citycard.example/pay?no=42", SpUtils.getDefault().getString("scannerResult", ""));
    }

    /** Leaving the scanner ends its decode thread. */
    @Test
    public void leavingTheScannerEndsItsDecodeThread() throws Exception {
        ActivityController<ScannerCodeActivity_> controller = Robolectric.buildActivity(ScannerCodeActivity_.class).setup();
        ScannerCodeActivity_ scanner = controller.get();
        for (SurfaceHolder.Callback callback : shadowOf(scanner.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(scanner.surfaceView.getHolder());
        }
        Thread decode = scanner.handler.decodeThread;
        controller.pause();
        // The 5 second limit makes a thread that never stops fail the assertion instead of hanging
        // the test.
        decode.join(5000);
        assertFalse(decode.isAlive());
    }
}
