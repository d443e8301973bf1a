// The China Merchants Bank pay stand-in's cashier screen (the SDK, which no registry serves, opens
// the CMB app or its H5 cashier). It shows nothing: it answers at once, as when the user leaves
// without paying (respCode 8, cancelled), or respCode 0 when a test has set CMBApiFactory.paid.
package cmbapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CMBPayActivity extends Activity {

    static final int REQUEST_CODE = 0xCB;
    static final String EXTRA_RESP_CODE = "cmbapi.respCode";
    static final String EXTRA_RESP_MSG = "cmbapi.respMsg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean paid = CMBApiFactory.paid;
        setResult(paid ? RESULT_OK : RESULT_CANCELED, new Intent()
                .putExtra(EXTRA_RESP_CODE, paid ? 0 : 8)
                .putExtra(EXTRA_RESP_MSG, paid ? "支付成功" : "用户取消"));
        finish();
    }
}
