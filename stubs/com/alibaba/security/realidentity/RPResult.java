// Stand-in for the Aliyun real-person (RP) SDK, which no registry serves.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT
}
