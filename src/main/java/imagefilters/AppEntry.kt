/*
 * Glide transformation that draws an image in grey tones into a pooled bitmap the same size as the
 * source. Equality and the cache key depend only on the class, so every instance shares one cached
 * result.
 */
package imagefilters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Glide transformation that turns an image into grey tones. */
class AppEntry : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // outWidth and outHeight are ignored, so the output keeps the source's size.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Saturation 0 keeps each pixel's brightness and drops its colour, while alpha passes
        // through unchanged.
        paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        Canvas(result).drawBitmap(toTransform, 0f, 0f, paint)
        return result
    }

    override fun equals(other: Any?) = other is AppEntry

    /**
     * This agrees with equals: all instances are equal, so all share one hash.
     */
    override fun hashCode() = ID.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    private companion object {
        const val ID = "imagefilters.AppEntry"
    }
}
