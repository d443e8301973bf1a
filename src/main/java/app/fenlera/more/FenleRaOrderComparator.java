/*
 * Sorts FenleRa items in ascending appOrder. The view model uses it to order the home-shown
 * functions before caching them.
 */
package app.fenlera.more;

import com.melvitix.jhsmk.bean.FenleRa;

import java.util.Comparator;

public final class FenleRaOrderComparator implements Comparator {
    public static final FenleRaOrderComparator INSTANCE = new FenleRaOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        FenleRa fenleRa = (FenleRa) obj;
        FenleRa fenleRa2 = (FenleRa) obj2;
        // Equal orders return 0, and Collections.sort is stable, so tied items keep their fetched
        // order.
        return fenleRa.getAppOrder().intValue() - fenleRa2.getAppOrder().intValue();
    }
}
