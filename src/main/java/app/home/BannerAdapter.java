/*
 * Binds each banner model to its item ImageView for the BGABanner carousel. The image is stretched
 * with FIT_XY and loaded through Glide from the owning fragment's context. The same mipmap is
 * shown while loading and on error, and the bitmap is fitted and then given rounded corners.
 */
package app.home;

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

public final class BannerAdapter implements BGABanner.Adapter {

    public final HomeFragment fragment;

    public BannerAdapter(final HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void fillBannerItem(final BGABanner banner, final View itemView, final Object model, final int position) {
        // itemView and model are cast without checks, so the banner must be fed ImageView items
        // and Banner models; any other type throws ClassCastException here.
        Fragment host = this.fragment;
        ImageView imageView = (ImageView) itemView;
        Banner bannerItem = (Banner) model;

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the banner fills an item.
        RequestManager manager = Glide.with(host.requireContext());
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) manager.load(bannerItem.getImgUrl()).placeholder(R.mipmap.ic_home_banner))
                .error(R.mipmap.ic_home_banner);
        // The 8 dp radius is converted to pixels by AppUtils.dpToPx; FitCenter is listed before
        // RoundedCorners, so corners are cut on the already fitted bitmap.
        RoundedCorners roundedCorners = new RoundedCorners(AppUtils.dpToPx(8.0F));
        ((RequestBuilder) request.apply((RequestOptions) new RequestOptions().transform(new FitCenter(), roundedCorners))).into(imageView);
    }
}
