/*
 * Shows the signed-in user's profile from UserSession and uploads a new avatar. initViewModel gets
 * the activity-scoped MineViewModel and observes its userInfoStatus and errorMessage. initView
 * calls refreshUserInfo, which fills the avatar, nickname and masked phone, and also the masked
 * name and certificate number when the user is real-name verified. openImagePicker requests
 * storage permission and starts the picker with request code 23. onActivityResult handles only
 * that code: it re-encodes the chosen image as JPEG, lowering quality until the file is at most
 * 1024 KB or quality reaches 10, then uploads it as multipart. The upload's Call is stored in the
 * view model's RequestState.
 */
package com.melvitix.jhsmk.business.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.api.http.ApiCallbackAdapter;
import com.melvitix.jhsmk.bean.User;
import com.melvitix.jhsmk.utils.GlideLoader;
import com.melvitix.jhsmk.widget.CircleImageView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.ImagePicker;
import app.pool.AppUtils;

import app.me.fragment.MeDialogObserver;
import app.me.fragment.MeErrorObserver;
import app.me.fragment.MineViewModel;
import app.me.fragment.UploadPhotoCallback;
import app.dialog.ConfirmDialog;
import app.dialog.NicknameDialog;
import app.dialog.PhotoDialog;
import app.common.ToastMessages;
import app.common.UserSession;
import app.request.state.RequestState;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 我的
 */

@SuppressLint("NonConstantResourceId")
public class MeActivity extends BaseActivity {
    //选择的照片
    public ArrayList<String> selectedImages = new ArrayList<>();
    public PhotoDialog photoHelper = null;
    public static final int DEFAULT_STATE = 0;
    //view model对象
    public MineViewModel viewModel;
    //用户头像对象
    public CircleImageView avatarView;
    //用户手机号码对象
    public TextView phoneText;
    //用户昵称对象
    public TextView nickNameText;
    //是否实名对象
    public TextView notCertifiedText;

    //昵称
    public String nickName = "";

    /**
     * Both permission callbacks dismiss it and set it to null if it is present.
     */
    public ConfirmDialog loadingDialog = null;

    public NicknameDialog nickNameDialog = null;

    //真实姓名
    public TextView realNameText;

    //认证证件类型
    public TextView certTypeText;

    //身份证号
    public TextView certNoText;

    //实名信息对象
    public TextView realNameTypeText;

    @Override
    public ViewModel initViewModel() {

        viewModel = AppUtils.getActivityViewModel(this, MineViewModel.class);

        viewModel.userInfoStatus.observe(this, new MeDialogObserver(this));

        viewModel.errorMessage.observe(this, new MeErrorObserver(this));

        return viewModel;
    }

    @Override
    public void initData() {
    }

