/*
 * Shows a two-column vertical grid of regions parsed from the asset file area_code.json, with a
 * flag set on the region whose code matches the stored default city code. initView reads that code
 * into cityCode, sets up the grid and fills regions from the asset. onResume then flags the list,
 * builds a new RegionAdapter over it and attaches a RegionSelectListener built with this activity.
 * markSelectedRegions reads regions, so initView must have run first.
 */
package com.belnovan.jinhua.app.business.main;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.base.BaseActivity;
import com.belnovan.jinhua.app.bean.Region;

import d.e.a.a.e.g.RegionSelectListener;
import d.e.a.a.f.a.RegionAdapter;
import d.e.a.a.g.AssetUtils;
import d.e.a.a.g.PreferenceStore;
import d.h.a.g_2;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class RegionActivity extends BaseActivity {
	public TextView titleView;
	public RecyclerView recyclerView;
	public RegionAdapter adapter;
	public List<Region> regions = new ArrayList<Region>();
	public String cityCode = "";

	@Override
	public void initView() {
		// When no "defaultCityCode" value is stored, the literal fallback becomes cityCode.
		cityCode = PreferenceStore.getInstance().preferences.getString("defaultCityCode", "330799");

		g_2 statusBar = g_2.n(this);
		statusBar.d(true);
		statusBar.k(R.color.white);
		statusBar.l(true, 0.2f);
		statusBar.f();

		titleView.setText("地区选择");

		/** RecyclerView属性设置 **/
		// 设置固定大小
		recyclerView.setHasFixedSize(true);
		recyclerView.setNestedScrollingEnabled(false);
		GridLayoutManager layoutManager = new GridLayoutManager(this,2);
		layoutManager.F1(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		String json = AssetUtils.readAssetText(this,"area_code.json");
		// The parsed list replaces the empty one from the field initializer.
		regions = JSON.parseArray(json, Region.class);
	}

	@Override
	public void initData() {

	}

    @Override
    public void onResume() {
        super.onResume();


		// This runs on every resume, so the adapter and its listener are recreated from the
		// current cityCode each time the screen returns.
		List<Region> mData = markSelectedRegions(cityCode);
		adapter = new RegionAdapter(mData, this);
		recyclerView.setAdapter(adapter);
		adapter.onItemClickListener = new RegionSelectListener(this);

    }

	// Marks the region whose code matches as the shown one
	public final List<Region> markSelectedRegions(String code){
		List<Region> list = new ArrayList<>();
		for(Region region:regions){
			region.setShow(region.getCode().equals(code));
			list.add(region);
		}
		return list;
	}
}
