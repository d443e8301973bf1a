/*
 * Subclass that binds the older list screen's views and its back button through the
 * AndroidAnnotations view-change notifier. onCreate registers this activity on its own notifier,
 * reads the group from the extras, runs the parent's onCreate and then applies the layout. Each
 * setContentView overload fires the notifier, which calls onViewChanged. onViewChanged looks up
 * the list and refresh views, hooks the back view, configures both and starts the load.
 */
package com.melvitix.jhsmk.business.morefunc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.FenleRaGroup;

import app.fenlera.more.OldFenleRaRefreshListener;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class FenleRaOldMoreActivity_       extends FenleRaOldMoreActivity
    implements HasViews, OnViewChangedListener {

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public FenleRaOldMoreActivity_() {
    new HashMap<>();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier makes onViewChangedNotifier_ the current notifier, so
    // registerOnViewChangedListener inside init_ registers on it; the previous notifier is
    // returned and put back right after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate, so fenleRaGroup is filled from the extras before the base
    // class starts.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // In the shown code, recyclerView and refreshLayout are assigned only in onViewChanged, which
    // this call triggers through the overridden setContentView.
    setContentView(R.layout.activity_old_service_more);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Intent intent_ = getIntent();
    Bundle extras_ = intent_.getExtras();
    if (extras_ != null) {
      this.fenleRaGroup = ((FenleRaGroup) extras_.getSerializable("cityServiceMoreFuncOld"));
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
    // The layout must contain mRecyclerView and srlView, because the setup below uses both without
    // a null check.
    recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView));
    refreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.srlView));
    View view_doBack = hasViews.internalFindViewById(R.id.doBack);
    // The back view is optional: when the layout has no doBack id, no listener is attached.
    if (view_doBack != null) {
      view_doBack.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          FenleRaOldMoreActivity_.this.doBack();
        }
      }
      );
    }
    // This setup mirrors FenleRaOldMoreActivity.initView, including the load call.
    initImmersionBar(true);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    recyclerView.setHasFixedSize(true);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(linearLayoutManager);
    refreshLayout.setOnRefreshListener(new OldFenleRaRefreshListener(this));
    // viewModel must already have been set by initViewModel, or this call throws
    // NullPointerException.
    viewModel.loadServiceFuncs();
  }
}
