/*
 * Observer that applies a HomeConfigItem to the home header and the page colouring. With a config,
 * it loads the configured header background through Glide and shows the bundled
 * home_header_bg_normal while loading and on failure. It then switches the root view between a
 * hardware layer drawn with the grayscale paint and a normal layer, according to isGrayPage.
 * Without a config, it clears any grayscale layer and loads the bundled background directly.
 */
package app.home;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import android.graphics.Paint;
import android.view.View;

import app.common.GrayscalePaints;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.HomeConfigItem;

import java.util.Objects;

public final class HomeConfigObserver implements Observer {
    public final HomeFragment fragment;

    public HomeConfigObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        HomeFragment fragment = this.fragment;
        HomeConfigItem configItem = (HomeConfigItem) value;
        int index = HomeFragment.DEFAULT_INDEX;

        if (configItem != null) {
            RequestBuilder builder;
            RequestBuilder builderT1;
            builder = Glide
                    .with(fragment.requireActivity())
                    .load(configItem.getHomeBackgroundUrl());

            // The same drawable serves as both placeholder and error image, so a slow or failing
            // URL still shows the default header.
            builderT1 = (RequestBuilder) builder.placeholder(R.drawable.home_header_bg_normal);
            //下面这个view防止图片url失败
            ((RequestBuilder) builderT1.error(R.drawable.home_header_bg_normal)).into(fragment.homeHeaderBg);
            if (configItem.isGrayPage()) {
                View rooView = fragment.rootView;
                Paint pain = GrayscalePaints.grayscalePaint;
                // A null rootView only skips the layer change; the header image has already been
                // requested above.
                if (rooView != null) {
                    // The whole root view is drawn through the grayscale paint.
                    rooView.setLayerType(View.LAYER_TYPE_HARDWARE, GrayscalePaints.grayscalePaint);
                }
            } else {
                View rooView = fragment.rootView;
                Paint paint = GrayscalePaints.grayscalePaint;
                if (rooView != null) {
                    // Layer type 0 is View.LAYER_TYPE_NONE, which drops the grayscale paint and
                    // returns the view to normal drawing.
                    rooView.setLayerType(0, null);
                }
            }
        } else {
            // A null config also clears the grayscale layer, so an earlier gray setting does not
            // carry over.
            View rooView = fragment.rootView;
            Paint paint = GrayscalePaints.grayscalePaint;
            if (rooView != null) {
                rooView.setLayerType(0, null);
            }

            // 无配置时加载本地默认背景，按应用版本和夜间模式生成缓存签名
            RequestManager requestManager = Glide.with(fragment.requireActivity());
            Integer resourceId = R.drawable.home_header_bg_normal;
            Objects.requireNonNull(requestManager);
            // load(Integer) signs the request with the app version and the night mode, so the key
            // changes when either of them changes.
            ((RequestBuilder) ((RequestBuilder) requestManager.load(resourceId)
                    .placeholder(R.drawable.home_header_bg_normal))
                    .error(R.drawable.home_header_bg_normal)).into(fragment.homeHeaderBg);
        }
    }
}
