/*
 * Handles an avatar upload response. Success reads the uploaded file's abstract path and passes it
 * to changeHeadImage, which starts the second request of the avatar change; failure posts the
 * message on errorMessage.
 */
package app.me.fragment;

import app.request.callback.ApiCallback;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.bean.UploadPhoto;

public class UploadPhotoCallback implements ApiCallback {
    public final MineViewModel viewModel;

    public UploadPhotoCallback(MineViewModel mineViewModel) {
        this.viewModel = mineViewModel;
    }

    @Override
    public void onFailure(String str) {
        this.viewModel.errorMessage.postValue(str);
    }

    @Override
    public void onSuccess(String str) {
        try {
            // A parse error is handled as a failure, so its message also ends up on errorMessage.
            this.viewModel.changeHeadImage(((UploadPhoto) JSON.parseObject(str, UploadPhoto.class)).getAbstractPath());
        } catch (Exception e) {
            onFailure(e.getMessage());
        }
    }
}
