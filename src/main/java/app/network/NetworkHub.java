package app.network;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;

public abstract class NetworkHub {
   /**
    * Bound to the main looper, so posted notifications run on the UI thread.
    */
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   public static final HashSet listeners = new HashSet();

   static {
      new NetworkStateReceiver(0);
      new NetworkStateReceiver(1);
   }

   /**
    * Add and remove lock the set itself; adding a listener twice keeps one entry.
    */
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
