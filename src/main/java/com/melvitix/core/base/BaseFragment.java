/*
 * Base for pages shown inside a BaseListFragment stack. onAttach records the host BaseActivity and
 * the parent stack and subscribes a lifecycle listener, which onDetach removes. Pushing and
 * popping delegate to the parent stack and do nothing when there is none.
 */
package com.melvitix.core.base;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.control.EventDispatcher;
import com.melvitix.core.listener.DispatchListener;

public abstract class BaseFragment extends Fragment {

	private BaseListFragment parentList;

	public BaseActivity hostActivity;

	public abstract void onActivityReady(BaseActivity activity, String actionId, String data,
			ActionCallback callback);

	DispatchListener lifecycleListener = new FragmentDispatchListener(this);

	public void pushFragment(BaseFragment fragment) {
		if (parentList != null) {
			// Unlike the two-argument overload, this one also notifies the parent through
			// onFragmentAttached.
			parentList.showFragment(fragment, true);
			parentList.onFragmentAttached(fragment);
		}
	}

	public void pushFragment(BaseFragment fragment, boolean isAnim) {
		if (parentList != null) {
			parentList.showFragment(fragment, isAnim);
		}

	}

	/**
	 * 活动间传递数据
	 *
	 * @param result
	 */
	public void setResult(String result) {
		Intent intent = new Intent();
		intent.putExtra("key_act_result", result);
		hostActivity.startIntent(intent);

	}

	/**
	 * 事件处理，返回true表示事件终结，返回false表示事件继续传递
	 *
	 * @param keyCode
	 * @param event
	 * @return
	 */
	public boolean handleBackKey(int keyCode, KeyEvent event) {
		// By default back pops this page; WebFragment and BroswerFragment override this to go back
		// within their content first.
		boolean result = false;
		// 后退键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			popFragment();
			result = true;
		}
		return result;
	}

	public void popFragment() {
		if (parentList != null) {
			parentList.goBack();
		}
	}

	public String getParams() {

		// Without arguments this gives an empty string; with arguments but no such key,
		// Bundle.getString gives null.
		return getArguments() != null ? getArguments().getString("key_fragment_params") : "";
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		if (activity instanceof BaseActivity) {
			hostActivity = (BaseActivity) activity;
		}

		if (getParentFragment() instanceof BaseListFragment) {
			parentList = (BaseListFragment) getParentFragment();
		}
		EventDispatcher.register(lifecycleListener);

	}

	@Override
	public void onDetach() {
		super.onDetach();
		EventDispatcher.unregister(lifecycleListener);
	}
}
