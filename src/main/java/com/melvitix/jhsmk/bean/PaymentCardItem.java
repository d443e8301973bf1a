/*
 * Describes one selectable card with balance, card number and card type; String getters map null
 * to "", and isSelect reports whether the item is currently chosen.
 */
package com.melvitix.jhsmk.bean;

public class PaymentCardItem  extends BaseBean{
    /**
     * The balance is a string, so any numeric use needs parsing by the caller; unset reads as "".
     */
    private String balance;
    //卡号
    private String cardNo;
    //卡种
    private String cardType;
    //卡种描述
    private String cardTypeDesc;
    //是否选中
    private boolean isSelect;


    public String getBalance() {
        return balance == null ? "" : balance;
    }

    public String getCardNo() {
        return cardNo == null ? "" : cardNo;
    }

    public String getCardType() {
        return cardType == null ? "" : cardType;
    }

    public String getCardTypeDesc() {
        return cardTypeDesc == null ? "" : cardTypeDesc;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeDesc(String cardTypeDesc) {
        this.cardTypeDesc = cardTypeDesc;
    }

    /**
     * Defaults to false, and setting it touches only this object, so nothing here clears the
     * selection on other items in a list.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