    @SuppressLint("SetTextI18n")
    public void refreshUserInfo() {
        User user = UserSession.getUser();
        // Without base info nothing is touched, so the values shown before remain.
        if (user.getBase() == null) {
            return;
        }
        String phone = user.getBase().getMobileNo();// 手机号
        String avatarPath = user.getBase().getImageUrl();
        // A null avatar URL skips loading and leaves what the image view already shows. A failed
        // load falls back to the default face.
        if (avatarPath != null) {
            Glide.with(this).load(avatarPath)
                    .placeholder(R.drawable.widget_default_face)
                    .error(R.drawable.widget_default_face)
                    .into(avatarView);
        }
        nickName = user.getBase().getNickName();//昵称
        nickNameText.setText(nickName);
        // Keeps the first three characters and everything from index 7 around four stars:
        // 12345678901 becomes 123****8901. Numbers of seven characters or fewer show nothing.
        if (phone != null && phone.length() > 7) {
            phoneText.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        } else {
            phoneText.setText("");
        }

        if(UserSession.isRealNameVerified()){   //实名信息完善
            //真实姓名
            String realName = user.getRealName().getName();

            if (AppUtils.isEmpty(realName)) {
                realNameText.setText("");
            } else {
                // Names shorter than three characters keep the first character plus one star (AB
                // gives A*, A gives A*). Longer names keep the first and last characters around a
                // single star, whatever their length (ABCD gives A*D).
                if (realName.length() < 3) {
                    realNameText.setText(realName.charAt(0) + "*");
                } else {
                    realNameText.setText(realName.charAt(0) + "*" + realName.charAt(realName.length() - 1));
                }
            }

            //证件类型
            String certType = user.getRealName().getCertTypeDesc();
            certTypeText.setText(certType);

            //身份证号
            String idCard = user.getRealName().getCertNo();
            if (AppUtils.isEmpty(idCard)) {
                certNoText.setText("");
            }else if(idCard.length() > 8){
                idCard = idCard.substring(0, 4) + "****" + idCard.substring(idCard.length() - 4);
                certNoText.setText(idCard);
            }else{
                certNoText.setText("");
            }

            //实名认证信息
            realNameTypeText.setVisibility(View.VISIBLE);
            String realNameType = user.getRealName().getRealNameTypeDesc();
            realNameTypeText.setText(realNameType);

            notCertifiedText.setVisibility(View.GONE);

        }else{    //实名信息没有完善
            //真实姓名
            realNameText.setText("");

            //证件类型
            certTypeText.setText("");

            //身份证号
            certNoText.setText("");

            //实名认证
            realNameTypeText.setVisibility(View.GONE);

            // The not-certified hint is visible exactly when the verification details are cleared.
            notCertifiedText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initView() {
        initImmersionBar(true);

        refreshUserInfo();
    }

    /**
     * 打开相册
     */
    public final void openImagePicker(){
        // The callbacks run later. Both clear loadingDialog, so no dialog is left open however the
        // request ends.
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }

                        // The picker opens only when every requested permission was granted; a
                        // partial grant does nothing further.
                        if (all) {
                            //图片选择器
                            ImagePicker.getInstance()
                                    .setTitle("图片选择")//设置标题
                                    .showCamera(true)
                                    .showImage(true)
                                    .showVideo(false)
                                    .setSingleType(true)
                                    .setMaxCount(1)
                                    .setImageLoader(new GlideLoader());
                            Intent intent = new Intent(MeActivity.this, ImagePickerActivity.class);
                            // Request code 23 is the value onActivityResult checks for.
                            startActivityForResult(intent, 23);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }

                        if (never) {
                            // never means the user chose not to be asked again, so the permission
                            // can only be granted manually, and a longer message is shown instead
                            // of a toast.
                            AppUtils.showMessage("需要开启本应用对您手机的拍照权限和读写权限，请手动授予");
                        } else {
                            ToastMessages.showErrorToast("权限被拒绝，无法进行头像选择操作");
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first so its own result handling is kept. Any request code other than 23
        // stops here.
        if (requestCode != 23) {//照片
            return;
        }

        // A cancelled pick, or any result other than RESULT_OK, does nothing.
        if (resultCode == RESULT_OK) {
            /**
             * 多张图片的硬盘路径
             */
            selectedImages = data.getStringArrayListExtra("selectItems");
            // Only the first selected path is used, matching the picker's limit of one item.
            File cameraFile = new File(selectedImages.get(0));
            Bitmap cameraBitmap = BitmapFactory.decodeFile(selectedImages.get(0));
            // The copy goes into a cityservice folder at the external storage root under the
            // original file name, replacing any earlier file with that name.
            String path_compressPic = Environment.getExternalStorageDirectory() + File.separator + "cityservice";
            File f = new File(path_compressPic);
            if (!f.exists()) {
                f.mkdir();
            }
            path_compressPic = path_compressPic+ File.separator;
            File compressedPic = new File(path_compressPic + cameraFile.getName());

            // t is the JPEG quality, starting at 100.
            int t = 100;
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(compressedPic));
                cameraBitmap.compress(Bitmap.CompressFormat.JPEG, t, bos);
                bos.flush();
                bos.close();

                // 逐步降低质量直到不超过 1MB，最低质量为 10
                while(compressedPic.length()/1024 > 1024 && t > 10){
                    // Example: a 3000 KB file at quality 100 is re-encoded at 90, 80 and so on
                    // until it reaches 1024 KB or less. At most nine re-encodes happen, the last
                    // at quality 10. The integer KB division lets a file up to 1023 bytes over
                    // 1024 KB end the loop.
                    if(t > 10) t -= 10;
                    else t = 10;
                    // Each pass reopens the file for writing, which truncates it, so length() then
                    // measures only the new encoding.
                    bos = new BufferedOutputStream(new FileOutputStream(compressedPic));
                    cameraBitmap.compress(Bitmap.CompressFormat.JPEG, t, bos);
                    bos.flush();
                    bos.close();
                }
            } catch (Exception e) {
                e.getMessage();
                ToastMessages.showErrorToast("头像处理失败");
                // On any failure there is no upload and loading is not started.
                return;
            } finally {
                // This second close covers an exception thrown between opening and closing. Any
                // exception from it is ignored.
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (Exception ignored) {
                    }
                }
            }

            startLoading();

            // 上传头像
            MineViewModel model = this.viewModel;
            // params stays empty, so the loop below adds no form fields. It is still passed to
            // buildHeaders.
            JSONObject params = new JSONObject();
            APIClient client = APIClient.getInstance();
            UploadPhotoCallback callback = new UploadPhotoCallback(model);
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            for (String key : params.keySet()) {
                bodyBuilder.addFormDataPart(key, params.getString(key));
            }
            // The file part is named multipartFile and carries the compressed file's name.
            bodyBuilder.addFormDataPart("multipartFile", compressedPic.getName(),
                    RequestBody.create(MediaType.parse("image/png"), compressedPic));
            MultipartBody body = bodyBuilder.build();
            Request request = new Request.Builder().headers(client.buildHeaders(params, false, true)).post(body)
                    .tag("httpDefault")
                    .url(System.getProperty("citycard.server", "https://api.cityservice.example") + "/appUpload/fastDFS")
                    .build();
            // Builds the call directly on APIClient's OkHttp client, with headers from
            // buildHeaders and the multipart body.
            Call call = client.client.newCall(request);
            // The upload runs asynchronously, and UploadPhotoCallback receives the result through
            // ApiCallbackAdapter.
            call.enqueue(new ApiCallbackAdapter(client, callback));
            // As with the invite-code request, the shared RequestState is set to 5 with this call
            // and posted to stateLiveData.
            RequestState state = model.state;
            state.state = 5;
            state.call = call;
            model.stateLiveData.postValue(state);
        }
    }
}
