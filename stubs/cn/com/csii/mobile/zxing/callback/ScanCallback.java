// Stand-in for the CSII zxing helper library (cn.com.csii.mobile.zxing), which no registry serves.
package cn.com.csii.mobile.zxing.callback;

public interface ScanCallback {

    void onScanResult(String content);
}
