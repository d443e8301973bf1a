/*
 * Gets a picture for the web page from the gallery, the camera, or a chooser offering both,
 * optionally crops it, and returns it as a base64 JPEG string through a CallBackString. Each entry
 * point builds an intent and hands it to start, which launches it through the activity's
 * ActivityInterface and, on return, picks the image URI. crop then runs a second launch, and
 * encode turns the URI or the cropped bitmap into text. Every camera capture writes to the same
 * cache file, capture.jpg.
 */
package com.melvitix.framework.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;

import com.melvitix.framework.callback.CallBackIntent;
import com.melvitix.framework.callback.CallBackString;
import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.intf.ActivityInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * Pictures for the web page: taken with the camera or chosen from the gallery (or either, by a chooser),
 * optionally cropped, handed back as base64 JPEG ("" when the user gave none). The camera writes to the cache
 * through the FileProvider "&lt;package&gt;.fileprovider".
 */
public class CameraHelper {

    private static final String TAG = "CameraHelper";

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static CameraHelper instance;

    /**
     * FileProvider authority set by init; while it is null, cameraUri derives the authority from
     * the activity's package name.
     */
    private String authority;

    public static CameraHelper getInstance() {
        if (instance == null) {
            instance = new CameraHelper();
        }
        return instance;
    }

    public void init(String packageName) {
        // For package "com.example.app" the authority becomes "com.example.app.fileprovider",
        // which must match a provider declared in the manifest.
        authority = packageName + ".fileprovider";
    }

    /** Gallery or camera, as the user chooses. */
    public void capturePhoto(PluginEntity entity, boolean crop, CallBackString callBack) {
        Activity activity = entity.getActivity();
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooser = Intent.createChooser(pick, "选择图片");
        // The camera is offered as an extra entry in the gallery chooser; if no camera URI could
        // be made, the chooser shows the gallery alone.
        Uri output = cameraUri(activity);
        if (output != null) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent(output)});
        }
        // output is passed on so that start can recognise a camera result, which carries no data
        // URI.
        start(activity, chooser, output, crop, callBack);
    }

    public void captureFromStorage(PluginEntity entity, boolean crop, CallBackString callBack) {
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        start(entity.getActivity(), pick, null, crop, callBack);
    }

    public void captureFromCamera(PluginEntity entity, boolean crop, CallBackString callBack) {
        Activity activity = entity.getActivity();
        Uri output = cameraUri(activity);
        // Without a FileProvider URI the camera has nowhere to write, so the caller gets "" at
        // once.
        if (output == null) {
            callBack.onString("");
            return;
        }
        start(activity, cameraIntent(output), output, crop, callBack);
    }

    private Intent cameraIntent(Uri output) {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The grant flags let the camera app write to and read the app-private cache file behind
        // the content URI.
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return camera;
    }

    private Uri cameraUri(Activity activity) {
        try {
            File dir = new File(activity.getCacheDir(), "camera");
            dir.mkdirs();
            File file = new File(dir, "capture.jpg");
            // Removing the previous capture matters: start treats a non-empty capture.jpg as proof
            // that the camera produced a new picture, so a leftover file would pass for a fresh
            // one.
            file.delete();
            return FileProvider.getUriForFile(activity, authority != null ? authority
                    : activity.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            Logger.error(TAG, "no FileProvider for the camera: " + e.getMessage());
            return null;
        }
    }

    private void start(final Activity activity, Intent intent, final Uri cameraOutput, final boolean crop,
                       final CallBackString callBack) {
        // Results come back only through ActivityInterface's callback form of
        // startActivityForResult, so any other activity gets "" immediately.
        if (!PluginChecker.isActivityInterface(TAG, activity)) {
            callBack.onString("");
            return;
        }
        ((ActivityInterface) activity).startActivityForResult(intent, new CallBackIntent() {
            @Override
            public void onIntent(Intent data) {
                // The gallery returns the chosen image in data.getData(). The camera returns no
                // data URI but fills the cache file, so a non-empty capture.jpg selects
                // cameraOutput. When neither holds, for example after a cancel, uri is null.
                Uri uri = data != null && data.getData() != null ? data.getData()
                        : cameraOutput != null && new File(new File(activity.getCacheDir(), "camera"),
                        "capture.jpg").length() > 0 ? cameraOutput : null;
                if (uri == null) {
                    callBack.onString("");
                } else if (crop) {
                    crop(activity, uri, callBack);
                } else {
                    callBack.onString(encode(activity, uri, null));
                }
            }
        });
    }

    private void crop(final Activity activity, Uri uri, final CallBackString callBack) {
        // Asks a crop activity for a 1:1 selection scaled to 300 by 300 and returned inline as a
        // Bitmap in the "data" extra (return-data), so no output file is needed.
        Intent crop = new Intent("com.android.camera.action.CROP");
        crop.setDataAndType(uri, "image/*");
        crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        crop.putExtra("crop", "true");
        crop.putExtra("aspectX", 1);
        crop.putExtra("aspectY", 1);
        crop.putExtra("outputX", 300);
        crop.putExtra("outputY", 300);
        crop.putExtra("return-data", true);
        ((ActivityInterface) activity).startActivityForResult(crop, new CallBackIntent() {
            @Override
            public void onIntent(Intent data) {
                Bitmap bitmap = data != null && data.getExtras() != null
                        ? (Bitmap) data.getExtras().getParcelable("data") : null;
                // A cancelled or failed crop yields no bitmap and therefore "", and the uncropped
                // picture is not sent in its place.
                callBack.onString(bitmap == null ? "" : encode(activity, null, bitmap));
            }
        });
    }

    /**
     * Exactly one source is used: a null bitmap means the image is decoded from uri; otherwise the
     * given bitmap is compressed directly.
     */
    private String encode(Activity activity, Uri uri, Bitmap bitmap) {
        try {
            if (bitmap == null) {
                InputStream in = activity.getContentResolver().openInputStream(uri);
                // The full-size image is decoded with no downsampling, so a large camera photo
                // produces a large bitmap and a long base64 string.
                bitmap = BitmapFactory.decodeStream(in);
                if (in != null) {
                    in.close();
                }
            }
            if (bitmap == null) {
                return "";
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // JPEG at quality 80; Base64.NO_WRAP omits line breaks, giving one continuous string.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.error(TAG, "picture not read: " + e.getMessage());
            return "";
        }
    }
}
