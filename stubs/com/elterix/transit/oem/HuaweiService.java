// Stand-in for the Huawei wallet client, whose maker SDK/service can't be had off a phone: a plain client of the
// simulated card record (see SimulatedOemService).
package com.elterix.transit.oem;

public class HuaweiService extends SimulatedOemService {

    public HuaweiService() {
        super(true);
    }
}
