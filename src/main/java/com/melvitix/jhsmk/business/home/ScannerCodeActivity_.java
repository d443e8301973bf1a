/*
 * Sets up the barcode and QR scanner screen on top of ScannerCodeActivity. After the parent's
 * onCreate has run, setting the scan layout fires onViewChanged. That call binds the views and
 * hooks up the back, torch and pick-image buttons. It then limits a zxing MultiFormatReader to a
 * fixed list of formats, starts the scan-line animation, and prepares the shared CameraManager and
 * an InactivityTimer. The binding depends on an OnViewChangedNotifier that is current only around
 * super.onCreate, and each setContentView overload re-runs it.
 */
package com.melvitix.jhsmk.business.home;

import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melvitix.jhsmk.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.hjq.permissions.XXPermissions;

import app.home.ImagePickPermissionCallback;
import base.app.core.util.camera.CameraManager;
import app.timeout.InactivityTimer;
import app.dialog.PermissionTipDialog;
import app.pool.AppUtils;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("NonConstantResourceId")
public final class ScannerCodeActivity_ extends ScannerCodeActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listener registered during onCreate. Each setContentView overload notifies it, so
     * onViewChanged always looks up views in the layout that was just set.
     */
    public final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    public ScannerCodeActivity_() {
        new HashMap<String, Object>();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets onViewChanged look up views through the HasViews interface. It returns null when an
        // id is not in the current layout, and the null checks below depend on that.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaces, so swapping in null first captures the
        // current one, which is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
        OnViewChangedNotifier.replaceNotifier(annotationHelper);
        // Registration goes to whichever notifier is current. It must therefore come after
        // annotationHelper is installed and before the previous notifier is put back, or
        // onViewChanged would not be called.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate returns. Code in the parent's onCreate
        // therefore runs before any of these view fields are bound.
        setContentView(R.layout.activity_scaner_code);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields are inherited from ScannerCodeActivity. Each stays null if its id is
        // missing from the layout.
        surfaceView = (SurfaceView) hasViews.internalFindViewById(R.id.surfaceView);
        scanLine = (ImageView) hasViews.internalFindViewById(R.id.mQrLineView);
        scanFrame = (ImageView) hasViews.internalFindViewById(R.id.capture_flash);
        containerLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.mContainer);
        cropLayout = (FrameLayout) hasViews.internalFindViewById(R.id.mCropLayout);
        View view_doBack = hasViews.internalFindViewById(R.id.doBack);
        View view_imageFile = hasViews.internalFindViewById(R.id.image_file);

        // The back and image buttons are optional in the layout, hence the null checks. The back
        // button behaves exactly like the system back key.
        if (view_doBack != null) {
            view_doBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        if(scanFrame != null) {
            scanFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // playBeep serves here as the torch state. When it is true the torch is off,
                    // so a click turns the torch on and sets the flag to false; the next click
                    // reverses both. When no camera is open, only the flag and the icon change.
                    if (playBeep) {
                        playBeep = false;
                        CameraManager cameraManager = CameraManager.instance;
                        Camera camera = cameraManager.camera;
                        if (camera != null) {
                            (cameraManager.parameters = camera.getParameters()).setFlashMode("torch");
                            cameraManager.camera.setParameters(cameraManager.parameters);
                        }
                        scanFrame.setImageResource(R.drawable.flash_open);
                    } else {
                        playBeep = true;
                        scanFrame.setImageResource(R.drawable.flash_default);
                        CameraManager cameraManager = CameraManager.instance;
                        Camera camera = cameraManager.camera;
                        if (camera != null) {
                            (cameraManager.parameters = camera.getParameters()).setFlashMode("off");
                            cameraManager.camera.setParameters(cameraManager.parameters);
                        }
                    }
                }
            });
        }

        if (view_imageFile != null) {
            view_imageFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is built on each click but shown only when storage permission is
                    // missing. It is passed to the callback in both cases.
                    PermissionTipDialog tipDialog = new PermissionTipDialog("开启文件访问权限，方便您选择二维码进行识别。");
                    // 未授权时先展示权限说明
                    if (!AppUtils.hasStoragePermission(ScannerCodeActivity_.this)) {
                        tipDialog.showDialog();
                    }
                    // The request is made on each click, even when permission is already held, and
                    // ImagePickPermissionCallback handles the outcome.
                    XXPermissions.with(ScannerCodeActivity_.this).permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .request(new ImagePickPermissionCallback(ScannerCodeActivity_.this, tipDialog));
                }
            });
        }

        initImmersionBar(true);
        // The reader is limited to ten formats: the four retail codes (UPC-A, UPC-E, EAN-13,
        // EAN-8), four more one-dimensional codes (Code 39, Code 93, Code 128, ITF), QR Code and
        // Data Matrix.
        multiFormatReader = new MultiFormatReader();
        Hashtable hints = new Hashtable(2);
        new Vector();
        Vector decodeFormats = new Vector();
        Vector productFormats = new Vector(5);
        productFormats.add(BarcodeFormat.UPC_A);
        productFormats.add(BarcodeFormat.UPC_E);
        productFormats.add(BarcodeFormat.EAN_13);
        productFormats.add(BarcodeFormat.EAN_8);
        // The capacity is 4 + 4 = 8, which matches the four retail formats plus the four added
        // just below.
        Vector oneDFormats = new Vector(productFormats.size() + 4);
        oneDFormats.addAll(productFormats);
        oneDFormats.add(BarcodeFormat.CODE_39);
        oneDFormats.add(BarcodeFormat.CODE_93);
        oneDFormats.add(BarcodeFormat.CODE_128);
        oneDFormats.add(BarcodeFormat.ITF);
        Vector qrCodeFormats = new Vector(1);
        qrCodeFormats.add(BarcodeFormat.QR_CODE);
        Vector dataMatrixFormats = new Vector(1);
        dataMatrixFormats.add(BarcodeFormat.DATA_MATRIX);
        decodeFormats.addAll(oneDFormats);
        decodeFormats.addAll(qrCodeFormats);
        decodeFormats.addAll(dataMatrixFormats);
        // POSSIBLE_FORMATS is the only hint set, so the reader keeps its defaults for everything
        // else.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        multiFormatReader.setHints(hints);

        View lineView = this.scanLine;
        // X stays at full scale while Y grows from 0 to 1 around the default top-left pivot, so
        // the line sweeps down from the top of its view over 1200 ms. A repeat count of -1 is
        // Animation.INFINITE and mode 1 is Animation.RESTART, so each sweep starts again from the
        // top instead of reversing.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, 1.0F, 0.0F, 1.0F);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setRepeatMode(1);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setDuration(1200L);
        lineView.startAnimation(scaleAnimation);

        // CameraManager is a static singleton created on first use and reused after that. Its
        // camera and parameters are therefore shared by every scanner screen.
        if (CameraManager.instance == null) {
            CameraManager.instance = new CameraManager(this);
        }
        // Each time the views are rebound, hasSurface is reset and a fresh InactivityTimer
        // replaces the previous one.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }
}
