/*
 * Shows the user's invite code as text and as a QR image, and requests the number of users it has
 * invited. initViewModel fetches the activity-scoped MineViewModel and observes its inviteNum with
 * a text observer. initView fills the code from the session and sends the count request. It reads
 * views that a subclass must bind before calling it, and the view model set in initViewModel.
 */
package com.melvitix.jhsmk.business.me;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import app.me.fragment.InviteCodeTextObserver;
import app.me.fragment.InviteNumCallback;
import app.me.fragment.MineViewModel;
import app.request.state.RequestState;
import app.common.UserSession;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.api.http.APIClient;

import okhttp3.Call;
import app.pool.AppUtils;

@SuppressLint("NonConstantResourceId")
public class MyInviteCodeActivity extends BaseActivity {

    public TextView inviteNumText;

    public MineViewModel viewModel;

    @Override
    public ViewModel initViewModel() {
        viewModel = AppUtils.getActivityViewModel(this, MineViewModel.class);
        viewModel.inviteNum.observe(this, new InviteCodeTextObserver(this));
        return viewModel;
    }

    @Override
    public void initData() {

    }


    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        initImmersionBar(false);
        inviteCode = UserSession.getUser().getBase().getInviteCode();
        inviteCodeText.setText(inviteCode);
        String url = "https://app.invite.example/download?inviteCode=" + inviteCode;
        try {
            // A failure to build the 400 by 400 QR bitmap is only logged, leaving the image empty
            // while the rest of the screen still loads.
            inviteCodeImage.setImageBitmap(AppUtils.createQrCode(url, 400, 400));
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewModel.showLoading();
        JSONObject params = new JSONObject();
        // The count request sends an empty JSON body, and its answer goes to InviteNumCallback
        // together with the view model.
        Call call = APIClient.getInstance().httpPost("/user/base/countInviteNumber", params, new InviteNumCallback(viewModel), true);
        RequestState requestState = viewModel.state;
        // The returned Call and state code 5 are stored in the view model's shared RequestState
        // and posted, so stateLiveData observers receive them.
        requestState.state = 5;
        requestState.call = call;
        viewModel.stateLiveData.postValue(requestState);
    }

    public TextView inviteCodeText;

    public ImageView inviteCodeImage;

    public String inviteCode = "";
}
