/*
 * Screen that lists service functions. initData reads an optional group from the launching
 * intent's extras. initViewModel attaches three observers, each given this activity, to the view
 * model's errorMessage, groupList and availableFuncs LiveData. initView sets up a vertical list
 * and pull-to-refresh, then asks the view model to load the functions.
 */
package com.melvitix.jhsmk.business.morefunc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.bean.FenleRa;
import com.melvitix.jhsmk.bean.FenleRaGroup;

import app.fenlera.more.OldLoadingDismissObserver;
import app.fenlera.more.OldFenleRaListObserver;
import app.fenlera.more.OldFenleRaListUpdater;
import app.fenlera.more.OldFenleRaRefreshListener;
import app.fenlera.more.FenleRaViewModel;

import java.util.ArrayList;
import java.util.List;
import app.pool.AppUtils;

@SuppressLint("NonConstantResourceId")
public class FenleRaOldMoreActivity extends BaseActivity {

    public static final int NONE = 0;

    public FenleRaViewModel viewModel;

    public RecyclerView recyclerView;

    public SwipeRefreshLayout refreshLayout;

    public FenleRaGroup fenleRaGroup = null;

    public List<FenleRa> serviceFuncs = new ArrayList<>();

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // getSerializable gives null when the key is absent, so fenleRaGroup stays null then;
            // a stored value of another type fails this cast with ClassCastException.
            fenleRaGroup = (FenleRaGroup) bundle.getSerializable("cityServiceMoreFuncOld");
        }
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = AppUtils.getActivityViewModel(this, FenleRaViewModel.class);
        // With this activity as lifecycle owner, the observers get updates only while it is at
        // least started, and they are removed when it is destroyed.
        viewModel.errorMessage.observe(this, new OldLoadingDismissObserver(this));
        viewModel.groupList.observe(this, new OldFenleRaListObserver(this));
        viewModel.availableFuncs.observe(this, new OldFenleRaListUpdater(this));
        return viewModel;
    }

    @Override
    public void initView() {
        initImmersionBar(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        refreshLayout.setOnRefreshListener(new OldFenleRaRefreshListener(this));
        // FenleRaOldMoreActivity_.onViewChanged repeats this setup. Keep the two in step.
        viewModel.loadServiceFuncs();
    }
}
