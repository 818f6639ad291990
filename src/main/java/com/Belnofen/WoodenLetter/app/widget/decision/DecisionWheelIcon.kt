/*
 * Draws a square bitmap for the decision widget. Layers go on in this order: a white background, a
 * rainbow disc with a soft white center glow, 24 spokes, a faint dark rim and the ic_go icon in
 * the middle. Each call returns a new bitmap. The scaled icon is kept between calls in object
 * fields and is rebuilt only when its pixel size changes or it has been recycled. createWheelIcon
 * is @Synchronized, so one thread at a time reads, replaces or recycles that cached icon.
 */
package com.Belnofen.WoodenLetter.app.widget.decision

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ComposeShader
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient

import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.scale

import com.Belnofen.WoodenLetter.R

import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

object DecisionWheelIcon {

    /**
     * Positions are passed as null, so these nine colors are spaced evenly. The first and last are
     * the same, so the sweep has no visible seam where it wraps around.
     */
    private val sweepColors = intArrayOf(
        0xFFFF9D9A.toInt(),
        0xFFFFE88D.toInt(),
        0xFF9EF6A5.toInt(),
        0xFF8AEFF2.toInt(),
        0xFF91CFF5.toInt(),
        0xFFA7B8FB.toInt(),
        0xFFD5A8F6.toInt(),
        0xFFF69AC9.toInt(),
        0xFFFF9D9A.toInt()
    )

    @Volatile
    private var cachedIcon: Bitmap? = null

    @Volatile
    private var cachedIconSize: Int = 0

    @Synchronized
    fun createWheelIcon(sizePx: Int, density: Float, context: Context): Bitmap {
        // A size of zero or below is raised to 1 so createBitmap gets a valid size.
        val safeSize = max(1, sizePx)
        val result = Bitmap.createBitmap(safeSize, safeSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(android.graphics.Color.WHITE)
        val cx = safeSize / 2f
        val cy = safeSize / 2f
        // Leaves a margin of 2*density px. For example, size 200 at density 2 gives cx 100 and
        // radius 96.
        val radius = max(1f, cx - 2f * density)
        val bounds = RectF(cx - radius, cy - radius, cx + radius, cy + radius)

        val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        val sweep = SweepGradient(cx, cy, sweepColors, null).apply {
            val matrix = Matrix()
            // A SweepGradient starts at 3 o'clock; rotating it by -90° puts the first color at the
            // top.
            matrix.setRotate(-90f, cx, cy)
            setLocalMatrix(matrix)
        }
        // The white glow goes from alpha 0x60 at the center to fully clear at the rim, and
        // SRC_OVER lays it over the sweep colors.
        val radial = RadialGradient(
            cx,
            cy,
            radius,
            intArrayOf(0x60FFFFFF, 0x38FFFFFF, 0x00FFFFFF),
            floatArrayOf(0f, 0.3f, 1f),
            Shader.TileMode.CLAMP
        )
        fillPaint.shader = ComposeShader(sweep, radial, PorterDuff.Mode.SRC_OVER)
        canvas.drawOval(bounds, fillPaint)

        val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = 0x8CFFFFFF.toInt()
            strokeWidth = max(1f, 0.55f * density)
        }
        // 24 spokes at 15° steps cover the full circle, and the first one points straight up.
        for (index in 0 until 24) {
            val angle = Math.toRadians((-90 + index * 15).toDouble())
            canvas.drawLine(
                cx,
                cy,
                cx + radius * cos(angle).toFloat(),
                cy + radius * sin(angle).toFloat(),
                linePaint
            )
        }

        val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = 0xFF39414A.toInt()
            strokeWidth = max(2f, 3f * density)
            alpha = 0x28
        }
        // The circle is pulled in by half the stroke width so the whole rim stays inside the disc.
        canvas.drawCircle(cx, cy, radius - ringPaint.strokeWidth / 2f, ringPaint)

        val preferredIconPx = 56f * density
        // The icon aims for 56dp but is at least half the bitmap and at most 72% of it. Size 200
        // at density 2 gives max(112, 100) = 112, under the 144 cap. At density 3, 168 is cut to
        // 144.
        val safeIconPx = (safeSize * 0.72f).let { maxIcon ->
            min(maxIcon, max(preferredIconPx, safeSize * 0.5f))
        }
        val iconPx = max(1, safeIconPx.toInt())
        // Reuse the cached icon unless it was recycled or the requested size changed.
        var icon = cachedIcon
        if (icon == null || icon.isRecycled || cachedIconSize != iconPx) {
            icon = loadIconBitmap(context, iconPx)
            if (icon != null) {
                // The old icon is recycled only when a different bitmap replaces it. If loading
                // fails, the old icon and its size are kept.
                cachedIcon?.let { oldIcon ->
                    if (oldIcon !== icon && !oldIcon.isRecycled) oldIcon.recycle()
                }
                cachedIcon = icon
                cachedIconSize = iconPx
            }
        }

        // If no icon could be loaded, the wheel is returned without one.
        icon?.let { safeIcon ->
            val left = (cx - iconPx / 2f).toInt()
            val top = (cy - iconPx / 2f).toInt()
            canvas.drawBitmap(
                safeIcon,
                null,
                Rect(left, top, left + iconPx, top + iconPx),
                Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            )
        }
        return result
    }

    /**
     * First tries to render the drawable straight at iconPx. If that throws or gives null, it
     * decodes the resource and scales it instead.
     */
    private fun loadIconBitmap(context: Context, iconPx: Int): Bitmap? {
        val iconBitmap = runCatching {
            context.getDrawable(R.drawable.ic_go)?.let { drawable ->
                drawable.toBitmap(
                    iconPx,
                    iconPx,
                    Bitmap.Config.ARGB_8888
                )
            }
        }
            .getOrNull()
        return iconBitmap ?: decodeFallbackIcon(context, iconPx)
    }

    private fun decodeFallbackIcon(context: Context, iconPx: Int): Bitmap? =
        runCatching {
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_go)?.let { source ->
                val scaled = if (source.width == iconPx && source.height == iconPx) {
                    source
                } else {
                    // The source is recycled only when scale returns a new bitmap, so the bitmap
                    // being returned is never the one recycled.
                    source.scale(iconPx, iconPx).also {
                        if (it !== source) source.recycle()
                    }
                }
                scaled
            }
        }.getOrNull()
}
