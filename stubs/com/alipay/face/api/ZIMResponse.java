// Stand-in for the face-verification SDK (ZIM facade), which no registry serves.
package com.alipay.face.api;

import com.dtf.face.api.DTResponse;

public class ZIMResponse extends DTResponse {
    public ZIMResponse(int code, String reason) {
        super(code, reason);
    }
}
