/*
 * Parcelable locus ID declared with native methods; the static initializer always throws
 * NoClassDefFoundError, so the class can never be initialized at run time.
 */
package android.content;

import android.annotation.NonNull;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocusId implements Parcelable {
  static {
    if (true) throw new NoClassDefFoundError();
  }
  
  public LocusId(@NonNull String locusId) {}
  
  public native int describeContents();
  
  public native void writeToParcel(Parcel dest, int flags);
}
