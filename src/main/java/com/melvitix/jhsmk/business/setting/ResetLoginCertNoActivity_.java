/*
 * The launched form of the ID-number reset screen. It inflates the layout, looks up both panels
 * and all three fields, and binds the back, face-confirm and password-confirm clicks. showPwdView
 * and verifyCertNo are passed through UiThreadExecutor, so both run as UI-thread tasks whichever
 * thread calls them. Face-confirm validates the ID number and the network, then requests a face
 * token. Password-confirm checks both keyboards and posts the new password with bizId. Each
 * request stores its call in the view model's state with state 5.
 */
package com.melvitix.jhsmk.business.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.face.api.ZIMFacade;
import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.http.APIClient;

import d.e.a.d.setting.BindPhoneViewModel;
import d.e.a.d.setting.FaceCheckTokenCallback;
import d.e.a.d.setting.NewPhoneSmsCallback;
import app.common.KeyboardUtil;
import app.common.ToastMessages;
import app.request.state.RequestState;

import java.util.HashMap;

import okhttp3.Call;
import app.pool.AppUtils;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("NonConstantResourceId")
public final class ResetLoginCertNoActivity_ extends ResetLoginCertNoActivity implements HasViews, OnViewChangedListener {

	public final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

	public ResetLoginCertNoActivity_() {
		// allocated but never used
		new HashMap<>();
	}

	@Override
	public void showPwdView() {
		// hand the call to the task runner with no delay
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				// super reaches the parent body; calling showPwdView here would re-enter this
				// override and queue itself again and again.
				ResetLoginCertNoActivity_.super.showPwdView();
			}
		}, 0L);
	}

	@Override
	public void verifyCertNo() {
		// hand the call to the task runner with no delay
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				// super is needed here for the same reason: the override would otherwise keep
				// queuing itself.
				ResetLoginCertNoActivity_.super.verifyCertNo();
			}
		}, 0L);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// make this activity's notifier current while the base class is created
		OnViewChangedNotifier notifier = this.viewHelper;
		// The previous notifier is restored after super.onCreate, so the registration lands only
		// on this activity's notifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
		OnViewChangedNotifier.replaceNotifier(notifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(com.melvitix.jhsmk.R.layout.activity_reset_login_certno);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each setContentView variant re-runs onViewChanged, which rebinds every listener and
		// calls initView.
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
		linear_cert_no = (android.widget.LinearLayout) hasViews.internalFindViewById(com.melvitix.jhsmk.R.id.linear_cert_no);
		linear_login_pwd = (android.widget.LinearLayout) hasViews.internalFindViewById(com.melvitix.jhsmk.R.id.linear_login_pwd);
		et_id_no = (com.melvitix.jhsmk.widget.EditTextField) hasViews.internalFindViewById(com.melvitix.jhsmk.R.id.et_id_no);
		et_pwd_input = (com.melvitix.jhsmk.widget.EditTextField) hasViews.internalFindViewById(com.melvitix.jhsmk.R.id.et_pwd_input);
		et_login_re_pwd = (com.melvitix.jhsmk.widget.EditTextField) hasViews.internalFindViewById(com.melvitix.jhsmk.R.id.et_login_re_pwd);
		View view_doBack = ((View) hasViews.internalFindViewById(com.melvitix.jhsmk.R.id.doBack));
		View view_bt_confirm_face = ((View) hasViews.internalFindViewById(com.melvitix.jhsmk.R.id.bt_confirm_face));
		View view_bt_confirm_login = ((View) hasViews.internalFindViewById(com.melvitix.jhsmk.R.id.bt_confirm_login));
		if (view_doBack != null) {
			view_doBack.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					ResetLoginCertNoActivity_.this.backToCertView();
				}
			});
		}
		if (view_bt_confirm_face != null) {
			view_bt_confirm_face.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					ResetLoginCertNoActivity_ activity_ = ResetLoginCertNoActivity_.this;
					String idNo = activity_.et_id_no.getText();
					// The ID number must be exactly 18 characters, so 17 gives a warning. The
					// network is checked only after that, and nothing is sent while offline.
					if (!AppUtils.isEmpty(idNo) && idNo.length() == 18) {
						if (!AppUtils.isNetworkAvailable()) {
							ToastMessages.showWarningToast(activity_.getResources().getString(R.string.tip_network_error));
						} else {
							View currentFocus = activity_.getCurrentFocus();
							// When nothing has focus, a throwaway View is passed, so hideKeyboard
							// always gets a non-null view.
							KeyboardUtil.hideKeyboard(currentFocus == null ? new View(activity_) : currentFocus);
							BindPhoneViewModel viewModel = activity_.viewModel;
							// Letters are upper-cased before sending, so an ID ending in x is sent
							// ending in X.
							String upperIdNo = idNo.toUpperCase();
							viewModel.showLoading();
							JSONObject params = new JSONObject();
							params.put("certNo", upperIdNo);
							params.put("metaInfo", ZIMFacade.getMetaInfos(AppContext.instance));
							// The token reply goes to FaceCheckTokenCallback with the shared view
							// model.
							Call call = APIClient.getInstance()
									.httpPost("/user/base/resetPassword/getFaceToken/v2", params, new FaceCheckTokenCallback(viewModel), true);
							RequestState requestState = viewModel.state;
							requestState.state = 5;
							requestState.call = call;
							viewModel.stateLiveData.postValue(requestState);
						}
					} else {
						ToastMessages.showWarningToast("请输入正确的身份证号码");
					}
				}
			});
		}
		if (view_bt_confirm_login != null) {
			view_bt_confirm_login.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					ResetLoginCertNoActivity_ activity_ = ResetLoginCertNoActivity_.this;
					// The checks run in order: the first field, the second field, then equal
					// cipher text. The first failure shows its own warning and nothing is sent.
					if (activity_.isNotLegalPwd(activity_.pwdKeyboard)) {
						ToastMessages.showWarningToast("请按要求设置登录密码");
					} else if (activity_.isNotLegalPwd(activity_.rePwdKeyboard)) {
						ToastMessages.showWarningToast("请按要求再次设置登录密码");
					} else if (!activity_.pwdKeyboard.getCipherText().equals(activity_.rePwdKeyboard.getCipherText())) {
						ToastMessages.showWarningToast("两次设置的登录密码不一致");
					} else {
						BindPhoneViewModel viewModel = activity_.viewModel;
						String bizId = activity_.bizId;
						// Both cipher texts are sent even though they were just found equal, and
						// bizId is whatever the activity holds at click time.
						String password = activity_.pwdKeyboard.getCipherText();
						String passwordConfirm = activity_.rePwdKeyboard.getCipherText();
						viewModel.showLoading();
						JSONObject params = new JSONObject();
						params.put("bizId", bizId);
						params.put("password", password);
						params.put("passwordConfirm", passwordConfirm);
						Call call = APIClient.getInstance().httpPost("/user/base/resetPassword/faceCheck/v2", params, new NewPhoneSmsCallback(viewModel), true);
						RequestState requestState = viewModel.state;
						requestState.state = 5;
						requestState.call = call;
						// State 5 and the call are posted so observers of stateLiveData see the
						// pending request.
						viewModel.stateLiveData.postValue(requestState);
					}
				}
			});
		}
		// initView runs last, so both password fields exist when their keyboards are attached.
		initView();
	}

}
