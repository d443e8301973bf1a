/*
 * Two-tab home screen that puts either a home fragment or a user fragment into main_old_container.
 * Switching tabs greys both labels and icons, then colors and animates the chosen one. Each resume
 * calls bindRegistrationId, which sends a device or registration id to
 * "/old/message/bindRegistrationId". initData asks for fine location with a LocationCallback. Back
 * press can require a second press within three seconds before the screen finishes.
 */
package com.belnovan.jinhua.app.business.main.old;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import b.k.d.a_2;
import b.k.d.g0;
import b.k.d.x;

import c.c.a.i.d_2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.api.ApiResponse;
import com.belnovan.jinhua.app.base.BaseActivity;

import d.e.a.a.c.ApiClient;
import d.e.a.a.e.g.i.HomeTab;
import d.e.a.a.e.g.i.HomeTabFragment;
import d.e.a.a.e.g.i.LocationCallback;
import d.e.a.a.e.g.i.UserTab;
import d.e.a.a.e.g.i.UserTabFragment;
import d.e.a.a.g.PreferenceStore;
import d.i.a.g_2;
import d.l.a.a.x.l.b_2;

@SuppressLint("NonConstantResourceId")
public class MainOldActivity extends BaseActivity {

    /**
     * Uptime in milliseconds of the last back press that showed the exit toast; it starts at 0.
     */
    public long lastBackPressTime;

    public static final int defaultTab = 0;

    public ImageView homeIcon;
    public ImageView userIcon;
    public TextView homeLabel;
    public TextView userLabel;
    //定义主Fragment
    public HomeTab homeFragment;
    public UserTab userFragment;

    @Override
    public void initView() {
        // Both fragments are created once here and reused on every tab switch.
        homeFragment = new HomeTabFragment();
        userFragment = new UserTabFragment();

        // showHomeTab touches the icon and label fields, so they must be bound before initView
        // runs.
        showHomeTab();
    }

    @SuppressLint("NonConstantResourceId")
    public void mainOldClick(View view){
        switch (view.getId()){
            case R.id.linear_old_home:
                showHomeTab();
                break;
            case R.id.linear_old_user:
                x fm = getSupportFragmentManager();
                g0 transaction = new a_2(fm);
                transaction.h(R.id.main_old_container,userFragment);
                transaction.d();
                // resetTabs first sets both icons to their normal images, so the active icon must
                // be set after it or it would be overwritten.
                resetTabs(userLabel);
                userIcon.setImageResource(R.mipmap.user_active);
                animateIcon(userIcon);
                break;
        }
    }

    public final void showHomeTab() {
        x fm = getSupportFragmentManager();
        g0 transaction = new a_2(fm);
        transaction.h(R.id.main_old_container, homeFragment);
        transaction.d();
        resetTabs(homeLabel);
        homeIcon.setImageResource(R.mipmap.home_active);
        animateIcon(homeIcon);
    }

    @Override
    public void onResume() {
        super.onResume();
        bindRegistrationId();
    }

    public void bindRegistrationId() {
        JSONObject jsonObject = new JSONObject();
        // An empty string is the fallback when no registration id is stored.
        String clientId = PreferenceStore.getInstance().preferences.getString("registrationId", "");

        String deviceId = d_2.c(this);
        // When b_2.V1 holds for the stored value, it replaces the value from d_2.c(this).
        if (b_2.V1(clientId)) {
            deviceId = clientId;
        }

        jsonObject.put("registrationId", deviceId);

        // When b_2.S1 holds for the chosen value, the method returns before any request, although
        // the JSON body already holds that value.
        if (b_2.S1(deviceId)) {
            return;
        }

        ApiResponse result = ApiClient.request("/old/message/bindRegistrationId", jsonObject, true);

        if (result != null && result.getCode().equals("20000")) {
        }

        JSON.toJSONString(result);
    }

    @Override
    public void initData() {
        g_2 permissions = new g_2(this);
        permissions.c("android.permission.ACCESS_FINE_LOCATION");
        permissions.d(new LocationCallback(this));
    }

    @Override
    public void onBackPressed() {
        // The preference defaults to true, so the two-press rule applies unless it is stored as
        // false; with false, one press finishes at once.
        if (PreferenceStore.getInstance().preferences.getBoolean("KEY_DOUBLE_CLICK_EXIT", true)) {
            long level = SystemClock.uptimeMillis();
            // Example: lastBackPressTime 0, press at uptime 10000 gives 10000 ≥ 3000, so the time
            // is stored and the toast shown. A press at 11500 gives 1500 < 3000 and finishes. A
            // press at 14000 instead gives 4000 and shows the toast again.
            if (level - lastBackPressTime >= 3000) {
                lastBackPressTime = level;
                Toast.makeText(this, R.string.tip_double_click_exit, Toast.LENGTH_LONG).show();
                return;
            }
        }
        finish();
    }

    /**
     * Resets both icons to normal and both labels to grey, then gives only top the main color. The
     * caller sets the active icon afterwards.
     */
    public final void resetTabs(TextView top) {
        homeIcon.setImageResource(R.mipmap.home_normal);
        userIcon.setImageResource(R.mipmap.user_normal);
        homeLabel.setTextColor(b.g.e.a_2.b(getApplicationContext(), R.color.main_logo_gray));
        userLabel.setTextColor(b.g.e.a_2.b(getApplicationContext(), R.color.main_logo_gray));
        top.setTextColor(b.g.e.a_2.b(getApplicationContext(), R.color.main_color));
    }

    public void animateIcon(ImageView view){
        AnimatorSet set = new AnimatorSet();

        // Both axes scale 1.0 to 1.3 to 0.9 and back to 1.0, so the icon ends at its normal size.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX",
                new float[]{1.0F, 1.3F, 0.9F, 1.0F});
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY",
                new float[]{1.0F, 1.3F, 0.9F, 1.0F});

        // The 500 ms and the linear interpolator apply to both animators, which play together.
        set.setDuration(500);
        set.setInterpolator(new LinearInterpolator());
        //一起执行
        set.play(animator1).with(animator2);
        set.start();
    }
}
