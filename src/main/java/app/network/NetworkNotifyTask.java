package app.network;

import java.util.HashSet;

/**
 * Notifies every registered listener of a hotspot change. Only the false case calls
 * onConnectivityChanged.
 */
public final class NetworkNotifyTask implements Runnable {
   public final boolean connected;

   public NetworkNotifyTask(boolean connected) {
      this.connected = connected;
   }

   @Override
   public final void run() {
      // The listeners are told from a copy taken under the set's lock, so a listener added or
      // removed meanwhile on another thread neither breaks nor skips this loop.
      HashSet<NetworkListener> listeners;
      synchronized (NetworkHub.listeners) {
         listeners = new HashSet<NetworkListener>(NetworkHub.listeners);
      }
      if (this.connected) {
         for (NetworkListener listener : listeners) {
            listener.onWifiApChanged();
         }
      } else {
         for (NetworkListener listener : listeners) {
            listener.onConnectivityChanged();
         }
      }
   }
}
