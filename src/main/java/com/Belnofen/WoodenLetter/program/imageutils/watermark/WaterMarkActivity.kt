/*
 * Builds a watermarked picture from a chosen source image and either a second chosen image or
 * typed text. Seek bars set opacity, rotation and size, and a color swatch supplies the color used
 * for text. Images are picked through WoodUtils.startMatisse and come back through
 * onActivityResult, where Glide loads them into targets that are given this activity.
 * applyWaterMark reads the current controls and fills exactly one BitmapHolder or one PaintConfig.
 * It hands that config and sourceBitmap to a CaptureController and shows the controller's output
 * as resultBitmap. resultBitmap is recycled before each new render and on destroy.
 */
package com.Belnofen.WoodenLetter.program.imageutils.watermark

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.lifecycleScope
import app.capture.CaptureController
import app.colorpicker.ColorPickerLauncher
import app.crop.model.BitmapHolder
import app.crop.model.PaintConfig
import app.crop.model.Scale
import app.listeners.ItemSelectedListener
import cn.lanrofen.view.ShapeableObserveImageView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.ImageLoadListener
import com.Belnofen.WoodenLetter.daily.DispatchingListener
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoTargetCallback
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import com.bumptech.glide.Glide
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

class WaterMarkActivity : BaseActivity() {

