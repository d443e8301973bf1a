/*
 * Builds the city home screen: a header, an auto-scrolling ad pager, a three-column menu grid and
 * a bottom banner inside a swipe-to-refresh layout. onCreateView inflates fragment_city, binds the
 * views, sizes the status bar spacer, sets up the grid and refresh listener, then starts loadData.
 * loadData posts menuId City to ImageInfoQry.do and, on an OK response, feeds ResultData.toplist
 * to the pager and ResultData.bottom to the banner. The pager scrolls on its own only between
 * onStart and onStop. Taps on the header icons go out as actions through EventDispatcher.
 */
package com.melvitix.jhsmk.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.control.EventDispatcher;
import com.melvitix.core.util.AppConfig;
import com.melvitix.core.util.ImageLoader;
import com.melvitix.core.util.ModuleManager;
import com.melvitix.core.util.HttpClient;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.decoration.ListDividerItemDecoration;
import com.melvitix.jhsmk.ui.adapter.CityMenuRVAdapter;
import com.melvitix.jhsmk.ui.util.AlertUtil;
import com.melvitix.jhsmk.ui.util.ResponseUtil;
import com.melvitix.jhsmk.ui.view.CIViewPager;
import com.melvitix.jhsmk.ui.view.VpSwipeRefreshLayout;

import java.lang.reflect.Field;

public class CityFragment extends BaseFragment {
    @BindView(R.id.vp_ad)
    CIViewPager vpAd;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.v_bar)
    View vBar;
    @BindView(R.id.iv_head_left)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.iv_head_right)
    ImageView ivHeadRight;
    @BindView(R.id.iv_bottom_banner)
    ImageView ivBottomBanner;
    @BindView(R.id.srl)
    VpSwipeRefreshLayout srl;
    private boolean loaded;

    public CityFragment() {
    }

    @Override
    public void onStart() {
        // Paired with stopAutoScroll in onStop so the pager does not advance while the fragment is
        // stopped.
        vpAd.startAutoScroll();
        super.onStart();
    }

    @Override
    public void onStop() {
        vpAd.stopAutoScroll();
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout params declared on the layout's root element are not
        // applied from a parent.
        View view = inflater.inflate(R.layout.fragment_city, null);
        // Must come first: adjustStatusBar, initViews and loadData all use the bound fields.
        ButterKnife.bind(this, view);
        adjustStatusBar();
        initViews();
        loadData();
        return view;
    }
    private void adjustStatusBar() {
        // From KitKat on, vBar is sized to the status bar height and made visible so the content
        // below it starts under the bar; older versions leave vBar as the layout defines it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A failed lookup returns 0, which leaves a visible spacer of zero height.
            int statusBarHeight = getStatusBarHeight();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    statusBarHeight
            );
            vBar.setLayoutParams(params);
            vBar.setVisibility(View.VISIBLE);
        }
    }

    public void initViews() {
        tvHeadTitle.setText("智慧城市");
        //init menu
        GridLayoutManager manager = new GridLayoutManager(hostActivity, 3, GridLayoutManager.VERTICAL, false);
        // Three vertical columns; the entries come from ModuleManager under the key
        // UICityMenuList.
        rvMenu.setLayoutManager(manager);
        rvMenu.addItemDecoration(new ListDividerItemDecoration(hostActivity, 0, 1));
        rvMenu.setAdapter(new CityMenuRVAdapter(hostActivity, ModuleManager.getInstance().getMenuList(hostActivity, "UICityMenuList")));
        srl.setColorSchemeResources(R.color.common_blue);
        // A pull reruns loadData, which disables the layout until the request answers.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    // reads the system's hidden status bar height resource via reflection
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            // The resource id is a static int field; an instance is made only to pass to
            // Field.get, and the value is parsed back from its string form. Any failure, such as
            // the class or field being absent, is caught and 0 is returned.
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }


    @Override
    public void onActivityReady(BaseActivity activity, String actionID, String data, ActionCallback callback) {

    }

    @OnClick({R.id.iv_head_left, R.id.iv_head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                // When not logged in, the Auth_Login action is dispatched; otherwise an alert says
                // the user is already logged in.
                if (!AppConfig.isLogin) {
                    EventDispatcher.dispatch(hostActivity, "F", "Auth_Login", "", null);
                } else {
                    AlertUtil.show(hostActivity, "您已登录");
                }
                break;
            case R.id.iv_head_right:
                // The message centre opens through the Web_Web action, with ActionId, ActionName
                // and LoginType sent as a JSON string payload.
                JSONObject obj = new JSONObject();
                obj.put("ActionId", "MessageCenter");
                obj.put("ActionName", "消息中心");
                obj.put("LoginType", "F");
                EventDispatcher.dispatch(hostActivity, "F", "Web_Web", obj.toJSONString(), null);
                break;
            default:
                break;
        }
    }

    private void loadData() {
        // Disabling first keeps another pull from starting a second request while this one is
        // pending; both callbacks enable it again.
        srl.setEnabled(false);
        JSONObject json = new JSONObject();
        json.put("menuId", "City");
        HttpClient client = HttpClient.getInstance(hostActivity);
        client.post("ImageInfoQry.do", "", json.toJSONString(), new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                // On a response that is not OK, the pager and banner keep their earlier content,
                // but the spinner is still cleared below.
                if (ResponseUtil.isResponseOk(hostActivity, result)) {
                    JSONObject resultObj = JSONObject.parseObject(result.toString());
                    JSONArray toplist = resultObj.getJSONObject("ResultData").getJSONArray("toplist");
                    vpAd.setData(toplist, new CIViewPager.OnItemClickListener() {
                        @Override
                        public void onItemClick(JSONObject obj) {

                        }
                    });
                    // The banner URL is ResultData.bottom, with home_bottom_def1 passed as the
                    // default image.
                    ImageLoader.with(hostActivity).load(ivBottomBanner, resultObj.getJSONObject("ResultData").getString("bottom"), R.drawable.home_bottom_def1);
                }
                srl.setRefreshing(false);
                srl.setEnabled(true);
            }

            @Override
            public void onFailure(Object result) {
                // A failed request only resets the refresh layout, so earlier content stays on
                // screen.
                srl.setEnabled(true);
                srl.setRefreshing(false);
            }
        });
    }

}
