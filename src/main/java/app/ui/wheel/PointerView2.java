/*
 * Overlay view that fills one path with a single paint colour, but only while an index is
 * selected. It starts invisible and hidden from accessibility services, so it draws nothing until
 * made visible and given an activeIndex of zero or more. The wheel and path fields are public so
 * the owner can fill them in before a redraw.
 */
package app.ui.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public final class PointerView2 extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public WheelConfig wheel;
    /**
     * -1 means no selection, and onDraw then skips the path.
     */
    public int activeIndex = -1;

    public PointerView2(Context context) {
        super(context);
        this.paint.setColor(Integer.MIN_VALUE);
        this.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        this.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is drawn only while a selection exists, so an invisible or reset pointer leaves
        // the canvas untouched.
        if (this.activeIndex >= 0) {
            canvas.drawPath(this.path, this.paint);
        }
    }
}
