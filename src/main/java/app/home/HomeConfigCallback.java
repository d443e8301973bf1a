/*
 * Turns the home-config reply into a HomeConfigItem and posts it to the view model's homeConfig
 * LiveData. On failure it posts null there and sends the error text to errorMessage.
 */
package app.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.bean.HomeConfigItem;

import app.request.callback.ApiCallback;

public class HomeConfigCallback implements ApiCallback {
    public final HomeViewModel viewModel;

    public HomeConfigCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String error) {
        viewModel.homeConfig.postValue(null);
        viewModel.errorMessage.postValue(error);
    }

    @Override
    public void onSuccess(String data) {
        // Any exception while parsing the body or reading its fields is routed to onFailure, so
        // observers get a null config plus the exception message.
        try {
            JSONObject jsonObject = JSON.parseObject(data);
            HomeConfigItem homeConfigItem = new HomeConfigItem();
            homeConfigItem.setGrayPage(jsonObject.getBoolean("isGrayPage"));
            homeConfigItem.setHomeBackgroundUrl(jsonObject.getString("homeBackgroundUrl"));
            viewModel.homeConfig.postValue(homeConfigItem);
        } catch (Exception e) {
            onFailure(e.getMessage());
        }
    }
}
