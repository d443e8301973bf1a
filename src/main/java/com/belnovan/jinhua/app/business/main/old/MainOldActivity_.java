/*
 * Subclass that binds the tab views for MainOldActivity and runs bindRegistrationId through
 * i.a.a.a_2.a instead of calling it directly. onCreate first asks for fine location with a
 * LocationCallback, then swaps the static c_2.a for this activity's viewInjector around the base
 * onCreate, then sets the activity_old_main layout. Each setContentView overload calls
 * viewInjector.a(this) afterwards. onViewChanged binds the four tab views, creates both fragments
 * and shows the home tab.
 */
package com.belnovan.jinhua.app.business.main.old;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melvitix.jhsmk.R;

import d.e.a.a.e.g.i.HomeTabFragment;
import d.e.a.a.e.g.i.LocationCallback;
import d.e.a.a.e.g.i.UserTabFragment;
import d.i.a.g_2;

import i.a.a.d.a_2;
import i.a.a.d.b_2;
import i.a.a.d.c_2;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class MainOldActivity_ extends MainOldActivity implements a_2, b_2 {
	public final c_2 viewInjector = new c_2();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// this activity's notifier is the current one while the base onCreate runs
		c_2 previousViewInjector = c_2.a;
		c_2.a = viewInjector;
		c_2.b(this);
		// Same permission request as the base initData, made here before the base onCreate.
		g_2 permissions = new g_2(this);
		permissions.c("android.permission.ACCESS_FINE_LOCATION");
		permissions.d(new LocationCallback(this));
		super.onCreate(savedInstanceState);
		c_2.a = previousViewInjector;
		setContentView(R.layout.activity_old_main);
	}

	@Override
	public void onViewChanged(a_2 finder) {
		homeIcon = finder.internalFindViewById(R.id.image_old_home);
		userIcon = finder.internalFindViewById(R.id.image_old_me);
		homeLabel = finder.internalFindViewById(R.id.text_old_home);
		userLabel = finder.internalFindViewById(R.id.text_old_me);
		// The four views are bound above first, because showHomeTab and resetTabs use them without
		// null checks.
		homeFragment = new HomeTabFragment();
		userFragment = new UserTabFragment();
		showHomeTab();
	}

	public MainOldActivity_() {
		new HashMap<>();
	}

	// runs the base implementation on a background thread
	@Override
	public void bindRegistrationId() {
		// onResume reaches this override, so the base method's ApiClient.request runs inside the
		// task's a(). Any Throwable goes to the default uncaught-exception handler.
		i.a.a.a_2.a(new i.a.a.a_2.b_2("", 0L, "") {
			@Override
			public void a() {
				try {
					MainOldActivity_.super.bindRegistrationId();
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
