// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's face helpers, with only the members the project's code uses.
package faceverify;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class FaceUtils {
    public static String getActionName(int code) {
        return String.valueOf(code);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int quarterTurns, boolean mirror) {
        Matrix m = new Matrix();
        m.postRotate(90 * quarterTurns);
        if (mirror) {
            m.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
}
