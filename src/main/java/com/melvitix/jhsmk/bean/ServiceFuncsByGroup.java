/*
 * Bundles one FenleRaGroup with its list of FenleRa entries and an int version code; unlike the
 * string-only beans, its getters return the fields as stored.
 */
package com.melvitix.jhsmk.bean;

import java.util.List;

/**
 * 根据大类获取其包含的功能模块
 */
public class ServiceFuncsByGroup extends BaseBean {

    private FenleRaGroup fenleRaGroup;
    /**
     * Stored and returned by reference with no copy, so it may be null, and changes made through
     * the getter's result affect this object.
     */
    private List<FenleRa> serviceFuncs;
    private int versionCode;

    public FenleRaGroup getFenleRaGroup() {
        return fenleRaGroup;
    }

    public List<FenleRa> getServiceFuncs() {
        return serviceFuncs;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setFenleRaGroup(FenleRaGroup fenleRaGroup) {
        this.fenleRaGroup = fenleRaGroup;
    }

    public void setServiceFuncs(List<FenleRa> serviceFuncs) {
        this.serviceFuncs = serviceFuncs;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
