package app.me.fragment;

import app.pool.AppUtils;

import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.melvitix.jhsmk.bean.Banner;

/**
 * Holds no state, so one shared instance serves every banner. Clicks are ignored when the slide is
 * null or AppUtils.isBlank holds for its content.
 */
public final class BannerClickListener implements BGABanner.Delegate {
    public static final BannerClickListener INSTANCE = new BannerClickListener();

    @Override
    public final void onBannerItemClick(BGABanner bGABanner, View view, Object obj, int i) {
        ImageView imageView = (ImageView) view;
        Banner banner = (Banner) obj;
        int i2 = MeFragmentBase.FLAG_NONE;
        if (banner != null && !AppUtils.isBlank(banner.getContent())) {
            String content = banner.getContent();
            AppUtils.openBrowser(content, false, false);
        }
    }
}
