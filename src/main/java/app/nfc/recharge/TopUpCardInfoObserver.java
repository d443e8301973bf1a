/*
 * Stores received card details on the owner fragment and shows the card number, balance and card
 * name. The name depends on the card type: two type codes map to fixed names, and every other code
 * uses the description carried in the item.
 */
package app.nfc.recharge;

import com.melvitix.jhsmk.bean.CardInfoItem;

import app.pool.AppUtils;

/**
 * 查询卡片信息
 */
public final class TopUpCardInfoObserver implements androidx.lifecycle.Observer {
    public final /* synthetic */ NfcRechargeFragment owner;

    public /* synthetic */ TopUpCardInfoObserver(NfcRechargeFragment owner) {
        this.owner = owner;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        NfcRechargeFragment owner = this.owner;
        CardInfoItem item = (CardInfoItem) obj;
        owner.cardInfo = item;
        owner.balance = item.getBalance();
        owner.cardNo = item.getCardNo();
        owner.remark = item.getCardType();
        // An empty card number clears the field instead of showing a stale value.
        if (AppUtils.isNotEmpty(owner.cardNo)) {
            owner.cardNoText.setText(owner.cardNo);
        } else {
            owner.cardNoText.setText("");
        }
        owner.balanceText.setText(owner.balance);
        String cardName;
        // A switch on a String throws NullPointerException when the card type is null, and item is
        // used without a null check as well.
        switch (owner.remark) {
            case "100":
                cardName = "\u793e\u4f1a\u4fdd\u969c\u00b7\u5e02\u6c11\u5361";
                break;
            case "200":
                cardName = "\u6d59\u6c5f\u4e00\u5361\u901a";
                break;
            default:
                cardName = item.getCardTypeDesc();
        }
        owner.cardNameText.setText(cardName);
    }
}
