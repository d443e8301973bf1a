/*
 * Carries the card identity data read from the wallet (seid, cplc, user id and wallet version
 * code), filled in by Gson when CplcApi parses a TransitResult<Cplc>. CplcApi.queryCplc returns an
 * instance only if isSupportedVersion passes. getUserId keeps the user id stored in
 * PreferenceUtils in step with this object.
 */
package com.elterix.transit.oem.cplc;

import android.text.TextUtils;

import com.elterix.transit.PreferenceUtils;
import com.elterix.transit.StringBuilderFactory;
import com.elterix.transit.oem.CoreUtils;

/**
 * 终端地址参数信息的封装类
 */
public class Cplc {
    /**
     * SEID
     */
    private String seid;

    /**
     * 芯片码
     */
    private String cplc;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 钱包版本号
     */
    private String walletVersionCode;

    public String getCplc() {
        return cplc;
    }

    public String getSeid() {
        return seid;
    }

    public String getUserId() {
        // A null or empty field re-saves the id already stored; otherwise the field is saved.
        // Either way the returned value is read back from PreferenceUtils, not from the field.
        if (TextUtils.isEmpty(userId)) {
            PreferenceUtils.createUserId(PreferenceUtils.getUserId());
        } else {
            PreferenceUtils.createUserId(userId);
        }
        return PreferenceUtils.getUserId();
    }

    public String getWalletVersionCode() {
        return walletVersionCode;
    }

    /**
     * 判断钱包版本是否支持，仅 vivo 需校验钱包版本号
     */
    public boolean isSupportedVersion() {
        if (CoreUtils.isVivo()) {
            try {
                // Checked only under isVivo(). "41999" fails and "42000" passes. Null or
                // non-numeric text throws NumberFormatException and also fails.
                int versionCode = Integer.parseInt(walletVersionCode);
                if (versionCode < 42000) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("");
        sb.append(seid).append('\'').append("");
        sb.append(cplc).append('\'').append(", userId='");
        sb.append(userId).append('\'').append(", walletVersionCode='");
        sb.append(walletVersionCode).append('\'').append('}');
        return sb.toString();
    }
}
