/*
 * Binds the invite-code screen's views into MyInviteCodeActivity's fields and wires its back,
 * close, copy and share controls. onCreate registers this activity on its own view-change notifier
 * around the base onCreate, then sets the layout. Every setContentView overload notifies that
 * notifier, which calls onViewChanged. onViewChanged stores the count, code and QR views and
 * attaches listeners to the controls it finds. It calls initView last, because initView needs
 * those views to be bound.
 */
package com.melvitix.jhsmk.business.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ToastHelper;
import app.common.UserSession;

import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class MyInviteCodeActivity_ extends MyInviteCodeActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MyInviteCodeActivity_() {
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-changed callbacks to this activity while the base class is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The listener is added to the notifier just swapped in, so view changes on this activity
        // reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // The previous notifier is put back before the layout is set, and the following
        // setContentView then triggers the binding.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_my_invite_code);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Each overload notifies after the base call, so the fields are rebound against the
        // content just set.
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups go through the activity's own findViewById, so they see the content view set
        // above.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        inviteNumText = ((TextView) hasViews.internalFindViewById(R.id.tv_invite_num));
        inviteCodeText = ((TextView) hasViews.internalFindViewById(R.id.tv_my_invite_code));
        inviteCodeImage = ((ImageView) hasViews.internalFindViewById(R.id.invite_code));
        // Controls missing from the layout come back null and get no listener.
        View viewById31 = hasViews.internalFindViewById(R.id.doBack);
        View viewById32 = hasViews.internalFindViewById(R.id.ic_close);
        View viewById33 = hasViews.internalFindViewById(R.id.text_copy);
        View viewById34 = hasViews.internalFindViewById(R.id.bt_invite);
        if (viewById31 != null) {
            viewById31.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyInviteCodeActivity_.this.doBack();
                }

            }
            );
        }
        if (viewById32 != null) {
            viewById32.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The close icon finishes directly instead of going through doBack.
                    MyInviteCodeActivity_.this.finish();
                }

            }
            );
        }
        if (viewById33 != null) {
            viewById33.setOnClickListener(new View.OnClickListener() {


                // Copies the code from the current session rather than from the inviteCode field.
                // The clipboard service is cast to the older text ClipboardManager, which the
                // content ClipboardManager extends, so setText stores plain text.
                @Override
                public void onClick(View view) {
                    ((ClipboardManager) MyInviteCodeActivity_.this.getSystemService("clipboard"))
                            .setText(UserSession.getUser().getBase().getInviteCode());
                    // The success toast follows the copy without checking any result.
                    ToastHelper.showSuccessToast("\u590d\u5236\u6210\u529f");
                }

            }
            );
        }
        if (viewById34 != null) {
            viewById34.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyInviteCodeActivity activity = MyInviteCodeActivity_.this;
                    // Shares through the app-wide tip dialog, using the same link as the QR image,
                    // built from the inviteCode that initView set, plus fixed title and message
                    // strings.
                    AppContext.instance.showTipDialog("https://app.invite.example/download?inviteCode=" + activity.inviteCode,
                            "星河卡app", "您的好友邀请您去使用星河卡app");
                }

            }
            );
        }
        // initView runs after every view it reads has been looked up, and it sets up the immersion
        // bar itself.
        initView();
    }

}
