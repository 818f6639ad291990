/*
 * Broadcast receiver whose kind picks the action it handles: 0 handles hotspot state broadcasts
 * and any other kind handles connectivity changes. Matching events post work to
 * NetworkHub.mainHandler, so that work runs on the main thread.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.emoji2.text.NetworkChangeRunnable;

public final class NetworkStateReceiver extends BroadcastReceiver {
   public final int kind;

   public NetworkStateReceiver(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      switch (this.kind) {
         case 0:
            // Calling equalsIgnoreCase on the constant tolerates a null action, which simply does
            // not match.
            if ("android.net.wifi.WIFI_AP_STATE_CHANGED".equalsIgnoreCase(intent.getAction())) {
               // A missing extra gives 0, which matches neither 11 nor 13, so nothing is posted.
               int intExtra = intent.getIntExtra("wifi_state", 0);
               // 11: hotspot disabled
               if (intExtra == 11) {
                  Handler handler = NetworkHub.mainHandler;
                  // Both hotspot states first post a NetworkChangeRunnable of kind 3. The
                  // NetworkNotifyTask flag is false for state 11 and true for state 13.
                  handler.post(new NetworkChangeRunnable(3));
                  handler.post(new NetworkNotifyTask(false));
               }

               // 13: hotspot enabled
               if (intExtra == 13) {
                  Handler handler = NetworkHub.mainHandler;
                  handler.post(new NetworkChangeRunnable(3));
                  handler.post(new NetworkNotifyTask(true));
               }
            }
            break;
         default:
            if ("android.net.conn.CONNECTIVITY_CHANGE".equalsIgnoreCase(intent.getAction())) {
               // Connectivity changes post only the NetworkChangeRunnable and do not notify
               // NetworkHub listeners.
               NetworkHub.mainHandler.post(new NetworkChangeRunnable(3));
            }
      }
   }
}
