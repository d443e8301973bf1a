package app.main.home;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.business.main.AdvertiseActivity;

import java.util.Objects;

/**
 * Runs when the observed advertisement URL arrives. It loads the URL into the launch image, then
 * starts the countdown.
 */
public final class AdvertiseImageObserver implements b.p.p {
    public final AdvertiseActivity activity;

    @Override
    public final void d(Object obj) {
        AdvertiseActivity advertiseActivity = activity;
        String str = (String) obj;
        int initialState = AdvertiseActivity.initialState;
        Objects.requireNonNull(advertiseActivity);
        // When this check fails, nothing is loaded and the launch image stays as it is, but the
        // countdown below still starts.
        if (d.c.a.r.k.d_2.d0(str)) {
            d.c.a.g_2 fitCenter = (d.c.a.g_2) ((d.c.a.g_2) ((d.c.a.g_2) d.c.a.b_2.g(advertiseActivity).k(str).k(R.drawable.advertise_image))
                    .g(R.drawable.advertise_image)).f();
            fitCenter.z(new AdvertiseImageTarget(advertiseActivity), null, fitCenter, d.c.a.r.e_2.a);
        }
        // The countdown is posted only when the task exists, so a null task means no countdown.
        Runnable runnable = advertiseActivity.countdownTask;
        if (runnable != null) {
            BaseActivity.HANDLER.post(runnable);
        }
    }

    public AdvertiseImageObserver(AdvertiseActivity advertiseActivity) {
        this.activity = advertiseActivity;
    }
}
