/*
 * Handles the card list response by parsing the body as a JSON array of PaymentCardItem into
 * activity.cardItems, then posting CardListUpdater to the UI thread. A request failure or parse
 * error dismisses the loading dialog and goes to PaymentOperateActivity.postFail.
 */
package app.payment.flow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.melvitix.jhsmk.bean.PaymentCardItem;
import com.melvitix.jhsmk.business.payment.PaymentOperateActivity;
import app.common.DialogUtil;
import app.request.callback.ApiCallback;

public class CardListCallback implements ApiCallback{

	public final PaymentOperateActivity activity;

	public CardListCallback(PaymentOperateActivity activity)  {
		this.activity = activity;
	}

	@Override
	public void onFailure(String msg) {
		DialogUtil.dismissDialogDelayed();
		// 调用Activity静态方法进行错误展示和处理
		PaymentOperateActivity.postFail(activity, msg);
	}
	@Override
	public void onSuccess(String response) {
		try {
			DialogUtil.dismissDialogDelayed();

			JSONArray cardArray = JSON.parseArray(response);
			// cardItems has to be set before CardListUpdater runs, because that task reads it for
			// both the visibility check and the adapter.
			activity.cardItems = cardArray.toJavaList(PaymentCardItem.class);

			activity.runOnUiThread(new CardListUpdater(this));

		} catch (Exception e) {
			onFailure(e.getMessage());
		}
	}
}
