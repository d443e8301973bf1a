package app.home;

import com.melvitix.jhsmk.bean.FenleRa;

import java.util.Comparator;

/**
 * 服务功能排序规则
 */
public final class FenleRaOrderComparator implements Comparator {
    public static final FenleRaOrderComparator INSTANCE = new FenleRaOrderComparator();

    /**
     * Ascending by getAppOrder(); arguments that are not FenleRa throw ClassCastException at
     * the cast.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        FenleRa s1 = (FenleRa) o1;
        FenleRa s2 = (FenleRa) o2;
        return s1.getAppOrder() - s2.getAppOrder();
    }
}
