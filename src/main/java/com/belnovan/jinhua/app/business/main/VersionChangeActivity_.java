/*
 * Subclass that binds the toggle screen's views and wires its clicks. onCreate swaps the static
 * c_2.a for this activity's viewInjector around the base onCreate, then sets the
 * activity_version_change layout. Each setContentView overload calls viewInjector.a(this)
 * afterwards. onViewChanged assigns the two layouts, two buttons and title. The open button stores
 * false and the close button stores true, each before calling navigateToHome, which routes on that
 * stored value.
 */
package com.belnovan.jinhua.app.business.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melvitix.jhsmk.R;

import d.e.a.a.g.PreferenceStore;
import d.h.a.g_2;

import i.a.a.d.a_2;
import i.a.a.d.b_2;
import i.a.a.d.c_2;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class VersionChangeActivity_ extends VersionChangeActivity implements a_2, b_2 {
	public final c_2 viewInjector = new c_2();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// this activity's notifier is the current one while the base onCreate runs
		c_2 previousViewInjector = c_2.a;
		c_2.a = viewInjector;
		c_2.b(this);
		super.onCreate(savedInstanceState);
		c_2.a = previousViewInjector;
		setContentView(R.layout.activity_version_change);
	}

	@Override
	public void onViewChanged(a_2 finder) {
		openOldLayout = finder.internalFindViewById(R.id.linear_open_old);
		closeOldLayout = finder.internalFindViewById(R.id.linear_close_old);
		openOldButton = finder.internalFindViewById(R.id.btn_open_old_version);
		closeOldButton = finder.internalFindViewById(R.id.btn_close_old_version);
		titleView = finder.internalFindViewById(R.id.tv_navigation_label);
		View view_do_back = finder.internalFindViewById(R.id.do_back);
		// Each listener is attached only when its button exists in the layout.
		if (openOldButton != null) {
			openOldButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(android.view.View view) {
					final VersionChangeActivity_ self = VersionChangeActivity_.this;
					// apply() updates the in-memory preferences at once and writes to disk later.
					// The getBoolean in navigateToHome therefore already sees false and takes the
					// branch that starts MainOldActivity_ directly.
					PreferenceStore.getInstance().preferences.edit().putBoolean("version_change", false).apply();
					self.navigateToHome();
				}

			});
		}

		if (closeOldButton != null) {
			closeOldButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(android.view.View view) {
					final VersionChangeActivity_ self = VersionChangeActivity_.this;
					// After storing true, navigateToHome takes the branch that calls
					// navigateToLogin.
					PreferenceStore.getInstance().preferences.edit().putBoolean("version_change", true).apply();
					self.navigateToHome();
				}

			});
		}

		if (view_do_back != null) {
			view_do_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(android.view.View view) {
					VersionChangeActivity_.this.finish();
				}

			});
		}

		// Repeats initView's setup. titleView has no null check, so the layout must contain
		// tv_navigation_label.
		g_2 statusBar = g_2.n(this);
		statusBar.d(true);
		statusBar.k(R.color.white);
		statusBar.l(true, 0.2f);
		statusBar.f();

		titleView.setText("长辈模式");
	}

	public VersionChangeActivity_() {
		new HashMap<>();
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
