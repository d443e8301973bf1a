/*
 * Lists regions read from the area_code.json asset in a two-column grid and marks the one that
 * matches the saved city code. initView reads the code and parses the list. onResume builds a
 * fresh RegionAdapter from updateSelection and attaches RegionActivityCallback as its listener.
 */
package com.melvitix.jhsmk.business.main;

import android.annotation.SuppressLint;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import app.pool.AppUtils;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.bean.Region;
import app.home.adapter.RegionAdapter;
import app.common.SpUtils;

import java.util.ArrayList;
import java.util.List;
import app.main.home.RegionActivityCallback;

@SuppressLint("NonConstantResourceId")
public class RegionActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public RegionAdapter adapter;
    public List<Region> regions = new ArrayList<>();
    /**
     * Replaced in initView by the stored defaultCityCode, or by 330799 when none is stored.
     */
    public String cityCode = "";

    @Override
    public void initView() {
        initImmersionBar(true);
        cityCode = SpUtils.getDefault().getString("defaultCityCode", "330799");
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setLayoutManager(layoutManager);
        regions = JSON.parseArray(AppUtils.readAssetText("area_code.json"), Region.class);
    }

    /**
     * Sets each region's show flag to whether its code equals cityCode and returns the regions in
     * a new list that holds the same objects. Example: with codes A, B and C and a cityCode of B,
     * the flags come out false, true, false; with no match, every flag is false.
     */
    public final List<Region> updateSelection(String cityCode){
        List<Region> target = new ArrayList<>();
        for (Region s:regions) {
            s.setShow(s.getCode().equals(cityCode));
            target.add(s);
        }
        return target;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<Region> target = updateSelection(cityCode);
        this.adapter = new RegionAdapter(target, this);
        this.recyclerView .setAdapter(this.adapter);
        this.adapter.listener = new RegionActivityCallback(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }
}
