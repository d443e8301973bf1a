/*
 * Pairs a certificate type id with a name, both Strings whose getters return an empty string
 * instead of null.
 */
package com.melvitix.jhsmk.bean;

public class CertType extends BaseBean {

    /**
     * 证件ID
     */
    private String certTypeId;

    /**
     * The setter stores null as given; getCertTypeName turns it into "" on read.
     */
    private String certTypeName;

    public String getCertTypeId() {
        if(certTypeId != null){
            return certTypeId;
        }
        return "";
    }

    public String getCertTypeName() {
        if(certTypeName != null){
            return certTypeName;
        }
        return "";
    }


    public void setCertTypeId(String certTypeId) {
        this.certTypeId = certTypeId;
    }

    public void setCertTypeName(String certTypeName) {
        this.certTypeName = certTypeName;
    }
}
