/*
 * Binds the profile screen's views once its layout is inflated, and wires their click actions to
 * the base activity's fields and methods. onCreate swaps in this activity's view-change notifier
 * around the base onCreate, then sets the layout. Each setContentView overload notifies that
 * notifier, which calls onViewChanged on this activity. onViewChanged looks up the avatar and text
 * views and attaches listeners to the back, avatar, nickname, certification and close controls. It
 * then runs the immersion bar setup and the base initView, so initView sees the bound fields.
 */
package com.melvitix.jhsmk.business.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.me.fragment.MeLoadingListener;
import app.me.fragment.MeDialogCallback;
import app.dialog.NicknameDialog;
import app.dialog.ConfirmDialog;
import app.manager.ActivityStack;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.auth.UserAuthChooseActivity_;
import com.melvitix.jhsmk.widget.CircleImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import app.pool.AppUtils;

@SuppressLint("NonConstantResourceId")
public final class MeActivity_ extends MeActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MeActivity_() {
        super();
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-changed callbacks to this activity while the base class is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The registration goes to the notifier swapped in on the line above, so this activity
        // listens to onViewChangedNotifier_ rather than to the outer notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back after super.onCreate keeps later registrations made
        // elsewhere off this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here, after the notifier is restored, fires notifyViewChanged, so
        // onViewChanged binds the views.
        setContentView(R.layout.activity_me);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Every way of setting content ends with a notification, so the views are rebound
        // whichever overload the base class uses.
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
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null if the layout lacks the id. The text fields are stored as found,
        // while the click targets below are wired only when present.
        avatarView = ((CircleImageView) hasViews.internalFindViewById(R.id.iv_avatar));
        nickNameText = ((TextView) hasViews.internalFindViewById(R.id.tv_me_base_info_nickname));
        phoneText = ((TextView) hasViews.internalFindViewById(R.id.tv_me_base_info_phone));
        realNameText = ((TextView) hasViews.internalFindViewById(R.id.tv_me_base_info_name));
        certTypeText = ((TextView) hasViews.internalFindViewById(R.id.tv_me_base_info_id_type));
        certNoText = ((TextView) hasViews.internalFindViewById(R.id.tv_me_base_info_idno));
        realNameTypeText = ((TextView) hasViews.internalFindViewById(R.id.tv_me_base_info_auth));
        notCertifiedText = ((TextView) hasViews.internalFindViewById(R.id.tv_me_base_info_to_auth));
        View viewById114 = hasViews.internalFindViewById(R.id.doBack);
        View viewById115 = hasViews.internalFindViewById(R.id.linear_modify_photo);
        View viewById116 = hasViews.internalFindViewById(R.id.linear_modify_nickName);
        View viewById117 = hasViews.internalFindViewById(R.id.btn_back);
        if (viewById114!= null) {
            viewById114.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MeActivity_.this.doBack();
                }

            }
            );
        }
        if (viewById115 !=null) {
            viewById115.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MeActivity activity = MeActivity_.this;
                    // Ask for camera and file permission before changing the avatar
                    if (!AppUtils.hasStoragePermission(activity)) {
                        (activity.loadingDialog = new ConfirmDialog("\u5f00\u542f\u62cd\u7167\u6743\u9650\u548c\u8bbf\u95ee\u6587\u4ef6\u6743\u9650\uff0c\u65b9\u4fbf\u60a8\u4fee\u6539\u5934\u50cf\u3002"))
                                .showDialog();
                        // The listener is attached after showDialog returns, to the same instance
                        // kept in loadingDialog, and MeDialogCallback is given the activity.
                        activity.loadingDialog.listener = new MeDialogCallback(activity);
                    } else {
                        // With the permission already granted, the picker opens directly without
                        // any dialog.
                        activity.openImagePicker();
                    }
                }

            }
            );
        }
        if (viewById116 !=null) {
            viewById116.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MeActivity activity = MeActivity_.this;
                    // Any earlier nickname dialog is dismissed and cleared first, so at most one
                    // is tracked at a time.
                    DialogFragment previousDialog = activity.nickNameDialog;
                    if (previousDialog != null) {
                        previousDialog.dismiss();
                        activity.nickNameDialog = null;
                    }
                    // The new dialog is seeded with the current nickname held by the base
                    // activity.
                    NicknameDialog nickNameDialog = new NicknameDialog(activity.nickName);
                    activity.nickNameDialog = nickNameDialog;
                    // The dialog is shown on the top activity from ActivityStack, which must be an
                    // AppCompatActivity or the cast throws.
                    FragmentManager supportFragmentManager = ((AppCompatActivity) ActivityStack.instance.getTopActivity()).getSupportFragmentManager();
                    // Showing after the state is saved would throw IllegalStateException. In that
                    // case the dialog is tracked in nickNameDialog but not shown.
                    if (!supportFragmentManager.isStateSaved()) {
                        // Running pending transactions first lets isAdded see a show that is still
                        // queued, so the same dialog is not added twice under the tag.
                        supportFragmentManager.executePendingTransactions();
                        if (!nickNameDialog.isAdded()) {
                            nickNameDialog.show(supportFragmentManager, "dialog_tip");
                        }
                    }
                    // The listener is attached even when the dialog was not shown.
                    activity.nickNameDialog.listener = new MeLoadingListener(activity);
                }

            }
            );
        }
        if (notCertifiedText !=null) {
            notCertifiedText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Opens the certification choice screen as a new task through AppUtils.
                    AppUtils.startActivityNewTask(UserAuthChooseActivity_.class);
                }

            }
            );
        }
        if (viewById117 !=null) {
            viewById117.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MeActivity_.this.finish();
                }

            }
            );
        }
        // The immersion bar is set up with the flag true, then initView runs, once all fields
        // above are bound.
        initImmersionBar(true);
        initView();
    }

}
