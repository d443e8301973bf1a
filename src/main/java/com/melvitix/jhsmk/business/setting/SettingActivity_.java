/*
 * Binds the settings layout into SettingActivity's fields and wires every row and button. onCreate
 * registers the activity on its own notifier and sets the layout, which calls onViewChanged
 * through the setContentView overrides. onViewChanged looks up the views and attaches navigation,
 * cache, update and sign-out handlers. It then initialises the notification switch, cache size and
 * version label. Sign-out publishes two request-state updates through the shared
 * BindPhoneViewModel around the POST call.
 */
package com.melvitix.jhsmk.business.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.business.main.VersionChangeActivity_;

import d.e.a.d.setting.BindPhoneViewModel;
import d.e.a.d.setting.PushSwitchListener;
import d.e.a.d.setting.SmsCodeSentCallback;
import app.common.SpUtils;
import app.pool.AppUtils;
import app.request.state.RequestState;
import app.update.UpdateManager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

import okhttp3.Call;

@SuppressLint("NonConstantResourceId")
public final class SettingActivity_ extends SettingActivity implements HasViews, OnViewChangedListener {
   /**
    * Receives the view-changed notification fired by each setContentView override; this activity
    * is its listener once onCreate registers it.
    */
   public final OnViewChangedNotifier bindingHelper;

   public SettingActivity_() {
      OnViewChangedNotifier notifier = new OnViewChangedNotifier();
      this.bindingHelper = notifier;
      new HashMap();
   }

   @Override
   public <T extends View> T internalFindViewById(int id) {
      return this.findViewById(id);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // This activity's notifier is installed only while registering and during super.onCreate,
      // then the previous one is restored.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.bindingHelper);
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
      // Until this call the view fields are null; the override notifies bindingHelper, which fills
      // them in onViewChanged.
      this.setContentView(R.layout.activity_setting);
   }

   @Override
   public void onViewChanged(HasViews hasViews) {
      this.cacheSizeText = (TextView)hasViews.internalFindViewById(R.id.text_cache);
      this.versionText = (TextView)hasViews.internalFindViewById(R.id.tv_change_version);
      this.quitButton = (Button)hasViews.internalFindViewById(R.id.bt_quit);
      this.notifySwitch = (Switch)hasViews.internalFindViewById(R.id.switch_notify);
      this.gestureSwitch = (Switch)hasViews.internalFindViewById(R.id.switch_gesture_setting);
      this.gestureSwitchLayout = (LinearLayout)hasViews.internalFindViewById(R.id.linear_gesture_switch);
      View backView = hasViews.internalFindViewById(R.id.doBack);
      View modifyPhoneView = hasViews.internalFindViewById(R.id.ll_modify_phone);
      View modifyLoginPwdView = hasViews.internalFindViewById(R.id.ll_modify_login_pwd);
      View accountSecurityView = hasViews.internalFindViewById(R.id.ll_account_security);
      View clearCacheView = hasViews.internalFindViewById(R.id.ll_clear_cache);
      View checkUpdateView = hasViews.internalFindViewById(R.id.ll_check_update);
      View changeVersionView = hasViews.internalFindViewById(R.id.ll_change_version);
      if (backView != null) {
         backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               SettingActivity_.this.doBack();
            }
         });
      }

      if (modifyPhoneView != null) {
         modifyPhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The phone-change screen opens through the login-required helper, while the
               // password and version rows below open in a new task.
               AppUtils.startActivityLoginRequired(ChangeBindPhoneActivity_.class);
            }
         });
      }

      if (modifyLoginPwdView != null) {
         modifyLoginPwdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               AppUtils.startActivityNewTask(ResetLoginChooseActivity_.class);
            }
         });
      }

      if (accountSecurityView != null) {
         accountSecurityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               AppUtils.openBrowser("https://app.citycard.example/security/center", true, false);
            }
         });
      }

      if (clearCacheView != null) {
         clearCacheView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               SettingActivity activity = SettingActivity_.this;
               // The cache is cleared before the size is re-read, so the label shows what remains
               // afterwards.
               AppUtils.clearCache();
               activity.cacheSizeText.setText(AppUtils.getCacheSize());
            }
         });
      }

      if (checkUpdateView != null) {
         checkUpdateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A new UpdateManager is created on each click with true for both its constructor
               // flag and the checkUpdate argument.
               UpdateManager updateManager = new UpdateManager(SettingActivity_.this, true);
               updateManager.checkUpdate(true);
            }
         });
      }

      if (changeVersionView != null) {
         changeVersionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               AppUtils.startActivityNewTask(VersionChangeActivity_.class);
            }
         });
      }

      if (this.quitButton != null) {
         this.quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               BindPhoneViewModel model = SettingActivity_.this.viewModel;
               RequestState state = model.state;
               // setValue delivers state 1 and its message to observers synchronously, before the
               // POST starts. The same RequestState object is then changed to 5 with the Call and
               // posted asynchronously.
               state.state = 1;
               state.message = "退出登录中...";
               model.stateLiveData.setValue(state);
               JSONObject params = new JSONObject();
               // An empty JSON body is sent; SmsCodeSentCallback gets the model to handle the
               // sign-out response.
               Call call = APIClient.getInstance().httpPost("/user/base/signOut", params, new SmsCodeSentCallback(model), true);
               // attach the running call to the shared request state
               RequestState callState = model.state;
               callState.state = 5;
               callState.call = call;
               model.stateLiveData.postValue(callState);
            }
         });
      }

      // This repeats the setup in SettingActivity.initView: the switch value is restored before
      // its listener is attached so the restore does not trigger PushSwitchListener.
      this.initImmersionBar(true);
      this.notifySwitch.setChecked(SpUtils.getDefault().getBoolean("switch_notify", false));
      this.notifySwitch.setOnCheckedChangeListener(PushSwitchListener.INSTANCE);
      this.cacheSizeText.setText(AppUtils.getCacheSize());
      boolean versionChange = SpUtils.getDefault().getBoolean("version_change", true);
      TextView versionTextView = this.versionText;
      String versionLabel;
      // version_change defaults to true, so with nothing stored the first label is shown.
      if (versionChange) {
         versionLabel = "切换长辈版";
      } else {
         versionLabel = "切换常规版";
      }

      versionTextView.setText(versionLabel);
   }

   @Override
   public void setContentView(int layoutResId) {
      super.setContentView(layoutResId);
      this.bindingHelper.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view, ViewGroup.LayoutParams params) {
      super.setContentView(view, params);
      this.bindingHelper.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view) {
      super.setContentView(view);
      this.bindingHelper.notifyViewChanged(this);
   }
}
