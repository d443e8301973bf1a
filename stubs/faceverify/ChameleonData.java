// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's colour-liveness data, with only the members the project's code uses.
package faceverify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChameleonData {
    public List<byte[]> fileBytes = new ArrayList<>();
    public List<String> fileNames = new ArrayList<>();
    public String chameleonToken;
    public Map<String, Object> extras = new HashMap<>();

    public Map<String, Object> getChameleonExtras() {
        return extras;
    }
}
