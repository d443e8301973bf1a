/*
 * Shows the result of the bus-type check. It stores the received CheckBusTypeInfo on the activity,
 * moves the screen to NFC step 2, and fills the text views from that info and from the shared
 * CardCache.selectedTrade. The submit button is enabled only when the trade's current bus type and
 * the server's permit flag both allow it. Traffic cards and other cards each have their own set of
 * allowed bus types.
 */
package app.nfc.cardupgrade;

import android.view.View;
import android.widget.ScrollView;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.bean.CheckBusTypeInfo;
import com.melvitix.jhsmk.business.nfc.carddiscountup.NFCCardDiscountUpgradeActivity;

import app.card.CardCache;
import app.pool.AppUtils;

import java.util.ArrayList;

public final class BusTypeInfoObserver implements Observer {
    public final NFCCardDiscountUpgradeActivity activity;

    @Override
    public final void onChanged(Object obj) {
        NFCCardDiscountUpgradeActivity activity = this.activity;
        CheckBusTypeInfo checkBusTypeInfo = (CheckBusTypeInfo) obj;
        // The info is kept on the activity because every modify task and UpgradeStepObserver later
        // read their card number, cert number, permitted bus type and validity date from
        // activity.cardInfo.
        activity.cardInfo = checkBusTypeInfo;
        // The ready panel is swapped for the reading panel.
        activity.readyScroll.setVisibility(View.GONE);
        ScrollView readingScroll = activity.readingScroll;
        readingScroll.setVisibility(View.VISIBLE);
        activity.stepLayout.setNFCStep(2);
        activity.statusText.setText(AppUtils.maskName(checkBusTypeInfo.getName()));
        activity.detailText.setText(AppUtils.maskCardNo(checkBusTypeInfo.getCertNo()));
        activity.tipText.setText(activity.cardNumber);
        activity.balanceText.setText(CardCache.selectedTrade.getCardValidityTime());
        if (activity.isTrafficCard) {
            String cardBusType = CardCache.selectedTrade.getCardBusType();
            ArrayList arrayList = new ArrayList();
            arrayList.add("70");
            arrayList.add("71");
            arrayList.add("73");
            // Submit is enabled only when the current bus type is 70, 71 or 73 and the permit flag
            // is "1". For example, type "71" with flag "1" enables it, while type "60" disables it
            // without reading the flag, since && stops early.
            activity.updateSubmitButton(arrayList.contains(cardBusType) && checkBusTypeInfo.getPermitFlag().equals("1"));
            activity.amountText.setText((CharSequence) AppUtils.getSpecialCardTypeMap().get(CardCache.selectedTrade.getCardBusType()));
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.noteText.setText(CardCache.selectedTrade.getCardYearCheckTime());
            return;
        }
        String cardBusType2 = CardCache.selectedTrade.getCardBusType();
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add("60");
        arrayList2.add("62");
        arrayList2.add("61");
        // Non-traffic cards allow 60, 62 or 61 instead and take their label from getCardTypeMap
        // rather than the special map. The extra content layout stays hidden for them.
        activity.updateSubmitButton(arrayList2.contains(cardBusType2) && checkBusTypeInfo.getPermitFlag().equals("1"));
        activity.amountText.setText((CharSequence) AppUtils.getCardTypeMap().get(CardCache.selectedTrade.getCardBusType()));
        activity.contentLayout.setVisibility(View.GONE);
    }

    public BusTypeInfoObserver(NFCCardDiscountUpgradeActivity activity) {
        this.activity = activity;
    }
}
