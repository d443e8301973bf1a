package app.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.pool.AppUtils;

import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

import java.util.Objects;

public final class SignNoCallback implements ESSCCallBack {
    public final HomeFragment fragment;

    public SignNoCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public
    void onESSCResult(String s) {
        HomeFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // The sign number is stored in extraParams before the load runs, so it stays set even when
        // no load follows. Parse errors are swallowed.
        if (!AppUtils.isEmpty(s)) {
            try {
                JSONObject result = JSON.parseObject(s);
                fragment.extraParams = result.getString("signNo");
                if (!AppUtils.isEmpty(fragment.extraParams)) {
                    fragment.viewModel.updateSignNo(fragment.cityCode, fragment.extraParams);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }
}
