/*
 * Shows a settings menu built from the children of the AppInfo passed under the "actionitem"
 * extra, plus a logout button. The button is made visible only if AppConfig.isLogin is true when
 * the screen is created. Confirming logout clears the login flag and the user info stored on
 * NApplication, then closes the screen. Unlike SecurityCenterActivity, the menu is set once in
 * onCreate and not rebuilt on resume.
 */
package com.melvitix.jhsmk.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.model.AppInfo;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.util.AppConfig;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.decoration.ListDividerItemDecoration;
import com.melvitix.jhsmk.ui.adapter.SettingRVAdapter;
import com.melvitix.jhsmk.ui.util.AlertUtil;
import com.melvitix.jhsmk.ui.util.NApplication;

import java.util.List;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;

    private SettingRVAdapter menuAdapter;

    @Override
    public void onActivityReady(BaseActivity activity, String action, String param, ActionCallback callback) {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.csii_activity_setting);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("设置");

        // Precondition: the launching intent carries an AppInfo with children under "actionitem".
        AppInfo appInfo = (AppInfo) getIntent().getExtras().getSerializable("actionitem");
        List<AppInfo> items = appInfo.getChildren();

        menuAdapter = new SettingRVAdapter(this);
        menuAdapter.setItems(items);

        rvMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMenu.addItemDecoration(new ListDividerItemDecoration(this, 0, 1));

        rvMenu.setAdapter(menuAdapter);

        // This code only shows the button, so when not logged in its visibility comes from the
        // layout.
        if (AppConfig.isLogin) {
            btnLoginOut.setVisibility(View.VISIBLE);
        }
    }

    
    @OnClick({R.id.ll_back, R.id.btn_login_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                close();
                break;

            case R.id.btn_login_out:
                showLogoutDialog();
                break;

            default:
                ;
        }
    }

    private void showLogoutDialog() {
        AlertUtil.showDialog(this, "提示", "确认退出？", "取消", "确定", new AlertUtil.CallBack() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // This clears login state for the whole app: SecurityCenterActivity will then find
                // no user info and show its error dialog.
                AppConfig.isLogin = false;

                //清空用户信息
                ((NApplication) getApplication()).setUserInfo(null);
                close();
            }
        });
    }
}
