// Stand-in for the China Merchants Bank pay SDK's API (cmbapi.CMBApi), which no registry serves.
// See CMBApiFactory.
package cmbapi;

import android.content.Intent;

public interface CMBApi {

    void sendReq(CMBRequest request);

    void handleIntent(Intent intent, CMBEventHandler handler);
}
