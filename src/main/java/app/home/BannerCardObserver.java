package app.home;

import android.view.View;
import android.widget.ImageView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.Banner;

import b.p.p;

import java.util.List;
import java.util.Objects;

public final class BannerCardObserver implements p {
    public final HomeFragment fragment;

    public BannerCardObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(Object value) {
        HomeFragment fragment = this.fragment;
        List list = (List) value;
        int index = HomeFragment.DEFAULT_INDEX;
        Objects.requireNonNull(fragment);
        // Only the first banner is shown. A null or empty list hides the whole section.
        if (list != null && list.size() > 0) {
            fragment.epidemicLayout.setVisibility(View.VISIBLE);
            Banner banner = (Banner) list.get(0);
            fragment.epidemicText.setText(banner.getName());
            ((d.c.a.g_2) d.c.a.b_2
                    .g(fragment.requireActivity())
                    .k(banner.getImgUrl())
                    .g(R.drawable.yiqing_image))
                    .A(fragment.epidemicImage);
            ImageView imageView = fragment.epidemicImage;
            // The click listener is replaced on every emission, so it always refers to the banner
            // currently shown.
            imageView.setOnClickListener(new BannerClickListener(banner));
        } else {
            fragment.epidemicLayout.setVisibility(View.GONE);
        }
    }
}
