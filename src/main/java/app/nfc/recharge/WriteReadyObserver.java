package app.nfc.recharge;

import androidx.lifecycle.Observer;

public final class WriteReadyObserver implements Observer {
  public final RechargeFragment viewModel;

  @Override
  public final void onChanged(Object value) {
    RechargeFragment fragment = this.viewModel;
    ((Boolean) value).booleanValue();
    // The emitted value is ignored; the outcome depends only on the fragment's written flag.
    if (fragment.written) {
      fragment.showSuccessPage();
    } else {
      fragment.showFailPage();
    }
  }

  public WriteReadyObserver(RechargeFragment viewModel) {
    this.viewModel = viewModel;
  }
}
