/*
 * Observer that hides the loading indicator and then starts the SDK with the emitted string. It
 * calls startSdkWithListener while areaLabel is empty and startSdkDefault once areaLabel holds a
 * value, such as the one SignResultCallback stores.
 */
package app.home;

import androidx.lifecycle.Observer;

import app.pool.AppUtils;

public final class StringResultObserver implements Observer {
    public final HomeBaseFragment presenter;

    public StringResultObserver(HomeBaseFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public
    void onChanged(Object s) {
        HomeBaseFragment presenter = this.presenter;
        String result = (String) s;
        int i = HomeBaseFragment.defaultCode;
        presenter.hideLoading();
        if (AppUtils.isEmpty(presenter.areaLabel)) {
            presenter.startSdkWithListener(result);
        } else {
            presenter.startSdkDefault(result);
        }
    }
}
