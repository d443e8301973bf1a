/*
 * Binds one banner slide. It stretches the image view to fill its slot and loads the slide's image
 * URL with Glide, tied to the fragment's context.
 */
package app.me.fragment;

import app.pool.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.Banner;

import java.util.Objects;

public final class BannerImageAdapter implements BGABanner.Adapter {
    public final MeFragmentBase fragment;

    public BannerImageAdapter(MeFragmentBase meFragmentBase) {
        this.fragment = meFragmentBase;
    }

    @Override
    public final void fillBannerItem(BGABanner bGABanner, View view, Object obj, int i) {
        Fragment fragment2 = this.fragment;
        ImageView imageView = (ImageView) view;
        Banner banner = (Banner) obj;
        Objects.requireNonNull(fragment2);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // requireContext throws if the fragment is not attached, so this adapter must only be
        // asked to fill items while the fragment is attached.
        RequestManager requestManager = Glide.with(fragment2.requireContext());
        // A null slide throws here. Below, Glide fits the bitmap and then rounds its corners by 8
        // dp, converted through AppUtils.dpToPx. The home banner mipmap is shown while loading and
        // again on error.
        Objects.requireNonNull(banner);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestManager.load(banner.getImgUrl()).placeholder(R.mipmap.ic_home_banner)).error(R.mipmap.ic_home_banner)).apply((RequestOptions) new RequestOptions().transform(new FitCenter(), new RoundedCorners(AppUtils.dpToPx(8.0f))))).into(imageView);
    }
}
