// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's capture result, with only the members the project's code uses.
package faceverify;

import com.dtf.face.network.model.FaceInfo;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.toyger.base.algorithm.TGFaceAttr;

import java.util.List;
import java.util.Map;

public class FaceVerifyResult {
    public byte[] rawImage;
    public byte[] faceImage;
    public byte[] envImage;
    public String videoData;
    public TGFaceAttr faceAttr;
    public OCRInfo ocrInfo;
    public FaceInfo faceInfo;
    public String sessionId;
    public byte[] extraInfo;
    public String faceKey;
    public String faceKeyName;
    public String faceKeyValue;
    public List<byte[]> frameImages;
    public Map<String, Object> extraData;
}
