/*
 * Card-issue pricing: the flag "1" makes the promotion fee apply and turns the difference from
 * cardPrice into the discount. Without that flag the full cardPrice applies and the discount is 0.
 */
package com.elterix.transit.model;

public class TransactionFee {
    private int cardPrice;
    private String flag;
    private String normalAmount;
    private int promotionCardFee;
    private String rechargePrice;

    public int getCardPrice() {
        return this.cardPrice;
    }

    public int getIssueCardDiscount() {
        if (isIssueCardOnPromotion()) {
            return this.cardPrice - this.promotionCardFee;
        }
        return 0;
    }

    public int getIssueCardFee() {
        if (isIssueCardOnPromotion()) {
            return this.promotionCardFee;
        }
        return this.cardPrice;
    }

    public int getPromotionCardFee() {
        return this.promotionCardFee;
    }

    public String getPromotionFlag() {
        return this.flag;
    }

    public boolean isIssueCardOnPromotion() {
        return "1".equals(this.flag);
    }

    public boolean showCardPrice() {
        // A zero or negative cardPrice hides the price display.
        return this.cardPrice > 0;
    }
}
