// Stand-in for the Aliyun real-person (RP) SDK, which no registry serves.
package com.alibaba.security.realidentity;

public abstract class RPEventListener {
    public abstract void onFinish(RPResult result, String code, String msg);
}
