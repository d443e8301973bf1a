/*
 * Packs a list of raw NV21 camera frames into a zip of rotated images. Each frame is JPEG-encoded
 * at quality 60, decoded back into a smaller Bitmap, rotated, turned into bytes by
 * CommonUtils.bitmapToBytes and written as entry frame_<index>.jpeg. A frame that fails before
 * writing is recorded and skipped without stopping the zip, while an IOException from the zip
 * stream itself reaches the caller once the stream is closed.
 */
package app.face.lang;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.dtf.face.log.RecordService;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.pool.AppUtils;

/**
 * 将视频帧压缩为JPEG后写入zip文件
 */
public class FrameZipWriter {

    /**
     * The inSampleSize argument is used as the rotation angle in degrees for every frame. width
     * and height must describe the NV21 data in each buffer, e.g. 640x480 needs 460800 bytes
     * (width*height*3/2).
     */
    public static void saveZimVideoToZip(ArrayList<ByteBuffer> byteBuffers, File saveZipFile, int width, int height, int inSampleSize) throws IOException {
        ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(saveZipFile)));
        try {
        for (int i = 0; i < byteBuffers.size(); i++) {
            // The name uses the list index, so a skipped frame leaves a gap: with a null buffer at
            // index 1 the zip holds frame_0 and frame_2.
            String imgName = "frame_" + i + ".jpeg";
            ByteBuffer byteBuffer = byteBuffers.get(i);
            // ignore content.
            if (byteBuffer == null) {
                continue;
            }
            Bitmap roatedBMP = null;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                // array() needs a heap buffer with an accessible backing array; otherwise it
                // throws, and the catch below records that before the frame is skipped.
                byte[] b = byteBuffer.array();
                YuvImage image = new YuvImage(b, ImageFormat.NV21, width, height, null);
                image.compressToJpeg(new Rect(0, 0, width, height), 60, stream);

                byte[] temp = stream.toByteArray();
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // The first decode only fills in the bounds, so the sample size can be derived
                // before the real decode; a 640x480 JPEG asks for a size aimed at 320x240.
                opts.inJustDecodeBounds = true;

                BitmapFactory.decodeByteArray(temp, 0, temp.length, opts);
                opts.inSampleSize = AppUtils.calculateInSampleSize(opts, (opts.outWidth / 2), (opts.outHeight / 2));
                opts.inJustDecodeBounds = false;
                opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                opts.inPurgeable = true;
                opts.inInputShareable = true;
                Bitmap bitmap = BitmapFactory.decodeByteArray(temp, 0, temp.length, opts);

                if (bitmap != null) {
                    // rotate
                    Matrix matrix2 = new Matrix();
                    matrix2.setRotate(inSampleSize);
                    roatedBMP = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                            matrix2, false);
                    // createBitmap can hand back the source itself, so the original is recycled
                    // only when a separate rotated copy exists.
                    if (bitmap != roatedBMP && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }

            } catch (Throwable e) {
                RecordService.getInstance().recordException(e);
            } finally {
                try {
                    stream.close();
                } catch (Throwable e) {
                }
            }

            if (roatedBMP == null || roatedBMP.isRecycled()) {
                continue;
            }
            byte[] bytes = CommonUtils.bitmapToBytes(roatedBMP);
            if (bytes != null && bytes.length > 0) {
                ZipEntry zipEntry = new ZipEntry(imgName);
                zos.putNextEntry(zipEntry);
                zos.write(bytes, 0, bytes.length);
                zos.flush();
                zos.closeEntry();
            }

            // bitmap to be recycled.
            if (roatedBMP != null && !roatedBMP.isRecycled()) {
                try {
                    roatedBMP.recycle();
                } catch (Throwable e) {
                    // ignore.
                }
            }

        }

        } finally {
            // This also runs when a write throws, so the file is closed before the IOException
            // propagates.
            zos.close();
        }
    }
}
