/*
 * Pairs a region code and name with an isShow flag; the code and name getters map null to "", and
 * isShow stays false until setShow(true) is called.
 */
package com.melvitix.jhsmk.bean;

public class Region extends BaseBean {
    private String code;
    private String name;
    private boolean isShow;

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
