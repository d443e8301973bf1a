/*
 * Feeds each banner list emitted by HomeViewModel into the fragment's banner view and restarts
 * auto-play. A null value, which HomeViewModel posts when the banner request fails, leaves the
 * view as it was.
 */
package app.me.fragment;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BannerDataObserver implements androidx.lifecycle.Observer {
    public final MeFragmentBase fragment;

    public BannerDataObserver(MeFragmentBase meFragmentBase) {
        this.fragment = meFragmentBase;
    }

    @Override
    public final void onChanged(Object obj) {
        MeFragmentBase meFragmentBase = this.fragment;
        List list = (List) obj;
        int i = MeFragmentBase.FLAG_NONE;
        Objects.requireNonNull(meFragmentBase);
        if (list != null) {
            meFragmentBase.bannerView.setData(list, new ArrayList());
            BGABanner bGABanner = meFragmentBase.bannerView;
            boolean z = true;
            // One slide or an empty list gives false, so a single banner stays still. Two or more
            // give true; startAutoPlay is called in every non-null case.
            if (list.size() <= 1) {
                z = false;
            }
            bGABanner.setAutoPlayAble(z);
            meFragmentBase.bannerView.startAutoPlay();
        }
    }
}
