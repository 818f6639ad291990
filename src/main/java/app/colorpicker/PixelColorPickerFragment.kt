/*
 * Picks the color of one image pixel under a draggable circular pointer. `updatePixelColor` takes
 * the pointer's translation plus half its size as the pixel position. At zoom 1 it reads that
 * pixel directly; otherwise it reads the center of a zoomed crop, which is also shown inside the
 * pointer. `applyColor` then stores the result in `selectedColor`, the value `getColor` returns,
 * and pushes hex text, RGB text, contrasting colors and the favorite icon to the binding.
 * `binding` must exist from `onCreateView`, and `zoomSizePref` and `pointerSizePx` from
 * `onViewCreated`, before any pixel is read. `onActivityResult` loads a chosen image file through
 * Glide.
 */
package app.colorpicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.relative.TouchDispatcher
import com.Belnofen.WoodenLetter.program.imageutils.protractor.DispatchFunction
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.afollestad.rxkprefs.StoredPref
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import app.io.Preconditions
import holder.TypedHolder
import app.math.PremiumConfigHelper
import app.math.ToolUtils
import app.payment.AlipayCashier
import prefs.PrefCodec
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import kotlin.math.roundToInt
import app.ui.binding.ColorPickBaseBinding
import app.ui.listeners.ScaleGestureHandler
import app.util.CompatUtils
import app.camera.task.AttributeReader

class PixelColorPickerFragment : Fragment(), ColorSource {

    /**
     * This is created with the fragment and handed to the layout as `binding.config` in
     * `onCreateView`.
     */
    val dataBindingHandler = ColorPickerListener(this)

    /**
     * Each read goes through `binding`, so this is usable only after `onCreateView`.
     */
    val inspirationView: AppCompatImageView
        get() = binding.imageView

    lateinit var binding: ColorPickBaseBinding

    /**
     * Returns the last color passed to `applyColor`, or `Color.WHITE` before any pixel has been
     * read.
     */
    override fun getColor(): Int = selectedColor

    var glideRequests: RequestManager? = null
    var selectedColor = Color.WHITE
    /**
     * While this is null, `updatePixelColor` updates only the position text.
     */
    var sourceBitmap: Bitmap? = null
    /**
     * Assigned in `onViewCreated` with a default of 2; `zoomSize` reads it on every call.
     */
    lateinit var zoomSizePref: StoredPref<Float>

    val viewModel: ColorFavoritesViewModel
        get() = requireActivity().let {
            AttributeReader(it)[ColorFavoritesViewModel::class.java]
        }

    val pointerX: Float
        get() = binding.pointer.translationX

    val pointerY: Float
        get() = binding.pointer.translationY

    val zoomSize: Float
        get() = zoomSizePref.get()

    /**
     * This stays 0 until `onViewCreated` sets it, and `updatePixelColor` uses it to offset from
     * the pointer's corner to its center.
     */
    var pointerSizePx: Int = 0

    fun updatePixelColor() {
        val w = pointerSizePx
        // The pointer's center is its translation plus half its size, rounded up for odd sizes.
        // For w = 80 the offset is 40, and pointerX 100.4 gives 140.4, which rounds to 140. For w
        // = 81 the offset is 41.
        val left = (pointerX + (if (w % 2 != 0) w / 2 + 1 else w / 2)).roundToInt()
        val top = (pointerY + (if (w % 2 != 0) w / 2 + 1 else w / 2)).roundToInt()

        // The position text is set before the bitmap checks, so it updates even when no image is
        // loaded.
        binding.positionText.text = "Pixel at X$left,Y$top"

        val bitmap = sourceBitmap ?: return
        // Negative or past-edge coordinates leave the previous color and inner image untouched.
        if (left > bitmap.width || top > bitmap.height || left < 0 || top < 0) return

        try {
            // Only an exact zoom of 1 reads the source pixel directly, and then the zoomed image
            // inside the pointer is cleared.
            if (zoomSize == 1F) {
                applyColor(bitmap.getPixel(left, top))
                binding.pointer.innerCircleBitmap = null
            } else {
                val result = cropZoomedBitmap(bitmap, zoomSize).let {
                    // This is the center index of the scaled crop: a width of 80 gives 80 / 2 = 40
                    // and a width of 81 gives 80 / 2 + 1 = 41. The pixel is then read at (half,
                    // half).
                    val half = if (it.width % 2 == 0) {
                        it.width / 2
                    } else {
                        (it.width / 2) + 1
                    }
                    Pair(half, it)
                }

                applyColor(result.second.getPixel(result.first, result.first))
                binding.pointer.innerCircleBitmap = result.second
            }
        } catch (ignored: Exception) {
            // The pointer may reach past the bitmap's edge; the previous color stays.
        }

    }

