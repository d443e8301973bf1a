/*
 * ESSC callback that parses a non-empty JSON result and stores its "signNo" value in the
 * presenter's areaLabel. When that value is non-empty, it asks the view model to update the sign
 * number for the presenter's cityCode. An empty result is skipped, and parse exceptions are caught
 * and discarded.
 */
package app.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.pool.AppUtils;

import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

import java.util.Objects;

public final class SignResultCallback implements ESSCCallBack {
    public final HomeBaseFragment presenter;

    public SignResultCallback(HomeBaseFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public
    void onESSCResult(String s) {
        HomeBaseFragment presenter = this.presenter;
        Objects.requireNonNull(presenter);

        if (!AppUtils.isEmpty(s)) {
            try {
                JSONObject result = JSON.parseObject(s);
                // areaLabel is assigned before the emptiness check, so a missing signNo still
                // overwrites it. StringResultObserver later reads it to choose how to start the
                // SDK.
                presenter.areaLabel = result.getString("signNo");
                if (!AppUtils.isEmpty(presenter.areaLabel)) {
                    presenter.viewModel.updateSignNo(presenter.cityCode, presenter.areaLabel);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }
}
