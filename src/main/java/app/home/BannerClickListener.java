/*
 * Click handler bound to one Banner that opens the banner's content string in the app browser
 * through AppUtils.openBrowser, passing false for both flags.
 */
package app.home;

import android.view.View;

import com.melvitix.jhsmk.bean.Banner;

import app.pool.AppUtils;

public final class BannerClickListener implements View.OnClickListener {
    public final Banner banner;

    public BannerClickListener(Banner banner) {
        this.banner = banner;
    }

    @Override
    public final void onClick(View view) {
        Banner banner = this.banner;
        int index = HomeFragment.DEFAULT_INDEX;
        AppUtils.openBrowser(banner.getContent(), false, false);
    }
}
