/*
 * The final registration screen, which only lets the user leave the flow. It hides the header back
 * arrow and sets the title to "用户注册". Both the submit button and the hardware back key finish the
 * host activity, so the user cannot go back to earlier steps.
 */
package com.action.auth;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.jhsmk.R;

public class RegisterThirdFragment extends BaseFragment implements View.OnClickListener {
	private ImageView headBack;
	private TextView headTitle;
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's XML layout params are not applied.
		rootView = inflater.inflate(R.layout.auth_register_3, null);
		initViews(rootView);
		return rootView;
	}

	public void initViews(View v) {
		headBack = (ImageView)v.findViewById(R.id.head_back);
		// The back arrow is hidden, leaving submit and the back key as the ways out.
		headBack.setVisibility(View.GONE);

		headTitle = (TextView)v.findViewById(R.id.head_title);
		headTitle.setText("用户注册");

		// Only the submit button is given this listener.
		v.findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.head_back:
				break;
			case R.id.btn_submit:
				// Finishing the host activity closes the whole registration flow.
				hostActivity.finish();
				break;
			default:
		}
	}

	@Override
	public void onActivityReady(BaseActivity activity, String tag, String parameters, ActionCallback callback) {
	}

	@Override
	public boolean handleBackKey(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hostActivity.finish();
			handled = true;
		}
		return handled;
	}
}
