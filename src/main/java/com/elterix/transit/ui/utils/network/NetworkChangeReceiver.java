/*
 * Fans connectivity-change broadcasts out to observers through one shared receiver instance.
 * registerObserver adds listeners and registerReceiver binds the instance to a context; each
 * broadcast then reads the active network and calls onNetworkConnected or onNetworkDisconnected on
 * every observer. The observer list and the receiver binding are managed separately.
 */
package com.elterix.transit.ui.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * One instance serves every static call, so unRegisterReceiver removes exactly what
     * registerReceiver added.
     */
    private static final NetworkChangeReceiver instance = new NetworkChangeReceiver();
    private final List<NetworkChangeObserver> observers = new ArrayList<>();

    private NetworkChangeReceiver() {
    }

    public static void registerObserver(NetworkChangeObserver observer) {
        if (observer == null)
            return;
        // Duplicate registration is skipped so an observer is notified once per broadcast.
        if (!instance.observers.contains(observer))
            instance.observers.add(observer);
    }

    public static void registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(instance, filter);
    }

    public static void unRegisterObserver(NetworkChangeObserver observer) {
        if (observer == null)
            return;
        instance.observers.remove(observer);
    }

    public static void unRegisterReceiver(Context context) {
        context.unregisterReceiver(instance);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network, as when no connection exists, counts as disconnected.
        if (networkInfo != null && networkInfo.isAvailable()) {
            for (NetworkChangeObserver listener : observers)
                listener.onNetworkConnected();
        } else {
            for (NetworkChangeObserver listener : observers)
                listener.onNetworkDisconnected();
        }
    }

}
