/*
 * A click handler that hands a retry to the fragment's errorRetry. It keeps a reference to that
 * fragment for as long as the listener exists.
 */
package app.transit.ui;

import android.view.View;

import com.elterix.transit.ui.BaseVBFragment;

public final class RetryClickListener implements View.OnClickListener {
    public final BaseVBFragment fragment;

    public RetryClickListener(BaseVBFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.errorRetry();
    }
}
