/*
 * Shows service functions grouped by category, with an optional single-group filter from the
 * launching intent and a "mine" group built from the home cache. AndroidAnnotations drives the
 * flow: initView runs after views are injected, sets up the list and search listeners, then starts
 * loadServiceFuncs in the background. That method fetches functions or falls back to the
 * all_service_func.json asset, caches them as ALL_SERVICE_FUNC_CACHE, builds the grouped list and
 * hands it to showGroups on the UI thread. saveHomeFuncs copies an edited temporary home list into
 * place, marks each cached function as shown on home or not, then calls exitEditMode to reset
 * every adapter and the title view.
 */
package com.belnovan.jinhua.app.business.fenlera;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.api.ApiResponse;
import com.belnovan.jinhua.app.base.BaseActivity;
import com.belnovan.jinhua.app.bean.FenleRa;
import com.belnovan.jinhua.app.bean.FenleRaGroup;
import com.belnovan.jinhua.app.bean.ServiceFuncsByGroup;
import com.belnovan.jinhua.app.ui.adapter.FenleRaAdapter;
import com.belnovan.jinhua.app.ui.adapter.FenleRaGroupAdapter;
import com.belnovan.jinhua.app.ui.view.FuncGroupTitleItemView;
import com.belnovan.jinhua.app.util.AssetUtils;
import com.belnovan.jinhua.app.util.PreferenceStore;

import d.h.a.g_2;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能展示列表
 */
@EActivity(R.layout.activity_service_func_collect)
public class ServiceFucActivity extends BaseActivity implements FuncGroupTitleItemView.OnEnterEditModelListener {

    public static final int NORMAL_MODE = 0;
    /**
     * Boxed flag, set false in initData; onBackPressed unboxes it, so it must be set before back
     * can be pressed.
     */
    public Boolean editMode;

    /**
     * androidUniqueFlag of the one group to show; null or empty shows every group plus the "mine"
     * group.
     */
    public String groupFilter = null;

    @ViewById(R.id.ll_normal_title)
    public TextView editTitleText;
    @ViewById(R.id.view_searcher)
    public SearchView searchView;
    @ViewById(R.id.rl_edit_title)
    public TextView editDoneButton;
    @ViewById(R.id.group_list)
    public RecyclerView funcList;
    @Bean
    public FenleRaGroupAdapter groupAdapter;

    @AfterViews
    @Override
    public void initView() {
        g_2 mImmersionBar = g_2.n(this);
        mImmersionBar.d(true);
        mImmersionBar.k(R.color.white);
        mImmersionBar.l(true, 0.2f);
        mImmersionBar.f();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        funcList.setLayoutManager(layoutManager);
        funcList.setAdapter(groupAdapter);
        searchView.setOnCloseListener(new ServiceFucCloseListener(this));
        searchView.setOnQueryTextListener(new ServiceFucQueryListener(this));
        // The wait dialog opened here is closed by showGroups once the groups are built.
        showWaitDialog();
        loadServiceFuncs();
    }

    @Override
    public void initData() {
        editMode = false;
        groupFilter = getIntent().getStringExtra("serviceGroup");
    }

