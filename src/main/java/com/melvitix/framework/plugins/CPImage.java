/*
 * Bridge plugin that gets a photo for the page. Its six entry points cover three CameraHelper
 * paths, capturePhoto, storage and camera, each with and without cropping. The boolean passed to
 * the shared CameraHelper instance chooses cropping. Each method also passes the entity and a
 * callback class specific to its variant, built with this plugin and the entity.
 */
package com.melvitix.framework.plugins;

import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.util.CameraHelper;
import com.melvitix.framework.web.CSIIPlugin;

public class CPImage extends CSIIPlugin  {
    private static final String TAG = "WebBridge-CPImage";
    /**
     * 获取图片，不裁剪
     */
    public void CapturePhoto(PluginEntity _entity) {
        // false means no crop. The Crop variants below pass true to the same helper methods.
        CameraHelper.getInstance().capturePhoto(_entity, false, new CapturePhotoCallback(this, _entity));
    }

    /**
     * 系统照片文件，不裁剪
     */
    public void CapturePhotoStorage(PluginEntity _entity) {
        CameraHelper.getInstance().captureFromStorage(_entity, false, new CapturePhotoStorageCallback(this, _entity));
    }

    /**
     * 在相机拍照，不裁剪
     */
    public void CapturePhotoCamera(PluginEntity _entity) {
        CameraHelper.getInstance().captureFromCamera(_entity, false, new CapturePhotoCameraCallback(this, _entity));
    }

    /**
     * 获取图片，裁剪
     */
    public void CapturePhotoCrop(PluginEntity _entity) {
        CameraHelper.getInstance().capturePhoto(_entity, true, new CapturePhotoCropCallback(this, _entity));
    }

    /**
     * 系统照片文件，裁剪
     */
    public void CapturePhotoCropStorage(PluginEntity _entity) {
        CameraHelper.getInstance().captureFromStorage(_entity, true, new CapturePhotoCropStorageCallback(this, _entity));
    }

    /**
     * 在相机拍照，裁剪
     */
    public void CapturePhotoCropCamera(PluginEntity _entity) {
        CameraHelper.getInstance().captureFromCamera(_entity, true, new CapturePhotoCropCameraCallback(this, _entity));
    }

}
