/*
 * Shows a vertical list with pull-to-refresh. loadTypeList shows the wait dialog on the UI thread,
 * posts an empty JSON body to "/old/application/getTypeList" through ApiClient.request, and passes
 * the response to a TypeListRunnable that runs on the UI thread. loadFunctions follows the same
 * pattern, taking its response from RPTrack.q() and passing a FuncListRunnable a new empty list.
 * Both methods make their request on the calling thread and hand only the result to the UI thread.
 */
package com.belnovan.jinhua.app.business.main.old;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.api.ApiResponse;
import com.belnovan.jinhua.app.base.BaseActivity;
import com.belnovan.jinhua.app.bean.FenleRaGroup;

import d.e.a.a.c.ApiClient;
import d.e.a.a.e.g.i.FuncListRunnable;
import d.e.a.a.e.g.i.TypeListRunnable;
import d.e.a.a.f.a.FenleRaAdapter;
import d.h.a.g_2;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class FenleRaOldMoreActivity extends BaseActivity {

    public static final int defaultTab = 0;

    public TextView titleView;

    public RecyclerView recyclerView;

    public SwipeRefreshLayout refreshLayout;

    public FenleRaAdapter adapter;

    public List<FenleRaGroup> mData = new ArrayList<>();


    @Override
    public void initView() {

        g_2 statusBar = g_2.n(this);
        statusBar.d(true);
        statusBar.k(R.color.white);
        statusBar.l(true, 0.2f);
        statusBar.f();

        titleView.setText("更多应用");

        /** RecyclerView属性设置 **/
        // 设置固定大小
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Vertical orientation with reverse layout off, so items run top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);


        // The method reference dispatches virtually, so in a subclass that overrides loadTypeList
        // each pull runs the override.
        refreshLayout.setOnRefreshListener(this::loadTypeList);
    }

    @Override
    public void initData() {
        // Starts the first load.
        loadTypeList();
    }

    // the response is handled on the UI thread
    public void loadTypeList(){
        runOnUiThread(this::showWaitDialog);
        JSONObject jsonObject = new JSONObject();
        // ApiClient.request returns the response directly, so the calling thread waits for it. A
        // null result is passed to the runnable unchanged.
        ApiResponse result = ApiClient.request("/old/application/getTypeList", jsonObject, false);
        runOnUiThread(new TypeListRunnable(this, result));
    }

    // the response is handled on the UI thread
    public void loadFunctions(){
        // The list starts empty and is passed to FuncListRunnable as is.
        ArrayList originList = new ArrayList<>();
        runOnUiThread(this::showWaitDialog);
        ApiResponse result = RPTrack.q();
        runOnUiThread(new FuncListRunnable(this, result, originList));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
