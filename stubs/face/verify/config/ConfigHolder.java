// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: its verify-request parameters (a package the tree names
// face.verify.*), with only the members the project's code uses.
package face.verify.config;

import android.content.Context;
import android.graphics.Rect;
import android.util.Pair;

import com.dtf.face.config.ProtocolContent;
import com.dtf.face.network.model.OCRInfo;

import java.util.List;
import java.util.Map;

/**
 * The parameters of one verify request, filled by UploadTask and read when the request is built.
 */
public class ConfigHolder {
    public Context context;
    public String bizType;
    public String metaInfo;
    public String videoPath;
    public String videoData;
    public String imageData;
    public List<Pair<String, String>> pairs;
    public String metaUrl;
    public String envMetaUrl;
    public String faceKey;
    public String faceKeyName;
    public String faceKeyValue;
    public float confidence;
    public Rect faceRect;
    public float quality;
    public OCRInfo ocrInfo;
    public String sessionId;
    public ProtocolContent protocolContent;
    public byte[] contentBytes;
    public int retryCount;
    public String chameleonToken;
    public Map<String, Object> chameleonExtras;
    public String imageHash;
    public String signKey;
    public String videoMd5;
    public byte[] certImage;
    public String resultJson;
}
