/*
 * Wraps Glide: each instance holds only a context, and load, display and loadImage all end in the
 * same Glide call. That call shows the placeholder resource while the picture loads and again if
 * loading fails.
 */
package com.melvitix.core.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture from a URL into an ImageView (Glide), with a placeholder shown meanwhile and on error.
 */
public class ImageLoader {

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /**
     * Each call builds a new wrapper, exactly as with() does; no instance is kept.
     */
    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(context);
    }

    public void load(ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public void display(ImageView imageView, String url, int placeholder) {
        load(imageView, url, placeholder);
    }

    public void loadImage(ImageView imageView, String url, int placeholder) {
        load(imageView, url, placeholder);
    }
}
