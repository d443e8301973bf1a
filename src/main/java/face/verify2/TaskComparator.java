/*
 * Treats every pair of tasks as equal, because compare always returns 0.
 */
package face.verify2;

import java.util.Comparator;

public final class TaskComparator implements Comparator<VerifyTask> {

    @Override
    public int compare(VerifyTask o1, VerifyTask o2) {
        return 0;
    }
}
