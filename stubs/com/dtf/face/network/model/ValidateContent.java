// Stand-in for the face-verification SDK (DTF/ZIM), which no registry serves: a plain stand-in of the identity
// service's validate request, with only the members the project's code uses.
package com.dtf.face.network.model;

public class ValidateContent {
    public String content;
    public String behavLog;
    public String contentSig;
    public String behavLogSig;
    public String bisToken;
}
