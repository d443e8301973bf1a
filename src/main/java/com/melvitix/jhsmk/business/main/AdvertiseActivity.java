/*
 * A start-up advertising screen. initData creates the Countdown runnable, and initViewModel gets
 * the activity-scoped HomeViewModel and watches its bannerUrl so the image can be shown. Each
 * onResume posts a banner-page request whose callback feeds that same view model. The countdown
 * runs on the shared BaseActivity HANDLER and is removed in onDestroy, so a pending tick cannot
 * finish the screen or open home after the activity is gone.
 */
package com.melvitix.jhsmk.business.main;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.api.http.APIClient;

import app.request.state.RequestState;
import app.main.home.AdvertiseImageObserver;
import app.main.home.BannerRequestCallback;
import app.main.home.HomeViewModel;
import app.pool.AppUtils;

import java.util.Objects;

import okhttp3.Call;

@SuppressLint("NonConstantResourceId")
public class AdvertiseActivity extends BaseActivity {

 public TextView                   countdownText;
 public HomeViewModel              viewModel;
 public ImageView                  launchImage;
 public static final int           initialState = 0;
 /**
  * Countdown reads and decrements this value on each tick. It shows the current value before
  * decrementing, so a start of 5 displays 5s down to 1s.
  */
 public int                        remainingSeconds = 5;   // 总共 5 秒
 public Runnable                   countdownTask;

 @Override
 public void initData() {
  countdownTask = new Countdown(this);
 }

 @Override
 public void initView() {
  initImmersionBar(false);
 }

 @Override
 public ViewModel initViewModel() {
  viewModel = AppUtils.getActivityViewModel(this, HomeViewModel.class);
  viewModel.bannerUrl.observe(this, new AdvertiseImageObserver(this));
  return viewModel;
 }

 @Override
 public void onDestroy() {
  super.onDestroy();
  // Pending ticks are removed here because a late tick would call goHome and finish on a destroyed
  // activity.
  HANDLER.removeCallbacks(countdownTask);
 }

 // 每次回到页面都重新请求广告数据
 @Override
 public void onResume() {
  super.onResume();
  HomeViewModel veiwModel = this.viewModel;
  // viewModel is assigned in initViewModel; this fails fast if onResume ever runs before it is
  // set.
  Objects.requireNonNull(veiwModel);
  JSONObject json = new JSONObject();
  // The filter is rebuilt on every resume. It asks for up to 100 banners of type "4" with status
  // "1" from page 1.
  json.put("type", "4");
  json.put("pageNo",   1);
  json.put("pageSize", 100);
  json.put("status",  "1");
  Call call = APIClient.getInstance().httpPost("/old/banner/page", json,
                  new BannerRequestCallback(veiwModel), false);
  RequestState state = veiwModel.state;
  // The state code and the returned Call are stored together on the view model's shared
  // RequestState before posting. This lets observers of stateLiveData reach the in-flight request.
  // postValue is used so delivery happens on the main thread.
  state.state = 5;
  state.call = call;
  veiwModel.stateLiveData.postValue(state);
 }

}
