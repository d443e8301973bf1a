/*
 * A password entry screen that works in login-password or trade-password mode, set by the
 * "password_type" argument. initViews reads the arguments, sets the title, the hint and the
 * PEEditText for that mode, and wires submit and cancel. Submit checks the input status and hands
 * the encrypted password to setResult, while cancel pops the fragment. onDestroyView releases the
 * PEEditText that initViews created.
 */
package com.action.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.util.DialogUtil;
import com.melvitix.core.util.DrawableUtil;
import com.melvitix.jhsmk.R;
import com.melvitix.powerenter.PEEditText;

/**
 * 交易密码或登录密码输入
 */
public class TradePasswordFragment extends BaseFragment implements View.OnClickListener {
	private View rootView;
	private TextView titleView;
	private PEEditText passwordEdit;
	private String passwordType;
	private String passwordTitle;
	/**
	 * These keys are instance fields, so callers building the argument bundle must use the same
	 * literal strings.
	 */
	public final String passwordTypeKey = "password_type";
	public final String passwordTitleKey = "password_title";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's XML layout params are not applied.
		rootView = inflater.inflate(R.layout.auth_tradepw, null);
		initViews();
		return rootView;
	}

	public void initViews() {
		Button submit = (Button) rootView.findViewById(R.id.dialog_hint_submit);
		Button cancel = (Button) rootView.findViewById(R.id.dialog_hint_cancel);
		titleView = (TextView) rootView.findViewById(R.id.dialog_hint_title);
		// Each button's background is replaced by DrawableUtil.createStateDrawable, built from its
		// current background.
		submit.setBackgroundDrawable(DrawableUtil.getInstance().createStateDrawable(submit.getBackground()));
		cancel.setBackgroundDrawable(DrawableUtil.getInstance().createStateDrawable(cancel.getBackground()));

		// Without arguments both values stay null, which leads to trade mode with the default
		// title.
		if (getArguments() != null) {
			passwordType = getArguments().getString(passwordTypeKey);
			passwordTitle = getArguments().getString(passwordTitleKey);
		}
		passwordEdit = (PEEditText) rootView.findViewById(R.id.dialog_trade_pwEt);
		passwordEdit.setVisibility(View.VISIBLE);
		// Only "0" selects login mode; null or any other value selects trade mode.
		if (passwordType != null && "0".equals(passwordType)) {
			titleView.setText("登录密码");
			passwordEdit.setHint("请输入登录密码");
			passwordEdit.setup(PasswordInputAttrs.loginPassword());
		} else {
			// A custom title applies only in trade mode. For type "1" with title "", the title
			// falls back to "交易密码".
			if (passwordTitle != null && !"".equals(passwordTitle)) {
				titleView.setText(passwordTitle);
			} else {
				titleView.setText("交易密码");
			}
			passwordEdit.setHint("请输入交易密码");
			// Trade-mode setup also receives the host activity, which the login-mode setup does
			// not.
			passwordEdit.setup(PasswordInputAttrs.tradePassword(), hostActivity);
		}

		submit.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// passwordEdit was assigned in initViews and is destroyed once the view goes away.
		passwordEdit.destroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.dialog_hint_cancel:
				popFragment();
				break;
			case R.id.dialog_hint_submit:
				if(validatePassword()) {
					// Only valid input reaches setResult; otherwise the validation message stays
					// shown and no result is set.
					setResult(passwordEdit.encrypt(""));
				}
				break;
			default:
		}
	}

	private boolean validatePassword() {
		// Returns false when passwordEdit is null, before any status is read.
		boolean result = false;
		if (passwordEdit != null) {
			// Status -1 means empty, -2 means wrong length and -3 means wrong format. Any other
			// status passes. The messages name the password of the current mode.
			String label = "0".equals(passwordType) ? "登录密码" : "交易密码";
			if (passwordEdit.getStatus() == -1) {
				DialogUtil.showMessage(hostActivity, label + "不能为空！");
			} else if (passwordEdit.getStatus() == -2) {
				DialogUtil.showMessage(hostActivity, label + "输入长度不符！");
			} else if (passwordEdit.getStatus() == -3) {
				DialogUtil.showMessage(hostActivity, label + "格式不正确！");
			} else {
				result = true;
			}
		}
		return result;
	}

	@Override
	public void onActivityReady(BaseActivity activity, String tag, String parameters, ActionCallback callback) {

	}
}
