/*
 * Subclass that binds views for RegionActivity. onCreate saves the static c_2.a, swaps in this
 * activity's viewInjector around the base onCreate, restores the old value and then sets the
 * activity_region layout. Each setContentView overload passes this to viewInjector.a after the
 * layout is set. onViewChanged looks views up through the given finder, which this class serves
 * with findViewById. It then repeats the setup from initView.
 */
package com.belnovan.jinhua.app.business.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.bean.Region;

import d.e.a.a.g.AssetUtils;
import d.e.a.a.g.PreferenceStore;
import d.h.a.g_2;

import i.a.a.d.a_2;
import i.a.a.d.b_2;
import i.a.a.d.c_2;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class RegionActivity_ extends RegionActivity implements a_2, b_2 {
	public final c_2 viewInjector = new c_2();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// this activity's notifier is the current one while the base onCreate runs
		c_2 previousViewInjector = c_2.a;
		c_2.a = viewInjector;
		c_2.b(this);
		super.onCreate(savedInstanceState);
		// The previous value is put back before setContentView, so the swap covers only the base
		// onCreate.
		c_2.a = previousViewInjector;
		setContentView(R.layout.activity_region);
	}

	@Override
	public void onViewChanged(a_2 finder) {
		titleView = finder.internalFindViewById(R.id.tv_navigation_label);
		recyclerView = finder.internalFindViewById(R.id.mRecyclerView);
		View view_do_back = finder.internalFindViewById(R.id.do_back);
		// The back control is optional; if the layout lacks it, no listener is attached.
		if (view_do_back != null) {
			view_do_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(android.view.View view) {
					RegionActivity_.this.finish();
				}

			});
		}

		// Same steps as initView: reads cityCode, configures the two-column grid and fills regions
		// from the asset, so onResume finds them ready.
		cityCode = PreferenceStore.getInstance().preferences.getString("defaultCityCode", "330799");

		g_2 statusBar = g_2.n(this);
		statusBar.d(true);
		statusBar.k(R.color.white);
		statusBar.l(true, 0.2f);
		statusBar.f();

		// titleView and recyclerView are used without null checks, so the layout must contain
		// tv_navigation_label and mRecyclerView.
		titleView.setText("地区选择");

		/** RecyclerView属性设置 **/
		// 设置固定大小
		recyclerView.setHasFixedSize(true);
		recyclerView.setNestedScrollingEnabled(false);
		GridLayoutManager layoutManager = new GridLayoutManager(this,2);
		layoutManager.F1(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		String json = AssetUtils.readAssetText(this,"area_code.json");
		regions = JSON.parseArray(json, Region.class);
	}

	public RegionActivity_() {
		new HashMap<>();
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// findViewById returns null for an id absent from the current layout; callers here check
		// only the back control.
		return findViewById(id);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewInjector.a(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewInjector.a(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewInjector.a(this);
	}

}
