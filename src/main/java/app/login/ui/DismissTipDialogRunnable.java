package app.login.ui;

/**
 * Posted by CancellableFragment.scheduleCleanup: closes the fragment's loading dialog and drops
 * it, so no window outlives the fragment.
 */
public final class DismissTipDialogRunnable implements Runnable {
    public final CancellableFragment fragment;

    public DismissTipDialogRunnable(CancellableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.store.hideLoading();
        fragment.store.loadingDialog = null;
    }
}
