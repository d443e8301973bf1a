/*
 * Runnable that decodes a QR code from an image Uri for ScannerCodeActivity. It loads an RGB_565
 * bitmap through AppUtils.decodeSampledBitmap and copies the bitmap's pixels into a luminance
 * source. It then binarizes them with HybridBinarizer and runs QRCodeReader with a UTF8
 * character-set hint. Decoded text goes to handleResult. A null Uri or any decode exception leads
 * to notifyScanFailed followed by an error toast.
 */
package app.home;

import android.graphics.Bitmap;
import android.net.Uri;

import app.common.ToastMessages;

import com.melvitix.jhsmk.business.home.ScannerCodeActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import app.pool.AppUtils;

import java.util.Hashtable;
import java.util.Objects;

public final class QrCodeDecodeTask implements Runnable {
    public final ScannerCodeActivity activity;
    public final Uri uri;

    public QrCodeDecodeTask(ScannerCodeActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public
    void run() {
        ScannerCodeActivity activity = this.activity;
        Uri uri = this.uri;

        Objects.requireNonNull(activity);
        Result result = null;
        if (uri != null) {
            Hashtable<DecodeHintType, String> hashtable = new Hashtable<>();
            hashtable.put(DecodeHintType.CHARACTER_SET, "UTF8");

            //实例化一个用于扫描二维码的图像类
            Bitmap bitmap = AppUtils.decodeSampledBitmap(activity, uri, 500, 500, Bitmap.Config.RGB_565);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // There is one int per pixel in row-major order, with the stride equal to the width; a
            // 500x400 bitmap, for example, needs 200,000 entries.
            final int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            //将像素二值化后交给 QRCodeReader 解码
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));

            QRCodeReader qrCodeReader = new QRCodeReader();
            try {
                result = qrCodeReader.decode(binaryBitmap, hashtable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // result stays null both for a null uri and for a failed decode, so both cases take the
        // same failure path.
        if (result != null) {
            activity.handleResult(result.getText());
            return;
        } else {
            activity.notifyScanFailed();
            ToastMessages.showErrorToast("识别内容为空");
        }
    }
}
