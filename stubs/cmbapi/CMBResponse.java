// Stand-in for the China Merchants Bank pay SDK's response (cmbapi.CMBResponse), which no registry
// serves. respCode 0 is a completed payment. See CMBApiFactory.
package cmbapi;

public class CMBResponse {
    public int respCode;
    public String respMsg;
}
