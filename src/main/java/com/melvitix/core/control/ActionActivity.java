/*
 * Hosts one ActionListFragment in a container made in code. On first creation it hands the intent
 * extras to that fragment, which asks EventDispatcher for the fragment named by the action id and
 * params and shows it as the first screen. After recreation the existing fragment is found again
 * by its container id. Key presses go first to the top fragment on the stack.
 */
package com.melvitix.core.control;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.base.BaseListFragment;
import com.melvitix.core.callback.ActionCallback;

import java.util.List;

/**
 * Hosts the screen of an action (opened by EventDispatcher) and the screens it pushes; it closes when its last
 * screen is popped.
 */
public class ActionActivity extends BaseActivity {

    public static final String KEY_ACTION_ID = "key_action_id";
    public static final String KEY_PARAMS = "key_action_params";
    public static final String KEY_FULL_SCREEN = "key_full_screen";

    /**
     * A fixed id, so findFragmentById can find the fragment again after the activity is recreated.
     */
    private static final int CONTAINER_ID = 0x1102;

    private ActionListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags are set before super.onCreate, ahead of any content view.
        if (getIntent().getBooleanExtra(KEY_FULL_SCREEN, false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container);
        // On recreation the fragment manager restores the fragment itself, and adding another
        // would put two in the container.
        if (savedInstanceState == null) {
            listFragment = new ActionListFragment();
            listFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, listFragment).commit();
        } else {
            listFragment = (ActionListFragment) getSupportFragmentManager().findFragmentById(CONTAINER_ID);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (listFragment != null) {
            List<BaseFragment> stack = listFragment.getFragmentStack();
            // Only the top screen sees the key, and if it returns false BaseActivity's handling
            // runs.
            if (!stack.isEmpty() && stack.get(stack.size() - 1).handleBackKey(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty, so this host ignores dispatched events.
     */
    @Override
    public void onActivityReady(BaseActivity activity, String event, String data, ActionCallback callback) {
    }

    /** The fragment stack of the host, starting with the action's screen. */
    public static class ActionListFragment extends BaseListFragment {

        @Override
        protected void setupView(android.view.View rootLayout) {
            Bundle args = getArguments();
            // Stops when there are no arguments or the stack already holds screens, so a repeated
            // setupView does not push the action screen twice.
            if (args == null || !getFragmentStack().isEmpty()) {
                return;
            }
            BaseFragment fragment = EventDispatcher.createFragment(args.getString(KEY_ACTION_ID),
                    args.getString(KEY_PARAMS));
            // If createFragment returns null, the host stays empty.
            if (fragment != null) {
                showFragment(fragment, false);
            }
        }
    }
}
