/*
 * Checks the avatar change on MeActivity_ against the stub server. The signed-in user taps the
 * photo row, and the picker request is answered with a JPEG the test writes itself. The test then
 * waits until the server's image URL and the session profile agree, and compares the uploaded
 * bytes with the file the app sent.
 */
package com.melvitix.jhsmk.business.me;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;

import app.common.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import stub.server.ServerState;

/** Avatar on MeActivity_: a picture picked is uploaded, set as the head image and shown in the reloaded profile. */
public class AvatarTest extends AppTests {

    private static final String PHONE = "13800000000";

    /** The seeded user signs in (as NfcReadTest does) and has given the app access to storage. */
    @Before
    public void signIn() throws Exception {
        AppTests.signIn(server, PHONE);
        Application app = RuntimeEnvironment.getApplication();
        // Adds a shadow external storage directory, which is where the file sent is later looked
        // up.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    /** The picture chosen in the picker is uploaded (compressed), becomes the user's avatar and the profile shows it. */
    @Test
    public void pickedPictureBecomesTheAvatar() throws Exception {
        MeActivity_ activity = Robolectric.buildActivity(MeActivity_.class).setup().get();
        activity.findViewById(R.id.linear_modify_photo).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 40x40 bitmap is saved as a JPEG at quality 95, so the picker result names a
            // real, decodable image.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getAbsolutePath());
        // Answers the picker as a successful result whose "selectItems" list holds the one chosen
        // path.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", chosen));

        ServerState.User user = server.state().userByPhone(PHONE);
        // The emptiness check keeps the wait from passing while both URLs are still empty, before
        // the upload and the profile reload.
        waitFor(() -> !user.imageUrl.isEmpty() && user.imageUrl.equals(UserSession.getUser().getBase().getImageUrl()));
        // The upload id is the URL's last path segment, for example ".../files/abc" gives "abc".
        String id = user.imageUrl.substring(user.imageUrl.lastIndexOf('/') + 1);
        // The bytes compared come from the copy under cityservice on external storage, not the
        // cache original, since what is uploaded is the compressed copy.
        File sent = new File(Environment.getExternalStorageDirectory(), "cityservice/IMG_1.jpg");
        assertArrayEquals(Files.readAllBytes(sent.toPath()), server.state().uploads.get(id).data);
    }
}
