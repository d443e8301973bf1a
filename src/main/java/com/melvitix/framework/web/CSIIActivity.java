/*
 * Base FragmentActivity for framework screens. It sends callback-style startActivityForResult
 * calls through one fixed request code and keeps the caller's CallBackIntent until
 * onActivityResult hands it the returned intent; returnResult passes a result back the other way
 * and finishes. It also keeps the registered ActionBridge and one non-cancelable ProgressDialog,
 * which several alias methods show and hide and which is dismissed in onDestroy.
 */
package com.melvitix.framework.web;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.melvitix.core.bridge.ActionBridge;
import com.melvitix.framework.callback.CallBackIntent;
import com.melvitix.framework.intf.ActivityInterface;

/**
 * Base screen of the hybrid framework: pages started for a result with a callback, the result handed back to the
 * opener, the activity's bridge, and the progress dialog (also shown and hidden by the H5 page through CPMask).
 */
public class CSIIActivity extends FragmentActivity implements ActivityInterface {

    /**
     * All callback launches share this request code; results with any other code are left to super
     * only.
     */
    private static final int REQUEST_CODE = 0x2101;

    /**
     * Only one pending callback is held, so a second launch before the first returns replaces it
     * and the first caller is never answered.
     */
    private CallBackIntent resultCallBack;

    private ActionBridge actionBridge;

    private ProgressDialog progressDialog;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void startActivityForResult(Intent intent, CallBackIntent callBack) {
        resultCallBack = callBack;
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCallBack != null) {
            CallBackIntent callBack = resultCallBack;
            // Cleared before the call, so a callback that starts another activity can install its
            // new callback without it being wiped afterwards; CameraHelper's crop step relies on
            // this.
            resultCallBack = null;
            callBack.onIntent(data);
        }
    }

    /** Hands the result to the page that started this one and closes. */
    public void returnResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    public void registerBridge(ActionBridge bridge) {
        actionBridge = bridge;
    }

    @Override
    public void showProgressDialog(String message) {
        // Showing a dialog on a finishing activity can fail because its window is going away, so
        // the call is ignored then.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // A null or empty message falls back to the default loading text.
        progressDialog.setMessage(message == null || message.length() == 0 ? "加载中..." : message);
        // While the dialog is already showing, a repeat call only updates its message.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * showLoading, showProgress and the hide and dismiss variants below all delegate to
     * showProgressDialog("") or hideProgressDialog.
     */
    public void showLoading() {
        showProgressDialog("");
    }

    public void hideLoading() {
        hideProgressDialog();
    }

    public void dismissLoading() {
        hideProgressDialog();
    }

    public void showProgress() {
        showProgressDialog("");
    }

    public void hideProgress() {
        hideProgressDialog();
    }

    public void dismissProgress() {
        hideProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // A dialog still on screen is dismissed before destruction so its window is not leaked.
        hideProgressDialog();
        super.onDestroy();
    }
}
