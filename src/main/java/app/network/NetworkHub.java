/*
 * Holds the shared set of NetworkListener objects and a Handler on the main looper. The first time
 * the class is initialised, it registers two exported receivers on the app context: kind 0 for
 * hotspot state broadcasts and kind 1 for connectivity changes.
 */
package app.network;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import app.util4.AppContext;

import java.util.HashSet;

public abstract class NetworkHub {
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * A raw set guarded by its own monitor: add and remove lock it, and readers must lock it too.
    * Adding a listener twice keeps one entry.
    */
   public static final HashSet listeners = new HashSet();

   static {
      Context context = AppContext.getContext();
      ContextCompat.registerReceiver(context, new NetworkStateReceiver(0), new IntentFilter("android.net.wifi.WIFI_AP_STATE_CHANGED"), ContextCompat.RECEIVER_EXPORTED);
      ContextCompat.registerReceiver(context, new NetworkStateReceiver(1), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), ContextCompat.RECEIVER_EXPORTED);
   }

   public static void addListener(NetworkListener listener) {
      HashSet set = listeners;
      synchronized (set) {
         set.add(listener);
      }
   }

   public static void removeListener(NetworkListener listener) {
      HashSet set = listeners;
      synchronized (set) {
         set.remove(listener);
      }
   }
}
