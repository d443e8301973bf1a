package com.melvitix.jhsmk.business.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class ResetLoginChooseActivity_ extends ResetLoginChooseActivity implements j.a.a.d.a_2, j.a.a.d.b_2 {

	public final j.a.a.d.c_2 viewHelper = new j.a.a.d.c_2();

	public ResetLoginChooseActivity_() {
		// allocated but never used
		new HashMap<>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// make this activity's notifier current while the base class is created
		j.a.a.d.c_2 notifier = viewHelper;
		j.a.a.d.c_2 previousNotifier = j.a.a.d.c_2.a;
		j.a.a.d.c_2.a = notifier;
		j.a.a.d.c_2.b(this);
		super.onCreate(savedInstanceState);
		j.a.a.d.c_2.a = previousNotifier;
		setContentView(com.melvitix.jhsmk.R.layout.activity_choose_login);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewHelper.a(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewHelper.a(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewHelper.a(this);
	}

	@Override
	public <T extends View> T  internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	@Override
	public void onViewChanged(j.a.a.d.a_2 hasViews) {
		View view_doBack = ((View) hasViews.internalFindViewById(com.melvitix.jhsmk.R.id.doBack));
		View view_ll_modify_phone = ((View) hasViews.internalFindViewById(com.melvitix.jhsmk.R.id.ll_modify_phone));
		View view_ll_modify_certNo = ((View) hasViews.internalFindViewById(com.melvitix.jhsmk.R.id.ll_modify_certNo));
		// Each listener is attached only if its view exists in the layout. A missing view silently
		// leaves that action unbound.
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
					// The ll_modify_phone entry opens ResetLoginPwdActivity_.
					d.c.a.r.k.d_2.o0(ResetLoginPwdActivity_.class);
				}
			});
		}
		if (view_ll_modify_certNo != null) {
			view_ll_modify_certNo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// The ll_modify_certNo entry opens ResetLoginCertNoActivity_.
					d.c.a.r.k.d_2.o0(ResetLoginCertNoActivity_.class);
				}
			});
		}
		// initView runs after all lookups and listeners, once the layout has been bound.
		initView();
	}

}
