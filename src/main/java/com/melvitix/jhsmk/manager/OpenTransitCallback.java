/*
 * Handles the result of a transit-service status query. Both outcomes first close the progress
 * dialog through DialogUtil with a delay. An error shows the exception message as a long warning.
 * A success checks the returned status and either hands over to the login screen or warns the
 * user.
 */
package com.melvitix.jhsmk.manager;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.business.login.LoginActivity_;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitUI;
import com.elterix.transit.oem.status.Status;

import app.common.DialogUtil;
import app.common.ToastMessages;
import app.common.WarningToast;

public class OpenTransitCallback implements TransitCallback {

        public final BaseActivity activity;

        public OpenTransitCallback(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(TransitException e) {
            DialogUtil.dismissDialogDelayed();
            ToastMessages.showLongWarning(e.getMessage());
        }

        @Override
        public void onSuccess(Object result) {
            // The result must be a Status; any other type fails this cast before the dialog is
            // closed.
            Status status = (Status) result;
            DialogUtil.dismissDialogDelayed();
            if (status != null) {
                JSON.toJSONString(status);
                if (status.isServiceAvailable()) {
                    // Only an available service moves on; pop uses the held activity and targets
                    // LoginActivity_.
                    TransitUI.pop(activity, LoginActivity_.class);
                } else {
                    // An unavailable service shows the status's own description to the user.
                    WarningToast.showWarning(status.getDesc());
                }
            } else {
                WarningToast.showWarning("服务不可用");
            }
        }
    }
