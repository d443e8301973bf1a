// Stand-in for the Samsung wallet client, whose maker SDK/service can't be had off a phone: a plain client of the
// simulated card record (see SimulatedOemService).
package com.elterix.transit.oem;

public class SamsungService extends SimulatedOemService {

    public SamsungService() {
        super(false);
    }
}
