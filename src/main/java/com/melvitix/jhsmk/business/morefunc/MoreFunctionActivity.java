/*
 * Shows a service center screen with a four-column grid of the user's selected functions and a
 * vertical list of function groups, plus a manage mode for reordering, adding and removing
 * functions. initViewModel hooks observers to the view model's function lists, error message, load
 * state and groups, and initView sets up both lists and starts the load. bindFuncList builds a
 * grid adapter for a list and reuses one drag callback and touch helper. updateFuncSelection and
 * setManageMode change item flags and redraw both lists. selectedList and groupList hold the state
 * these methods share.
 */
package com.melvitix.jhsmk.business.morefunc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fenlera.more.LoadingDismissObserver;
import app.fenlera.more.MoreFunctionCallback;
import app.fenlera.more.FenleRaGroupObserver;
import app.fenlera.more.FenleRaItemHolder;
import app.fenlera.more.FenleRaListObserver;
import app.fenlera.more.FenleRaListUpdater;
import app.fenlera.more.FenleRaRefreshListener;
import app.fenlera.more.FenleRaStatusObserver;
import app.fenlera.more.FenleRaTaskHolder;
import app.fenlera.more.FenleRaViewModel;
import app.home.adapter.DragItemCallback;
import app.home.adapter.FuncGroupAdapter;
import app.home.adapter.MyFuncAdapter;
import app.common.ToastMessages;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.bean.FenleRa;
import com.melvitix.jhsmk.bean.FenleRaGroup;
import com.melvitix.jhsmk.bean.ServiceFuncsByGroup;

import java.util.ArrayList;
import java.util.List;
import app.pool.AppUtils;

@SuppressLint("NonConstantResourceId")
public class MoreFunctionActivity extends BaseActivity {

    public static final int defaultType = 0;

    public SwipeRefreshLayout swipeRefreshLayout;

    public RecyclerView funcRecyclerView;

    public RecyclerView groupRecyclerView;

    public List<FenleRa> allFuncs = new ArrayList<>();  //所有服务列表
    public List<ServiceFuncsByGroup> groupList; //所有分组服务列表

    public FenleRaViewModel viewModel;
    public FenleRaGroup funcGroup = null;

    @Override
    public ViewModel initViewModel() {
        // The view model is scoped to the activity, and each LiveData gets its own observer
        // holding this activity.
        viewModel = AppUtils.getActivityViewModel(this, FenleRaViewModel.class);
        viewModel.funcList.observe(this, new FenleRaListObserver(this));
        viewModel.errorMessage.observe(this, new LoadingDismissObserver(this));
        viewModel.loadState.observe(this, new FenleRaStatusObserver(this));
        viewModel.groupList.observe(this, new FenleRaGroupObserver(this));
        viewModel.availableFuncs.observe(this, new FenleRaListUpdater(this));
        return viewModel;
    }

    public TextView titleText;

    public TextView manageDoneText;

    public ImageView editButton;

    public TextView editText;

    public TextView doneText;

    public LinearLayout groupHeaderLayout;

    public boolean manageMode = false;

    /**
     * Entering manage mode shows delete markers on every selected item and enables dragging.
     * Leaving it also clears add markers on every grouped item, which needs groupList to be
     * non-null.
     */
    public final void setManageMode(boolean mode) {
        manageMode = mode;
        for (FenleRa func : selectedList)
            func.setShowDel(mode);

        if (!mode) {
            for (ServiceFuncsByGroup group : groupList) {
                for (FenleRa func : group.getServiceFuncs())
                    func.setShowAdd(false);
            }
            // The group list is redrawn only on leaving, the one case in which its flags change
            // here.
            refreshGroupAdapter();
        }

        itemTouchCallback.dragEnabled = mode;  //设置是否可拖拽
        swipeRefreshLayout.setEnabled(!mode); //设置是否可进行下拉刷新
        // The title and the paired controls switch together, so the edit controls and the done
        // controls are never visible at the same time.
        titleText.setText(mode ? "管理应用" : "服务中心");
        manageDoneText.setVisibility(mode ? View.VISIBLE : View.GONE);
        editButton.setVisibility(mode ? View.GONE : View.VISIBLE);
        editText.setVisibility(mode ? View.GONE : View.VISIBLE);
        doneText.setVisibility(mode ? View.VISIBLE : View.GONE);
        // Rebinding the selected list makes the grid pick up the new delete flags.
        bindFuncList(selectedList);
    }

