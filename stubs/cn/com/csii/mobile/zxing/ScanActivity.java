// The CSII ZXing helper stand-in's scanner screen (see ZXingHelper): the ZXing sample scanner
// (com.dtr.zxing.activity.CaptureActivity, also a stand-in here) whose result goes to the callback
// ZXingHelper.startScan was given.
package cn.com.csii.mobile.zxing;

import cn.com.csii.mobile.zxing.callback.ScanCallback;

import com.dtr.zxing.activity.CaptureActivity;

public class ScanActivity extends CaptureActivity {

    static ScanCallback pending;

    @Override
    protected void handleResult(String text) {
        ScanCallback callback = pending;
        pending = null;
        if (callback != null) {
            callback.onScanResult(text);
        }
        finish();
    }
}
