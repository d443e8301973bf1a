package app.home;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.Banner;

/**
 * Fills each banner page. Items must be ImageView and models must be Banner, or the casts throw.
 */
public final class BannerAdapter implements BGABanner.Adapter {

    public final HomeFragment fragment;

    public BannerAdapter(final HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void fillBannerItem(final BGABanner banner, final View itemView, final Object model, final int position) {
        Fragment host = this.fragment;
        ImageView imageView = (ImageView) itemView;
        Banner bannerItem = (Banner) model;

        // FIT_XY stretches the image to the item bounds, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // requireContext throws IllegalStateException if the fragment is no longer attached when a
        // page is filled.
        d.c.a.h_2 manager = d.c.a.b_2.e(host.requireContext());
        // ic_home_banner goes to both chained calls, like index in loadBanner.
        d.c.a.g_2 request = (d.c.a.g_2) ((d.c.a.g_2) manager.k(bannerItem.getImgUrl()).k(R.mipmap.ic_home_banner))
                .g(R.mipmap.ic_home_banner);
        d.c.a.l.p.c.w roundedCorners = new d.c.a.l.p.c.w(d.c.a.r.k.d_2.x(8.0F));
        ((d.c.a.g_2) request.a((d.c.a.p.e_2) new d.c.a.p.e_2().q(roundedCorners, true)).f()).A(imageView);
    }
}
