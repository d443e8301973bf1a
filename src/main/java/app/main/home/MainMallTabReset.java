/*
 * Resets MainActivity's mall tab: the icon goes back to the mall_normal drawable and the label to
 * the color_646566 resource, resolved through ContextCompat. It touches views, so it must run on
 * the UI thread.
 */
package app.main.home;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.main.MainActivity;

public final class MainMallTabReset implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        mainActivity.mallIcon.setImageResource(R.drawable.mall_normal);
        mainActivity.mallLabel.setTextColor(androidx.core.content.ContextCompat.getColor(mainActivity, R.color.color_646566));
    }

    public MainMallTabReset(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
