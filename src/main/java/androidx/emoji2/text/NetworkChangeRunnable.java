package androidx.emoji2.text;

import app.network.NetworkHub;
import app.network.NetworkListener;

import java.util.HashSet;

/**
 * Posted on the main thread by NetworkStateReceiver on each network change. Kind 3, the only kind
 * posted, tells every registered listener that connectivity changed.
 */
public final class NetworkChangeRunnable implements Runnable {
    public final int kind;

    public NetworkChangeRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 3) {
            // A copy taken under the set's lock, as NetworkNotifyTask tells them.
            HashSet<NetworkListener> listeners;
            synchronized (NetworkHub.listeners) {
                listeners = new HashSet<NetworkListener>(NetworkHub.listeners);
            }
            for (NetworkListener listener : listeners) {
                listener.onConnectivityChanged();
            }
        }
    }
}
