/*
 * Handles the invite-count response for a MineViewModel. Both outcomes call showSuccess first;
 * success then posts the response's inviteNum field, and failure shows the message as a warning
 * toast.
 */
package app.me.fragment;

import app.common.ToastMessages;
import app.request.callback.ApiCallback;

import com.alibaba.fastjson.JSON;

public class InviteNumCallback implements ApiCallback {
    public final MineViewModel viewModel;

    public InviteNumCallback(MineViewModel mineViewModel) {
        this.viewModel = mineViewModel;
    }

    @Override
    public void onFailure(String str) {
        this.viewModel.showSuccess();
        ToastMessages.showWarningToast(str);
    }

    @Override
    public void onSuccess(String str) {
        this.viewModel.showSuccess();
        // A body that is not a JSON object throws and is handled as a failure, so showSuccess runs
        // twice in that case.
        try {
            this.viewModel.inviteNum.postValue(JSON.parseObject(str).getString("inviteNum"));
        } catch (Exception e) {
            onFailure(e.getMessage());
        }
    }
}
