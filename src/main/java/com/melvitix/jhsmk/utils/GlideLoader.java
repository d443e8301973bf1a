/*
 * Adapts the image picker's ImageLoader interface to Glide: it loads a path into an ImageView and
 * clears Glide's memory cache through the application instance.
 */
package com.melvitix.jhsmk.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * 图片选择器用 Glide 加载图片
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        Glide.get(com.melvitix.jhsmk.AppContext.instance).clearMemory();
    }
}
