/*
 * Callbacks that NetworkNotifyTask delivers to each registered listener.
 */
package app.network;

public interface NetworkListener {
   void onConnectivityChanged();

   void onWifiApChanged();
}
