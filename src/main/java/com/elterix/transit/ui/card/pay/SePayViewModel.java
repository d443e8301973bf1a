/*
 * Asks the UnionPay SDK which phone-maker wallet the device supports and publishes a matching
 * PayChannel through a LiveData. prepareSePayment starts the query only when the configuration
 * enables OEM pay. The SDK answers through onResult, where a vendor code picks the channel, or
 * through onError, where the device brand picks it. Either path posts a channel only when one
 * matched, and each posted channel carries the UnionPay suffix icon.
 */
package com.elterix.transit.ui.card.pay;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elterix.transit.Transit;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.model.Order;
import com.elterix.transit.oem.CoreUtils;
import com.elterix.transit.ui.R;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

public class SePayViewModel extends ViewModel {

    /**
     * Holds null until a callback posts a channel, so observers must handle null.
     */
    private final MutableLiveData<PayChannel> payChannelViewModel = new MutableLiveData<>(null);

    private void checkSEPayState(Context context, UPQuerySEPayInfoCallback callback) {
        // The SDK's return code is only logged, and the outcome arrives later through the
        // callback.
        int retValue = UPPayAssistEx.getSEPayInfo(context, callback);
        TransitLogger.d(String.valueOf(retValue));
    }

    private boolean checkWalletInstalled(Context context) {
        return UPPayAssistEx.checkWalletInstalled(context);
    }

    public MutableLiveData<PayChannel> getPayChannelViewModel() {
        return payChannelViewModel;
    }

    public void prepareSePayment(Context context) {
        // When OEM pay is disabled, no query is made and the LiveData keeps its current value.
        if (Transit.getConfiguration().isOemPayEnabled()) checkSEPayState(context, new UPQuerySEPayInfoCallback() {
            @Override
            public void onError(String arg0, String arg1, String arg2, String arg3) {
                // OnePlus devices and error codes "01" and "04" in the third argument return
                // before any channel is built, and their error is not logged either.
                if (CoreUtils.isOnePlus()) return;
                if ("01".equalsIgnoreCase(arg2)) return;
                if ("04".equalsIgnoreCase(arg2)) return;

                PayChannel payChannel = null;

                // The brand checks run in this order and the first match wins, so a device that
                // matches more than one check gets the earlier channel. A brand that matches none
                // leaves the channel null, and nothing is posted.
                if (CoreUtils.isOppo()) {
                    payChannel = new PayChannel(Order.Payment.OppoPay, R.drawable.transit_sdk_ic_oppopay, "", false);
                } else if (CoreUtils.isVivo()) {
                    payChannel = new PayChannel(Order.Payment.VivoPay, R.drawable.transit_sdk_ic_vivopay, "", false);
                } else if (CoreUtils.isXiaomi()) {
                    payChannel = new PayChannel(Order.Payment.MiPay, R.drawable.transit_sdk_ic_mipay, "", false);
                } else if (CoreUtils.isSamsung()) {
                    payChannel = new PayChannel(Order.Payment.SamsungPay, R.drawable.transit_sdk_ic_samsungpay, "", false);
                } else if (CoreUtils.isHuawei()) {
                    payChannel = new PayChannel(Order.Payment.HuaweiPay, R.drawable.transit_sdk_ic_huaweipay, "", false);
                }

                if (payChannel != null) {
                    payChannel.setSuffixIcon(R.drawable.transit_sdk_ic_unionpay);
                    setPayChannelViewModel(payChannel);
                }

                TransitLogger.d(arg0 + "---" + arg1 + "---" + arg2 + "---" + arg3);
            }

            @Override
            public void onResult(String arg0, String arg1, int arg2, Bundle arg3) {
                TransitLogger.d(arg0 + "---" + arg1);
                PayChannel payChannel = null;

                // Codes other than the five listed leave the channel null, so nothing is posted.
                switch (arg1) {
                    case "02":// Samsung
                        payChannel = new PayChannel(Order.Payment.SamsungPay, R.drawable.transit_sdk_ic_samsungpay, "", false);
                        break;
                    case "04":// Huawei
                        payChannel = new PayChannel(Order.Payment.HuaweiPay, R.drawable.transit_sdk_ic_huaweipay, "", false);
                        break;
                    case "25":// Xiaomi
                        payChannel = new PayChannel(Order.Payment.MiPay, R.drawable.transit_sdk_ic_mipay, "", false);
                        break;
                    case "29":// Oppo
                        payChannel = new PayChannel(Order.Payment.OppoPay, R.drawable.transit_sdk_ic_oppopay, "", false);
                        break;
                    case "33":// Vivo
                        payChannel = new PayChannel(Order.Payment.VivoPay, R.drawable.transit_sdk_ic_vivopay, "", false);
                        break;
                }

                if (payChannel != null) {
                    payChannel.setSuffixIcon(R.drawable.transit_sdk_ic_unionpay);
                    setPayChannelViewModel(payChannel);
                }
            }
        });
    }

    public void setPayChannelViewModel(PayChannel payChannel) {
        // Uses postValue so the SDK callbacks may call this off the main thread. If several values
        // are posted before the main thread runs, observers see only the last one.
        payChannelViewModel.postValue(payChannel);
    }
}
