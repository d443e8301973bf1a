/*
 * Keeps a stack of BaseFragment pages in one FrameLayout. showFragment pushes a page and replaces
 * the container's content with it. goBack pops the top page and shows the one beneath. The
 * container is built in code, and setupView receives it only after its id is set, so transactions
 * can target that id.
 */
package com.melvitix.core.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melvitix.core.listener.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment extends Fragment implements FragmentNavigator {

	/**
	 * Static, so every instance uses the same container id for its transactions.
	 */
	private static int containerId = 0x1101;

	private View rootLayout;

	private BaseActivity hostActivity;

	/**
	 * The list's last entry is the page currently shown in the container.
	 */
	private List<BaseFragment> fragmentStack = new ArrayList<BaseFragment>();

	protected abstract void setupView(View rootLayout);

	@Override
	public void showFragment(BaseFragment bf, boolean isAnim) {
		fragmentStack.add(bf);
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();

		if (isAnim) {
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		}
		ft.replace(containerId, bf);

		ft.commit();
	}

	@Override
	public void goBack() {
		// With two pages, the top one is removed and the first is shown again. With one page or
		// none, the host activity finishes and the stack is left as is.
		if (fragmentStack.size() > 1) {
			fragmentStack.remove(fragmentStack.size() - 1);
			FragmentTransaction ft = getChildFragmentManager().beginTransaction();
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);

			ft.replace(containerId, fragmentStack.get(fragmentStack.size() - 1));
			ft.commit();
		} else {
			hostActivity.finish();
		}
	}

	@Override
	public void onFragmentAttached(BaseFragment bf) {

	}

	public List<BaseFragment> getFragmentStack() {
		return fragmentStack;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof BaseActivity) {
			hostActivity = (BaseActivity) activity;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout fl = new FrameLayout(this.hostActivity);
		fl.setId(containerId);
		rootLayout = (View) fl;

		setupView(rootLayout);
		return rootLayout;
	}
}
