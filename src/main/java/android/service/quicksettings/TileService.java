/*
 * Declares the quick settings tile service with native tile access, click, listening and bind
 * callbacks; the static initializer always throws NoClassDefFoundError, so it cannot be used.
 */
package android.service.quicksettings;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TileService extends Service {
  static {
    if (true) throw new NoClassDefFoundError();
  }
  
  public final native Tile getQsTile();
  
  public native void onClick();
  
  public native void onStartListening();
  
  public native void onStopListening();
  
  public native IBinder onBind(Intent intent);
}
