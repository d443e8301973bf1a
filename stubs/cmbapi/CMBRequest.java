// Stand-in for the China Merchants Bank pay SDK's request (cmbapi.CMBRequest), which no registry
// serves. See CMBApiFactory.
package cmbapi;

public class CMBRequest {
    public String requestData;
    public String CMBH5Url;
    public String CMBJumpAppUrl;
    public String method;
    public boolean isShowNavigationBar;
}
