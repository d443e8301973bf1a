/*
 * Subclass of BindInviteCodeActivity that binds its views, validates taps on the bind button and
 * moves work between threads. onCreate makes this activity the listener of its own notifier, so
 * setContentView fills the fields, attaches click handlers and then calls initView. A bind tap
 * runs three checks, in order: empty input, the RPTrack.L() test, then submit. Only a passing tap
 * shows the wait dialog and calls bindInviteCode. That override runs the parent's blocking request
 * on a background executor. The parent then calls showBindError or onBindSuccess, and these
 * overrides post the parent versions to the UI thread, where the dialog is hidden and the screen
 * may close.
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

import java.util.HashMap;

public final class BindInviteCodeActivity_
  extends BindInviteCodeActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Receives this activity as listener in onCreate and is notified by every setContentView
   * variant.
   */
  public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
  
  public BindInviteCodeActivity_()
  {
    new HashMap();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier localActivityInjector = this.viewBinder;
    // The activity's own notifier stands in while the listener registers, and the previous one is
    // put back after super.onCreate.
    OnViewChangedNotifier prevInjector = OnViewChangedNotifier.replaceNotifier(localActivityInjector);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(prevInjector);
    // This call triggers onViewChanged, so fields are null before it.
    setContentView(R.layout.activity_bind_invite_code);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.inviteCodeInput = ((EditText)hasViews.internalFindViewById(R.id.et_invite_code));
    this.boundCodeText = ((TextView)hasViews.internalFindViewById(R.id.tv_has_bind));
    this.boundTipText = ((TextView)hasViews.internalFindViewById(R.id.tv_has_bind_tip));
    this.bindButton = ((Button)hasViews.internalFindViewById(R.id.bt_bind));
    View closeView = hasViews.internalFindViewById(R.id.common_close);
    if (this.bindButton != null) {
      this.bindButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View arg0)
        {
          String _recommendCode = BindInviteCodeActivity_.this.inviteCodeInput.getText().toString();
          // Only zero length is rejected here, so input of spaces alone still goes to the server.
          if (_recommendCode.length() == 0) {
            RPTrack.m0(BindInviteCodeActivity_.this, "请输入验证码");
          } else if (!RPTrack.L()) {
            BindInviteCodeActivity_.this.showToastForKeyBord(R.string.tip_network_error);
          } else {
            // The dialog opened here is closed by whichever result method the request reaches.
            BindInviteCodeActivity_.this.showWaitDialog("正在提交");
            BindInviteCodeActivity_.this.bindInviteCode(_recommendCode);
          }
        }
      });
    }
    if (closeView != null) {
      closeView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View arg0)
        {
          BindInviteCodeActivity_.this.finish();
        }
      });
    }
    // Runs after all fields are assigned, since initView changes their visibility.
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
  public void bindInviteCode(final String recommendCode)
  {
    // Runs the request off the UI thread with zero delay.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

		@Override
		public void execute() {
			try {
                // Any throwable goes to the thread's default uncaught handler, not to the
                // executor.
                BindInviteCodeActivity_.super.bindInviteCode(recommendCode);
            } catch (Throwable localThrowable) {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
            }
		}
    });
  }
  
  @Override
  public void showBindError(final ApiResponse apiResponse)
  {
    // The parent version hides the dialog and touches views, so it is posted to the UI thread with
    // no delay.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        BindInviteCodeActivity_.super.showBindError(apiResponse);
      }
    }, 0L);
  }
  
  @Override
  public void onBindSuccess()
  {
    // Also runs on the UI thread, because the parent version hides the dialog, shows the message
    // and finishes the activity.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        BindInviteCodeActivity_.super.onBindSuccess();
      }
    }, 0L);
  }
}
