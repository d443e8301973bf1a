/*
 * Holds one camera frame as a shared, mutable singleton: the raw NV21 bytes with their size and
 * rotation, plus the face detection results for that frame. decodeBitmap turns the NV21 bytes into
 * a rotated and, if asked, mirrored bitmap by way of an in-memory JPEG, and caches it. toJpegBytes
 * encodes that cached bitmap using the frame's own fields. reset drops the per-frame results and
 * the cached bitmap, so it has to run before a bitmap can be decoded for a new frame.
 */
package face.verify;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.dtf.toyger.base.algorithm.TGFaceAttr;
import com.dtf.toyger.base.face.ToygerFaceAttr;

import app.face.lang.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * All fields are public and changed in place, so every holder of instance sees the same frame
 * state at once.
 */
public class FaceFrame {

    /**
     * 单例
     */
    public static FaceFrame instance = new FaceFrame();

    /**
     * Width and height of the NV21 data in yuvData, before any rotation; toJpegBytes passes them
     * to decodeBitmap.
     */
    public int width;

    public int height;
    /**
     * 相机角度
     */
    public int rotation;
    /**
     * 相机原始数据yuv
     */
    public byte[] yuvData;

    /**
     * yuv转的bitmap
     */
    public Bitmap bitmap = null;

    /**
     * Cleared by reset along with the bitmap.
     */
    public byte[] jpegData;

    /**
     * 图片中人脸Attr数组
     */
    public ArrayList<ToygerFaceAttr> faceAttrs;

    /**
     * bestFace
     */
    public ToygerFaceAttr bestFace;

    /**
     * A cached bitmap is returned as is, whatever the arguments, until reset() clears it.
     * Null data or a zero width or height returns null without caching. The method is synchronized
     * so concurrent callers share one decode.
     */
    public final synchronized Bitmap decodeBitmap(byte[] data, int width, int height, int rotation, boolean isScale) {
        if (this.bitmap != null) {
            return this.bitmap;
        }

        if (data != null && width != 0 && height != 0) {
            // Any exception in the block below leaves this.bitmap as it was (null at this point),
            // so the call returns null and a later call tries again.
            try {
                // BitmapFactory cannot read raw YUV, so the NV21 bytes are first compressed to a
                // full-frame JPEG at quality 100, which serves only as an intermediate.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int format = ImageFormat.NV21;
                YuvImage yuvimage = new YuvImage(data, format, width, height, null);

                Rect rect = new Rect(0, 0, width, height);
                int quality = 100;
                yuvimage.compressToJpeg(rect, quality, baos);
                byte[] rawImage = baos.toByteArray();

                BitmapFactory.Options newOpts = new BitmapFactory.Options();
                // This first pass reads only the JPEG's size into outWidth and outHeight and
                // allocates no pixels, so the sample size can be chosen before the real decode.
                newOpts.inJustDecodeBounds = true;

                BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length, newOpts);

                // Raise inSampleSize if it is necessary to compress the bitmap
                newOpts.inSampleSize = app.pool.AppUtils.calculateInSampleSize(newOpts, newOpts.outWidth / 2,
                        newOpts.outHeight / 2);
                // This must be switched off again; otherwise the second decodeByteArray would also
                // return no bitmap.
                newOpts.inJustDecodeBounds = false;
                newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                newOpts.inPurgeable = true;
                newOpts.inInputShareable = true;
                Bitmap bmp = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length, newOpts);
                // A failed decode leaves bmp null, which is stored below, so nothing is cached and
                // the next call retries.
                if (bmp == null) {

                } else {
                    Matrix matrix = new Matrix();
                    // The rotation is applied in degrees as given; for example, a 640x480 bitmap
                    // rotated by 90 comes out 480x640.
                    matrix.setRotate(rotation);

                    Bitmap rotatedBitmap =
                            android.graphics.Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix,
                                    false);
                    if (isScale) {
                        // This matrix negates x only, so the rotated image is mirrored left to
                        // right and keeps its size.
                        float[] mirrorY = {-1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f};
                        Matrix matrix1 = new Matrix();
                        matrix1.setValues(mirrorY);
                        Bitmap correctBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(),
                                rotatedBitmap.getHeight(), matrix1, true);
                        // createBitmap may return its source unchanged, so the source is recycled
                        // only when a new bitmap was actually made.
                        if (rotatedBitmap != correctBitmap) {
                            rotatedBitmap.recycle();
                        }
                        rotatedBitmap = correctBitmap;
                    }

                    // The same check applies to the first decode: it is freed only if rotation
                    // produced a separate bitmap.
                    if (bmp != rotatedBitmap && !bmp.isRecycled()) {
                        bmp.recycle();
                    }
                    bmp = rotatedBitmap;
                }
                this.bitmap = bmp;
            } catch (Exception e) {
            }

            return this.bitmap;
        } else {
            return null;
        }
    }

    /**
     * 将bitmap转化成帧照片
     */
    public byte[] toJpegBytes() {
        // Always asks for the mirrored form, but if a bitmap is already cached, that one is
        // encoded, whatever flag produced it.
        Bitmap b = decodeBitmap(yuvData, width, height, rotation, true);
        if (b != null) {
            return CommonUtils.bitmapToBytes(b);
        }
        return null;
    }

    /**
     * 重置frame内部属性
     */
    public void reset() {
        // The old list is emptied before being replaced, so holders of the earlier reference see
        // it empty. yuvData is kept; the bitmap decoded from it is dropped, not recycled, as a
        // view may still show it.
        if (faceAttrs != null) {
            faceAttrs.clear();
        }
        faceAttrs = new ArrayList<ToygerFaceAttr>();

        bitmap = null;
        jpegData = null;
        bestFace = null;
    }

    /**
     * 打印人脸检测信息
     */
    public String describeFaceAttrs() {
        // Joins the toString of each attribute with commas inside brackets; for example, two faces
        // give "[a,b]", and a null or empty list gives "[]".
        StringBuilder builder = new StringBuilder("[");
        if (faceAttrs != null) {
            for (int i = 0; i < faceAttrs.size(); i++) {
                TGFaceAttr faceAttr = faceAttrs.get(i);
                if (i != 0) {
                    builder.append(",");
                }
                builder.append(faceAttr.toString());
            }
        }

        builder.append("]");

        return builder.toString();
    }
}
