package app.main.home;

import android.graphics.drawable.Drawable;

import com.melvitix.jhsmk.business.main.AdvertiseActivity;

public class AdvertiseImageTarget extends d.c.a.p.i.g_2 {
    public final AdvertiseActivity activity;

    public AdvertiseImageTarget(AdvertiseActivity advertiseActivity) {
        super();
        activity = advertiseActivity;
    }

    /**
     * Sets the loaded drawable as the launch view's background. The transition argument is unused.
     */
    @Override
    public void c(Object obj, d.c.a.p.j.b_2 transition) {
        Drawable drawable = (Drawable) obj;
        activity.launchImage.setBackground(drawable);
    }
}
