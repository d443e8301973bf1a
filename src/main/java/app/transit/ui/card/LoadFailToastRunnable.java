/*
 * A Runnable that shows a fixed load-failure toast using the HtmlFragment's context at the moment
 * it runs.
 */
package app.transit.ui.card;

import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.card.HtmlFragment;

public final class LoadFailToastRunnable implements Runnable {
    public final HtmlFragment fragment;

    public LoadFailToastRunnable(HtmlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // getContext() is read when run() executes, not when the runnable is built. A fragment
        // detached by then supplies a null context.
        Utils.showToast(this.fragment.getContext(), "加载失败");
    }



}
