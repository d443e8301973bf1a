// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's error filter, with only the members the project's code uses.
package faceverify;

import android.util.Pair;

import java.util.List;
import java.util.Map;

public interface FilterListener {
    boolean onFilter(Map<String, Object> params, List<Pair<Integer, String>> errors);
}
