/*
 * Draws a rounded panel with a solid color fill and a repeating dot pattern over it. init reads
 * every style value once, paints a single dot tile and wraps it in a repeating shader.
 * onBoundsChange rebuilds the clip path, draw fills that path twice, and getOutline gives the view
 * the same shape for shadows and clipping.
 */
package com.Belnofen.WoodenLetter.app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.ThemeStyleables
import kotlin.math.ceil

/** The dotted background of a bottom sheet's action row, under the name the sync sheet uses. */
typealias BottomActionBackground = DotDrawable

class DotDrawable(
    context: Context,
    @StyleRes style: Int,
) : Drawable() {
    @ColorInt
    private val color: Int
    private val cornerRadius: Float
    /**
     * When true, only the top two corners are rounded, and the outline uses the path instead of a
     * round rect.
     */
    private val convexOutline: Boolean
    /**
     * Alpha factor for the dot layer, from 0 to 1.
     */
    private val opacity: Float
    private val path: Path
    private val paint: Paint
    private val rect: RectF
    private val shader: BitmapShader
    private var currentAlpha: Int

    init {
        val res = context.resources
        val attributes = context.obtainStyledAttributes(style, ThemeStyleables.DOT_DRAWABLE)
        color = attributes.getColor(5, context.getColor(R.color.app_dialog_surface))
        // Spacing is held at 1 or more, so the tile bitmap below is never zero-sized.
        val spacing = attributes.getDimension(4, res.getDimension(R.dimen.app_dialog_dot_spacing)).coerceAtLeast(1f)
        val radius = attributes.getDimension(3, res.getDimension(R.dimen.app_dialog_dot_radius)).coerceAtLeast(0f)
        cornerRadius = attributes.getDimension(1, res.getDimension(R.dimen.app_dialog_corner_radius)).coerceAtLeast(0f)
        convexOutline = attributes.getBoolean(6, false)
        // With base and pbase of 1, a fraction such as 40% reads as 0.4, then it is clamped to 0
        // to 1.
        opacity = attributes.getFraction(2, 1, 1, res.getFraction(R.fraction.app_dialog_dot_opacity, 1, 1)).coerceIn(0f, 1f)
        @ColorInt val dotColor = attributes.getColor(0, context.getColor(R.color.app_dialog_dot))
        attributes.recycle()
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        path = Path()
        rect = RectF()
        shader = run {
            // The tile is the spacing rounded up, with one dot at its center. Spacing 7.3 gives an
            // 8 by 8 tile with a dot at (4, 4), repeating every 8 pixels.
            val size = ceil(spacing).toInt()
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).apply {
                val centerX = bitmap.width / 2f
                val centerY = bitmap.height / 2f
                val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                dotPaint.color = dotColor
                drawCircle(centerX, centerY, radius, dotPaint)
            }
            BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }
        currentAlpha = 255
    }

    override fun draw(canvas: Canvas) {
        val count = canvas.save()
        canvas.clipPath(path)
        val p = paint
        // Both passes share the paint, so the shader left over from the last dot pass is cleared
        // before the solid fill.
        p.shader = null
        p.color = color
        // Scales the color's own alpha by the drawable alpha, so 255 and 128 give 128.
        p.alpha = Color.alpha(color) * currentAlpha / 255
        p.colorFilter = currentColorFilter
        val r = rect
        canvas.drawRect(r, p)
        p.shader = shader
        // With a shader set, only the paint's alpha applies, so opacity 0.4 at full alpha draws
        // the dots at 102.
        p.alpha = (opacity * currentAlpha).toInt()
        canvas.drawRect(r, p)
        canvas.restoreToCount(count)
    }

    override fun getAlpha(): Int = currentAlpha

    @SuppressLint("WrongConstant")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        currentAlpha = alpha.coerceIn(0, 255)
        invalidateSelf()
    }

    private var currentColorFilter: ColorFilter? = null

    override fun setColorFilter(filter: ColorFilter?) {
        currentColorFilter = filter
        invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        rect.set(bounds)
        path.reset()
        if(convexOutline) {
            // Radii go in x,y pairs clockwise from top-left, so only top-left and top-right get
            // cornerRadius.
            path.addRoundRect(rect, floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                0f, 0f, 0f, 0f
            ), Path.Direction.CW)
        } else {
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        }
    }

    override fun getOutline(outline: Outline) {
        if(convexOutline) {
            outline.setConvexPath(path)
        } else {
            outline.setRoundRect(bounds, cornerRadius)
        }
    }
}