    public FuncGroupAdapter groupAdapter = new FuncGroupAdapter();

    public final void refreshGroupAdapter() {
        // The adapter holds the groupList reference itself, so flag changes on its items appear
        // after the notify. A fresh MoreFunctionCallback is set on every refresh.
        groupAdapter.groups = groupList;
        groupAdapter.notifyDataSetChanged();
        groupAdapter.listener = new MoreFunctionCallback(this);
    }

    public DragItemCallback itemTouchCallback = null;

    public ItemTouchHelper itemTouchHelper = null;

    @Override
    public void initData() {
        // Extras are optional. Without them funcGroup stays null and the group header remains
        // visible.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            funcGroup = (FenleRaGroup) bundle.getSerializable("cityServiceMoreFunc");

        }
    }

    @Override
    public void initView() {
        initImmersionBar(true);
        // Four columns for the selected grid. The group list scrolls vertically and keeps one
        // adapter for the screen's lifetime.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        funcRecyclerView.setLayoutManager(layoutManager);
        LinearLayoutManager groupLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        groupRecyclerView.setLayoutManager(groupLayoutManager);
        groupRecyclerView.setAdapter(groupAdapter);

        swipeRefreshLayout.setOnRefreshListener(new FenleRaRefreshListener(this));

        // The load starts only after both lists have their layout managers and the group adapter
        // is set.
        viewModel.loadServiceFuncs();

        if (funcGroup != null) {
            groupHeaderLayout.setVisibility(View.GONE);
        }
    }

    public List<FenleRa> selectedList = new ArrayList<>();//已选功能列表

    public final void bindFuncList(List<FenleRa> funcs) {
        // The given list becomes selectedList by reference, so a change made through either name
        // affects both.
        selectedList = funcs;

        // A new adapter is made on every call rather than notifying the old one.
        MyFuncAdapter funcAdapter = new MyFuncAdapter(funcs);
        funcRecyclerView.setAdapter(funcAdapter);

        // The drag callback and touch helper are created once. Later calls only swap the
        // callback's listener to the new adapter and list.
        if (itemTouchCallback == null)
            itemTouchCallback = new DragItemCallback();
        itemTouchCallback.listener = new FenleRaTaskHolder(this, funcAdapter, funcs);

        if (itemTouchHelper == null)
            itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        // ItemTouchHelper ignores a repeat attach to the same RecyclerView, so calling this on
        // each rebind does not stack handlers.
        itemTouchHelper.attachToRecyclerView(funcRecyclerView); //设置所要操作的RecyclerView

        funcAdapter.listener = new FenleRaItemHolder(this);
    }

    @Override
    public void doBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // In manage mode, back only shows a warning, so manage mode must be left before the screen
        // closes. doBack goes through the same check.
        if (manageMode)
            ToastMessages.showWarningToast("请先退出并保存");
        else {
            finish();
        }
    }

    //更新功能列表状态
    public final void updateFuncSelection(FenleRa item, boolean isAdd) {
        // Items are matched by name across every group, so all grouped entries sharing that name
        // change together.
        for (ServiceFuncsByGroup groupItem : groupList) {
            for (FenleRa saveItem : groupItem.getServiceFuncs()) {
                if (saveItem.getName().equals(item.getName())) {
                    saveItem.setShowAdd(isAdd);
                    // With isAdd true, the matched entry gets its add marker and the selected
                    // entry of that name is removed. With false, it gets a delete marker and is
                    // appended to the selected list.
                    if (isAdd) {
                        // The loop keeps the last match. For names [A, B, A] and item A, index
                        // ends at 2, so only that entry is removed. With no match, index stays at
                        // -1 and nothing is removed.
                        int index = -1;
                        for (int i = 0; i < selectedList.size(); i++) {
                            if (selectedList.get(i).getName().equals(item.getName()))
                                index = i;
                        }
                        if (index >= 0)
                            selectedList.remove(index);
                    } else {
                        saveItem.setShowDel(true);
                        selectedList.add(saveItem);
                    }
                }
            }
        }
        // Both lists are redrawn after the flags change.
        bindFuncList(selectedList);
        refreshGroupAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
