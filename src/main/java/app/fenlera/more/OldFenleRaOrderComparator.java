/*
 * Sorts FenleRa items in ascending appOrder for the older screen's group buckets.
 */
package app.fenlera.more;

import com.melvitix.jhsmk.bean.FenleRa;

import java.util.Comparator;

public final class OldFenleRaOrderComparator implements Comparator {
    public static final OldFenleRaOrderComparator INSTANCE = new OldFenleRaOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        FenleRa fenleRa = (FenleRa) obj;
        FenleRa fenleRa2 = (FenleRa) obj2;
        // Example: 7 against 7 returns 0, and the stable sort keeps the two in their original
        // order.
        return fenleRa.getAppOrder().intValue() - fenleRa2.getAppOrder().intValue();
    }
}