    fun setInspirationEnabled(enabled: Boolean) {
        // The early return keeps repeated calls with the same state from replaying the animation.
        // `isEnabled` is written only at the end, after the animation starts.
        if (inspirationView.isEnabled == enabled) return

        // The theme's `colorControlNormal` supplies the dim tint that the view animates from or
        // to, with yellow as the other end.
        val typedValue = TypedValue()
        AlipayCashier.requireBaseActivity(this).theme.resolveAttribute(
            android.R.attr.colorControlNormal,
            typedValue,
            true
        )
        val backgroundColor = AlipayCashier.requireBaseActivity(this).getColor(typedValue.resourceId)
        if (enabled) {
            ObjectAnimator.ofArgb(
                inspirationView,
                "colorFilter",
                backgroundColor,
                AlipayCashier.requireBaseActivity(this).getColor(R.color.yellow)
            ).start()
            inspirationView.animate().alpha(1f)
        } else {
            ObjectAnimator.ofArgb(
                inspirationView,
                "colorFilter",
                AlipayCashier.requireBaseActivity(this).getColor(R.color.yellow),
                backgroundColor
            ).start()
            inspirationView.animate().alpha(0.5f)
        }
        inspirationView.isEnabled = enabled
        inspirationView.isClickable = enabled
    }

