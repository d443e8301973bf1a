/*
 * Handles the transfer-order result for RechargeFragment. An empty order string stores a fixed
 * failure reason and shows the fail page. Otherwise it takes fields from the owner's stored card
 * data, moves the step indicator to 3 and calls swapMac with the card number, amount, deal count
 * and balance.
 */
package app.nfc.recharge;

import java.util.Objects;

import okio.ByteString;

import app.pool.AppUtils;

/**
 * 创建转账订单结果
 */
public final class TransferResultObserver implements androidx.lifecycle.Observer {
    public final /* synthetic */ RechargeFragment owner;

    public /* synthetic */ TransferResultObserver(RechargeFragment owner) {
        this.owner = owner;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        String outTransOrder;
        RechargeFragment owner = this.owner;
        outTransOrder = (String) obj;
        int defaultInt = RechargeFragment.DEFAULT_INT;
        Objects.requireNonNull(owner);
        if (AppUtils.isEmpty(outTransOrder)) {
            owner.failReason = "\u521b\u5efa\u8f6c\u8d26\u8ba2\u5355\u5931\u8d25";
            owner.showFailPage();
            return;
        }
        // cardData must hold at least 16 bytes or substring throws. As in TradeOrderCallback,
        // bytes 4–5 are parsed in base 16 into the deal count.
        ByteString jsonStr2 = owner.cardData.substring(8, 12);
        String jsonStr2str = jsonStr2.hex();

        ByteString jsonStr3 = owner.cardData.substring(4, 6);
        int DealCount = Integer.parseInt(jsonStr3.hex(), 16);

        ByteString str4 = owner.cardData.substring(12, 16);
        String str5 = str4.hex();

        owner.getHostActivity().stepLayout.setNFCStep(3);
        // owner.amount is passed unchanged, while the balance goes through yuanToCent.
        owner.viewModel.swapMac(owner.cardNo, owner.amount, DealCount,
                AppUtils.yuanToCent(owner.balance), jsonStr2str, String.valueOf(DealCount), str5);
    }
}
