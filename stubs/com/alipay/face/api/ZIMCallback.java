// Stand-in for the face-verification SDK (ZIM facade), which no registry serves.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
