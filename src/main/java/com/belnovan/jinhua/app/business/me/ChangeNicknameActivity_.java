/*
 * Subclass of ChangeNicknameActivity that binds the title, input, confirm and back views, then
 * calls initView. onCreate makes this activity the listener of its own notifier, and each
 * setContentView variant notifies it, so the fields exist only after the layout is set. A confirm
 * tap with a non-empty nickname shows the wait dialog and calls changeNickname. That override runs
 * the parent's blocking request on a background executor. The parent then calls onNicknameChanged,
 * whose override posts the parent version to the UI thread, where the dialog is hidden and the
 * session may be updated.
 */
package com.belnovan.jinhua.app.business.me;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.api.ApiResponse;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import shared.util.core.common.text.check.TextChecks;

import java.util.HashMap;

public final class ChangeNicknameActivity_
  extends ChangeNicknameActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Receives this activity as listener in onCreate and is notified on each content change.
   */
  public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
  
  public ChangeNicknameActivity_()
  {
    new HashMap();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier localActivityInjector = this.viewBinder;
    // Registration goes to this activity's notifier, and the previous notifier comes back after
    // super.onCreate.
    OnViewChangedNotifier prevInjector = OnViewChangedNotifier.replaceNotifier(localActivityInjector);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(prevInjector);
    // Triggers onViewChanged, which fills the fields.
    setContentView(R.layout.activity_change_nickname);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.titleText = ((TextView)hasViews.internalFindViewById(R.id.tv_navigation_label));
    this.nicknameInput = ((EditText)hasViews.internalFindViewById(R.id.et_nickname));
    this.confirmButton = ((Button)hasViews.internalFindViewById(R.id.bt_confirm));
    View backView = hasViews.internalFindViewById(R.id.do_back);
    if (this.confirmButton != null) {
      this.confirmButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View arg0)
        {
          String nickname = ChangeNicknameActivity_.this.nicknameInput.getText().toString();
          // Empty input only shows a prompt and sends nothing.
          if (TextChecks.isEmpty(nickname))
          {
            RPTrack.m0(ChangeNicknameActivity_.this, "请输入昵称");
          }
          else
          {
            // The wait dialog goes up before the background call and is hidden in
            // onNicknameChanged.
            ChangeNicknameActivity_.this.showWaitDialog();
            ChangeNicknameActivity_.this.changeNickname(nickname);
          }
        }
      });
    }
    if (backView != null) {
      backView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View arg0)
        {
          // Uses the same path as the system back key, which just finishes.
          ChangeNicknameActivity_.this.onBackPressed();
        }
      });
    }
    // Runs after binding, since initView writes to titleText and nicknameInput.
    initView();
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.viewBinder.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.viewBinder.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.viewBinder.notifyViewChanged(this);
  }
  
  @Override
  public void onNicknameChanged(final String nickname, final ApiResponse apiResponse)
  {
    // Posted to the UI thread because the parent version hides the dialog, shows messages and
    // finishes.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        ChangeNicknameActivity_.super.onNicknameChanged(nickname, apiResponse);
      }
    }, 0L);
  }
  
  @Override
  public void changeNickname(final String nickname)
  {
    // Runs the blocking request with zero delay on a background thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

		@Override
		public void execute() {
			try {
                ChangeNicknameActivity_.super.changeNickname(nickname);
            } catch (Throwable localThrowable) {
                // Any throwable goes to the default uncaught handler of the current thread.
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
            }
		}
    });
  }
  
}
