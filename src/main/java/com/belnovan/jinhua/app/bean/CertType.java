/*
 * Pairs a certificate type id with its display name; both getters return an empty string instead
 * of null, so callers can compare or show them without null checks.
 */
package com.belnovan.jinhua.app.bean;

import com.belnovan.jinhua.app.base.BaseBean;

public class CertType extends BaseBean {

    private String certTypeId;
    private String certTypeName;

    public String getCertTypeId() {
        return certTypeId == null ? "" : certTypeId;
    }

    public String getCertTypeName() {
        return certTypeName == null ? "" : certTypeName;
    }

    public void setCertTypeId(String certTypeId) {
        this.certTypeId = certTypeId;
    }

    public void setCertTypeName(String certTypeName) {
        this.certTypeName = certTypeName;
    }
}
