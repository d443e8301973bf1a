/*
 * Shows the activity_region layout for RegionActivity. onCreate swaps in this activity's notifier
 * for base creation, then sets the layout, which fires onViewChanged. There the recycler view is
 * bound, the back control is wired, and the same setup as RegionActivity.initView runs: the city
 * code is read, the two-column grid is attached and the regions are parsed from the asset. Because
 * this finishes within onCreate, the region list is ready when onResume builds the adapter.
 */
package com.melvitix.jhsmk.business.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import app.pool.AppUtils;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.Region;
import app.common.SpUtils;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class RegionActivity_ extends RegionActivity
    implements HasViews, OnViewChangedListener {
  public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  public RegionActivity_() {
    new HashMap<>();
  }

  @Override
  public <T extends View> T internalFindViewById(int i) {
    return this.findViewById(i);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Views found while the base class is created are reported to this activity's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    // Putting back the old notifier after super.onCreate keeps the swap to base creation only.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_region);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // Must be bound first: the grid setup below calls methods on recyclerView, so the layout has
    // to contain mRecyclerView.
    this.recyclerView = finder.internalFindViewById(R.id.mRecyclerView);
    View view_do_back = finder.internalFindViewById(R.id.doBack);
    // Without a doBack view, no back handler is set.
    if (view_do_back != null) {
      view_do_back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          RegionActivity_.this.doBack();
        }
      });
    }
    initImmersionBar(true);
    this.cityCode = SpUtils.getDefault().getString("defaultCityCode", "330799");
    // GridLayoutManager extends LinearLayoutManager, so the two-span grid is configured through
    // that type and scrolls vertically.
    LinearLayoutManager layoutManager = new GridLayoutManager(this, 2);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    this.recyclerView.setHasFixedSize(true);
    this.recyclerView.setNestedScrollingEnabled(false);
    this.recyclerView.setLayoutManager(layoutManager);
    this.regions = JSON.parseArray(AppUtils.readAssetText("area_code.json"), Region.class);
  }
}
