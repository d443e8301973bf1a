/*
 * Fee and limit settings read by Gson. The three limits accept snake_case or camelCase keys, while
 * the fee fields accept only snake_case. The card-issue fee and discount depend on promotionFlag:
 * "1" selects the promotion card fee, and any other value selects the normal fee with no discount.
 */
package com.elterix.transit.model;

import com.google.gson.annotations.SerializedName;

public class TransactionAmt {
    @SerializedName(alternate = {"maximumBalance"}, value = "maximum_balance")
    private int maximumBalance;
    @SerializedName(alternate = {"maximumSingleAmount"}, value = "maximum_single_amount")
    private int maximumSingleAmount;
    @SerializedName(alternate = {"minimumSingleAmount"}, value = "minimum_single_amount")
    private int minimumSingleAmount;
    @SerializedName("normal_card_fee")
    private int normalCardFee;
    @SerializedName("normal_shiftin_fee")
    private int normalShiftinFee;
    @SerializedName("normal_shiftout_fee")
    private int normalShiftoutFee;
    /**
     * Per-amount top-up fees. The getter returns this same array, so any change made by a caller
     * is seen by every reader.
     */
    @SerializedName("normal_topup_fee")
    private int[] normalTopupFee;
    @SerializedName("promotion_card_fee")
    private int promotionCardFee;
    @SerializedName("promotion_flag")
    private String promotionFlag;
    @SerializedName("promotion_shiftin_fee")
    private int promotionShiftinFee;
    @SerializedName("promotion_shiftout_fee")
    private int promotionShiftoutFee;
    @SerializedName("promotion_topup_fee")
    private int[] promotionTopupFee;

    /**
     * Saving from the promotion. For example, normal 2000 and promotion 1500 with flag "1" give
     * 500; any other flag gives 0. If the promotion fee is higher, the result is negative.
     */
    public int getDiscount() {
        if (isIssueCardOnPromotion()) {
            return this.normalCardFee - this.promotionCardFee;
        }
        return 0;
    }

    /**
     * Uses the same flag test as getDiscount, so the fee plus the discount always equals
     * normalCardFee.
     */
    public int getIssueCardFee() {
        if (isIssueCardOnPromotion()) {
            return this.promotionCardFee;
        }
        return this.normalCardFee;
    }

    public int getMaximumBalance() {
        return this.maximumBalance;
    }

    public int getMaximumSingleAmount() {
        return this.maximumSingleAmount;
    }

    public int getMinimumSingleAmount() {
        return this.minimumSingleAmount;
    }

    public int getNormalCardFee() {
        return this.normalCardFee;
    }

    public int[] getNormalTopupFee() {
        return this.normalTopupFee;
    }

    public int getPromotionCardFee() {
        return this.promotionCardFee;
    }

    public String getPromotionFlag() {
        return this.promotionFlag;
    }

    /**
     * Only the exact string "1" counts; null or any other value means no promotion.
     */
    public boolean isIssueCardOnPromotion() {
        return "1".equals(this.promotionFlag);
    }
}
