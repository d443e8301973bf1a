/*
 * Hosts four tab pages in a pager that does not swipe, with a radio group that picks the visible
 * page. setupViews builds four Fragment_list pages tagged fragment_type 1 to 4 and gives them to
 * the pager through this fragment's child fragment manager. It styles each radio button with a
 * normal/selected selector and maps the checked radio id to a page index, keeping that index in
 * currentTab. showExitDialog asks the user to confirm, then closes the host activity and
 * dispatches a control exit event.
 */
package com.melvitix.jhsmk.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.control.EventDispatcher;
import com.melvitix.core.util.DialogUtil;
import com.melvitix.core.util.SelectorUtil;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.adapter.MyFragmentPagerAdapter;
import com.melvitix.jhsmk.ui.view.NoScrollViewPager;

import java.util.ArrayList;

public class TabMainFragment extends BaseFragment {
    private NoScrollViewPager contentPager;
    /**
     * Public so code outside this class can reach the tab buttons directly.
     */
    public RadioGroup tabRadioGroup;
    private MyFragmentPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    private View rootView;
    /**
     * Index of the shown page, 0 to 3; it starts at 0 to match the pager's first item.
     */
    public int currentTab = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field so the root view outlives this call.
        rootView = inflater.inflate(R.layout.ui_tablayout, null);
        setupViews(rootView);
        return rootView;
    }

    @Override
    public void onActivityReady(BaseActivity paramBaseActivity, String paramA, String paramB, ActionCallback paramActionCallback) {
    }

    public void setupViews(View rootView) {
        fragments = new ArrayList<>();
        // Page index equals fragment_type minus 1; for example, type 3 sits at index 2.
        fragments.add(createTabFragment(1));
        fragments.add(createTabFragment(2));
        fragments.add(createTabFragment(3));
        fragments.add(createTabFragment(4));
        contentPager = (NoScrollViewPager) rootView.findViewById(R.id.home_content_vp);
        // Pages are managed by this fragment's child fragment manager.
        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);
        contentPager.setAdapter(pagerAdapter);
        contentPager.setCurrentItem(0);
        // A limit of 5 covers all four pages, so once created they are not destroyed when
        // switching tabs.
        contentPager.setOffscreenPageLimit(5);
        tabRadioGroup = (RadioGroup) rootView.findViewById(R.id.tab_radiogroup);
        RadioButton radioButton_1 = (RadioButton) rootView.findViewById(R.id.radio_1);
        RadioButton radioButton_2 = (RadioButton) rootView.findViewById(R.id.radio_2);
        RadioButton radioButton_3 = (RadioButton) rootView.findViewById(R.id.radio_3);
        RadioButton radioButton_4 = (RadioButton) rootView.findViewById(R.id.radio_4);

        // Each button's background swaps between its normal and selected drawable as its checked
        // state changes.
        radioButton_1.setBackgroundDrawable(SelectorUtil.getInstance().createSelector(getResources().getDrawable(R.drawable.home_normal), getResources().getDrawable(R.drawable.home_selected)));
        radioButton_2.setBackgroundDrawable(SelectorUtil.getInstance().createSelector(getResources().getDrawable(R.drawable.favorite_normal), getResources().getDrawable(R.drawable.favorite_selected)));
        radioButton_3.setBackgroundDrawable(SelectorUtil.getInstance().createSelector(getResources().getDrawable(R.drawable.bank_normal), getResources().getDrawable(R.drawable.bank_selected)));
        radioButton_4.setBackgroundDrawable(SelectorUtil.getInstance().createSelector(getResources().getDrawable(R.drawable.more_normal), getResources().getDrawable(R.drawable.more_selected)));

        tabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            private FragmentTransaction transaction;

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking radio_3, for example, sets currentTab to 2 and shows page 2; an id
                // outside the four leaves both unchanged.
                if (checkedId == R.id.radio_1) {
                    currentTab = 0;
                    contentPager.setCurrentItem(0);
                } else if (checkedId == R.id.radio_2) {
                    currentTab = 1;
                    contentPager.setCurrentItem(1);
                } else if (checkedId == R.id.radio_3) {
                    currentTab = 2;
                    contentPager.setCurrentItem(2);
                } else if (checkedId == R.id.radio_4) {
                    currentTab = 3;
                    contentPager.setCurrentItem(3);
                }
            }
        });
    }

    public void showExitDialog() {
        // Cancel does nothing, so the app stays open.
        DialogUtil.show(hostActivity, "确定要退出客户端吗？", new DialogUtil.Callback() {
            @Override
            public void onConfirm() {
                // The host activity is closed before the exit event is sent.
                hostActivity.close();
                EventDispatcher.dispatch(hostActivity, "Control|Exit", "", null);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Each tab page gets its type only through the arguments Bundle under "fragment_type".
     */
    public Fragment_list createTabFragment(int fragmentType) {
        Fragment_list tabFragment = new Fragment_list();
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_type", fragmentType);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }
}
