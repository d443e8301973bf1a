/*
 * Opens a banner's content in the browser when a banner is tapped. One shared stateless instance
 * serves every banner, and the content string is passed to openBrowser as the address.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;

import app.pool.AppUtils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.melvitix.jhsmk.bean.Banner;

public final class BannerItemClickListener implements BGABanner.Delegate {
    public static final BannerItemClickListener INSTANCE = new BannerItemClickListener();

    @Override
    public final void onBannerItemClick(BGABanner bGABanner, View view, Object obj, int i) {
        ImageView imageView = (ImageView) view;
        Banner banner = (Banner) obj;
    	// A null banner or one with blank content is ignored, so tapping it does nothing.
    	if (banner != null) {
    		if (!AppUtils.isBlank(banner.getContent())) {
    			AppUtils.openBrowser(banner.getContent(), false, false);
    		}
    	}
    }
}
