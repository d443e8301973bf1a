/*
 * Connects the CMB payment SDK to the app. The constructor wraps a callback in an event handler,
 * init creates the SDK API for an activity and processes its launch intent, and later intents are
 * fed in through handlerIntent. init must run before handlerIntent, because cmbApi stays null
 * until then.
 */
package com.elterix.transit.ui;

import android.app.Activity;
import android.content.Intent;

import cmbapi.CMBApi;
import cmbapi.CMBApiFactory;
import cmbapi.CMBEventHandler;
import cmbapi.CMBResponse;

import com.elterix.transit.Transit;

/**
 * 招行支付Handler
 */
public class CmpHandler {
    private final CMBEventHandler cmbEventHandler;
    private CMBApi cmbApi;

    public CmpHandler(final CallBack callBack){
        cmbEventHandler = new CMBEventHandler() {
            @Override
            public void onResp(CMBResponse cmbResponse) {
                // A null callback is accepted, in which case responses are dropped.
                if (callBack != null){
                    callBack.callBack(cmbResponse);
                }
            }
        };
    }

    public void destroy() {
        CMBApiFactory.destroyCMBAPI();
    }

    public CMBApi getCmbApi() {
        return cmbApi;
    }

    public CMBEventHandler getCmbEventHandler() {
        return cmbEventHandler;
    }

    public void handlerIntent(Intent intent) {
        cmbApi.handleIntent(intent, cmbEventHandler);
    }

    public CmpHandler init(Activity activity) {
        cmbApi = CMBApiFactory.createCMBAPI(activity,  Transit.getConfiguration().getCmbAppId());
        if (activity.getIntent() != null) {
            cmbApi.handleIntent(activity.getIntent(), cmbEventHandler);
        }
        return this;
    }

    public interface CallBack{
        void callBack(CMBResponse cmbResponse);
    }
}
