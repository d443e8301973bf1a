/*
 * Resets MainOldActivity's mall tab: the icon goes back to mall_normal and the label to the
 * color_646566 resource, resolved via ContextCompat. It touches views, so it belongs on the UI
 * thread.
 */
package app.main.home;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.main.MainOldActivity;

public final class MainOldMallTabReset implements Runnable {
    public final MainOldActivity activity;

    @Override
    public final void run() {
        MainOldActivity mainOldActivity = this.activity;
        mainOldActivity.mallIcon.setImageResource(R.drawable.mall_normal);
        mainOldActivity.mallLabel.setTextColor(androidx.core.content.ContextCompat.getColor(mainOldActivity, R.color.color_646566));
    }

    public MainOldMallTabReset(MainOldActivity mainOldActivity) {
        this.activity = mainOldActivity;
    }
}
