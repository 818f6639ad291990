package wave

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * A ripple ring around the centre of its bounds, between innerRadius and outerRadius; it fades out
 * as easedProgress goes from 0 to 1.
 */
class WaveDrawable(color: Int) : Drawable() {
    var innerRadius = 0f
    var outerRadius = 0f
    var easedProgress = 0f
    /** Screen x of the view that the ring follows, and that view's visible window frame. */
    var screenX = 0
    val visibleFrame = Rect()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.STROKE
    }

    override fun draw(canvas: Canvas) {
        val width = (outerRadius - innerRadius).coerceAtLeast(1f)
        paint.strokeWidth = width
        val baseAlpha = paint.alpha
        paint.alpha = (baseAlpha * (1f - easedProgress.coerceIn(0f, 1f))).toInt()
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), innerRadius + width / 2f, paint)
        paint.alpha = baseAlpha
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
