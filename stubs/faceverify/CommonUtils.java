// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's request helpers, with only the members the project's code uses.
package faceverify;

import android.util.Pair;

import com.dtf.face.network.model.Meta;

import face.verify.config.ConfigHolder;

import java.util.HashMap;
import java.util.Map;

public class CommonUtils {
    public static void fillMetaInfo(Meta meta, ConfigHolder holder) {
        meta.type = "face";
    }

    /** The uploaded files (name -> URL) and the retry count. */
    public static void fillCollectInfo(Map<String, Object> collectInfo, ConfigHolder holder) {
        if (collectInfo == null) {
            return;
        }
        if (holder.pairs != null) {
            for (Pair<String, String> pair : holder.pairs) {
                collectInfo.put(pair.first, pair.second);
            }
        }
        collectInfo.put("retry", holder.retryCount);
    }

    public static void fillMetaExtra(Meta meta, ConfigHolder holder) {
        if (meta.collectInfo == null) {
            meta.collectInfo = new HashMap<>();
        }
        meta.collectInfo.put("sessionId", holder.sessionId);
        meta.collectInfo.put("confidence", holder.confidence);
    }

    /** There is no signing key here: the content goes as it is. */
    public static String signContent(String content) {
        return content;
    }
}
