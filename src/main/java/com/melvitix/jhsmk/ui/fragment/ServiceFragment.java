/*
 * Runs a service screen: it inflates the layout, binds its views, sizes a status-bar spacer, sets
 * a header title and a three-column menu grid from the "UIServiceMenuList" module list, then
 * fetches banner data. Banner data comes from the "ImageInfoQry.do" post with menuId "Service",
 * and the top banners feed the ad pager while the "bottom" URL fills the lower image.
 * Pull-to-refresh calls the same loader, which disables the refresh layout until either callback
 * re-enables it. The ad pager auto-scrolls only between onStart and onStop, and the two header
 * icons lead to login or the message center through EventDispatcher.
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
import com.melvitix.core.util.HttpClient;
import com.melvitix.core.util.ImageLoader;
import com.melvitix.core.util.ModuleManager;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.decoration.ListDividerItemDecoration;
import com.melvitix.jhsmk.ui.adapter.CityMenuRVAdapter;
import com.melvitix.jhsmk.ui.util.AlertUtil;
import com.melvitix.jhsmk.ui.util.ResponseUtil;
import com.melvitix.jhsmk.ui.view.CIViewPager;
import com.melvitix.jhsmk.ui.view.VpSwipeRefreshLayout;

import java.lang.reflect.Field;

public class ServiceFragment extends BaseFragment{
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

    @Override
    public void onStart() {
        // vpAd is bound in onCreateView, which the fragment lifecycle runs before onStart, so it
        // is set here.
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
        View view = inflater.inflate(R.layout.fragment_service, null);
        // Binding has to come first, because the next three calls all use bound fields.
        ButterKnife.bind(this, view);
        setupStatusBar();
        setupViews();
        loadBannerData();
        return view;
    }

    private void setupStatusBar() {
        // From API 19 (KitKat) on, the spacer gets the status bar's height and is shown; on older
        // versions the layout's own settings are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The spacer's params are replaced with full width and status-bar height; the
            // LinearLayout type assumes its parent is a LinearLayout.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            vBar.setLayoutParams(param);
            vBar.setVisibility(View.VISIBLE);
        }
    }

    public void setupViews() {
        tvHeadTitle.setText("生活服务");
        ModuleManager.getInstance().getModuleList(hostActivity, "UIAdList");

        // Three columns, filled row by row from top to bottom.
        GridLayoutManager menuLayoutManager = new GridLayoutManager(hostActivity, 3, GridLayoutManager.VERTICAL, false);
        rvMenu.setLayoutManager(menuLayoutManager);
        rvMenu.addItemDecoration(new ListDividerItemDecoration(hostActivity, 0, 1));
        rvMenu.setAdapter(new CityMenuRVAdapter(hostActivity, ModuleManager.getInstance().getModuleList(hostActivity, "UIServiceMenuList")));
        srl.setColorSchemeResources(R.color.common_blue);
        // A pull reloads only the banners; the menu grid is not rebuilt.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBannerData();
            }
        });
    }

    /**
     * Reads the status bar height resource id from the platform's internal R.dimen class by
     * reflection; any failure is printed and the method returns 0, so the spacer would get zero
     * height.
     */
    private int getStatusBarHeight() {
        int result = 0;
        try {
            Class c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds the resource id; its string form is parsed back to an int before the
            // dimension is resolved to pixels.
            int x = Integer.parseInt(field.get(o).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }

    @Override
    public void onActivityReady(BaseActivity activity, String paramA, String paramB, ActionCallback actionCallback) {
    }

    @OnClick({R.id.iv_head_left, R.id.iv_head_right})
    public void onClick(View view) {
        // Both bound header icons reach this method; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_head_left:
                // A logged-in user gets an alert only; otherwise the login action is dispatched.
                if (AppConfig.isLogin) {
                    AlertUtil.show(hostActivity, "您已登录");
                } else {
                    EventDispatcher.dispatch(hostActivity,"F","Auth_Login","", null);
                }
                break;
            case R.id.iv_head_right:
                //消息中心
                JSONObject paramWeb = new JSONObject();
                paramWeb.put("ActionId","MessageCenter");
                paramWeb.put("ActionName","消息中心");
                paramWeb.put("LoginType","F");
                // The message center opens as a web action, with ActionId, ActionName and
                // LoginType passed as a JSON string.
                EventDispatcher.dispatch(hostActivity,"F","Web_Web",paramWeb.toJSONString(), null);
                break;
            default:
        }
    }

    private void loadBannerData() {
        // Disabling the layout blocks another pull while this request is in flight; both callbacks
        // turn it back on.
        srl.setEnabled(false);
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("menuId", "Service");
        HttpClient.getInstance(hostActivity).post("ImageInfoQry.do", "", jsonParam.toJSONString(), new HttpClient.Callback() {
            @Override
            public void onSuccess(Object response) {
                // The body is parsed only when ResponseUtil accepts the response; otherwise just
                // the refresh state is reset.
                if (ResponseUtil.isResponseOk(hostActivity, response)) {
                    final JSONObject json = JSONObject.parseObject(response.toString());
                    // Expects ResultData.toplist to be an array of banner items for the pager.
                    JSONArray topArray = json.getJSONObject("ResultData").getJSONArray("toplist");
                    vpAd.setData(topArray, new CIViewPager.OnItemClickListener() {
                        @Override
                        public void onItemClick(JSONObject item) {

                        }
                    });
                    // The bottom image loads from ResultData.bottom, with home_bottom_def1 as the
                    // default drawable.
                    ImageLoader.getInstance(hostActivity).load(ivBottomBanner, json.getJSONObject("ResultData").getString("bottom"), R.drawable.home_bottom_def1);
                }
                // This runs whether or not the response was accepted, so the spinner always stops
                // after a reply.
                srl.setRefreshing(false);
                srl.setEnabled(true);
            }

            @Override
            public void onFailure(Object responseInfo) {
                // A failed request also stops the spinner and re-enables pulling, so the screen
                // can be refreshed again.
                srl.setRefreshing(false);
                srl.setEnabled(true);
            }
        });
    }
}
