/*
 * Handles the response that creates a recharge order. On success it reads the prepay value from
 * payResponse, opens PaymentOperateActivity_ with that value under "payment_prepay", and publishes
 * prepay and rechargeId. Failures, including parse errors, post the error text to rechargeError.
 */
package app.nfc.recharge;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity;
import com.melvitix.jhsmk.business.payment.PaymentOperateActivity_;

import app.pool.AppUtils;
import app.request.callback.ApiCallback;

public class PrepayCallback implements ApiCallback {
    public final NfcRechargeViewModel viewModel;

    public PrepayCallback(NfcRechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String error) {
        ((NFCLauncherActivity) viewModel.lifecycleOwner).dismissLoading();
        viewModel.rechargeError.postValue(error);
    }

    @Override
    public void onSuccess(String data) {
        ((NFCLauncherActivity) viewModel.lifecycleOwner).dismissLoading();
        try {
            JSONObject jsonObject = JSON.parseObject(data);
            JSONObject payResponse = jsonObject.getJSONObject("payResponse");
            String prepay = payResponse.getString("prepay");
            Bundle bundle = new Bundle();
            bundle.putString("payment_prepay", prepay);
            // FLAG_ACTIVITY_CLEAR_TOP is used so that an existing payment activity is brought back
            // instead of being stacked again.
            AppUtils.startActivityWithFlags(PaymentOperateActivity_.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            viewModel.prepay.postValue(prepay);
            String rechargeId = jsonObject.getString("rechargeId");
            // rechargeId is posted asynchronously, so a caller that reads it immediately may still
            // get the previous value until the main thread delivers this one.
            viewModel.rechargeId.postValue(rechargeId);
        } catch (Exception e) {
            // If parsing fails, onFailure runs after the loading view is already dismissed. A
            // missing payResponse throws before the payment screen opens.
            onFailure(e.getMessage());
        }
    }
}
