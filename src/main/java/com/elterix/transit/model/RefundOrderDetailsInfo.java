/*
 * Holds the details of one refund work order: amount, service fee, creation time, status code and
 * a list of refund log entries. Three predicates sort woStatus into successful, failed or still
 * refunding, and every status belongs to exactly one of these. The nested entry type fills gaps
 * for display: a missing serial number or channel description reads as "-", and the numeric refund
 * type becomes one of two fixed labels.
 */
package com.elterix.transit.model;

import java.util.List;

public class RefundOrderDetailsInfo {
    private String createTime;
    private int refundAmount;
    /**
     * Returned as stored by getRefundLogList, with no copy and no empty-list default.
     */
    private List<RefundList> refundLogList;
    private int serviceFee;
    private String woNo;
    /**
     * A string code rather than a number, so the status checks compare it with the literals "6",
     * "7", "8" and "13".
     */
    private String woStatus;

    /**
     * One refund log entry; the constructor sets every field except remark.
     */
    public static class RefundList {
        private String remark;
        private String woNo;
        private String snbOrderNo;
        private String paySerialNo;
        private int refundAccount;
        private String refundTime;
        private String paymentChannel;
        private String paymentChannelDesc;
        private String refundStatus;
        private int refundType;

        public RefundList(String woNo, String snbOrderNo, String paySerialNo, int refundAccount, String refundTime, String paymentChannel, String paymentChannelDesc, String refundStatus, int refundType) {
            this.woNo = woNo;
            this.snbOrderNo = snbOrderNo;
            this.paySerialNo = paySerialNo;
            this.refundAccount = refundAccount;
            this.refundTime = refundTime;
            this.paymentChannel = paymentChannel;
            this.paymentChannelDesc = paymentChannelDesc;
            this.refundStatus = refundStatus;
            this.refundType = refundType;
        }

        public String getPaySerialNo() {
            // Gives "-" instead of null so that callers can show the value directly.
            return this.paySerialNo == null ? "-" : this.paySerialNo;
        }

        public String getPaymentChannel() {
            return this.paymentChannel;
        }

        public String getPaymentChannelDesc() {
            return this.paymentChannelDesc == null ? "-" : this.paymentChannelDesc;
        }

        public int getRefundAccount() {
            return this.refundAccount;
        }

        public String getRefundStatus() {
            return this.refundStatus;
        }

        public String getRefundTime() {
            return this.refundTime;
        }

        public String getRefundType() {
            // Only refundType 2 picks the first label. Any other value, including the default 0 of
            // an unset field, picks the original-route-first label.
            return this.refundType == 2 ? "转账至指定的支付宝账户" : "优先原路退回，退回失败的转账";
        }

        public String getSnbOrderNo() {
            return this.snbOrderNo;
        }

        public String getWoNo() {
            return this.woNo;
        }

        public void setPaySerialNo(String str) {
            this.paySerialNo = str;
        }

        public void setPaymentChannel(String str) {
            this.paymentChannel = str;
        }

        public void setPaymentChannelDesc(String str) {
            this.paymentChannelDesc = str;
        }

        /**
         * Unboxes the argument, so passing null throws NullPointerException.
         */
        public void setRefundAccount(Integer num) {
            this.refundAccount = num.intValue();
        }

        public void setRefundStatus(String str) {
            this.refundStatus = str;
        }

        public void setRefundTime(String str) {
            this.refundTime = str;
        }

        public void setRefundType(Integer num) {
            this.refundType = num.intValue();
        }

        public void setSnbOrderNo(String str) {
            this.snbOrderNo = str;
        }

        public void setWoNo(String str) {
            this.woNo = str;
        }
    }

    public String getCreateTime() {
        // createTime must be set before this call; a null value throws NullPointerException on
        // toString.
        return this.createTime.toString();
    }

    public int getRefundAmount() {
        return this.refundAmount;
    }

    public List<RefundList> getRefundLogList() {
        return this.refundLogList;
    }

    public int getServiceFee() {
        return this.serviceFee;
    }

    public String getWoNo() {
        return this.woNo;
    }

    public String getWoStatus() {
        return this.woStatus;
    }

    public boolean isFail() {
        // Failure is only the exact code "13".
        return "13".equals(this.woStatus);
    }

    public boolean isRefunding() {
        // Anything that is neither success nor failure counts as refunding, including a null
        // status. For example, "5" → true and "13" → false.
        return (isSuccessful() || isFail()) ? false : true;
    }

    public boolean isSuccessful() {
        // Calling equals on the literals keeps a null status at false here instead of throwing.
        return "6".equals(this.woStatus) || "7".equals(this.woStatus) || "8".equals(this.woStatus);
    }
}
