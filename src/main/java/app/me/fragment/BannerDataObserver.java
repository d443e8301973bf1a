package app.me.fragment;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * When loading banners fails, HomeViewModel posts null, and a null list leaves the current slides
 * untouched.
 */
public final class BannerDataObserver implements androidx.lifecycle.Observer {
    public final MineFragment2 fragment;

    public BannerDataObserver(MineFragment2 mineFragment2) {
        this.fragment = mineFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        MineFragment2 mineFragment2 = this.fragment;
        List list = (List) obj;
        int i = MineFragment2.FLAG_NONE;
        Objects.requireNonNull(mineFragment2);
        if (list != null) {
            mineFragment2.bannerView.setData(list, new ArrayList());
            BGABanner bGABanner = mineFragment2.bannerView;
            boolean z = true;
            // Auto-play is enabled only with two or more slides, so a single slide stays still.
            if (list.size() <= 1) {
                z = false;
            }
            bGABanner.setAutoPlayAble(z);
            mineFragment2.bannerView.startAutoPlay();
        }
    }
}
