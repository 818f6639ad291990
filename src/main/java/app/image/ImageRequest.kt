package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import app.delegate.TypedDelegate
import app.gifoptions.GifOptions
import app.placeholder.LoadingStyle
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import imaging.BitmapHolder

class ImageRequest {

    var enabled: Boolean = false

    var key: String? = null

    var width: Int = 0

    var height: Int = 0

    var callback: ErrorCorrectionLevel? = null

    var placeholder: LoadingStyle = LoadingStyle(0)

    var loader: TypedDelegate? = null

    // Recycles the previous holder's bitmap before replacing the holder.
    var bitmapHolder: BitmapHolder? = null
        set(value) {
            // Assigning the current holder again keeps that holder's own bitmap.
            bitmapHolder?.takeIf { it !== value }?.let {
                val temp = it.bitmap
                if (temp != null && temp.isRecycled.not()) {
                    temp.recycle()
                    // Clearing the field means no later read gets the recycled bitmap.
                    it.bitmap = null
                }
            }
            field = value
        }

    var circular: Boolean = false

    var radius: Float = 0f

    /** GIF the code is made for; kept until a plain refresh clears it. */
    var file: GifOptions? = null

    /** Opacity of the background colour or picture, 0 to 1. */
    var alpha: Float = 1f

    /** Width in pixels of the frame drawn inside the logo's share, around the logo. */
    var borderWidth: Int = 0

    /** Picture drawn, centre-cropped, in place of the background colour. */
    var backgroundImage: Bitmap? = null

    /** 1 colours the dark modules with the logo's average colour; 0 uses the placeholder colours. */
    var colorMode: Int = 0

    /**
     * Draws the QR code of key: width x width pixels (the request's width unless given) with a quiet zone of height pixels, error
     * correction from callback (M when null), the dark modules scaled by radius (dots when
     * circular, the three finder squares always whole), colours from placeholder, and the logo of
     * bitmapHolder in the middle when enabled. Empty text throws IllegalArgumentException.
     */
    fun render(width: Int = this.width): Bitmap {
        val content = key ?: ""
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
        val matrix = Encoder.encode(content, callback ?: ErrorCorrectionLevel.M, hints).matrix
        val modules = matrix.width
        val size = width.coerceAtLeast(modules)
        val margin = height.coerceIn(0, size / 4)
        val inner = size - 2 * margin
        val style = placeholder
        val logo = if (enabled) bitmapHolder?.bitmap?.takeIf { !it.isRecycled } else null
        val dark = if (colorMode == 1 && logo != null) averageColor(logo) else style.overlayColor

        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = style.backgroundColor
        val opacity = alpha.coerceIn(0f, 1f)
        val picture = backgroundImage
        if (picture != null) {
            val side = minOf(picture.width, picture.height)
            val from = Rect((picture.width - side) / 2, (picture.height - side) / 2, (picture.width + side) / 2, (picture.height + side) / 2)
            canvas.drawBitmap(picture, from, Rect(0, 0, size, size), Paint(Paint.FILTER_BITMAP_FLAG).apply { alpha = (255 * opacity).toInt() })
        } else canvas.drawColor(Color.argb((Color.alpha(background) * opacity).toInt(),
            Color.red(background), Color.green(background), Color.blue(background)))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = style.textColor
        canvas.drawRect(margin.toFloat(), margin.toFloat(), size - margin.toFloat(), size - margin.toFloat(), paint)
        paint.color = dark
        val scale = radius.coerceIn(0.1f, 1f)
        val rect = RectF()
        for (y in 0 until modules) {
            for (x in 0 until modules) {
                if (matrix.get(x, y).toInt() != 1) continue
                // Edges on whole pixels, shared by neighbours, so that touching modules leave no
                // anti-aliased grey seam between them.
                val left = (margin + x * inner / modules).toFloat()
                val top = (margin + y * inner / modules).toFloat()
                val right = (margin + (x + 1) * inner / modules).toFloat()
                val bottom = (margin + (y + 1) * inner / modules).toFloat()
                if (isFinder(x, y, modules)) {
                    rect.set(left, top, right, bottom)
                    canvas.drawRect(rect, paint)
                    continue
                }
                val inset = (right - left) * (1 - scale) / 2
                rect.set(left + inset, top + inset, right - inset, bottom - inset)
                if (circular) canvas.drawOval(rect, paint) else canvas.drawRect(rect, paint)
            }
        }
        if (logo != null) {
            val logoSize = (size - 2 * margin) / 5f
            val left = (size - logoSize) / 2
            // The frame takes its width from the logo's share, so the code's covered part stays the same.
            rect.set(left, left, left + logoSize, left + logoSize)
            paint.color = style.textColor
            canvas.drawRect(rect, paint)
            rect.inset(borderWidth.toFloat(), borderWidth.toFloat())
            canvas.drawBitmap(logo, null, rect, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        return bitmap
    }

    /** True for a module of the 7 x 7 finder squares in three corners. */
    private fun isFinder(x: Int, y: Int, modules: Int): Boolean =
        (x < 7 && y < 7) || (x >= modules - 7 && y < 7) || (x < 7 && y >= modules - 7)

    private fun averageColor(source: Bitmap): Int {
        val pixel = Bitmap.createScaledBitmap(source, 1, 1, true).getPixel(0, 0)
        return Color.rgb(Color.red(pixel), Color.green(pixel), Color.blue(pixel))
    }
}
