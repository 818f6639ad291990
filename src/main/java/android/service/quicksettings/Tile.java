/*
 * Declares a quick settings tile with native state access, update and parceling methods; its
 * static initializer always throws NoClassDefFoundError, so no instance can be loaded.
 */
package android.service.quicksettings;

import android.os.Parcel;
import android.os.Parcelable;

public final class Tile implements Parcelable {
  static {
    if (true) throw new NoClassDefFoundError();
  }
  
  public native int getState();
  
  public native void setState(int state);
  
  public native void updateTile();
  
  public native int describeContents();
  
  public native void writeToParcel(Parcel dest, int flags);
}
