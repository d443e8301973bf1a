package app.home;

import com.melvitix.jhsmk.bean.FenleRa;

import java.util.Comparator;

/**
 * 应用展示排序规则
 */
public final class AppOrderComparator implements Comparator {
    public static final AppOrderComparator INSTANCE = new AppOrderComparator();

    /**
     * Sorts ascending by app order; both arguments must be FenleRa or the casts throw
     * ClassCastException.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        FenleRa s1 = (FenleRa) o1;
        FenleRa s2 = (FenleRa) o2;
        return s1.getAppOrder() - s2.getAppOrder();
    }
}
