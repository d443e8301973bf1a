/*
 * Callback pair notified when connectivity becomes available or is lost.
 */
package com.elterix.transit.ui.utils.network;

public interface NetworkChangeObserver {

    void onNetworkConnected();

    void onNetworkDisconnected();

}
