package com.Belnofen.WoodenLetter.daily

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows a note skin's art in [imageView] through Glide, as the note paper ([paper]) or as a
 * thumbnail. Each load counts a [generation]; a result of an older load, or after [clear], is
 * dropped. Art that fails to load, or whose shape does not fit the skin, shows the default skin.
 */
class DailyNoteSkinLoader(val imageView: ImageView, val paper: Boolean) {
    var generation = 0L

    /** Loads [selection]'s skin at [width]×[height] px; [onLoaded] gets the skin shown. */
    fun load(selection: NoteSkinSelection, width: Int, height: Int, onLoaded: (Any?) -> Any?) {
        val token = ++generation
        val skin = DailyNoteSkins.findSkin(selection)
        val asset = skin.asset ?: return applySkin(this, onLoaded, skin)
        Glide.with(imageView).asBitmap().load(asset.drawable).into(object : CustomTarget<Bitmap>(width, height) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (token != generation) return
                // The art must keep the skin's aspect ratio within 2 %.
                val expected = asset.width.toFloat() / asset.height
                if (kotlin.math.abs(resource.width.toFloat() / resource.height - expected) > 0.02f) {
                    applySkin(this@DailyNoteSkinLoader, onLoaded, DailyNoteSkins.defaultSkin)
                } else {
                    imageView.setImageBitmap(resource)
                    onLoaded(skin)
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                if (token == generation) applySkin(this@DailyNoteSkinLoader, onLoaded, DailyNoteSkins.defaultSkin)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** Drops the current load and the art shown. */
    fun clear() {
        generation++
        imageView.setImageDrawable(null)
    }

    fun release() = clear()

    companion object {
        /** The cache signature of skin art when the app's install time is unknown. */
        const val tag = "daily-note-skin"

        /** Shows [skin]'s art (none for a plain skin) in [loader]'s view and hands the skin to [onLoaded]. */
        fun applySkin(loader: DailyNoteSkinLoader, onLoaded: (Any?) -> Any?, skin: NoteSkinDescriptor) {
            val asset = skin.asset
            if (asset == null) loader.imageView.setImageDrawable(null) else loader.imageView.setImageResource(asset.drawable)
            onLoaded(skin)
        }
    }
}
