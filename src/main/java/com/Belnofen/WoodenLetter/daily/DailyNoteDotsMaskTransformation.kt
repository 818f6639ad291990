/*
 * Blends a dot-mask drawable over a source bitmap at a fixed factor of 0.85, returning the source
 * unchanged if the mask cannot be decoded or its aspect ratio differs from the source's. The
 * digest method and equals/hashCode both depend only on the resource and the factor, so every
 * instance counts as the same transformation.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.util.Log
import com.Belnofen.WoodenLetter.R
import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlin.math.abs
import kotlin.math.roundToInt

internal class DailyNoteDotsMaskTransformation(private val resources: Resources) : o00OOO.OooO0o_2() {
    /**
     * Feeds in a fixed label plus 8 bytes, the mask resource id as an int and the factor as a
     * float, so the digest changes whenever either of them changes.
     */
    override fun OooO00o(digest: MessageDigest) {
        digest.update("DailyNoteDotsMask:v1".toByteArray(Charsets.UTF_8))
        digest.update(
            ByteBuffer.allocate(8).putInt(R.drawable.dd_note_journal_dots_mask_v1)
                .putFloat(0.85f).array()
        )
    }

    override fun OooO0OO(
        pool: oo0O.OooO00o_2,
        source: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Non-finite factors fall back to 1 (no mask), others are clamped to [0, 1]
        val strength = 0.85f.takeIf { it.isFinite() }?.coerceIn(0f, 1f) ?: 1f
        // At exactly 1 the mask alpha would work out to 0, so drawing it would change nothing and
        // the source is returned as is.
        if (strength == 1f) return source
        // A decode that throws and one that returns null both end in the early return below.
        val mask = runCatching {
            BitmapFactory.decodeResource(resources, R.drawable.dd_note_journal_dots_mask_v1)
        }.getOrNull(); if (mask == null) {
            Log.w("DailyNoteSkin", "Unavailable dot mask; retaining original artwork")
            return source
        }
        try {
            val sourceAspect = source.width.toDouble() / source.height.toDouble()
            val maskAspect = mask.width.toDouble() / mask.height.toDouble()
            // The mask is stretched to the source size, so only a near-equal ratio is accepted.
            // For example, a 1000×500 source (2.0) and a 1010×500 mask (2.02) differ by 0.02,
            // which passes.
            if (abs(maskAspect - sourceAspect) > 0.02) {
                Log.w("DailyNoteSkin", "Mismatched dot mask; retaining original artwork")
                return source
            }
            return pool.OooO0OO(
                source.width,
                source.height,
                Bitmap.Config.ARGB_8888
            ).apply { setHasAlpha(true) }.also { result ->
                Canvas(result).apply {
                    // A bitmap from the pool may still hold old pixels, so it is cleared before
                    // the source is copied in.
                    drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    drawBitmap(source, 0f, 0f, null)
                    // The mask is drawn at alpha (1 − 0.85) × 255 = 38.25, which rounds to 38.
                    drawBitmap(
                        mask,
                        null,
                        RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
                        Paint(Paint.FILTER_BITMAP_FLAG).apply { alpha = ((1f - strength) * 255).roundToInt() })
                }
            }
        } finally {
            // This runs on every path after a successful decode, including the aspect-mismatch
            // return.
            mask.recycle()
        }
    }

    override fun equals(other: Any?): Boolean = other is DailyNoteDotsMaskTransformation
    override fun hashCode(): Int = 1643654195 + 0.85f.hashCode()
}
