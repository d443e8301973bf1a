// Stand-in for the UnionPay SDK's cashier screen (com.unionpay.uppay.PayActivity), which no registry
// serves. It shows nothing: it answers at once, as the cashier does when the user leaves it without
// paying ("pay_result" = "cancel"), or "success" when a test has set UPPayAssistEx.paid.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(UPPayAssistEx.paid ? RESULT_OK : RESULT_CANCELED,
                new Intent().putExtra("pay_result", UPPayAssistEx.paid ? "success" : "cancel"));
        finish();
    }
}
