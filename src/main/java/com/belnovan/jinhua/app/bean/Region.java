/*
 * Holds a region code and name plus a show flag. Code and name read as empty strings when unset,
 * and the primitive flag defaults to false.
 */
package com.belnovan.jinhua.app.bean;

import com.belnovan.jinhua.app.base.BaseBean;

public class Region extends BaseBean{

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
