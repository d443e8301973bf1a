package app.home;

import com.melvitix.jhsmk.bean.FenleRaGroup;

import java.util.Comparator;

/**
 * 服务分组排序规则
 */
public final class FenleRaGroupComparator implements Comparator {
    public static final FenleRaGroupComparator INSTANCE = new FenleRaGroupComparator();

    /**
     * Ascending by group order number; arguments that are not FenleRaGroup throw
     * ClassCastException at the cast.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        FenleRaGroup s1 = (FenleRaGroup) o1;
        FenleRaGroup s2 = (FenleRaGroup) o2;
        return s1.getOrderNo() - s2.getOrderNo();
    }
}
