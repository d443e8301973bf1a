/*
 * Sorts FenleRaGroup entries in ascending orderNo with one shared instance. The view model uses it
 * to sort the fetched groups.
 */
package app.fenlera.more;

import com.melvitix.jhsmk.bean.FenleRaGroup;

import java.util.Comparator;

public final class FenleRaGroupOrderComparator implements Comparator {
    public static final FenleRaGroupOrderComparator INSTANCE = new FenleRaGroupOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        FenleRaGroup fenleRaGroup = (FenleRaGroup) obj;
        FenleRaGroup fenleRaGroup2 = (FenleRaGroup) obj2;
        // Example: orderNo 2 against 1 returns 1, so the group numbered 1 comes first.
        return fenleRaGroup.getOrderNo().intValue() - fenleRaGroup2.getOrderNo().intValue();
    }
}
