// Stand-in for the face-verification SDK (ZIM/DTF), which no registry serves: the result of one verification.
package com.dtf.face.api;

public class DTResponse {
    /** 1000 = passed; 1001 system error; 1003 interrupted by the user; 2002 network; 2003 device time; 2006 failed. */
    public int code;
    public String reason;

    public DTResponse() {
    }

    public DTResponse(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
