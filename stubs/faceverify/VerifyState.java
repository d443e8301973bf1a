// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's capture state, with only the members the project's code uses.
package faceverify;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.HashMap;
import java.util.Map;

public class VerifyState {
    public Bitmap lastBitmap;
    public String token;
    public byte[] imageBytes;
    public byte[] faceBytes;
    public byte[] frameData;
    public byte[] extraInfo;
    public Rect faceRegion;
    public Map<String, Object> resultMap = new HashMap<>();
    public String sessionId;
    public byte[] previewData;

    public void reset() {
        lastBitmap = null;
        token = null;
        imageBytes = null;
        faceBytes = null;
        frameData = null;
        extraInfo = null;
        faceRegion = null;
        resultMap.clear();
        sessionId = null;
        previewData = null;
    }
}
