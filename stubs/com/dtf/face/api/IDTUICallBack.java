// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's UI callbacks, with only the members the project's code uses.
package com.dtf.face.api;

public interface IDTUICallBack {
    interface MessageBoxCallBack {
        void onOK();

        void onCancel();
    }
}