    fun applyColor(color: Int) {
        this.selectedColor = color
        // An ARGB int as eight hex digits, e.g. 0xFF3366CC becomes "FF3366CC"; the "FF" alpha
        // prefix is then dropped for display.
        val hexString = codec.CookieCodec.colorToHex(color)

        // Light colors get dark gray overlay text and others get white, for contrast on the card.
        val txtColor =
            if (WoodUtils.isLightColor(color)) Color.DKGRAY else Color.WHITE

        binding.apply {
            colorChip.text = hexString.removePrefix("FF")
            card.setCardBackgroundColor(color)
            colorChip.setTextColor(color)
            pointer.color = txtColor
            rgbColorValueText.setTextColor(txtColor)
            positionText.setTextColor(txtColor)
            colorChip.chipBackgroundColor =
                ColorStateList.valueOf(WoodUtils.applyAlpha(0.5f, txtColor))

            rgbColorValueText.text = "RGB ${Color.red(color)},${Color.green(color)},${Color.blue(color)}"
            // Favorites are keyed by the color's signed decimal string, so 0xFF000000 is looked up
            // as "-16777216".
            colorChip.setChipIconResource(
                if (viewModel.favorites.isFavorite("$color"))
                    R.drawable.ic_favorite_24
                else
                    R.drawable.ic_favorite_border_24
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every member that reads `binding` depends on this assignment having run.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_image_color_picker,
            container,
            false
        )
        binding.config = dataBindingHandler
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pref = prefs.MoveResult.instance()

        zoomSizePref = StoredPref(
            pref.sharedPreferences,
            "color_picker_pointer_zoom_size",
            2F,
            PrefCodec.FLOAT_CODEC
        )

        // The pref is also added to `pref.registeredPrefs`.
        pref.registeredPrefs.add(zoomSizePref)

        pointerSizePx = display.resolveColor(80)

        // This start state matches the disabled look without animation. Because `isEnabled` is
        // false, a later `setInspirationEnabled(false)` returns early.
        inspirationView.apply {
            isClickable = false
            isEnabled = false
            alpha = 0.5f
        }

        binding.apply {
            // Touches on `colorChipBelow` are forwarded to this detector through
            // `TouchDispatcher`.
            val cd = ScaleGestureDetector(
                AlipayCashier.requireBaseActivity(this@PixelColorPickerFragment),
                ScaleGestureHandler(4, this@PixelColorPickerFragment)
            )
            colorChipBelow.setOnTouchListener(TouchDispatcher(4, cd))

            // `post` queues the nudger on `imageParent`, so it runs after `onViewCreated` has
            // returned.
            imageParent.post(PositionNudger(this@PixelColorPickerFragment, 0))
            pointer.setOnTouchListener(TouchDispatcher(3, this@PixelColorPickerFragment))
            // Each of the four step buttons pairs a `FavoriteClickListener` index with a separate
            // `PositionNudger` index wrapped in a `RepeatTouchListener`. The two indices differ
            // per button; for example `landscapeLess` uses 3 and 4.
            landscapeLess.apply {
                setOnClickListener(FavoriteClickListener(this@PixelColorPickerFragment, 3))
                setOnTouchListener(
                    RepeatTouchListener(
                        this@PixelColorPickerFragment,
                        PositionNudger(this@PixelColorPickerFragment, 4)
                    )
                )
            }
            landscapePlus.apply {
                setOnClickListener(FavoriteClickListener(this@PixelColorPickerFragment, 4))
                setOnTouchListener(
                    RepeatTouchListener(
                        this@PixelColorPickerFragment,
                        PositionNudger(this@PixelColorPickerFragment, 1)
                    )
                )
            }
            portraitLess.apply {
                setOnClickListener(FavoriteClickListener(this@PixelColorPickerFragment, 0))
                setOnTouchListener(
                    RepeatTouchListener(
                        this@PixelColorPickerFragment,
                        PositionNudger(this@PixelColorPickerFragment, 2)
                    )
                )
            }
            portraitPlus.apply {
                setOnClickListener(FavoriteClickListener(this@PixelColorPickerFragment, 1))
                setOnTouchListener(
                    RepeatTouchListener(
                        this@PixelColorPickerFragment,
                        PositionNudger(this@PixelColorPickerFragment, 3)
                    )
                )
            }
        }.apply {
            // The second `apply` receives the same binding. An alpha of 50 out of 255 leaves each
            // button background at about 20% opacity.
            for (v in listOf(
                portraitLess,
                portraitPlus,
                landscapeLess,
                landscapePlus
            )) {
                v.background.alpha = 50
            }
        }

        binding.colorChip.apply {
            setOnClickListener(FavoriteClickListener(this@PixelColorPickerFragment, 2))
        }

        viewModel.favorites.observe(viewLifecycleOwner) { DispatchFunction(19, this).invoke(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only request 19 with `RESULT_OK` is handled. The result must carry a non-empty list
            // under "extra_result_selection_path", otherwise `!!` or `[0]` throws; only the first
            // path is loaded.
            requestCode == 19 && resultCode == Activity.RESULT_OK -> data?.let {
                java.io.File(it.getStringArrayListExtra("extra_result_selection_path")!![0])
                    .also { file ->
                        if (glideRequests == null) {
                            AlipayCashier.requireBaseActivity(this).let {
                                glideRequests = Glide.with(it)
                            }
                        }
                        val request = glideRequests!!.asBitmap().load(file)
                        request.into(BitmapTarget(this, binding.colorChipImage))
                    }
            }
        }
    }

    /**
     * This crops a square of pointer width divided by zoom, centered inside the pointer's border,
     * and scales it back up by zoom. For example, borderSize 8 and width 88 give border 4 and size
     * 80. At zoom 2 that makes convertedSize 40 and dif = 4 + 20 = 24, so a 40×40 region at
     * (pointerX + 24, pointerY + 24) becomes 80×80. `Bitmap.createBitmap` throws when that region
     * leaves the source, and `updatePixelColor` catches it.
     */
    fun cropZoomedBitmap(bitmap: Bitmap, zoom: Float): Bitmap {
        val bS = binding.pointer.borderSize.toInt()
        val border = bS / 2
        val size = binding.pointer.width - bS
        val convertedSize = (size / zoom).toInt()
        val dif = border + (size - convertedSize) / 2
        val y = (pointerY + dif).toInt()
        val matrix = Matrix()
        matrix.postScale(zoom, zoom)
        return Bitmap.createBitmap(
            bitmap,
            (pointerX + dif).toInt(),
            y,
            convertedSize,
            convertedSize,
            matrix,
            false
        )
    }

    /**
     * This only moves the pointer view; the color is recomputed only when `updatePixelColor` is
     * called.
     */
    fun setPointerX(x: Float) {
        binding.pointer.translationX = x
    }

    fun setPointerY(y: Float) {
        binding.pointer.translationY = y
    }
}
