/*
 * Takes a partly-processed order from partlyItem, copies its amount, card number and deal number
 * onto the fragment, and then checks whether the order was paid. A null item sends the fragment
 * back to the card step.
 */
package app.nfc.recharge;

import app.pool.AppUtils;

import com.melvitix.jhsmk.bean.NFCPartlyItem;

public final class PartlyItemObserver implements androidx.lifecycle.Observer {
    public final NfcRechargeFragmentBase fragment;

    public PartlyItemObserver(final NfcRechargeFragmentBase fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final NfcRechargeFragmentBase fragment = this.fragment;
        int placeholder = NfcRechargeFragmentBase.placeholder;
        final NFCPartlyItem partlyItem = (NFCPartlyItem) o;
        if (partlyItem != null) {
            fragment.nfcPartlyItem = partlyItem;
            // getAmt is converted from cents to yuan. WriteResultObserver later converts it back
            // to cents to check the new card balance.
            fragment.rechargeAmount = AppUtils.centToYuan(partlyItem.getAmt());
            fragment.cardNo = fragment.nfcPartlyItem.getCardNo();
            fragment.dealNo = fragment.nfcPartlyItem.getDealNo();
            fragment.nfcPartlyItem.getDealNo();
            // setValue, not postValue, is required here: queryRechargeStatus reads
            // rechargeId.getValue() on the next line and would otherwise send the old id.
            fragment.viewModel.rechargeId.setValue(fragment.nfcPartlyItem.getDealNo());
            fragment.viewModel.queryRechargeStatus();
        } else {
            fragment.resetToCardStep();
        }
    }
}
