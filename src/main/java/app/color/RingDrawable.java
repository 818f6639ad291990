/*
 * Draws a color swatch as a circle, sized from the canvas width: a shader-painted disc, the
 * drawable's current color filled over it, then an outline on top. The three Paints are the value
 * fields of TypedWrapper objects returned by OooO0OO_2.OooOOoo, and setColor forces a redraw.
 */
package app.color;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;

import app.codec.TypedWrapper;

public final class RingDrawable extends ColorDrawable {
    public float strokeWidth;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Paint shaderPaint;

    public RingDrawable(int color) {
        super(color);
        TypedWrapper strokeHolder = com.bumptech.glide.OooO0OO_2.OooOOoo();
        Paint.Style style = Paint.Style.STROKE;
        Paint paint = (Paint) strokeHolder.value;
        paint.setStyle(style);
        // strokeWidth is still 0 at this point; draw sets the real width on every pass.
        paint.setStrokeWidth(this.strokeWidth);
        paint.setColor(-6381922);
        this.strokePaint = paint;
        TypedWrapper fillHolder = com.bumptech.glide.OooO0OO_2.OooOOoo();
        Paint.Style style2 = Paint.Style.FILL;
        Paint paint2 = (Paint) fillHolder.value;
        paint2.setStyle(style2);
        paint2.setColor(0);
        this.fillPaint = paint2;
        TypedWrapper shaderHolder = com.bumptech.glide.OooO0OO_2.OooOOoo();
        Paint paint3 = (Paint) shaderHolder.value;
        paint3.setShader(com.bumptech.glide.OooO0OO_2.OooOO0o(26));
        this.shaderPaint = paint3;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawColor(0);
        // Half the width is both centre coordinate and outer radius; e.g. a 160 px canvas gives
        // centre (80, 80), stroke 10 and radius 70, so the stroke spans 65 to 75.
        float width = canvas.getWidth() / 2.0f;
        float stroke = width / 8.0f;
        this.strokeWidth = stroke;
        Paint paint = this.strokePaint;
        paint.setStrokeWidth(stroke);
        int color = getColor();
        Paint paint2 = this.fillPaint;
        paint2.setColor(color);
        // The fill is drawn over the shader disc, so a translucent color lets the shader show
        // through, and the outline goes last to stay on top.
        canvas.drawCircle(width, width, width - strokeWidth, this.shaderPaint);
        canvas.drawCircle(width, width, width - strokeWidth, paint2);
        canvas.drawCircle(width, width, width - strokeWidth, paint);
    }

    @Override
    public final void setColor(int color) {
        super.setColor(color);
        // invalidateSelf asks the host to redraw so the new color shows.
        invalidateSelf();
    }
}
