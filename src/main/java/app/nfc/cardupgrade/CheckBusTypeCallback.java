/*
 * Parses the reply of the bus-type rule check into a CheckBusTypeInfo and posts it to the view
 * model's busTypeInfo LiveData. A failed request, a parse error or an empty result only shows a
 * warning toast.
 */
package app.nfc.cardupgrade;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.bean.CheckBusTypeInfo;

import app.common.ToastMessages;
import app.request.callback.ApiCallback;

public class CheckBusTypeCallback implements ApiCallback {
    public final UpgradeViewModel viewModel;

    public CheckBusTypeCallback(UpgradeViewModel upgradeViewModel) {
        this.viewModel = upgradeViewModel;
    }

    @Override // app.request.callback.ApiCallback
    public void onFailure(String str) {
        this.viewModel.showSuccess();
        ToastMessages.showWarningToast(str);
    }

    @Override // app.request.callback.ApiCallback
    public void onSuccess(String str) {
        try {
            // showSuccess runs before parsing, and onFailure calls it too, so it is called at
            // least once on every reply path.
            this.viewModel.showSuccess();
            CheckBusTypeInfo checkBusTypeInfo = JSON.parseObject(str, CheckBusTypeInfo.class);
            if (checkBusTypeInfo != null) {
                this.viewModel.busTypeInfo.postValue(checkBusTypeInfo);
            } else {
                this.viewModel.showSuccess();
                ToastMessages.showWarningToast("校验可修改卡信息为空");
            }
        } catch (Exception e) {
            onFailure(e.getMessage());
        }
    }
}
