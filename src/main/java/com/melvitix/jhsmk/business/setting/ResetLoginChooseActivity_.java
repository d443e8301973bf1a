/*
 * The launched form of the reset-choice menu. It inflates the choice layout, then binds back and
 * two option rows that each open a reset screen as a new task. View lookup runs when
 * setContentView notifies OnViewChangedNotifier, and initView follows once the clicks are bound.
 */
package com.melvitix.jhsmk.business.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import app.pool.AppUtils;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("NonConstantResourceId")
public final class ResetLoginChooseActivity_ extends ResetLoginChooseActivity implements HasViews, OnViewChangedListener {

	public final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

	public ResetLoginChooseActivity_() {
		// allocated but never used
		new HashMap<>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// make this activity's notifier current while the base class is created
		OnViewChangedNotifier notifier = viewHelper;
		// The current notifier is saved and restored around super.onCreate, so this activity
		// registers only with its own viewHelper.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
		OnViewChangedNotifier.replaceNotifier(notifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(com.melvitix.jhsmk.R.layout.activity_choose_login);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each setContentView variant notifies viewHelper, which calls onViewChanged to bind the
		// clicks again.
		viewHelper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewHelper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewHelper.notifyViewChanged(this);
	}

	@Override
	public <T extends View> T  internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		View view_doBack = ((View) hasViews.internalFindViewById(com.melvitix.jhsmk.R.id.doBack));
		View view_ll_modify_phone = ((View) hasViews.internalFindViewById(com.melvitix.jhsmk.R.id.ll_modify_phone));
		View view_ll_modify_certNo = ((View) hasViews.internalFindViewById(com.melvitix.jhsmk.R.id.ll_modify_certNo));
		// A view missing from the layout is skipped and gets no click action.
		if (view_doBack != null) {
			view_doBack.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					ResetLoginChooseActivity_.this.doBack();
				}
			});
		}
		if (view_ll_modify_phone != null) {
			view_ll_modify_phone.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// The phone row opens the phone-and-SMS reset screen; this handler does not
					// finish the menu.
					AppUtils.startActivityNewTask(ResetLoginPwdActivity_.class);
				}
			});
		}
		if (view_ll_modify_certNo != null) {
			view_ll_modify_certNo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// The certificate row opens the ID-number reset screen, again leaving the menu
					// in place.
					AppUtils.startActivityNewTask(ResetLoginCertNoActivity_.class);
				}
			});
		}
		// initView runs once all three views are looked up and bound.
		initView();
	}

}
