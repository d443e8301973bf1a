/*
 * Sorts FenleRa items in ascending appOrder, using one shared stateless instance.
 */
package app.fenlera.more;

import com.melvitix.jhsmk.bean.FenleRa;

import java.util.Comparator;

public final class FenleRaAppOrderComparator implements Comparator {
    public static final FenleRaAppOrderComparator INSTANCE = new FenleRaAppOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        FenleRa fenleRa = (FenleRa) obj;
        FenleRa fenleRa2 = (FenleRa) obj2;
        // Example: appOrder 3 against 5 returns -2, so 3 sorts first.
        return fenleRa.getAppOrder().intValue() - fenleRa2.getAppOrder().intValue();
    }
}
