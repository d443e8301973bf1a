/*
 * Handles the reply to a MAC request. The "mac" field is posted to the view model's macAddress
 * LiveData; any failure shows a warning toast and posts "-1" to statusCode instead.
 */
package app.nfc.cardupgrade;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.common.ToastMessages;
import app.pool.AppUtils;
import app.request.callback.ApiCallback;

public class CardMacCallback implements ApiCallback {
    public final UpgradeViewModel viewModel;

    public CardMacCallback(UpgradeViewModel upgradeViewModel) {
        this.viewModel = upgradeViewModel;
    }

    @Override // app.request.callback.ApiCallback
    public void onFailure(String str) {
        ToastMessages.showWarningToast(str);
        this.viewModel.statusCode.postValue("-1");
    }

    @Override // app.request.callback.ApiCallback
    public void onSuccess(String str) {
        // Unparseable JSON, a null object, and a missing or empty "mac" all go to onFailure, which
        // posts "-1" to statusCode in place of a MAC.
        try {
            JSONObject json = JSON.parseObject(str);
            if (json != null) {
                String string = json.getString("mac");
                if (AppUtils.isEmpty(string)) {
                    onFailure("获取写卡MAC失败");
                } else {
                    this.viewModel.macAddress.postValue(string);
                }
            } else {
                onFailure("获取写卡MAC失败");
            }
        } catch (Exception e) {
            onFailure(e.getMessage());
        }
    }
}
