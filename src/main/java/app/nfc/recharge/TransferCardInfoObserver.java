/*
 * Fills the transfer screen from card info that was read. It moves the step indicator to step 2,
 * copies the card number, balance, type and wdAccount into the fragment, then shows them.
 */
package app.nfc.recharge;

import androidx.lifecycle.Observer;

import app.pool.AppUtils;

import com.melvitix.jhsmk.bean.CardInfoItem;

public final class TransferCardInfoObserver implements Observer {
  public final RechargeFragment viewModel;

  @Override
  public final void onChanged(Object value) {
    RechargeFragment fragment = this.viewModel;
    CardInfoItem item = (CardInfoItem) value;
    fragment.getHostActivity().stepLayout.setNFCStep(2);
    fragment.cardNo = item.getCardNo();
    fragment.balance = item.getBalance();
    fragment.cardType = item.getCardType();
    fragment.amount = item.getWdAccount();
    // A null or empty card number is shown as a blank field.
    if (!AppUtils.isNotEmpty(fragment.cardNo)) {
      fragment.cardNoText.setText("");
    } else {
      fragment.cardNoText.setText(fragment.cardNo);
    }
    // The shown balance comes from wdAccount, held in amount and converted with centToYuan, not
    // from the balance field.
    fragment.balanceText.setText(AppUtils.centToYuan(String.valueOf(fragment.amount)));
    String cardType = fragment.cardType;
    String cardName;
    // Types "100" and "200" get fixed names; any other type shows the description the card info
    // supplies.
    switch (cardType) {
      case "100":
        cardName = "社会保障·市民卡";
        break;
      case "200":
        cardName = "浙江一卡通";
        break;
      default:
        cardName = item.getCardTypeDesc();
        break;
    }

    fragment.cardNameText.setText(cardName);
  }

  public TransferCardInfoObserver(RechargeFragment viewModel) {
    this.viewModel = viewModel;
  }
}
