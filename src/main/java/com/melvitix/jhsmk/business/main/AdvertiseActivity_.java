/*
 * A concrete subclass that wires the advertising screen's views through the AndroidAnnotations
 * notifier. onCreate makes this instance's notifier current and registers itself as listener,
 * requests full screen and runs initData. It then calls the base onCreate, restores the previous
 * notifier and inflates activity_advertise. Every setContentView overload calls notifyViewChanged,
 * which leads to onViewChanged. That method looks up the countdown text and image, attaches click
 * handlers and only then calls initView.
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

import app.pool.AppUtils;

import org.androidannotations.api.view.OnViewChangedListener;

import java.util.HashMap;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("NonConstantResourceId")
public final class AdvertiseActivity_
	extends AdvertiseActivity implements HasViews, OnViewChangedListener {

	public final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

	public AdvertiseActivity_() {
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
		// full screen
		this.getWindow().setFlags(1024, 1024);
		// initData runs before the base onCreate, so countdownTask already exists before any base
		// lifecycle code or observer could post it.
		this.initData();
		super.onCreate(savedInstanceState);
		// The previous notifier is restored before inflating. Binding still works because
		// setContentView notifies through this instance's own annotationHelper field.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		this.setContentView(R.layout.activity_advertise);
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
		// internalFindViewById returns null for ids absent from the layout. The two fields may
		// then stay null, while the clickable views are null-checked below.
		this.countdownText = (TextView) finder.internalFindViewById(R.id.time_text);
		this.launchImage = (ImageView) finder.internalFindViewById(R.id.image_launch);
		View doBack = finder.internalFindViewById(R.id.doBack);
		View step = finder.internalFindViewById(R.id.linear_step);
		if (doBack != null) {
			doBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AdvertiseActivity_.this.doBack();
				}
			});
		}
		if (step != null) {
			step.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AdvertiseActivity_ activity = AdvertiseActivity_.this;
					// Skipping removes the pending countdown first, so the timer cannot also call
					// goHome and finish a second time. It then leaves the same way the countdown
					// does when it ends.
					BaseActivity.HANDLER.removeCallbacks(activity.countdownTask);
					AppUtils.goHome();
					activity.finish();
				}
			});
		}
		// initView runs only after the views are bound.
		this.initView();
	}
}
