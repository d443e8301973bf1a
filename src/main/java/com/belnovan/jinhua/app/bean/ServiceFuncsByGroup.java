/*
 * Pairs one FenleRaGroup header with the FenleRa entries listed under it. Both fields start null.
 * The setter stores the caller's list reference, so later changes to that list show through this
 * bean.
 */
package com.belnovan.jinhua.app.bean;

import com.belnovan.jinhua.app.base.BaseBean;

import java.util.List;

public class ServiceFuncsByGroup extends BaseBean {

    private List<FenleRa> serviceFuncs;
    private FenleRaGroup fenleRaGroup;

    public FenleRaGroup getFenleRaGroup() {
        return fenleRaGroup;
    }

    public List<FenleRa> getServiceFuncs() {
        return serviceFuncs;
    }

    public void setFenleRaGroup(FenleRaGroup fenleRaGroup) {
        this.fenleRaGroup = fenleRaGroup;
    }

    public void setServiceFuncs(List<FenleRa> serviceFuncs) {
        this.serviceFuncs = serviceFuncs;
    }
}
