/*
 * Groups a mac string with trdate and trtime strings; each getter returns "" when its field is
 * null, and the setters store whatever they receive, unparsed and unchecked.
 */
package com.melvitix.jhsmk.bean;

public class MacInfo  extends BaseBean{
    private String mac;
    private String trdate;
    private String trtime;

    public String getMac() {
        return mac == null ? "" : mac;
    }

    public String getTrdate() {
        return trdate == null ? "" : trdate;
    }

    public String getTrtime() {
        return trtime == null ? "" : trtime;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setTrdate(String trdate) {
        this.trdate = trdate;
    }

    public void setTrtime(String trtime) {
        this.trtime = trtime;
    }
}
