/*
 * Subclass that wires the more-functions screen to MoreFunctionActivity's fields and handlers
 * through the AndroidAnnotations notifier. onCreate registers on its own notifier, reads an
 * optional group into funcGroup, runs the parent's onCreate and then sets the layout, whose
 * setContentView overloads trigger onViewChanged. onViewChanged binds the views and attaches
 * handlers for back, entering and leaving manage mode, and opening search. It then lays out a
 * four-column grid and a vertical group list, hooks pull-to-refresh and starts the load. Entering
 * manage mode marks each group function as addable or not against selectedList, and leaving it
 * saves selectedList to preferences.
 */
package com.melvitix.jhsmk.business.morefunc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.FenleRa;
import com.melvitix.jhsmk.bean.FenleRaGroup;
import com.melvitix.jhsmk.bean.ServiceFuncsByGroup;
import com.melvitix.jhsmk.business.search.SearchActivity_;

import app.fenlera.more.FenleRaRefreshListener;
import app.common.SpUtils;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import app.pool.AppUtils;

@SuppressLint("NonConstantResourceId")
public final class MoreFunctionActivity_       extends MoreFunctionActivity
    implements HasViews, OnViewChangedListener {

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MoreFunctionActivity_() {
    new HashMap<>();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // init_ runs while onViewChangedNotifier_ is the current notifier, so its listener
    // registration lands on this activity's notifier; the old notifier is restored after
    // super.onCreate.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_more_func);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Intent intent_ = getIntent();
    Bundle extras_ = intent_.getExtras();
    if (extras_ != null) {
      // This key differs from the older screen's. A missing key sets funcGroup to null, and a
      // stored value of another type fails the cast.
      this.funcGroup = ((FenleRaGroup) extras_.getSerializable("cityServiceMoreFunc"));
    }
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Views missing from the layout come back null. Only the click targets are null-checked. The
    // recyclers, swipeRefreshLayout and groupHeaderLayout must exist in the layout.
    swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.srlView));
    funcRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.managerRecycler));
    groupRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.contentRecyclerView));
    titleText = ((TextView) hasViews.internalFindViewById(R.id.tv_navigation_label));
    manageDoneText = ((TextView) hasViews.internalFindViewById(R.id.tv_exit_edit));
    // Field names and ids do not match one to one, for example editButton is view_searcher and
    // opens search, so go by the ids when changing the layout.
    editButton = ((ImageView) hasViews.internalFindViewById(R.id.view_searcher));
    editText = ((TextView) hasViews.internalFindViewById(R.id.tv_edit));
    doneText = ((TextView) hasViews.internalFindViewById(R.id.tv_edit_tip));
    groupHeaderLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.manager_linear));
    View view_doBack = hasViews.internalFindViewById(R.id.doBack);
    if (view_doBack != null) {
      view_doBack.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Back here goes through onBackPressed, not through doBack as on the other two screens.
          onBackPressed();
        }
      }
      );
    }
    if (manageDoneText != null) {
      manageDoneText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          MoreFunctionActivity activity = MoreFunctionActivity_.this;
          activity.setManageMode(false);
          // Leaving edit mode persists the whole homeFuncs list as JSON under
          // "homeFenleRaCache", replacing the earlier value.
          SpUtils.getDefault().putString("homeFenleRaCache", JSON.toJSONString(activity.selectedList));
        }
      }
      );
    }
    if (editText != null) {
      editText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          MoreFunctionActivity activity = MoreFunctionActivity_.this;
          activity.setManageMode(true);
          // functions already on the home page can't be added again
          for (ServiceFuncsByGroup group : activity.groupList) {
            // Each function is first marked addable and then cleared if any selected function has
            // the same name. For example, with selectedList holding A and C, a group with A, B and
            // C ends as A false, B true and C false. Matching is by name only, and every function
            // name must be non-null for equals to be called.
            for (FenleRa func : group.getServiceFuncs()) {
              func.setShowAdd(true);
              for (FenleRa homeFunc : activity.selectedList) {
                if (func.getName().equals(homeFunc.getName())) {
                  func.setShowAdd(false);
                }
              }
            }
          }
          // The group adapter is refreshed once, after all the flags have been updated.
          activity.refreshGroupAdapter();
        }
      }
      );
    }
    if (editButton != null) {
      editButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AppUtils.startActivityNewTask(SearchActivity_.class);
        }
      }
      );
    }
    initImmersionBar(true);
    // Four columns per row, so 10 items take three rows of 4, 4 and 2.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
    funcRecyclerView.setLayoutManager(gridLayoutManager);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    groupRecyclerView.setLayoutManager(linearLayoutManager);
    groupRecyclerView.setAdapter(groupAdapter);
    swipeRefreshLayout.setOnRefreshListener(new FenleRaRefreshListener(this));
    // viewModel and groupAdapter must already be set when the layout is applied, since both are
    // used here without a check.
    viewModel.loadServiceFuncs();
    // When a group came in through the extras, the group header is hidden; without one it keeps
    // the visibility given in the layout.
    if (funcGroup != null){
      groupHeaderLayout.setVisibility(View.GONE);
    }
  }
}
