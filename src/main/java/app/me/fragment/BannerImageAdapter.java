package app.me.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.Banner;

import java.util.Objects;

/**
 * Binds one banner slide. The image view is stretched with FIT_XY and the banner image is loaded
 * from its URL into it.
 */
public final class BannerImageAdapter implements BGABanner.Adapter {
    public final MineFragment2 fragment;

    public BannerImageAdapter(MineFragment2 mineFragment2) {
        this.fragment = mineFragment2;
    }

    @Override
    public final void fillBannerItem(BGABanner bGABanner, View view, Object obj, int i) {
        Fragment fragment2 = this.fragment;
        ImageView imageView = (ImageView) view;
        Banner banner = (Banner) obj;
        // Both null checks throw before any loading starts, so a null fragment or banner never
        // reaches the loader.
        Objects.requireNonNull(fragment2);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        d.c.a.h_2 requestManager = d.c.a.b_2.e(fragment2.requireContext());
        Objects.requireNonNull(banner);
        ((d.c.a.g_2) ((d.c.a.g_2) ((d.c.a.g_2) requestManager.k(banner.getImgUrl()).k(R.mipmap.ic_home_banner)).g(R.mipmap.ic_home_banner)).a((d.c.a.p.e_2) new d.c.a.p.e_2().q(new d.c.a.l.p.c.w(d.c.a.r.k.d_2.x(8.0f)), true)).f()).A(imageView);
    }
}
