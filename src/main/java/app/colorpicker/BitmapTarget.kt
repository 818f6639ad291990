/*
 * Routes a loaded bitmap to one of two views, chosen by which constructor built the target. For
 * the pixel picker, it shows the bitmap, captures the image area as the picker's source bitmap and
 * then refreshes the pointer color. It also generates a palette and passes it on as a
 * ColorPalette. For the zoomable view, it sets the bitmap as a cached image source. The failure
 * and clearing callbacks do nothing in either case.
 */
package app.colorpicker

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.palette.graphics.Palette
import app.target.CityTier
import app.transition.Transition2
import com.Belnofen.WoodenLetter.program.query.postalcodequery.CallbackHandler
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

// Receives a loaded bitmap: kind 0 feeds the pixel color picker, kind 1 a SubsamplingScaleImageView.
class BitmapTarget : CityTier {
    /**
     * Fixed at construction: 0 from the fragment constructor and 1 from the view constructor.
     * Every callback branches on it, and any non-zero value takes the else path.
     */
    val kind: Int
    /**
     * Held as Any and cast back in onResourceReady, so its type must match kind. The second
     * constructor stores its second view here and passes the first to the superclass.
     */
    val owner: Any

    constructor(first: PixelColorPickerFragment, second: AppCompatImageView) : super(second) {
        this.kind = 0
        this.owner = first
    }

    constructor(first: SubsamplingScaleImageView, second: SubsamplingScaleImageView) : super(first) {
        this.kind = 1
        this.owner = second
    }

    private fun drawEmptyPlaceholder(drawable: Drawable?) { }

    private fun drawEmptyError(drawable: Drawable?) { }

    private fun drawEmptyLoading(drawable: Drawable?) { }

    private fun drawEmptyFallback(drawable: Drawable?) { }

    override fun onLoadFailed(drawable: Drawable?) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    override fun onResourceReady(resource: Any, transition: Transition2<in Any>?) {
        when (kind) {
            0 -> {
                val bitmap = resource as Bitmap
                val pixelPicker = owner as PixelColorPickerFragment
                pixelPicker.binding.colorChipImage.setImageBitmap(bitmap)
                pixelPicker.sourceBitmap = ClipboardUtil.captureBitmap(pixelPicker.binding.imageParent)
                pixelPicker.updatePixelColor()
                // Palette generation runs off the calling thread. A null palette is passed on as
                // null rather than as an empty palette.
                Palette.from(bitmap).generate { p ->
                    CallbackHandler(14, pixelPicker).onPaletteReady(p?.let {
                        palette.ColorPalette(it.swatches.map { s -> palette.ColorSwatch(s.rgb, s.population) }, emptyMap(),
                            it.dominantSwatch?.let { d -> palette.ColorSwatch(d.rgb, d.population) })
                    })
                }
            }
            else -> {
                val bitmap = resource as Bitmap
                (owner as SubsamplingScaleImageView).setImage(ImageSource.cachedBitmap(bitmap))
            }
        }
    }

    override fun onLoadCleared(drawable: Drawable?) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }
}
