// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's capture states, with only the members the project's code uses.
package com.dtf.face;

public enum WorkState {
    INIT, FACE_CAPTURING, FACE_COMPLETED, PAUSE, RET, PHOTINUS
}
