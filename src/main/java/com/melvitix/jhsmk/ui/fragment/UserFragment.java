/*
 * Shows a user screen: it binds views, sizes a status-bar spacer and fills a vertical menu from
 * the "UIUserMenuList" module list. onResume refreshes the header from the login flag each time
 * the screen returns. When logged in, it shows a masked name from the application's UserInfo, or a
 * masked phone number when the name is empty. When logged out, it shows a login/register prompt,
 * zero balances and a default icon. Taps on the icon or name start login only when logged out, the
 * notification icon opens the message center web action, and recharge only shows a toast.
 */
package com.melvitix.jhsmk.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.model.AppInfo;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.control.EventDispatcher;
import com.melvitix.core.util.AppConfig;
import com.melvitix.core.util.ModuleManager;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.UserInfo;
import com.melvitix.jhsmk.ui.decoration.ListDividerItemDecoration;
import com.melvitix.jhsmk.ui.adapter.UserMenuRVAdapter;
import com.melvitix.jhsmk.ui.util.NApplication;
import com.melvitix.jhsmk.ui.util.StringUtil;
import com.melvitix.jhsmk.widget.CircleImageView;

import java.lang.reflect.Field;
import java.util.List;

public class UserFragment extends BaseFragment {
    /**
     * Built once in setupMenu and kept while the view exists.
     */
    private UserMenuRVAdapter menuAdapter;
    @BindView(R.id.v_bar)
    View vBar;
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.tv_account_num1)
    TextView tvAccountNum1;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, null);
        // Binding comes before setup, because setupStatusBar and setupMenu use bound fields.
        ButterKnife.bind(this, view);
        setupStatusBar();
        setupMenu();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is checked on every resume, so returning from the login screen updates the header
        // without rebuilding the view.
        if (AppConfig.isLogin) {
            //已登录时，显示用户信息
            NApplication nApplication = (NApplication)hostActivity.getApplication();
            UserInfo userInfo = nApplication.getUserInfo();
            ivUserIcon.setImageResource(R.drawable.ic_launcher);
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to the masked
            // phone number.
            if(!TextUtils.isEmpty(userInfo.getCifName())){
                tvUserName.setText(StringUtil.maskName(userInfo.getCifName()));
            }else{
                tvUserName.setText(StringUtil.maskPhone(userInfo.getMobilePhone()));
            }
        } else {
            //未登录时，显示登录/注册
            tvUserName.setText("登录/注册");
            // Balances are reset to "0.00" only in the logged-out branch; the logged-in branch
            // leaves them as they are.
            tvAccountNum.setText("0.00");
            tvAccountNum1.setText("0.00");
            ivUserIcon.setImageResource(R.drawable.icon_user_default);
        }
    }

    private void setupMenu() {
        List<AppInfo> menuList = ModuleManager.getInstance().getModuleList(hostActivity, "UIUserMenuList");
        menuAdapter = new UserMenuRVAdapter(hostActivity);
        // Items are set before the adapter is attached, so the list shows them on its first
        // layout.
        menuAdapter.setItems(menuList);
        rvMenu.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        rvMenu.addItemDecoration(new ListDividerItemDecoration(hostActivity, 0, 1));
        rvMenu.setAdapter(menuAdapter);
    }

    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Unlike a fresh params object, this keeps the spacer's existing RelativeLayout rules
            // and changes only the height; the cast needs a RelativeLayout parent.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) vBar.getLayoutParams();
            param.height = getStatusBarHeight();
            vBar.setLayoutParams(param);
            vBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same reflective lookup of the internal status bar dimension; on any exception it returns 0.
     */
    private int getStatusBarHeight() {
        int result = 0;
        try {
            Class c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The reflected field's value is the resource id, converted through its string form.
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

    @OnClick({R.id.iv_user_icon, R.id.tv_user_name, R.id.iv_notification, R.id.btn_recharge})
    public void onClick(View view) {
        // All four bound views arrive here; ids not listed fall to default and do nothing.
        switch (view.getId()) {
            case R.id.iv_user_icon:
                // When the user is already logged in, a tap on the icon does nothing.
                if (!AppConfig.isLogin) {
                    //未登录时，显示登录/注册页面
                    EventDispatcher.dispatch(hostActivity,"F","Auth_Login","",null);
                }
                break;
            case R.id.tv_user_name:
                if (!AppConfig.isLogin) {
                    //未登录时，显示登录/注册页面
                    EventDispatcher.dispatch(hostActivity, "F", "Auth_Login", "", null);
                    // The return leaves the method just as the break below would; a logged-in tap
                    // does nothing.
                    return;
                }
                break;
            case R.id.iv_notification:
                //消息中心
                JSONObject paramWeb = new JSONObject();
                paramWeb.put("ActionId","MessageCenter");
                paramWeb.put("ActionName","消息中心");
                paramWeb.put("LoginType","F");
                // The same message center web action and parameters as the service screen's right
                // header icon.
                EventDispatcher.dispatch(hostActivity,"F","Web_Web",paramWeb.toJSONString(), null);
                break;
            case R.id.btn_recharge:
                // Recharge is not built yet; the toast says it is coming soon.
                Toast.makeText(hostActivity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }

    }
}
