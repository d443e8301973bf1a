/*
 * Handles the response carrying the md5 value for payment. After dismissing the loading dialog it
 * reads md5 and status, reports status "99" as a closed order and passes md5 to activity.pay
 * otherwise.
 */
package app.payment.flow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.business.payment.PaymentOperateActivity;
import app.common.DialogUtil;
import app.request.callback.ApiCallback;

public class OrderMd5Callback implements ApiCallback{

	public final PaymentOperateActivity activity;

	public OrderMd5Callback(PaymentOperateActivity activity)  {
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

			JSONObject orderInfo = JSON.parseObject(response);

			String md5 = orderInfo.getString("md5");
			String status = orderInfo.getString("status");

			// A missing status makes this switch on a null String throw, which the catch turns
			// into onFailure.
			switch (status) {
				case "99":
					onFailure("支付订单已关闭");
					break;
				default:
					// Every status other than "99", including unknown ones, goes on to payment.
					activity.pay(md5);
					break;
			}
		} catch (Exception e) {
			onFailure(e.getMessage());
		}
	}
}
