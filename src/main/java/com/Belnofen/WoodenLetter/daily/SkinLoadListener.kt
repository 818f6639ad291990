/*
 * Handles the outcome of a note skin image load by applying either the requested skin or the
 * default skin to the loader. Each callback first checks that the generation captured when the
 * listener was built still matches the loader's generation. On failure, or when the bitmap's shape
 * does not match the asset, the default skin is used.
 */
package com.Belnofen.WoodenLetter.daily

import android.graphics.Bitmap
import android.util.Log
import kotlin.jvm.internal.Ref

internal class SkinLoadListener(
    private val size: Long,
    private val list: DailyNoteSkinLoader,
    private val position: NoteSkinAsset,
    private val input: NoteSkinDescriptor,
    private val display: Ref.BooleanRef,
    private val value: o0O0o00.o00oO0o_2,
) : o00OOooO.OooOO0O_2 {

    override fun OooO0OO(e: o00OO0oo.o00000OO_2?, model: Any?, target: o00OOooo.oo000o_2) {
        // Results of an outdated load are ignored.
        if (size == list.generation) {
            Log.w("DailyNoteSkin", "Unavailable skin: ${input.ref.ref}")
            DailyNoteSkinLoader.applySkin(list, value, DailyNoteSkins.defaultSkin)
        }
    }

    override fun OooO0oo(resource: Any?, model: Any, target: o00OOooo.oo000o_2, source: com.bumptech.glide.load.DataSource): Boolean {
        val bitmap = resource as Bitmap
        if (size == list.generation) {
            if (!display.element) {
                // Compares aspect ratios. For example, a 300×200 asset has ratio 1.5. A 600×400
                // bitmap gives a difference of 0 and is accepted. A 400×300 bitmap gives 1.333, a
                // difference of about 0.167, so it falls back to the default skin.
                val ratio = position.width.toFloat() / position.height
                val abs = kotlin.math.abs(bitmap.width.toFloat() / bitmap.height - ratio)
                if (abs > 0.02f) {
                    Log.w("DailyNoteSkin", "Invalid skin ratio: ${input.ref.ref}")
                    DailyNoteSkinLoader.applySkin(list, value, DailyNoteSkins.defaultSkin)
                    return true
                }
                val skin = if (display.element) DailyNoteSkins.defaultSkin else input
                DailyNoteSkinLoader.applySkin(list, value, skin)
                return false
            }
        }
        // Reached when the load is stale or display.element is set, so no skin is applied here.
        return true
    }
}
