// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's face-engine callback, with only the members the project's code uses.
package com.dtf.toyger.base.face;

public interface ToygerFaceCallback {
}
