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
      if (this.connected) {
         for (NetworkListener listener : (HashSet<NetworkListener>) NetworkHub.listeners) {
            listener.onWifiApChanged();
         }
      } else {
         for (NetworkListener listener : (HashSet<NetworkListener>) NetworkHub.listeners) {
            listener.onConnectivityChanged();
         }
      }
   }
}
