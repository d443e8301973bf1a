/*
 * Loads a newly observed image URL into the advertise activity's launch image with Glide, then
 * starts that activity's countdown. The countdown task, when the activity has one, is posted to
 * the shared BaseActivity handler whether or not a URL arrived. An empty or null value still lets
 * the countdown run, just without a new image.
 */
package app.main.home;

import app.pool.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.business.main.AdvertiseActivity;

import java.util.Objects;

public final class AdvertiseImageObserver implements androidx.lifecycle.Observer {
    public final AdvertiseActivity activity;

    @Override
    public final void onChanged(Object obj) {
        AdvertiseActivity advertiseActivity = activity;
        String str = (String) obj;
        int initialState = AdvertiseActivity.initialState;
        Objects.requireNonNull(advertiseActivity);
        // Only a non-empty URL starts a load, and the same drawable serves as both placeholder and
        // error image.
        if (AppUtils.isNotEmpty(str)) {
            RequestBuilder fitCenter = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(advertiseActivity).load(str).placeholder(R.drawable.advertise_image))
                    .error(R.drawable.advertise_image)).fitCenter();
            fitCenter.into(new AdvertiseImageTarget(advertiseActivity));
        }
        Runnable runnable = advertiseActivity.countdownTask;
        if (runnable != null) {
            BaseActivity.HANDLER.post(runnable);
        }
    }

    public AdvertiseImageObserver(AdvertiseActivity advertiseActivity) {
        this.activity = advertiseActivity;
    }
}
