/*
 * Pushes each new CardDetailsInfo value into the card info fragment's binding. For every sub-type
 * except CCard, it also sets the validity period from the discount validity.
 */
package app.transit.ui.card;

import androidx.lifecycle.Observer;

import com.elterix.transit.model.CardDetailsInfo;
import com.elterix.transit.model.CardSubType;
import com.elterix.transit.ui.card.CardInfoFragment;

public final class CardDetailsObserver implements Observer<CardDetailsInfo> {
    public final CardInfoFragment fragment;

    public CardDetailsObserver(CardInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(CardDetailsInfo info) {
        this.fragment.binding.setCardDetailsInfo(info);
        // info is dereferenced in this branch, so a null value can only pass through for CCard
        // cards.
        if (this.fragment.cardSubType != CardSubType.CCard) {
            this.fragment.binding.setCardValidityPeriod(info.getDiscountsValidity());
        }

    }

}
