/*
 * Screen for switching on or off a mode stored as the boolean preference "version_change", which
 * defaults to true. onResume shows either the open layout and button or the close layout and
 * button, never both. navigateToHome reads the same flag to choose where to go, then finishes this
 * screen. The flag must already be written when navigateToHome runs, because the route depends on
 * its new value.
 */
package com.belnovan.jinhua.app.business.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.base.BaseActivity;
import com.belnovan.jinhua.app.business.main.old.MainOldActivity_;

import d.e.a.a.g.AccountNavigator;
import d.e.a.a.g.ActivityHolder;
import d.e.a.a.g.PreferenceStore;
import d.h.a.g_2;

@SuppressLint("NonConstantResourceId")
public class VersionChangeActivity extends BaseActivity {

	public LinearLayout openOldLayout;

	public LinearLayout closeOldLayout;

	public Button openOldButton;

	public Button closeOldButton;

	public TextView titleView;

	@Override
	public void initView() {

		g_2 statusBar = g_2.n(this);
		statusBar.d(true);
		statusBar.k(R.color.white);
		statusBar.l(true, 0.2f);
		statusBar.f();
		titleView.setText("长辈模式");
	}

	@Override
	public void initData() {

	}

	@Override
	public void onResume() {
		super.onResume();
		// The default is true, so before any value is stored the open controls are visible and the
		// close controls are hidden.
		boolean flag = PreferenceStore.getInstance().preferences.getBoolean("version_change", true);

		openOldLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
		closeOldLayout.setVisibility(flag ? View.GONE : View.VISIBLE);

		openOldButton.setVisibility(flag ? View.VISIBLE : View.GONE);
		closeOldButton.setVisibility(flag ? View.GONE : View.VISIBLE);
	}

	/**
	 * With the flag true, calls AccountNavigator.navigateToLogin and passes MainOldActivity_ to
	 * ActivityHolder.instance.open. With it false, starts MainOldActivity_ with an explicit intent
	 * and passes MainActivity_ to open instead.
	 */
	public final void navigateToHome() {
		if (PreferenceStore.getInstance().preferences.getBoolean("version_change", true)) {
			AccountNavigator.navigateToLogin(this);
			ActivityHolder.instance.open(MainOldActivity_.class);
		} else {
			Intent intent = new Intent(this, MainOldActivity_.class);
			startActivity(intent);
			ActivityHolder.instance.open(MainActivity_.class);
		}
		// Both branches end here, so this screen never stays on the back stack after a switch.
		this.finish();
	}
}
