package app.face.lang;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

import face.verify.FaceVerifyConfig;

/**
 * Language and bitmap helpers of the face-verification code.
 */
public class CommonUtils {

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    // The language the prompts use: the one the app set, else the system's.
    public static String resolveDeviceId() {
        FaceVerifyConfig config = FaceVerifyConfig.instance;
        if (config != null && config.appLanguage != null && !config.appLanguage.isEmpty()) {
            return config.appLanguage;
        }
        return getSystemLanguage();
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }
}
