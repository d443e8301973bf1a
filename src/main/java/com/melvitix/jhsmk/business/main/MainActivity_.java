/*
 * A concrete subclass that binds the main screen's views and tab clicks through the
 * AndroidAnnotations notifier. onCreate makes this instance's notifier current and runs initData
 * before the base onCreate. It then restores the previous notifier and inflates activity_main,
 * whose setContentView override calls notifyViewChanged and so reaches onViewChanged. That method
 * looks up the tab icons and labels, attaches click handlers for back and the three tabs, and then
 * calls initView. initView's switchTab call needs these icons and labels to be set. Home and user
 * clicks switch fragments through switchTab. A mall click only highlights the mall tab, opens a
 * web page and posts a delayed reset.
 */
package com.melvitix.jhsmk.business.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;

import app.main.home.MainMallTabReset;
import app.pool.AppUtils;

import org.androidannotations.api.view.OnViewChangedListener;

import java.util.HashMap;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import androidx.core.content.ContextCompat;

@SuppressLint("NonConstantResourceId")
public final class MainActivity_
	extends MainActivity implements HasViews, OnViewChangedListener {

	public final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

	public MainActivity_() {
		new HashMap<>();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) this.findViewById(id);
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		// this activity's notifier is the current one while the base onCreate runs
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
		OnViewChangedNotifier.replaceNotifier(annotationHelper);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// initData runs before the base onCreate, so its SDK install and preference write happen
		// first.
		this.initData();
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Inflating here triggers onViewChanged, which binds views and then runs initView.
		this.setContentView(R.layout.activity_main);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		annotationHelper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		annotationHelper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		annotationHelper.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews finder) {
		this.homeIcon = (ImageView) finder.internalFindViewById(R.id.image_home);
		this.mallIcon = (ImageView) finder.internalFindViewById(R.id.image_mall);
		this.userIcon = (ImageView) finder.internalFindViewById(R.id.image_user);
		this.homeLabel = (TextView) finder.internalFindViewById(R.id.text_home);
		this.mallLabel = (TextView) finder.internalFindViewById(R.id.text_mall);
		this.userLabel = (TextView) finder.internalFindViewById(R.id.text_user);
		View doBack = finder.internalFindViewById(R.id.doBack);
		View homeLinear = finder.internalFindViewById(R.id.linear_home);
		View mallLinear = finder.internalFindViewById(R.id.linear_mall);
		View userLinear = finder.internalFindViewById(R.id.linear_user);
		if (doBack != null) {
			doBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MainActivity_.this.doBack();
				}
			});
		}
		if (homeLinear != null) {
			homeLinear.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// currentTab must be set before switchTab, because switchTab compares it with
					// selectedTab and uses it to pick the active icon.
					currentTab = 0;
					// The home tab passes false to initImmersionBar, while the user tab below
					// passes true.
					initImmersionBar(false);
					switchTab(homeFragment, homeIcon, homeLabel);
				}
			});
		}

		if (mallLinear != null) {
			mallLinear.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The mall tab does not call switchTab, so selectedTab and the visible
					// fragment stay as they were. Only currentTab and the mall visuals change
					// here.
					currentTab = 1;
					mallIcon.setImageResource(R.drawable.mall_active);
					mallLabel.setTextColor(ContextCompat.getColor(MainActivity_.this, R.color.color_2FB6A2));
					AppUtils.playPulseAnimation(mallIcon);
					AppUtils.openBrowser("https://portal.service.example/old-app/module?type=01", true, true);
					// After 500 ms a MainMallTabReset built with this activity runs on the shared
					// HANDLER. onDestroy's removeCallbacksAndMessages clears it if the activity is
					// destroyed first.
					BaseActivity.HANDLER.postDelayed(new MainMallTabReset(MainActivity_.this), 500);
				}
			});
		}
		if (userLinear != null) {
			userLinear.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					currentTab = 2;
					initImmersionBar(true);
					switchTab(userFragment, userIcon, userLabel);
				}
			});
		}
		// initView is called last because it calls switchTab, which dereferences the icon and
		// label fields bound above.
		this.initView();
	}
}