    /**
     * Request codes that onActivityResult matches: 5 is the source image and 6 is the watermark
     * image.
     */
    val REQUEST_IMAGE = 5
    val REQUEST_WATERMARK_IMAGE = 6
    lateinit var alphaSeek: DiscreteSeekBar
    lateinit var rotationSeek: DiscreteSeekBar
    lateinit var textSizeSeek: DiscreteSeekBar
    var backgroundView: ImageView? = null
    lateinit var editText: EditText
    lateinit var progressBar: View
    lateinit var colorValue: ShapeableObserveImageView
    /**
     * Decides how many newlines go after the typed text; NONE adds none.
     */
    var textMode: Direction = Direction.NONE
    var sourceBitmap: Bitmap? = null
    /**
     * When this is non-null, applyWaterMark draws an image watermark and ignores the text field.
     */
    var selectedBitmap: Bitmap? = null
    var resultBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_water_mark)

        window.statusBarColor = getColor(R.color.windowForeground)
        // The light status bar flag is set only in day mode, so dark icons stay readable on a
        // light bar.
        if (!ThemeManager.isNightModeEnabled()) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        backgroundView = findViewById(R.id.background)
        progressBar = findViewById(R.id.progress_bar)

        alphaSeek = findViewById(R.id.seek_bar)
        rotationSeek = findViewById(R.id.rotation_seek_bar)
        textSizeSeek = findViewById(R.id.size_seek_bar)
        colorValue = findViewById(R.id.color_value)
        editText = findViewById(R.id.edit_text)

        findViewById<View>(R.id.back).setOnClickListener(WaterMarkClickListener(this, 0))
        editText.addTextChangedListener(TextChangeDispatcher(16, this))
        colorValue.setImageDrawable(ColorDrawable(Color.WHITE))
        colorValue.setObserve(DispatchingListener(27, this))
        val bars = arrayOf(
            alphaSeek, rotationSeek, textSizeSeek
        )
        // All three bars share one DispatchCallback, so a change to any of them goes through the
        // same dispatch code.
        for (seekBar in bars) {
            seekBar.setOnProgressChangeListener(DispatchCallback(11, this))
        }
        val spinner = findViewById<AppCompatSpinner>(R.id.spinner)
        spinner.onItemSelectedListener = ItemSelectedListener(5, this)
        findViewById<ImageView>(R.id.zoom).setOnClickListener(WaterMarkClickListener(this, 1))
    }

    fun onColorSelectClick(v: View?) {
        ColorPickerLauncher(activity).pickColorFromView(colorValue)
    }

    fun onImageSelectClick(v: View) {
        WoodUtils.startMatisse(activity, REQUEST_IMAGE, 1, null)
    }

    fun onWaterMarkImageSelectClick(v: View) {
        WoodUtils.startMatisse(activity, REQUEST_WATERMARK_IMAGE, 1, null)
    }

    fun onSaveImageClick(v: View) {
        // Does nothing until a render has produced a result. The save runs in lifecycleScope, so
        // it is cancelled if the activity is destroyed.
        val bitmap = resultBitmap ?: return
        lifecycleScope.launch { saveWaterMark(bitmap, this@WaterMarkActivity) }
    }

    fun applyWaterMarkSafely() {
        // Any Exception from applyWaterMark is caught here, and its text is passed to error.
        try {
            applyWaterMark()
        } catch (e: Exception) {
            error(e.toString())
        }
    }

    fun applyWaterMark() {
        // The previous result is dropped first. This happens even when there is no usable source,
        // in which case the view keeps showing whatever it had.
        recycleResultBitmap()
        val source = sourceBitmap ?: return
        if (source.isRecycled) {
            return
        }
        // The value is turned into a Double through a string. For example, progress 50 gives 0.50
        // after division, then 127.5, which rounds to 128. Progress 33 gives 0.33, then 84.15,
        // which rounds to 84.
        val alpha = alphaSeek.progress.toString().toDouble()
        // Seek bar percentage scaled to a 0..255 alpha value
        val waterMarkValue =
            (255 * BigDecimal(alpha)
                .divide(BigDecimal(100.0), 2, RoundingMode.HALF_UP)
                .toDouble())
                .roundToInt()
        // Additional watermark layers; none are added here
        val textConfigs = ArrayList<PaintConfig>()
        val bitmapConfigs = ArrayList<BitmapHolder>()
        val bitmapConfig: BitmapHolder?
        val textConfig: PaintConfig?
        if (selectedBitmap != null) {
            textConfig = null
            // zoom starts at 0.2 but is overwritten below. A size progress of 50 gives zoom 0.3.
            bitmapConfig = BitmapHolder().apply {
                zoom = 0.2
                scale = Scale()
                bitmap = selectedBitmap!!
                this.alpha = waterMarkValue
                scale?.value = rotationSeek.progress.toDouble()
                zoom = textSizeSeek.progress * 0.006
            }
        } else {
            // NORMAL appends one newline and BIG appends two. For example, "abc" in BIG mode
            // becomes "abc\n\n".
            val text: String =
                editText.text.toString() + when (textMode) {
                    Direction.NORMAL -> "\n"
                    Direction.BIG -> "\n\n"
                    else -> ""
                }
            // The first four assignments are placeholders. alpha, color and strokeWidth are
            // overwritten below with the swatch color, the computed 0..255 value and the size
            // progress.
            textConfig = PaintConfig().apply {
                color = 50
                strokeWidth = 20.0
                this.alpha = Color.BLACK
                style = Paint.Style.FILL
                offset = Scale()
                this.text = text

                this.alpha = colorValue.drawableColor
                color = waterMarkValue
                offset?.value = rotationSeek.progress.toDouble()
                strokeWidth = textSizeSeek.progress.toDouble()
            }
            bitmapConfig = null
        }

        // The background, canvas and output bitmaps are all set to the same source bitmap.
        val manager = CaptureController(10, false).apply {
            callback = this@WaterMarkActivity
            backgroundBitmap = source
            paintConfig = textConfig
            canvasBitmap = source
            outputBitmap = source
        }
        // In text mode bitmapConfig is null, and that null is still passed on.
        manager.setBitmapHolder(bitmapConfig)
        bitmapConfigs.forEach { manager.setBitmapHolder(it) }
        // Passes back the textConfig set above, which is null in image mode. The two extra lists
        // are empty, so the loops around this call do nothing.
        manager.setPaintConfig(manager.paintConfig as PaintConfig?)
        textConfigs.forEach { manager.setPaintConfig(it) }
        resultBitmap = manager.outputBitmap as Bitmap?
        backgroundView!!.setImageBitmap(resultBitmap)
    }

    /**
     * A bitmap that is already recycled is left in the field. The field is cleared only when this
     * method recycles it itself.
     */
    fun recycleResultBitmap() {
        if (resultBitmap == null) {
            return
        }
        if (!resultBitmap!!.isRecycled) {
            resultBitmap!!.recycle()
            resultBitmap = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results with no data are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        if (requestCode == REQUEST_IMAGE) {
            // The old preview and result are cleared before the new source loads, so a recycled
            // bitmap is never left on screen.
            backgroundView!!.setImageDrawable(null)
            recycleResultBitmap()
            val resultFile = WoodUtils.getMatisseResultFile(data)
            Glide.with(activity).asBitmap().load(resultFile)
                .into(ImageLoadListener(this, backgroundView!!, 5))
        } else if (requestCode == REQUEST_WATERMARK_IMAGE) {
            // The watermark image does not touch resultBitmap. Where its bitmap goes is decided by
            // the target created with code 2.
            val resultFile = WoodUtils.getMatisseResultFile(data)
            Glide.with(activity).asBitmap().load(resultFile)
                .into(AiPhotoTargetCallback<Bitmap>(2, this))
        } else if (requestCode == 123) {
            // Result of the color picker
            val color = ColorPickerLauncher.parseColorResult(data)
            // Color.WHITE is also -1, so the extra itself tells a pick from no result.
            if (ColorPickerLauncher.hasColorResult(data)) {
                colorValue.setImageDrawable(ColorDrawable(color))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the last rendered bitmap once the activity is gone.
        recycleResultBitmap()
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
