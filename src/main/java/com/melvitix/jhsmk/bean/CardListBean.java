/*
 * Holds a card list result: a ResultDataBean with a transaction-password state string, a reject
 * code, and a list of CardBean entries. It is a plain data holder with getters and setters only.
 * Nothing is validated, so any field may be null, and getList hands back the stored list object
 * itself.
 */
package com.melvitix.jhsmk.bean;

import java.util.List;

public class CardListBean {

    private ResultDataBean ResultData;
    private String _RejCode;
    /**
     * A field named List does not block java.util.List as a type, because Java resolves field
     * names and type names separately.
     */
    private List<CardBean> List;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public String get_RejCode() {
        return _RejCode;
    }

    public void set_RejCode(String _RejCode) {
        this._RejCode = _RejCode;
    }

    public List<CardBean> getList() {
        return List;
    }

    public void setList(List<CardBean> List) {
        this.List = List;
    }

    public static class ResultDataBean {

        private String TrsPasswordState;

        public String getTrsPasswordState() {
            return TrsPasswordState;
        }

        public void setTrsPasswordState(String TrsPasswordState) {
            this.TrsPasswordState = TrsPasswordState;
        }
    }

    /**
     * One card entry: an account number string and two int sequence values, which stay 0 until
     * set.
     */
    public static class CardBean {

        private String AcNo;
        private int CifSeq;
        private int AcSeq;

        public String getAcNo() {
            return AcNo;
        }

        public void setAcNo(String AcNo) {
            this.AcNo = AcNo;
        }

        public int getCifSeq() {
            return CifSeq;
        }

        public void setCifSeq(int CifSeq) {
            this.CifSeq = CifSeq;
        }

        public int getAcSeq() {
            return AcSeq;
        }

        public void setAcSeq(int AcSeq) {
            this.AcSeq = AcSeq;
        }
    }
}
