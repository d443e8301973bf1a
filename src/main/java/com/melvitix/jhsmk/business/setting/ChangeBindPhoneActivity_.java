/*
 * The launched form of the change-phone screen. onCreate registers this activity with
 * OnViewChangedNotifier, and each setContentView then fires onViewChanged, which finds the fields,
 * binds back and confirm, and ends with initView. The confirm handler checks the phone and code
 * lengths, then posts the change request and records the pending call in the view model's request
 * state.
 */
package com.melvitix.jhsmk.business.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.face.api.ZIMFacade;
import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.api.http.APIClient;

import d.e.a.d.setting.BindPhoneViewModel;
import d.e.a.d.setting.FaceCheckResponseCallback;
import app.common.ToastMessages;
import app.request.state.RequestState;

import java.util.HashMap;

import okhttp3.Call;
import app.pool.AppUtils;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("NonConstantResourceId")
public final class ChangeBindPhoneActivity_ extends ChangeBindPhoneActivity implements HasViews, OnViewChangedListener {

	public final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

	public ChangeBindPhoneActivity_() {
		// allocated but never used
		new HashMap<>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// make this activity's notifier current while the base class is created
		OnViewChangedNotifier notifier = this.viewHelper;
		// The previous notifier is saved and put back after super.onCreate, so the registration
		// below goes only to this activity's notifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
		OnViewChangedNotifier.replaceNotifier(notifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// This still reaches onViewChanged after the restore, because setContentView calls
		// viewHelper directly.
		setContentView(com.melvitix.jhsmk.R.layout.activity_change_bind_phone);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every setContentView variant re-runs lookup, listener binding and initView.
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
		et_tel = (com.melvitix.jhsmk.widget.EditTextField) hasViews.internalFindViewById(com.melvitix.jhsmk.R.id.et_tel);
		et_code_input = (com.melvitix.jhsmk.widget.EditTextField) hasViews.internalFindViewById(com.melvitix.jhsmk.R.id.et_code_input);
		View view_doBack = ((View) hasViews.internalFindViewById(com.melvitix.jhsmk.R.id.doBack));
		View view_bt_confirm = ((View) hasViews.internalFindViewById(com.melvitix.jhsmk.R.id.bt_confirm));
		if (view_doBack != null) {
			view_doBack.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					ChangeBindPhoneActivity_.this.doBack();
				}
			});
		}
		if (view_bt_confirm != null) {
			view_bt_confirm.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					ChangeBindPhoneActivity activity = ChangeBindPhoneActivity_.this;
					String tel = activity.et_tel.getText();
					String code = activity.et_code_input.getText();
					// The phone must be exactly 11 characters and the code exactly 6. A 10-digit
					// phone only shows the phone warning, because that check comes first.
					if (AppUtils.isNotEmpty(tel) && tel.length() == 11) {
						if (AppUtils.isNotEmpty(code) && code.length() == 6) {
							BindPhoneViewModel viewModel = activity.viewModel;
							viewModel.showLoading();
							JSONObject params = new JSONObject();
							params.put("phone", tel);
							params.put("code", code);
							// Face SDK metadata is sent with the phone and code, and the reply
							// goes to FaceCheckResponseCallback.
							params.put("metaInfo", ZIMFacade.getMetaInfos(AppContext.instance));
							Call call = APIClient.getInstance().httpPost("/user/base/changeLoginPhone/v2", params, new FaceCheckResponseCallback(viewModel), true);
							RequestState requestState = viewModel.state;
							// The call is stored on the shared state object with state 5 and then
							// posted to stateLiveData observers.
							requestState.state = 5;
							requestState.call = call;
							viewModel.stateLiveData.postValue(requestState);
						} else {
							ToastMessages.showWarningToast("请输入正确的短信验证码");
						}
					} else {
						ToastMessages.showWarningToast("请输入正确的手机号码");
					}
				}
			});
		}
		// initView runs last, so et_code_input is set before it fetches the captcha button.
		initView();
	}

}
