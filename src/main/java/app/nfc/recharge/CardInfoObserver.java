/*
 * Fills the recharge fragment's card panel each time a CardInfoItem is published. It stores the
 * item on the fragment and shows the card number, balance and a type label. It then copies the
 * region, bus type, HLHT, validity and year-check values from CardCache.selectedTrade rather than
 * from the item. Last, it closes a confirm dialog that is still on screen, so a fresh card read
 * replaces a pending prompt.
 */
package app.nfc.recharge;

import android.view.View;

import com.melvitix.jhsmk.bean.CardInfoItem;

import app.card.CardCache;
import app.pool.AppUtils;

// 读卡余额
public final class CardInfoObserver implements androidx.lifecycle.Observer {

    public CardInfoObserver(final NfcRechargeFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final NfcRechargeFragmentBase fragment = this.fragment;
        final CardInfoItem cardInfo = (CardInfoItem) o;
        fragment.cardInfo = cardInfo;
        // fragment.cardNo is only overwritten when the new number is non-empty. An empty number
        // clears the text view but keeps the previous cardNo.
        if (AppUtils.isNotEmpty(cardInfo.getCardNo())) {
            fragment.cardNoView.setText(cardInfo.getCardNo());
            fragment.cardNo = cardInfo.getCardNo();
        } else {
            fragment.cardNoView.setText("");
        }
        fragment.balanceView.setText(cardInfo.getBalance());
        final String cardType = cardInfo.getCardType();
        int n = -1;
        // The type string is matched first by hash code and then confirmed with equals. This maps
        // "100" to 0, "200" to 1 and any other value to -1.
        switch (cardType.hashCode()) {
            case 48625:
                if (cardType.equals("100")) {
                    n = 0;
                    break;
                }
                break;
            case 49586:
                if (cardType.equals("200")) {
                    n = 1;
                    break;
                }
                break;
        }
        String cardTypeDesc = null;
        switch (n) {
            case 1: {
                cardTypeDesc = "浙江一卡通";
                break;
            }
            case 0: {
                cardTypeDesc = "社会保障·市民卡";
                break;
            }
            // Any type other than "100" or "200" falls back to the description the server sent
            // with the item.
            case -1: {
                cardTypeDesc = cardInfo.getCardTypeDesc();
                break;
            }
        }

        fragment.cardNameView.setText(cardTypeDesc);
        fragment.regionView.setText(CardCache.selectedTrade.getCardRegionDesc());
        fragment.busTypeView.setText(CardCache.selectedTrade.getCardBusTypeDesc());
        fragment.hlhtView.setText(CardCache.selectedTrade.getCardHLHT());
        fragment.validityView.setText(CardCache.selectedTrade.getCardValidityTime());
        // The year-check row is shown only for traffic cards, but its text is set either way.
        fragment.yearCheckLayout.setVisibility(cardInfo.isTrafficCard() ? View.VISIBLE : View.GONE);
        fragment.yearCheckTimeView.setText(CardCache.selectedTrade.getCardYearCheckTime());
        // A dialog that exists but is not visible is left in place and keeps its reference on the
        // fragment.
        if (fragment.confirmDialog == null) return;
        if (fragment.confirmDialog.isVisible()) {
            fragment.confirmDialog.dismiss();
            fragment.confirmDialog = null;
        }
    }

    public final NfcRechargeFragmentBase fragment;
}
