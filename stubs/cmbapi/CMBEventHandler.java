// Stand-in for the China Merchants Bank pay SDK's response handler (cmbapi.CMBEventHandler), which
// no registry serves. See CMBApiFactory.
package cmbapi;

public interface CMBEventHandler {

    void onResp(CMBResponse response);
}
