/*
 * Mutable set of drawing settings: offset, color, text, alpha, paint style and stroke width.
 */
package app.crop.model;

import android.graphics.Paint;

public final class PaintConfig {
   public Scale offset;
   public int color;
   public String text;
   public int alpha;
   public Paint.Style style;
   public double strokeWidth;
}
