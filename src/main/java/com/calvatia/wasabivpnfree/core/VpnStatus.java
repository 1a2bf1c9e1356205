package com.calvatia.wasabivpnfree.core;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * The tunnel's state as the tunnel last reported it. Screens read it and may listen for changes;
 * listeners are called on the thread that reports, the main thread.
 */
public class VpnStatus {

    public enum ConnectionState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }

    public interface StateListener {
        void updateState(ConnectionState state);
    }

    private static ConnectionState state = ConnectionState.DISCONNECTED;

    private static long connectedSince = 0;

    private static final List<StateListener> listeners = new ArrayList<>();

    public static synchronized boolean isConnected() {
        return state == ConnectionState.CONNECTED;
    }

    public static synchronized ConnectionState getState() {
        return state;
    }

    /**
     * SystemClock.elapsedRealtime() at the time CONNECTED was reported, 0 while not connected.
     */
    public static synchronized long getConnectedSince() {
        return connectedSince;
    }

    public static void updateState(ConnectionState newState) {
        List<StateListener> current;
        synchronized (VpnStatus.class) {
            if (newState == ConnectionState.CONNECTED && state != ConnectionState.CONNECTED) {
                connectedSince = SystemClock.elapsedRealtime();
            } else if (newState != ConnectionState.CONNECTED) {
                connectedSince = 0;
            }
            state = newState;
            current = new ArrayList<>(listeners);
        }
        timber.log.Timber.d("VPN state: " + newState);
        for (StateListener listener : current) {
            listener.updateState(newState);
        }
    }

    public static synchronized void addStateListener(StateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeStateListener(StateListener listener) {
        listeners.remove(listener);
    }
}
