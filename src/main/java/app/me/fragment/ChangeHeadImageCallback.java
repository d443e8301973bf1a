/*
 * Handles the avatar-change response for a MineViewModel. Failure text is posted on its
 * errorMessage, and success starts a fresh user-info load so the new image reaches the session.
 */
package app.me.fragment;

import app.request.callback.ApiCallback;

public class ChangeHeadImageCallback implements ApiCallback {
    public final MineViewModel viewModel;

    public ChangeHeadImageCallback(MineViewModel mineViewModel) {
        this.viewModel = mineViewModel;
    }

    @Override
    public void onFailure(String str) {
        this.viewModel.errorMessage.postValue(str);
    }

    @Override
    public void onSuccess(String str) {
        this.viewModel.loadUserInfo();
    }
}
