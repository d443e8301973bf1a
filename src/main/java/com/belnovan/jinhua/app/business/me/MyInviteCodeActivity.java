/*
 * Shows the user's invite code, how many people they have invited, and a QR code of a download
 * link that carries the code. `initView` reads the code from `UserSession`, starts the count
 * request, and draws the QR bitmap. Threading comes from the generated subclass: `loadInviteNum`
 * runs in the background, while `showInviteNum` and `onLoadInviteNumFailed` run on the UI thread.
 * A response code of "20000" is the only success case; any other code reports the failure.
 */
package com.belnovan.jinhua.app.business.me;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.common.track.RPTrack;
import com.belnovan.jinhua.app.account.UserSession;
import com.belnovan.jinhua.app.api.ApiResponse;
import com.belnovan.jinhua.app.base.BaseActivity;
import com.belnovan.jinhua.app.network.ApiClient;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import d.h.a.g_2;

public class MyInviteCodeActivity extends BaseActivity {

    public TextView inviteNumView;
    public TextView inviteCodeView;
    public ImageView qrCodeView;
    public String inviteCode = "";

    // Run on a background thread by the generated subclass
    public void loadInviteNum() {
        ApiResponse inviteRst =
                ApiClient.request("/user/base/countInviteNumber", new JSONObject(), false);
        // The literal is compared first, so a null response code takes the failure branch instead
        // of throwing.
        if ("20000".equals(inviteRst.getCode())) {
            showInviteNum(inviteRst);
        } else {
            onLoadInviteNumFailed();
        }
    }

    // Run on the UI thread by the generated subclass
    public void showInviteNum(ApiResponse inviteRst) {
        // Assumes the data object carries an `inviteNum` entry; the label shows whatever string
        // that key maps to.
        inviteNumView.setText(inviteRst.getData().getString("inviteNum"));
    }

    // Run on the UI thread by the generated subclass
    public void onLoadInviteNumFailed() {
        RPTrack.m0(this, "获取邀请人数失败");
    }

    @Override
    public void initView() {
        initImmersionBar();
        inviteCode = UserSession.getUserInfo().getBase().getInviteCode();
        inviteCodeView.setText(inviteCode);

        // Through the subclass this call returns at once, and the QR code is drawn while the
        // request is still pending.
        loadInviteNum();

        String url = "https://app.cardservice.example/download?inviteCode=" + this.inviteCode;
        try {
            //生成二维码
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            // The matrix width and height are read back below, not assumed to be 300, so the pixel
            // buffer always matches the matrix.
            BitMatrix bitMatrix = multiFormatWriter.encode(url, BarcodeFormat.QR_CODE, 300, 300);
            int w = bitMatrix.getWidth();
            int h = bitMatrix.getHeight();
            // New int arrays are all zeros, which in ARGB_8888 is fully transparent, so only the
            // dark modules need to be written.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Row-major index `y * w + x` matches the stride `w` passed to `setPixels`; in
                    // a 300-wide matrix, (2, 1) lands at 302.
                    if (bitMatrix.get(x, y))
                        pixels[y * w + x] = 0xff000000;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            qrCodeView.setImageBitmap(bitmap);
        } catch (Exception e) {
            // An encoding failure leaves the image view empty; the code label and count request
            // are unaffected.
            e.printStackTrace();
        }
    }

    private void initImmersionBar() {
        g_2.n(this).f();
    }

    @Override
    public void initData() {

    }
	
}
