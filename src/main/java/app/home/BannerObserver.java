/*
 * Observer that pushes each emitted banner list into the fragment's banner view with an empty
 * second list. It enables auto-play only when there are at least two entries and then starts it.
 */
package app.home;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public final class BannerObserver implements Observer {
    public final HomeFragment fragment;

    public BannerObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public
    void onChanged(Object value) {
        HomeFragment fragment = this.fragment;
        List list = (List) value;
        fragment.banner.setData(list, new ArrayList());
        fragment.banner.setAutoPlayAble(list.size() > 1);
        fragment.banner.startAutoPlay();
    }
}
