/*
 * Lazily created singleton that holds the images and extra data gathered for one request, all as
 * public fields that callers fill and read directly; getInstance creates it once, under the class
 * lock.
 */
package face.verify;

import java.util.List;
import java.util.Map;

public class FrameDataCache {
    public String requestId;
    public byte[] faceImage;
    public List<byte[]> frameImages;
    public byte[] envImage;
    public Map<String, Object> extraData;
    public byte[] extraBytes;
    public byte[] rawImage;
    public static FrameDataCache instance;

    public static FrameDataCache getInstance() {
        if (FrameDataCache.instance == null) {
            synchronized (FrameDataCache.class) {
                if (FrameDataCache.instance == null) {
                    FrameDataCache.instance = new FrameDataCache();
                }
            }
        }
        return FrameDataCache.instance;
    }
}
