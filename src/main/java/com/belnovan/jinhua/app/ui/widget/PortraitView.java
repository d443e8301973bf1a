/*
 * Circular avatar image that loads its picture from a URL with Glide.
 */
package com.belnovan.jinhua.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.melvitix.jhsmk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PortraitView
    extends CircleImageView
{

    public PortraitView(Context context) {
        super(context);
    }

    public PortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrl(String url) {
        Context context = getContext();
        // Without a context no Glide request can be started, so the call returns without changing
        // the image.
        if (context == null) {
            return;
        }
        // A null URL is replaced before loading; a translucent black placeholder shows while the
        // request runs, and widget_default_face shows if it fails.
        if (url == null) {
            url = "";
        }
        Glide.with(context)
                   .load(url)
                   .placeholder(R.color.black_alpha_48)
                   .error(R.mipmap.widget_default_face)
                   .into(this);
    }

}
