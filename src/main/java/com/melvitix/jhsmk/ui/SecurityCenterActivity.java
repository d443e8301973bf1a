/*
 * Lists security menu entries taken from the children of the AppInfo passed under the "actionitem"
 * extra, filtered by the current user's state. initViews creates the list once and gives it to the
 * adapter. Each onResume refills that same list in refreshMenu and then notifies the adapter, so a
 * state changed on another screen shows on return. With no user info, a dialog reports a system
 * error and confirming it finishes the activity.
 */
package com.melvitix.jhsmk.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.model.AppInfo;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.UserInfo;
import com.melvitix.jhsmk.ui.decoration.ListDividerItemDecoration;
import com.melvitix.jhsmk.ui.adapter.SettingRVAdapter;
import com.melvitix.jhsmk.ui.util.AlertUtil;
import com.melvitix.jhsmk.ui.util.NApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SecurityCenterActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;

    private SettingRVAdapter menuAdapter;
    /**
     * Created once in initViews and passed to the adapter. refreshMenu clears and refills this
     * same object instead of replacing it.
     */
    private List<AppInfo> menuItems;

    @Override
    public void onActivityReady(BaseActivity activity, String action, String param, ActionCallback callback) {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_security_center);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMenu();
        // Runs even when refreshMenu returns early, in which case the list keeps its previous
        // contents.
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * 设置交易密码：已认证才可以设置交易密码，未认证不显示设置交易密码
     * 设置交易密码的情况下 才显示 修改交易密码、重置交易密码
     * 未设置的情况下 不显示 修改交易密码、重置交易密码
     */
    private void refreshMenu() {
        // Without extras the menu is left as it was.
        if (null == getIntent().getExtras()) {
            return;
        }

        // Always non-null here, because onCreate runs initViews before the first onResume.
        // Clearing it stops entries from piling up over repeated resumes.
        if (null != menuItems) {
            menuItems.clear();
        }

        AppInfo appInfo = (AppInfo) getIntent().getExtras().getSerializable("actionitem");
        menuItems.addAll(appInfo.getChildren());

        //匹配有效菜单项
        UserInfo userInfo = ((NApplication) getApplication()).getUserInfo();
        if (null == userInfo) {
            AlertUtil.showDialog(this, "提示", "系统异常", "", "确定", new AlertUtil.CallBack() {
                @Override
                public void onCancel() { }

                @Override
                public void onConfirm() {
                    finish();
                }
            });
            return;
        }

        String TrsPwdState = userInfo.getTrsPwdState();
        // Example: an IdNo of null or "" removes SetTradePassword, ModifyTradePassword and
        // ResetTradePasswordSms, whatever trsPwdState holds.
        if (TextUtils.isEmpty(userInfo.getIdNo())) {
            //未实名认证
            Iterator<AppInfo> iterator = menuItems.iterator();
            // Items are removed through the iterator, because calling remove on the list while
            // iterating it would throw ConcurrentModificationException.
            while (iterator.hasNext()) {
                AppInfo item = iterator.next();
                if ("SetTradePassword".equals(item.getAction())
                        || "ModifyTradePassword".equals(item.getAction())
                        || "ResetTradePasswordSms".equals(item.getAction())) {

                    iterator.remove();
                }
            }
        } else {
            // Only the exact string "0" means not set. null or any other value goes to the else
            // branch, which drops only SetTradePassword and keeps the modify and reset entries.
            if ("0".equals(TrsPwdState) ) {
                //未设置交易密码
                Iterator<AppInfo> iterator = menuItems.iterator();
                while (iterator.hasNext()) {
                    AppInfo item = iterator.next();
                    if ("ModifyTradePassword".equals(item.getAction())
                            || "ResetTradePasswordSms".equals(item.getAction())) {

                        iterator.remove();
                    }
                }
            } else {
                //设置了交易密码
                Iterator<AppInfo> iterator = menuItems.iterator();
                while (iterator.hasNext()) {
                    AppInfo item = iterator.next();
                    if ("SetTradePassword".equals(item.getAction())) {
                        iterator.remove();
                    }
                }
            }
        }
    }


    private void initViews() {
        tvTitle.setText("安全中心");
        tvTitle.setText("安全中心");

        // Menu contents are filled later by refreshMenu in onResume, so the list starts empty
        // here.
        menuItems = new ArrayList<>();
        menuAdapter = new SettingRVAdapter(this);
        menuAdapter.setItems(menuItems);

        rvMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMenu.addItemDecoration(new ListDividerItemDecoration(this, 0, 1));
        rvMenu.setAdapter(menuAdapter);

    }

    @OnClick(R.id.ll_back)
    public void onClick() {
        close();
    }

}
