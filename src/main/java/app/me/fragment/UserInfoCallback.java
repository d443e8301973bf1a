/*
 * Handles a response that leads to a user-info reload on a MineViewModel. Success calls
 * loadUserInfo; failure ends loading and shows the message as a warning toast.
 */
package app.me.fragment;

import app.common.ToastMessages;
import app.request.callback.ApiCallback;

public class UserInfoCallback implements ApiCallback {
    public final MineViewModel viewModel;

    public UserInfoCallback(MineViewModel mineViewModel) {
        this.viewModel = mineViewModel;
    }

    @Override
    public void onFailure(String str) {
        this.viewModel.showSuccess();
        ToastMessages.showWarningToast(str);
    }

    @Override
    public void onSuccess(String str) {
        this.viewModel.loadUserInfo();
    }
}
