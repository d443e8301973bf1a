// Stand-in for the CSII ZXing helper's scan callback (cn.com.csii.mobile.zxing.callback.ScanCallback),
// which no registry serves. See cn.com.csii.mobile.zxing.ZXingHelper.
package cn.com.csii.mobile.zxing.callback;

public interface ScanCallback {

    void onScanResult(String content);
}
