// Stand-in for the Oppo wallet client, whose maker SDK/service can't be had off a phone: a plain client of the
// simulated card record (see SimulatedOemService).
package com.elterix.transit.oem;

public class OppoService extends SimulatedOemService {

    public OppoService() {
        super(false);
    }

    /** This wallet answers a status query with its condition and its service status, each a reply of its own. */
    @Override
    public String checkStatus(com.elterix.transit.model.AppInfo appInfo, String spId, String serviceId) {
        com.google.gson.JsonObject status = new com.google.gson.JsonObject();
        status.addProperty("condition", SimulatedWallet.getInstance().checkStatus());
        status.addProperty("serviceStatus", SimulatedWallet.getInstance().checkStatus());
        return status.toString();
    }
}
