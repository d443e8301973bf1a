package com.melvitix.jhsmk.business.me;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.melvitix.jhsmk.AppTests;

import app.manager.ActivityStack;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import stub.server.ServerState;

/** MyInviteCodeActivity_: the user's invite code, its QR link and how many users bound it (countInviteNumber). */
public class MyInviteCodeTest extends AppTests {

    private static final String PHONE = "13800000000";

    @Before
    public void signIn() throws Exception {
        AppTests.signIn(server, PHONE);
        ActivityStack.instance.activities.clear(); // screens of earlier tests
    }

    /** Two friends bound the user's code: the screen shows the code, a QR picture of its download link and the count 2. */
    @Test
    public void codeAndInviteCountAreShown() throws Exception {
        String code = server.state().userByPhone(PHONE).inviteCode;
        for (String phone : new String[]{"13900000011", "13900000012"}) {
            ServerState.User friend = server.state().addUser(phone, "YWJjMTIzNDU=");
            friend.recommendCode = code;
        }
        MyInviteCodeActivity_ activity = Robolectric.buildActivity(MyInviteCodeActivity_.class).setup().get();
        waitFor(() -> "2".equals(activity.inviteNumText.getText().toString()));
        assertEquals(code, activity.inviteCodeText.getText().toString());
        Bitmap qr = ((BitmapDrawable) activity.inviteCodeImage.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The code is drawn without a quiet zone, so it is read as a pure barcode.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("https://app.invite.example/download?inviteCode=" + code, new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
    }
}
