/*
 * Holds a status code and text from StatusApi and answers whether each wallet service is usable
 * for that code. Which codes count depends on the CoreUtils brand check. Under isXiaomi() several
 * nonzero codes are accepted, while for the other listed brands the specific service flags need 0.
 * A device matching no check gets false from every flag.
 */
package com.elterix.transit.oem.status;

import com.elterix.transit.oem.CoreUtils;

/**
 * 查询状态返回的实体类
 */
public class Status {

    /**
     * 状态编码
     */
    private int code;

    /**
     * 状态描述
     */
    private String desc;

    public Status(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isServiceAvailable() {
        if (CoreUtils.isXiaomi()) {
            // The other listed brands pass regardless of code. Under isXiaomi() a code of 226, for
            // example, passes here and for recharge but fails the issue-card and delete-card
            // checks.
            return code == 0 || code == 312 || code == 310 || code == 234 || code == 226;
        } else if (CoreUtils.isOppo() || CoreUtils.isVivo() || CoreUtils.isSamsung() || CoreUtils.isHuawei() || CoreUtils.isHonor()) {
            return true;
        }
        return false;
    }


    public boolean isIssueCardServiceAvailable() {
        if (CoreUtils.isXiaomi()) {
            // Narrowest set: only 0 or 312 under isXiaomi().
            return code == 0 || code == 312;
        } else if (CoreUtils.isOppo() || CoreUtils.isVivo() || CoreUtils.isSamsung() || CoreUtils.isHuawei() || CoreUtils.isHonor()) {
            return code == 0;
        }
        return false;
    }


    public boolean isRechargeServiceAvailable() {
        if (CoreUtils.isXiaomi()) {
            return code == 0 || code == 312 || code == 310 || code == 234 || code == 226;
        } else if (CoreUtils.isOppo() || CoreUtils.isVivo() || CoreUtils.isSamsung() || CoreUtils.isHuawei() || CoreUtils.isHonor()) {
            return code == 0;
        }
        return false;
    }

    public boolean isDeleteCardServiceAvailable() {
        if (CoreUtils.isXiaomi()) {
            // Same as the recharge set under isXiaomi(), minus 226.
            return code == 0 || code == 312 || code == 310 || code == 234;
        } else if (CoreUtils.isOppo() || CoreUtils.isVivo() || CoreUtils.isSamsung() || CoreUtils.isHuawei() || CoreUtils.isHonor()) {
            return code == 0;
        }
        return false;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
