/*
 * Declares a drawable composed of a background and a foreground drawable that also acts as a
 * drawable callback for them. Every method except the empty constructor is native, and the static
 * initializer always throws NoClassDefFoundError, so no instance can be created at run time.
 */
package android.graphics.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;

public class AdaptiveIconDrawable extends Drawable implements Drawable.Callback {
  static {
    if (true) throw new NoClassDefFoundError();
  }
  
  public AdaptiveIconDrawable(Drawable background, Drawable foreground) {}
  
  public native Drawable getBackground();
  
  public native Drawable getForeground();
  
  public native void draw(Canvas canvas);
  
  public native void setAlpha(int alpha);
  
  public native void setColorFilter(ColorFilter colorFilter);
  
  public native int getOpacity();
  
  public native void invalidateDrawable(Drawable who);
  
  public native void scheduleDrawable(Drawable who, Runnable what, long when);
  
  public native void unscheduleDrawable(Drawable who, Runnable what);
}
