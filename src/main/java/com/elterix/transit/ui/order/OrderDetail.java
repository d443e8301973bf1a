/*
 * Holds one order's outcome for display. The constructor fixes the result type, status, balance,
 * order number, card number and payment channel. Deposit, top-up amount and order time are filled
 * in later through setters. Getters turn the integer amounts into labelled strings and map enums
 * to their Chinese labels, so views can bind them without formatting.
 */
package com.elterix.transit.ui.order;

public class OrderDetail {

    private ResultType resultType;
    private ResultStatus statusType;
    /**
     * Formatted as a plain integer with no decimal scaling, unlike amounts passed through
     * formatPointToYuan elsewhere.
     */
    private int balance;

    private String orderNo;
    private String cardNo;
    private PaymentChannel paymentChannel;

    private CardType cardType;
    /**
     * Stays 0 until setDeposit is called, so getDeposit gives "0元" by default.
     */
    private int deposit;
    private int topupAmount;
    private int orderTime;
    private String refundAccount;

    public OrderDetail(ResultType resultType, ResultStatus statusType, int balance, String orderNo, String cardNo, PaymentChannel paymentChannel) {
        this.resultType = resultType;
        this.statusType = statusType;
        this.balance = balance;
        this.orderNo = orderNo;
        this.cardNo = cardNo;
        this.paymentChannel = paymentChannel;
    }

    public String getBalance() {
        // String.format uses the default locale, so balance 50 gives "50元".
        return String.format("%d元", balance);
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return CardType.NORMAL.text;
    }

    public String getDeposit() {
        return String.format("%d元", deposit);
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Gives the decimal text of the raw int, so 1700 becomes "1700"; no date formatting is
     * applied.
     */
    public String getOrderTime() {
        return String.valueOf(orderTime);
    }

    /**
     * Throws NullPointerException if the constructor was given a null channel.
     */
    public String getPaymentChannel() {
        return paymentChannel.text;
    }

    public String getRefundAccount() {
        return refundAccount;
    }

    public ResultType getResultType() {
        return resultType;
    }

    public ResultStatus getStatusType() {
        return statusType;
    }

    public String getTopupAmount() {
        // A topupAmount of 20 gives "充值：¥20".
        return String.format("充值：¥%d", topupAmount);
    }

    public void setCardType(int cardType) {
        this.cardType = CardType.NORMAL;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public void setOrderTime(int orderTime) {
        this.orderTime = orderTime;
    }

    public void setTopupAmount(int topupAmount) {
        this.topupAmount = topupAmount;
    }

    public enum ResultType {
        ISSUE("开卡"), TOPUP("充值"), REFUND("退换服务费"), DELETECARD("退卡");

        private String text;

        ResultType(String text) {
            this.text = text;
        }
    }

    public enum ResultStatus {
        SUCCESS("成功"), FAIL("失败"), WAIT("等待"), PAYFAIL("支付失败");

        private String text;

        ResultStatus(String text) {
            this.text = text;
        }
    }

    public enum PaymentChannel {
        APPLEPAY("Apple Pay", 1),
        ALIPAY("支付宝支付", 7),
        WECHATPAY("微信支付", 3),
        CMBPAY("招行银行一网通支付", 2);


        private String text;
        /**
         * Integer code paired with each label, so ALIPAY carries 7 and CMBPAY carries 2.
         */
        private int value;

        PaymentChannel(String text, int value) {
            this.text = text;
            this.value = value;
        }
    }

    public enum CardType {
        NORMAL("普通卡", 1);

        private String text;
        private int value;

        CardType(String text, int value) {
            this.text = text;
            this.value = value;
        }

        /**
         * This constructor leaves text null.
         */
        CardType(int value) {
            this.value = value;
        }

    }
}
