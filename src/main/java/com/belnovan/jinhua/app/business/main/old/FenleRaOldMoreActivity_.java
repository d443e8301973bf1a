/*
 * Subclass that binds views for FenleRaOldMoreActivity and runs both loaders through i.a.a.a_2.a
 * instead of calling them directly. onCreate swaps the static c_2.a for this activity's
 * viewInjector around the base onCreate, then sets the activity_old_service_more layout. Each
 * setContentView overload calls viewInjector.a(this) afterwards. onViewChanged binds the title,
 * list and refresh layout, wires the back control and repeats initView's list setup. Because
 * loadTypeList is overridden here, the refresh listener and initData reach the wrapped version.
 */
package com.belnovan.jinhua.app.business.main.old;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.R;

import d.h.a.g_2;

import i.a.a.d.a_2;
import i.a.a.d.b_2;
import i.a.a.d.c_2;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class FenleRaOldMoreActivity_ extends FenleRaOldMoreActivity implements a_2, b_2 {
	public final c_2 viewInjector = new c_2();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// this activity's notifier is the current one while the base onCreate runs
		c_2 previousViewInjector = c_2.a;
		c_2.a = viewInjector;
		c_2.b(this);
		// Called before any layout exists. The base method touches views only from the runnables
		// it posts with runOnUiThread, so an early start does not depend on the bound fields.
		loadTypeList();
		super.onCreate(savedInstanceState);
		c_2.a = previousViewInjector;
		setContentView(R.layout.activity_old_service_more);
	}

	@Override
	public void onViewChanged(a_2 finder) {
		titleView = finder.internalFindViewById(R.id.tv_navigation_label);
		recyclerView = finder.internalFindViewById(R.id.mRecyclerView);
		refreshLayout = finder.internalFindViewById(R.id.srlView);
		View view_do_back = finder.internalFindViewById(R.id.do_back);
		if (view_do_back != null) {
			view_do_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(android.view.View view) {
					FenleRaOldMoreActivity_.this.finish();
				}

			});
		}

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
		LinearLayoutManager layoutManager = new LinearLayoutManager(RecyclerView.VERTICAL,false);
		recyclerView.setLayoutManager(layoutManager);


		// Each pull reaches the override below, so a refresh also goes through i.a.a.a_2.a.
		refreshLayout.setOnRefreshListener(this::loadTypeList);
	}

	public FenleRaOldMoreActivity_() {
		new HashMap<>();
	}

	// runs the base implementation on a background thread
	@Override
	public void loadFunctions() {
		// Any Throwable from the base method goes to the default uncaught-exception handler,
		// called with the thread that runs this block.
		i.a.a.a_2.a(new i.a.a.a_2.b_2("", 0L, "") {
			@Override
			public void a() {
				try {
					FenleRaOldMoreActivity_.super.loadFunctions();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	// runs the base implementation on a background thread
	@Override
	public void loadTypeList() {
		// Same wrapping as loadFunctions; the base method runs inside the task's a() and its
		// failures go to the default uncaught-exception handler.
		i.a.a.a_2.a(new i.a.a.a_2.b_2("", 0L, "") {
			@Override
			public void a() {
				try {
					FenleRaOldMoreActivity_.super.loadTypeList();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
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
