/*
 * Mutable holder grouping a bitmap with its sample size, zoom, scale and alpha.
 */
package app.crop.model;

import android.graphics.Bitmap;

public final class BitmapHolder {
   public Bitmap bitmap;
   public int sampleSize;
   public double zoom;
   public Scale scale;
   public int alpha;
}
