/*
 * Glide transformation that blurs a bitmap by running three rounds of a horizontal pass and then a
 * vertical box-blur pass over its ARGB pixels, with each channel averaged separately. Equality,
 * the hash and the disk-cache key all include the radius.
 */
package imaging

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that blurs a bitmap with the given radius (pixels of the source): three
 * box-blur passes each way, which approximate a Gaussian blur.
 */
class ImageLoadTask(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val pixels = IntArray(width * height)
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height)
        // Each pass uses a third of the radius, so the three passes together reach about the full
        // radius. For example, radius 10 gives r = 3, and any radius below 3 gives r = 0, which
        // leaves the image unchanged.
        val r = radius.coerceAtLeast(0) / 3
        if (r > 0) {
            val buffer = IntArray(pixels.size)
            repeat(3) {
                boxBlur(pixels, buffer, width, height, r, true)
                // The vertical pass writes back into pixels, so after each round the latest result
                // is in pixels again.
                boxBlur(buffer, pixels, width, height, r, false)
            }
        }
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        return result
    }

    /** One box-blur pass along rows (horizontal) or columns, from [src] into [dst]. */
    private fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val window = 2 * r + 1
        for (line in 0 until lines) {
            fun at(i: Int): Int {
                // Indices past either end are clamped to the edge pixel, so edges repeat instead
                // of fading to transparent.
                val c = i.coerceIn(0, length - 1)
                return if (horizontal) line * width + c else c * width + line
            }
            var a = 0; var red = 0; var green = 0; var blue = 0
            // This primes the running sums with the window centred on index 0, which always holds
            // 2r+1 samples, clamped repeats included.
            for (i in -r..r) {
                val p = src[at(i)]
                a += p ushr 24; red += (p shr 16) and 0xFF; green += (p shr 8) and 0xFF; blue += p and 0xFF
            }
            for (i in 0 until length) {
                dst[at(i)] = ((a / window) shl 24) or ((red / window) shl 16) or ((green / window) shl 8) or (blue / window)
                // This slides the window one step: the sample at i - r drops out and the one at i
                // + r + 1 comes in, so each pixel costs the same whatever the radius.
                val out = src[at(i - r)]
                val add = src[at(i + r + 1)]
                a += (add ushr 24) - (out ushr 24)
                red += ((add shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                green += ((add shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                blue += (add and 0xFF) - (out and 0xFF)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("imaging.ImageLoadTask.$radius".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is ImageLoadTask && other.radius == radius

    override fun hashCode(): Int = 31 * ImageLoadTask::class.java.name.hashCode() + radius
}
