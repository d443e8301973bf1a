/*
 * LiveData observer that fills the home page's single banner card from the first Banner in the
 * emitted list. For a non-empty list it shows the card container, sets the text and image from
 * that banner, and uses R.drawable.yiqing_image when the image fails to load. A click then opens
 * the banner's content through BannerClickListener. A null or empty list hides the container.
 */
package app.home;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.view.View;
import android.widget.ImageView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.Banner;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

public final class BannerCardObserver implements Observer {
    public final HomeFragment fragment;

    public BannerCardObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        HomeFragment fragment = this.fragment;
        List list = (List) value;
        int index = HomeFragment.DEFAULT_INDEX;
        Objects.requireNonNull(fragment);
        if (list != null && list.size() > 0) {
            fragment.linearEpidemicSituation.setVisibility(View.VISIBLE);
            // Only index 0 is shown; any further banners in the list are ignored.
            Banner banner = (Banner) list.get(0);
            fragment.epidemicSituationText.setText(banner.getName());
            ((RequestBuilder) Glide
                    .with(fragment.requireActivity())
                    .load(banner.getImgUrl())
                    .error(R.drawable.yiqing_image))
                    .into(fragment.epidemicSituationImage);
            ImageView imageView = fragment.epidemicSituationImage;
            // A new listener is set on each emission, replacing the earlier one, so a click always
            // follows the latest first banner.
            imageView.setOnClickListener(new BannerClickListener(banner));
        } else {
            fragment.linearEpidemicSituation.setVisibility(View.GONE);
        }
    }
}
