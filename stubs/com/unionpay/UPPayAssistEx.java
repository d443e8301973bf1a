// Stand-in for the UnionPay payment SDK (UPPay, com.unionpay.UPPayAssistEx), which no registry serves.
// There is no UnionPay cashier here. As the SDK does, startPay/startSEPay start the cashier
// (the stand-in com.unionpay.uppay.PayActivity) for result code 10; it answers "pay_result" =
// "cancel" (the user left without paying). Only a test may set paid = true; it then answers
// "success". The phone-wallet (SE) pay query answers that this device has no SE pay ("01").
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    /** Set only by tests: true makes the cashier answer a completed payment. */
    public static boolean paid = false;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return startCashier(context, orderInfo, mode, null);
    }

    public static int startSEPay(Context context, String spId, String sysProvider, String orderInfo, String mode,
                                 String seType) {
        return startCashier(context, orderInfo, mode, seType);
    }

    public static int getSEPayInfo(Context context, UPQuerySEPayInfoCallback callback) {
        callback.onError("", "", "01", "no SE pay on this device");
        return 0;
    }

    public static boolean checkWalletInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.unionpay", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static int startCashier(Context context, String orderInfo, String mode, String seType) {
        Intent intent = new Intent(context, PayActivity.class)
                .putExtra("tn", orderInfo).putExtra("mode", mode).putExtra("seType", seType);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 10);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return 0;
    }
}
