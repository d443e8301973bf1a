package app.me.fragment;

import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.melvitix.jhsmk.bean.Banner;

/**
 * Holds no state, so one shared instance serves every banner. Clicks are ignored when the slide is
 * null or e0 holds for its content.
 */
public final class BannerClickListener implements BGABanner.Delegate {
    public static final BannerClickListener INSTANCE = new BannerClickListener();

    @Override
    public final void onBannerItemClick(BGABanner bGABanner, View view, Object obj, int i) {
        ImageView imageView = (ImageView) view;
        Banner banner = (Banner) obj;
        int i2 = MineFragment2.FLAG_NONE;
        if (banner != null && !d.c.a.r.k.d_2.e0(banner.getContent())) {
            String content = banner.getContent();
            d.c.a.r.k.d_2.y0(content, false, false);
        }
    }
}
