/*
 * Turns the banner API response into one image URL on HomeViewModel.bannerUrl. It reads the "rows"
 * array, takes the first Banner and posts that banner's image URL. A failure callback, a null
 * first entry or any parse exception posts an empty string instead.
 */
package app.main.home;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.bean.Banner;

import app.request.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class BannerRequestCallback implements ApiCallback {
    public final HomeViewModel viewModel;

    public BannerRequestCallback(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void onFailure(String str) {
        viewModel.bannerUrl.postValue("");
    }

    @Override
    public void onSuccess(String str) {
        try {
            List parseArray = JSON.parseArray(JSON.parseObject(str).getJSONArray("rows").toJSONString(), Banner.class);
            if (parseArray == null) {
                parseArray = new ArrayList();
            }
            // An empty rows list makes get(0) throw, which the catch sends to onFailure, posting
            // "".
            Banner banner = (Banner) parseArray.get(0);
            if (banner != null) {
                viewModel.bannerUrl.postValue(banner.getImgUrl());
            } else {
                viewModel.bannerUrl.postValue("");
            }
        } catch (Exception e) {
            onFailure(e.getMessage());
        }
    }
}
