/*
 * Hosts a home screen with four tabs: a NoScrollViewPager holds four Fragment_list pages, each
 * given its type (1 to 4) through its arguments, above a bottom bar of four tab containers. A tap
 * runs onClick, which moves the pager and calls switchTab to restyle the bar. selectedIndex
 * records the current tab, so tapping it again does nothing. The back key is intercepted to ask
 * for confirmation, and only a confirm closes the activity and dispatches an exit event.
 */
package com.melvitix.jhsmk.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.control.EventDispatcher;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.adapter.MyFragmentPagerAdapter;
import com.melvitix.jhsmk.ui.util.AlertUtil;
import com.melvitix.jhsmk.ui.view.NoScrollViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;

    @BindView(R.id.iv_city)
    ImageView ivCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;

    @BindView(R.id.iv_life)
    ImageView ivLife;
    @BindView(R.id.tv_life)
    TextView tvLife;
    @BindView(R.id.ll_life)
    LinearLayout llLife;

    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.ll_service)
    LinearLayout llService;

    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.ll_user)
    LinearLayout llUser;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private MyFragmentPagerAdapter pagerAdapter;
    private android.support.v4.app.FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;

    //当前选中的底部标签：0城市,1生活,2服务,3用户
    public int selectedIndex = 0;

    @Override
    public void onActivityReady(BaseActivity activity, String action, String param, ActionCallback callback) {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.csii_activity_main);
        ButterKnife.bind(this);
        setTranslucentStatus();

        initViews(bundle);
    }

    private void setTranslucentStatus() {
        // 4.4及以上系统状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Reads the int resource id from the public status_bar_height field of the platform's internal
     * dimen class by reflection, then resolves that id to pixels. Any exception is printed and
     * leaves the result at 0.
     */
    private int getStatusBarHeight() {
        Class<?> c = null;
        int statusBarHeight = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * List order fixes the pager positions: page 0 holds type 1 and page 3 holds type 4. These
     * positions match the tab indexes used by onClick.
     */
    private void initViews(Bundle bundle) {
        fragments = new ArrayList<>();
        fragments.add(createFragment(1));
        fragments.add(createFragment(2));
        fragments.add(createFragment(3));
        fragments.add(createFragment(4));
        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new MyFragmentPagerAdapter(fragmentManager, fragments);
        // A limit of 4 is more than the three other pages, so every page stays attached once
        // created and switching tabs does not recreate a fragment.
        vpContent.setOffscreenPageLimit(4);
        vpContent.setAdapter(pagerAdapter);
    }

    /**
     * The type goes into the argument Bundle under "fragment_type", so it stays with the fragment
     * if the system re-creates it.
     */
    public com.melvitix.jhsmk.ui.fragment.Fragment_list createFragment(int type) {
        com.melvitix.jhsmk.ui.fragment.Fragment_list fragment = new com.melvitix.jhsmk.ui.fragment.Fragment_list();
        Bundle data = new Bundle();
        data.putInt("fragment_type", type);
        fragment.setArguments(data);

        return fragment;
    }

    /**
     * Each branch is skipped when the tapped tab is already selected, so a repeated tap neither
     * restyles the bar nor moves the pager. Example: on tab 0, tapping ll_service moves the pager
     * to page 2. switchTab(2) then resets city to normal and marks service selected, and finally
     * selectedIndex becomes 2.
     */
    @OnClick({R.id.ll_city, R.id.ll_life, R.id.ll_service, R.id.ll_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                if (selectedIndex != 0) {
                    switchTab(0);
                    vpContent.setCurrentItem(0);
                    selectedIndex = 0;
                }
                break;

            case R.id.ll_life:
                if (selectedIndex != 1) {
                    vpContent.setCurrentItem(1);
                    switchTab(1);
                    selectedIndex = 1;
                }
                break;

            case R.id.ll_service:
                if (selectedIndex != 2) {
                    vpContent.setCurrentItem(2);
                    switchTab(2);
                    selectedIndex = 2;
                }
                break;

            case R.id.ll_user:
                if (selectedIndex != 3) {
                    vpContent.setCurrentItem(3);
                    switchTab(3);
                    selectedIndex = 3;
                }
                break;
        }
    }

    /**
     * Must run before onClick stores the new index, because the first switch reads selectedIndex
     * to reset the previously selected tab, and the second switch highlights index. Passing the
     * current tab changes nothing. An index outside 0 to 3 resets the old tab and highlights none.
     */
    private void switchTab(int index) {
        //置为正常状态
        if (index != selectedIndex) {
            switch (selectedIndex) {
                case 0:
                    ivCity.setImageResource(R.drawable.icon_city_normal);
                    tvCity.setTextColor(getResources().getColor(R.color.bottom_item_text_normal));
                    break;

                case 1:
                    ivLife.setImageResource(R.drawable.icon_life_normal);
                    tvLife.setTextColor(getResources().getColor(R.color.bottom_item_text_normal));
                    break;

                case 2:
                    ivService.setImageResource(R.drawable.icon_service_normal);
                    tvService.setTextColor(getResources().getColor(R.color.bottom_item_text_normal));
                    break;

                case 3:
                    ivUser.setImageResource(R.drawable.icon_user_normal);
                    tvUser.setTextColor(getResources().getColor(R.color.bottom_item_text_normal));
                    break;

                default:
                    break;
            }

            switch (index) {
                case 0:
                    ivCity.setImageResource(R.drawable.icon_city_selected);
                    tvCity.setTextColor(getResources().getColor(R.color.bottom_item_text_selected));
                    break;

                case 1:
                    ivLife.setImageResource(R.drawable.icon_life_selected);
                    tvLife.setTextColor(getResources().getColor(R.color.bottom_item_text_selected));
                    break;

                case 2:
                    ivService.setImageResource(R.drawable.icon_servce_selsected);
                    tvService.setTextColor(getResources().getColor(R.color.bottom_item_text_selected));
                    break;

                case 3:
                    ivUser.setImageResource(R.drawable.icon_user_selected);
                    tvUser.setTextColor(getResources().getColor(R.color.bottom_item_text_selected));
                    break;

                default:
                    ;
            }
        }
    }

    /**
     * keyCode 4 is KeyEvent.KEYCODE_BACK. It is always consumed by returning true, so the default
     * handling never closes the activity. Leaving happens only through the dialog's confirm, and
     * every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean handled;
        if (keyCode == 4) {
            AlertUtil.showDialog(this, "提示", "确定要退出吗", "取消", "确定", new AlertUtil.CallBack() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    // The activity is closed first, and only then is "Control|Exit" dispatched
                    // through EventDispatcher, with no callback.
                    MainActivity.this.close();
                    EventDispatcher.dispatch(MainActivity.this, "Control|Exit", "", null);
                }
            });
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }
}
