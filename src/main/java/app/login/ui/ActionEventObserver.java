package app.login.ui;

import androidx.lifecycle.Observer;

import app.request.state.RequestState;

/**
 * Follows a view model's request state for its fragment: 1 shows the loading dialog with the
 * message, 2 hides it, 5 hands the running call to the fragment so that it is cancelled on
 * pause, hide or destroy.
 */
public final class ActionEventObserver implements Observer<RequestState> {
    public final CancellableFragment fragment;

    public ActionEventObserver(CancellableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(RequestState state) {
        if (state == null) {
            return;
        }
        switch (state.state) {
            case 1:
                fragment.showLoading(state.message);
                break;
            case 2:
                fragment.hideLoading();
                break;
            case 5:
                if (fragment.calls != null && state.call != null) {
                    fragment.calls.add(state.call);
                }
                break;
            default:
                break;
        }
    }
}
