/*
 * Starts the card write once a MAC arrives while the fragment is waiting to write, passing the MAC
 * and the trade date joined to the trade time; any other emission records a write failure and
 * shows the fail page.
 */
package app.nfc.recharge;

import androidx.lifecycle.Observer;

import app.common.WarningToast;

import com.melvitix.jhsmk.bean.MacInfo;

public final class MacInfoObserver implements Observer {
  public final RechargeFragment viewModel;

  @Override
  public final void onChanged(Object value) {
    RechargeFragment fragment = this.viewModel;
    MacInfo info = (MacInfo) value;
    if (info != null && fragment.pendingWrite) {
      // Cleared before writing, so a later emission goes to the fail branch instead of starting a
      // second write.
      fragment.pendingWrite = false;
      WarningToast.showWarning("开始写卡..");
      fragment.getHostActivity().writeCard(info.getMac(), info.getTrdate() + info.getTrtime());
    } else {
      fragment.failReason = "写卡失败";
      fragment.showFailPage();
    }
  }

  public MacInfoObserver(RechargeFragment viewModel) {
    this.viewModel = viewModel;
  }
}
