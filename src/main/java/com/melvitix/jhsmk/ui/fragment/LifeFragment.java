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

/**
 * Builds the life home screen with the same structure as the city screen: header, auto-scrolling
 * ad pager, three-column menu grid and bottom banner inside a swipe-to-refresh layout.
 * onCreateView inflates fragment_life, binds views, sizes the status bar spacer, sets up the grid
 * and refresh, then calls loadData. loadData posts menuId Life to ImageInfoQry.do and, on an OK
 * response, fills the pager from ResultData.toplist and the banner from ResultData.bottom.
 * Auto-scroll runs between onStart and onStop, and header taps dispatch login or the message
 * centre.
 */
public class LifeFragment extends BaseFragment {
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

    public LifeFragment() {
    }

    @Override
    public void onStart() {
        // Started here and stopped in onStop, so scrolling happens only while the fragment is
        // started.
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
        // A null root means the layout root's own layout params are not resolved against a parent
        // here.
        View view = inflater.inflate(R.layout.fragment_life, null);
        // Binding must precede adjustStatusBar, initViews and loadData, which all read the bound
        // views.
        ButterKnife.bind(this, view);
        adjustStatusBar();
        initViews();
        loadData();
        return view;
    }

    private void adjustStatusBar() {
        // From KitKat on, vBar gets the status bar height and is shown, pushing the header below
        // the bar; earlier versions keep vBar's layout state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Returns 0 when the lookup fails, giving a visible but zero-height spacer.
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
        tvHeadTitle.setText("智享生活");
        //init menu
        GridLayoutManager manager = new GridLayoutManager(hostActivity, 3, GridLayoutManager.VERTICAL, false);
        // Three vertical columns, filled with the entries ModuleManager lists under
        // UILifeMenuList, shown through the same adapter as the city screen.
        rvMenu.setLayoutManager(manager);
        rvMenu.addItemDecoration(new ListDividerItemDecoration(hostActivity, 0, 1));
        rvMenu.setAdapter(new CityMenuRVAdapter(hostActivity, ModuleManager.getInstance().getMenuList(hostActivity, "UILifeMenuList")));
        srl.setColorSchemeResources(R.color.common_blue);
        // Pulling reruns loadData, which keeps the layout disabled until a callback arrives.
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
            // The id lives in a static int field; Field.get is given a new instance, and the value
            // is parsed from its string form. Any exception, such as a missing class or field, is
            // printed and 0 is returned.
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
                // Without a login the Auth_Login action is dispatched; with one, an alert reports
                // the user is already logged in.
                if (!AppConfig.isLogin) {
                    EventDispatcher.dispatch(hostActivity, "F", "Auth_Login", "", null);
                } else {
                    AlertUtil.show(hostActivity, "您已登录");
                }
                break;
            case R.id.iv_head_right:
                // The Web_Web action opens the message centre, receiving ActionId, ActionName and
                // LoginType as a JSON string.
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
        // Disabled first so a second pull cannot start another request while one is pending; each
        // callback enables it again.
        srl.setEnabled(false);
        JSONObject json = new JSONObject();
        json.put("menuId", "Life");
        HttpClient client = HttpClient.getInstance(hostActivity);
        client.post("ImageInfoQry.do", "", json.toJSONString(), new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                // A response that is not OK leaves the pager and banner as they were, while the
                // spinner is still stopped below.
                if (ResponseUtil.isResponseOk(hostActivity, result)) {
                    JSONObject resultObj = JSONObject.parseObject(result.toString());
                    JSONArray toplist = resultObj.getJSONObject("ResultData").getJSONArray("toplist");
                    vpAd.setData(toplist, new CIViewPager.OnItemClickListener() {
                        @Override
                        public void onItemClick(JSONObject obj) {

                        }
                    });
                    // ResultData.bottom gives the banner URL; home_bottom_def1 is passed as the
                    // default image.
                    ImageLoader.with(hostActivity).load(ivBottomBanner, resultObj.getJSONObject("ResultData").getString("bottom"), R.drawable.home_bottom_def1);
                }
                srl.setRefreshing(false);
                srl.setEnabled(true);
            }

            @Override
            public void onFailure(Object result) {
                // On failure only the refresh state is reset, keeping any content already shown.
                srl.setRefreshing(false);
                srl.setEnabled(true);
            }
        });
    }
}
