/*
 * Handles the payment result request. On success it dismisses the loading dialog and posts
 * PaySuccessNavigator. On failure it only dismisses the dialog and shows a warning toast, and the
 * payment screen stays open.
 */
package app.payment.flow;

import com.melvitix.jhsmk.business.payment.PaymentOperateActivity;
import app.common.DialogUtil;
import app.common.ToastMessages;
import app.request.callback.ApiCallback;

public class PayResultCallback implements ApiCallback{

	public final PaymentOperateActivity activity;

	public PayResultCallback(PaymentOperateActivity activity)  {
		this.activity = activity;
	}

	@Override
	public void onFailure(String msg) {
		DialogUtil.dismissDialogDelayed();
		ToastMessages.showWarningToast(msg);
	}
	@Override
	public void onSuccess(String response) {
		try {
			DialogUtil.dismissDialogDelayed();

			activity.runOnUiThread(
					new PaySuccessNavigator(activity));
		} catch (Exception e) {
			String msg = e.getMessage();
			DialogUtil.dismissDialogDelayed();
			ToastMessages.showWarningToast(msg);
		}
	}
}