    @Override
    public void onBackPressed() {
        // While editing, back does not leave the screen; a prompt asking the user to exit app
        // editing first is passed to RPTrack.m0 instead.
        if (editMode) {
            RPTrack.m0(this, "请先退出应用编辑");
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        searchView.clearFocus();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on the UI thread, since saveHomeFuncs calls it from the background. Turns edit mode off
     * in the activity, in each group's function adapter and its tracked view holders, in the group
     * adapter and in the title view.
     */
    @UiThread
    public void exitEditMode() {
        hideWaitDialog();
        editMode = false;
        editTitleText.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        editDoneButton.setVisibility(View.GONE);
        FenleRaGroupAdapter adapter = groupAdapter;
        //退出每个分组内的编辑状态
        for (int i = 0; i < adapter.groupList.size(); i++) {
            // funcAdapters is looked up by group index and may hold no adapter for a group, so
            // null entries are skipped; null holders are skipped the same way.
            FenleRaAdapter funcAdapter = adapter.funcAdapters.get(i);
            if (funcAdapter != null) {
                funcAdapter.editMode = false;
                for (Integer position : funcAdapter.viewHolders.keySet()) {
                    FenleRaAdapter.ViewHolder holder = funcAdapter.viewHolders.get(position);
                    if (holder != null) {
                        holder.resetEditState();
                    }
                }
            }
        }
        groupAdapter.editMode = false;
        // The title view may not exist yet; when it does, its edit control is shown again and its
        // done control hidden.
        FuncGroupTitleItemView titleView = groupAdapter.titleView;
        if (titleView != null) {
            titleView.editing = false;
            titleView.editView.setVisibility(View.VISIBLE);
            titleView.doneView.setVisibility(View.GONE);
        }
    }

    @UiThread
    public void showGroups(List<ServiceFuncsByGroup> serviceFuncsByGroupList) {
        hideWaitDialog();
        // Groups are ordered by orderNo ascending, and "mine" uses 0, so groups numbered 2 and 1
        // end up as mine, 1, 2. The sort is stable, so another group numbered 0 stays ahead of
        // "mine", which was added last.
        Collections.sort(serviceFuncsByGroupList, (o1, o2) -> Integer.compare(o1.getFenleRaGroup().getOrderNo(), o2.getFenleRaGroup().getOrderNo()));
        groupAdapter.setData(serviceFuncsByGroupList);
        groupAdapter.editModelListener = this;
    }

    @Background
    public void loadServiceFuncs() {
        // Both caches default to "[]", so missing entries give empty lists instead of parse
        // failures.
        String cacheString = PreferenceStore.getInstance().preferences.getString("HOME_SERVICE_GROUP_CACHE", "[]");
        JSONArray jsonArray = JSON.parseArray(cacheString);
        List<FenleRaGroup> fenleRaGroups = jsonArray.toJavaList(FenleRaGroup.class);
        String funcCacheString = PreferenceStore.getInstance().preferences.getString("HOME_SERVICE_FUNC_CACHE", "[]");
        JSONArray funcCacheArray = JSON.parseArray(funcCacheString);
        List<FenleRa> fenleRaCache = funcCacheArray.toJavaList(FenleRa.class);
        List<FenleRa> serviceFuncs = new ArrayList<>();
        //获取功能接口，异常则显示错误
        if (RPTrack.L()) {
            // Any response code other than "20000" shows the error on the UI thread and returns
            // early, so nothing is cached and showGroups is not reached.
            ApiResponse task = RPTrack.q();
            if (!"20000".equals(task.getCode())) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showViewError(task);
                    }
                });
                return;
            }
            // A function is kept only when it has an androidUniqueFlag, d.l.a.a.x.l.b_2.V1 accepts
            // that flag, and RPTrack.I() is at least its appVersionCode; for example, with
            // RPTrack.I() at 50, an entry needing 60 is dropped.
            List<FenleRa> fenleRaList = task.getData().getJSONArray("list").toJavaList(FenleRa.class);
            for (FenleRa fenleRa : fenleRaList) {
                if (fenleRa.getAndroidUniqueFlag() != null && d.l.a.a.x.l.b_2.V1(fenleRa.getAndroidUniqueFlag())
                        && RPTrack.I() >= fenleRa.getAppVersionCode()) {
                    serviceFuncs.add(fenleRa);
                }
            }
        }
        //没有获取到功能，使用默认数据
        if (serviceFuncs.isEmpty()) {
            // Used both when RPTrack.L() is false and when every fetched entry was filtered out.
            serviceFuncs = JSON.parseArray(AssetUtils.readAsset(this, "all_service_func.json"), FenleRa.class);
        }
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        String allFuncsJson = JSON.toJSONString(serviceFuncs);
        // apply() updates the in-memory preferences at once and writes to disk later; the search
        // screen's filter and saveHomeFuncs read this key.
        preferenceStore.preferences.edit().putString("ALL_SERVICE_FUNC_CACHE", allFuncsJson).apply();
        List<ServiceFuncsByGroup> serviceFuncsByGroups = new ArrayList<>();
        //在分组内对应功能
        for (FenleRaGroup fenleRaGroup : fenleRaGroups) {
            // With a filter, only the group whose androidUniqueFlag equals it is built; with no
            // filter, every cached group is built.
            if (TextUtils.isEmpty(groupFilter) || groupFilter.equals(fenleRaGroup.getAndroidUniqueFlag())) {
                ServiceFuncsByGroup funcGroup = new ServiceFuncsByGroup();
                funcGroup.setFenleRaGroup(fenleRaGroup);
                List<FenleRa> serviceFucItems = new ArrayList<>();
                for (FenleRa fenleRa : serviceFuncs) {
                    // An entry joins a group when its applicationTypeDesc equals the group's
                    // typeName, so an entry matching no group appears in none, and one whose
                    // typeName is shared by several groups appears in each.
                    if (fenleRa.getApplicationTypeDesc().equals(fenleRaGroup.getTypeName())) {
                        serviceFucItems.add(fenleRa);
                    }
                }
                // Functions within a group are ordered by orderNo ascending.
                Collections.sort(serviceFucItems, (o1, o2) -> Integer.compare(o1.getOrderNo(), o2.getOrderNo()));
                funcGroup.setFenleRaGroup(fenleRaGroup);
                funcGroup.setServiceFuncs(serviceFucItems);
                serviceFuncsByGroups.add(funcGroup);
            }
        }

        //设置我的应用
        Collections.sort(fenleRaCache, (o1, o2) -> Integer.compare(o1.getOrderNo(), o2.getOrderNo()));
        // The "mine" group, typeName 我的应用 ("my apps"), is added only on the unfiltered view and
        // holds the home cache read above, sorted by orderNo.
        if (TextUtils.isEmpty(groupFilter)) {
            ServiceFuncsByGroup editAppGroup = new ServiceFuncsByGroup();
            FenleRaGroup fenleRaGroup = new FenleRaGroup();
            fenleRaGroup.setTypeName("我的应用");
            fenleRaGroup.setAndroidUniqueFlag("mine");
            fenleRaGroup.setOrderNo(0);
            editAppGroup.setFenleRaGroup(fenleRaGroup);
            editAppGroup.setServiceFuncs(fenleRaCache);
            serviceFuncsByGroups.add(editAppGroup);
        }
        showGroups(serviceFuncsByGroups);
    }

    @Background
    public void saveHomeFuncs() {
        // An empty or missing temporary list changes nothing stored, but edit mode is still exited
        // below.
        String cacheString = PreferenceStore.getInstance().preferences.getString("HOME_SERVICE_FUNC_CACHE_TEMP", "[]");
        JSONArray jsonArray = JSON.parseArray(cacheString);
        List<FenleRa> fenleRaCache = jsonArray.toJavaList(FenleRa.class);
        if (fenleRaCache.size() > 0) {
            PreferenceStore homeStore = PreferenceStore.getInstance();
            String homeJson = JSON.toJSONString(fenleRaCache);
            homeStore.preferences.edit().putString("HOME_SERVICE_FUNC_CACHE", homeJson).apply();

            String allJson = PreferenceStore.getInstance().preferences.getString("ALL_SERVICE_FUNC_CACHE", "[]");
            JSONArray parseJson = JSON.parseArray(allJson);
            List<FenleRa> funcList = parseJson.toJavaList(FenleRa.class);
            // Marks each function in the full cache by whether its androidUniqueFlag appears in
            // the edited list: with full flags A, B and C and an edited list of B, A and C get "0"
            // and B gets "1".
            for (FenleRa fenleRa : funcList) {
                boolean i = false;
                for (FenleRa item : fenleRaCache) {
                    if (item.getAndroidUniqueFlag().equals(fenleRa.getAndroidUniqueFlag())) {
                        i = true;
                        break;
                    }
                }
                fenleRa.setIsHomeShow(i ? "1" : "0");
            }
            PreferenceStore allStore = PreferenceStore.getInstance();
            String funcListJson = JSON.toJSONString(funcList);
            // The marked list is passed to d.b.a.a.a_2.D with the preferences and the
            // ALL_SERVICE_FUNC_CACHE key.
            d.b.a.a.a_2.D(allStore.preferences, "ALL_SERVICE_FUNC_CACHE", funcListJson);
        }
        // Runs whether or not anything was saved, and its annotation moves it to the UI thread.
        exitEditMode();
    }
}
