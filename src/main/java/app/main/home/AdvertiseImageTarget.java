/*
 * Receives the drawable Glide finished loading and applies it as the background of the advertise
 * activity's launch image view, not as its image content.
 */
package app.main.home;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.drawable.Drawable;

import com.melvitix.jhsmk.business.main.AdvertiseActivity;

public class AdvertiseImageTarget extends SimpleTarget {
    public final AdvertiseActivity activity;

    public AdvertiseImageTarget(AdvertiseActivity advertiseActivity) {
        super();
        activity = advertiseActivity;
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        // The cast holds because the request is built with Glide's default drawable loading.
        Drawable drawable = (Drawable) obj;
        activity.launchImage.setBackground(drawable);
    }
}
