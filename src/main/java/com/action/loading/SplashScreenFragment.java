/*
 * Shows the loading layout and dispatches "Control|Init" through EventDispatcher as soon as its
 * view is created. It pops itself when onActivityReady receives "Loading|Finish" and answers that
 * callback with an empty string. Back presses are consumed, so only that event closes the screen.
 */
package com.action.loading;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.control.EventDispatcher;
import com.melvitix.jhsmk.R;

public class SplashScreenFragment extends BaseFragment {

    private View loadingView;
    private ImageView backgroundImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadingView = inflater.inflate(R.layout.loading_layout, null);
        backgroundImage = (ImageView) loadingView.findViewById(R.id.background);

        // Sent on every view creation, so a recreated view dispatches it again.
        EventDispatcher.dispatch(hostActivity, "Control|Init", "", null);

        Log.e("TAG", "xxxxxxxxxx");

        return loadingView;
    }

    @Override
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes the back key; all other key codes go to BaseFragment.
                return true;
            default:
                return super.handleBackKey(keyCode, event);
        }
    }

    @Override
    public void onActivityReady(BaseActivity activity, String eventId, String args,
                                ActionCallback callback) {

        System.out.println("loading-" + eventId);

        // Any other eventId is only printed. The callback is answered for this event alone, and
        // only when it is non-null.
        if ("Loading|Finish".equals(eventId)) {
            popFragment();
            if (null != callback) {
                callback.onResult("");
            }
        }
    }
}
