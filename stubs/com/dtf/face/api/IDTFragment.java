// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's scan page, with only the members the project's code uses.
package com.dtf.face.api;

import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.Map;

public interface IDTFragment extends IDTFragmentCallBack {
    interface ICloseCallBack {
        void onClose();

        void onBack();
    }

    interface IDTCallBack {
        void onFaceRegionChange(Map<String, Object> map);

        void onElderAudioSwitch(boolean enable);
    }

    void setCloseCallBack(ICloseCallBack callBack);

    void setDTCallBack(IDTCallBack callBack);

    void onUILoadSuccess();

    FrameLayout getCameraContainer();

    FrameLayout getPhotinusContainer();

    void onCameraPreviewEnd();

    void onPhotinusBegin();

    void onPhotinusColorUpdate(int color);

    void onPhotinusEnd();

    void onPhotinusInterrupt();

    void onVerifyBegin();

    void onVerifyEnd();

    void onCameraSizeChanged(double width, double height);

    void onFaceTipsUpdateFace(String primary, String secondary, Bundle extras);

    void onTimeChanged(int remaining, int total);

    void onRetry(int retryCount);

    boolean hasShowMessageBox();

    boolean onMessageBoxShow(String title, String content, String ok, String cancel, String code, IDTUICallBack.MessageBoxCallBack callBack);

    void hideMessageBox();

    boolean onBackPressed();
}
