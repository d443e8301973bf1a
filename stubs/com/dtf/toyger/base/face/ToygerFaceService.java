// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's face engine (the native liveness engine cannot be had: init answers false), with only the members the project's code uses.
package com.dtf.toyger.base.face;

import android.content.Context;

public class ToygerFaceService {
    public ToygerFaceCallback callback;

    public boolean init(Context context, boolean highQuality, ToygerFaceCallback callback) {
        this.callback = callback;
        return false;
    }

    public void updateNativeState(int state, String extra) {
    }

    public void reset() {
    }

    public void release() {
        callback = null;
    }
}
