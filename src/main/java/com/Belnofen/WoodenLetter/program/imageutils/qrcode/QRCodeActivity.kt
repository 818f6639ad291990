/*
 * Lets the user turn typed text into a styled QR code and pick its colours, dot style, logo,
 * background image and save size. Every control writes into the one shared request, qrCodeOptions,
 * and then calls refreshQrCode, which renders that request on a background thread and shows only
 * the newest result. Once a logo is picked, refreshes go through generateFromLogo, where a GIF
 * logo is first turned into crop options by convertToGif. The three colour swatches are read from
 * settings in onCreate and written back in onDestroy. The choice of which image slot a picker
 * result fills survives recreation through the saved instance state.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.databinding.ActivityQrcodeBinding
import com.Belnofen.WoodenLetter.databinding.DialogQrcodeSaveBinding
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import com.google.gson.Gson
import app.util.toColorStateList
import app.colorpicker.ColorPickerLauncher
import app.colorpicker.OnColorPickedListener
import cn.lanrofen.view.ColorIndicator
import contract.LoadMoreHelper
import extensions.dp
import gif.GifDecoder
import app.gifoptions.GifOptions
import app.image.ImageRequest
import imaging.BitmapHolder
import json.JsonUtils
import app.placeholder.LoadingStyle
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import common.showToastMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Make My qr Code Great Again !
 */
class QRCodeActivity : BaseActivity() {

    /**
     * Built anew on each showSaveDialog call. Both save buttons dismiss it before acting.
     */
    lateinit var sizeDialog: BottomActionDialog
    private lateinit var imageLauncher: ActivityResultLauncher<Intent>
    private lateinit var fileLauncher: ActivityResultLauncher<Intent>
    private lateinit var colorPicker: ColorPickerLauncher
    lateinit var binding: ActivityQrcodeBinding
    /**
     * Replaced by a fresh inflation every time the save dialog opens, so it refers to the latest
     * dialog.
     */
    var saveDialogBinding: DialogQrcodeSaveBinding? = null

    /**
     * Temporary copy of the chosen background image. The bitmap handed to the renderer is decoded
     * from this file.
     */
    var outputFile: File? = null
    /**
     * Once non-null, every refreshQrCode(false) is sent through generateFromLogo with this file.
     */
    private var logoFile: File? = null
    var logoBitmap: Bitmap? = null
    /**
     * Records which swatch was tapped, so the shared colour picker listener knows where the picked
     * colour goes. Null is treated like LIGHT.
     */
    private var qrCodeResult: ColorTarget? = null
    /**
     * Chooses which slot an image picker result fills. It is saved by name in onSaveInstanceState
     * and restored in onCreate.
     */
    private var cropTarget: CropTarget = CropTarget.LOGO
    /**
     * Raised on the UI thread by each render. A finished render shows its bitmap only if no newer
     * render has started since.
     */
    private var renderGeneration = 0

    /**
     * Single mutable request shared by every control. onCreate overrides several of these starting
     * values (height, radius, enabled, placeholder), and refreshQrCode replaces key with the typed
     * text before each render.
     */
    val qrCodeOptions = ImageRequest().apply {
        this.key = "Makes QR Codes Great Again."
        this.width = 600
        this.height = 30
        this.enabled = true
        this.radius = 0.4f
        this.placeholder = LoadingStyle(15)
        this.callback = ErrorCorrectionLevel.M
    }

    /**
     * Puts a 2dp stroke on the chosen style card and none on the other, then re-renders. For
     * example, circular = true gives the circle card 2dp and the square card 0.
     */
    private fun updateStyleStroke(circular: Boolean) {
        binding.squareStyleCard.strokeWidth = if (circular) 0 else 2.dp
        binding.circleStyleCard.strokeWidth = if (circular) 2.dp else 0
        qrCodeOptions.circular = circular
        refreshQrCode(false)
    }

    /**
     * Runs in lifecycleScope, so the refresh after conversion is back on the main thread. Passing
     * true keeps refreshQrCode from calling this method again. With a GIF logo, each refresh
     * decodes the file again on the IO dispatcher before rendering.
     */
    private fun generateFromLogo(file: File) {
        lifecycleScope.launch {
            if (file.extension.equals("gif", ignoreCase = true)) {
                withContext(Dispatchers.IO) { convertToGif(this@QRCodeActivity, file) }
            }
            refreshQrCode(true)
        }
    }

    // With a logo set the code is rendered through generateFromLogo unless that step is skipped.
    fun refreshQrCode(saveLogoFile: Boolean) {
        val options = qrCodeOptions
        // The file field is cleared first, so only a GIF logo carries crop options into the
        // render, because convertToGif sets the field again. A still-image logo renders with none.
        if (logoFile != null && !saveLogoFile) {
            options.file = null
            generateFromLogo(logoFile!!)
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        // Example: typing "a" then "ab" starts renders 1 and 2. If render 1 ends last, it finds
        // renderGeneration at 2 and its bitmap is dropped, while render 2's bitmap is shown.
        val generation = ++renderGeneration
        val key = binding.content.text.toString()
        options.key = key
        // Both callbacks are called on the render thread and hop to the UI thread, where the
        // generation check is made against the current counter.
        val onResult = { bitmap: Bitmap ->
            runOnUiThread {
                if (generation == renderGeneration) {
                    binding.progressBar.visibility = View.GONE
                    binding.qrcodeImage.setImageBitmap(bitmap)
                }
            }
        }
        val onError = { e: Exception ->
            e.printStackTrace()
            runOnUiThread {
                if (generation == renderGeneration) binding.progressBar.visibility = View.GONE
            }
        }
        // Rendering runs on a plain background thread, and the bitmap is posted back with
        // runOnUiThread. Only the latest refresh updates the image; on failure the error is
        // printed and the progress bar is hidden.
        Thread {
            try {
                onResult(options.render())
            } catch (e: Exception) {
                onError(e)
            }
        }.start()
    }

    /**
     * Writes the theme straight into the placeholder colours (background, dark as overlay, light
     * as text), mirrors it on the three swatches, then re-renders.
     */
    fun applyThemeColor(qrCodeThemeColor: QRCodeThemeColor) {
        qrCodeOptions.placeholder.apply {
            backgroundColor = qrCodeThemeColor.background
            overlayColor = qrCodeThemeColor.dark
            textColor = qrCodeThemeColor.light
        }
        binding.darkColorView.setColor(qrCodeThemeColor.dark)
        binding.lightColorView.setColor(qrCodeThemeColor.light)
        binding.backgroundColorView.setColor(qrCodeThemeColor.background)
        refreshQrCode(false)
    }

    private fun showSaveDialog() {
        saveDialogBinding = DialogQrcodeSaveBinding.inflate(layoutInflater)
        saveDialogBinding?.let { dialog ->
            sizeDialog = BottomActionDialog(activity).apply {
                setTitle(R.string.title_pick_size)
                setIconResource(R.drawable.baseline_photo_size_select_large_24)
                addCustomView(saveDialogBinding!!.root)
                show()
                setFullHeight()
            }
            // The normal card starts highlighted because an untouched selection (selectedCard
            // null) also resolves to size 100.
            dialog.normalSizeCard.setCardBackgroundColor(
                WoodUtils.applyAlpha(0.2f, WoodUtils.getAccentColor(activity))
            )
            // Set by the card click listeners below. The size is read from it only when a button
            // is pressed, so the last card tapped wins.
            var selectedCard: MaterialCardView? = null
            val views = arrayOf(dialog.normalSizeCard, dialog.largeSizeCard, dialog.oversizeCard)
            for (view in views) {
                // A tap tints only the clicked card with the accent colour and clears every other
                // card to transparent.
                view.setOnClickListener { clicked ->
                    views.forEach { card ->
                        card.setCardBackgroundColor(
                            if (card == clicked) WoodUtils.applyAlpha(0.2f, WoodUtils.getAccentColor(activity))
                            else Color.TRANSPARENT
                        )
                    }
                    selectedCard = clicked as MaterialCardView
                }
            }
            // Maps the highlighted card to an output size: large gives 300, oversize 600, and
            // normal or no pick gives 100.
            val func = {
                when (selectedCard) {
                    dialog.largeSizeCard -> 300
                    dialog.oversizeCard -> 600
                    else -> 100
                }
            }
            dialog.button.setOnClickListener {
                sizeDialog.dismiss()
                optionSaveQRCode(func())
            }
            dialog.barcodeButton.setOnClickListener {
                sizeDialog.dismiss()
                generateBarcode(func())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the slot chosen before recreation, so a picker result that arrives afterwards
        // lands in the right place. A missing or unmatched name keeps the LOGO default.
        savedInstanceState?.getString("qrcode.cropTarget")?.let { name ->
            CropTarget.values().forEach {
                if (it.name == name) {
                    cropTarget = it
                }
            }
        }
        binding = ActivityQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WoodUtils.setSystemBarsLight(window, true)
        // Posted so the postponed enter transition starts only after the root view has been laid
        // out.
        binding.root.post { startPostponedEnterTransition() }
        binding.content.addTextChangedListener {
            refreshQrCode(false)
        }
        // The radius follows the slider on every change, whereas alpha and border width below
        // update only when the finger lifts.
        binding.scaleSlider.addOnChangeListener { _, value, _ ->
            qrCodeOptions.radius = value
            refreshQrCode(false)
        }
        binding.alphaSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}

            override fun onStopTrackingTouch(slider: Slider) {
                // The slider value is a percentage, so 50 becomes an alpha of 0.5.
                qrCodeOptions.alpha = slider.value / 100
                refreshQrCode(false)
            }
        })
        binding.widthSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}

            override fun onStopTrackingTouch(slider: Slider) {
                qrCodeOptions.borderWidth = slider.value.toInt()
                refreshQrCode(false)
            }
        })
        binding.autoColorCheckedView.setOnClickListener {
            // The checked state is flipped by hand here. Checked maps to colorMode 1 and unchecked
            // to 0.
            val isChecked = !binding.autoColorCheckedView.isChecked
            binding.autoColorCheckedView.isChecked = isChecked
            qrCodeOptions.colorMode = if (isChecked) 1 else 0
            refreshQrCode(false)
        }
        binding.logoCard.backgroundTintList =
            WoodUtils.applyAlpha(0.2f, WoodUtils.getAccentColor(activity)).toColorStateList()
        binding.backgroundImageCard.backgroundTintList =
            WoodUtils.applyAlpha(0.2f, WoodUtils.getAccentColor(activity)).toColorStateList()
        // Registered in onCreate because activity result launchers must be registered before the
        // activity is started.
        imageLauncher = registerForActivityResult(LoadMoreHelper(4)) { result ->
            val uri = result?.data?.data ?: return@registerForActivityResult
            // The picked content is copied into a timestamped file in the temp directory so later
            // steps can read it by path. If no stream opens, nothing is written and decodeFile
            // returns null.
            val temporaryFile = File(FileHelper.getTmpDir(), "qrcode_logo_${System.currentTimeMillis()}")
            contentResolver.openInputStream(uri)?.use { input ->
                temporaryFile.outputStream().use { output -> input.copyTo(output) }
            }
            when (cropTarget) {
                CropTarget.LOGO -> {
                    // A logo turns the request's enabled flag on; onCreate otherwise leaves it
                    // off.
                    qrCodeOptions.enabled = true
                    binding.logoCard.strokeWidth = 2.dp
                    logoBitmap = BitmapFactory.decodeFile(temporaryFile.path)
                    qrCodeOptions.bitmapHolder = BitmapHolder(logoBitmap)
                    // Setting logoFile before rendering makes every later refresh go through
                    // generateFromLogo as well.
                    logoFile = temporaryFile
                    generateFromLogo(temporaryFile)
                }
                CropTarget.BACKGROUND_IMAGE -> {
                    binding.backgroundImageCard.strokeWidth = 2.dp
                    outputFile = temporaryFile
                    qrCodeOptions.backgroundImage = BitmapFactory.decodeFile(temporaryFile.path)
                    refreshQrCode(false)
                }
            }
        }
        // Results from this launcher always replace the background image, whatever cropTarget
        // holds.
        fileLauncher = registerForActivityResult(LoadMoreHelper(4)) { result ->
            val uri = result?.data?.data ?: return@registerForActivityResult
            val file = File(FileHelper.getTmpDir(), "qrcode_background_${System.currentTimeMillis()}")
            contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            binding.backgroundImageCard.strokeWidth = 2.dp
            outputFile = file
            qrCodeOptions.backgroundImage = BitmapFactory.decodeFile(file.path)
            refreshQrCode(false)
        }
        binding.logoCard.setOnClickListener {
            cropTarget = CropTarget.LOGO
            imageLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
        }
        binding.backgroundImageCard.setOnClickListener {
            cropTarget = CropTarget.BACKGROUND_IMAGE
            fileLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
        }
        // These overrides replace the starting values from the field initialiser. The new
        // placeholder must be in place before applyThemeColor at the end of onCreate fills in its
        // colours, or those colours would be lost.
        qrCodeOptions.height = 30
        qrCodeOptions.radius = 0.35f
        qrCodeOptions.circular = false
        qrCodeOptions.enabled = false
        qrCodeOptions.placeholder = LoadingStyle(1)
        // The swatch taps only record the target before opening the picker. colorPicker is
        // assigned further down, before any tap can run.
        binding.darkColorView.setOnClickListener {
            qrCodeResult = ColorTarget.DARK
            colorPicker.doPickColor()
        }
        binding.lightColorView.setOnClickListener {
            qrCodeResult = ColorTarget.LIGHT
            colorPicker.doPickColor()
        }
        binding.backgroundColorView.setOnClickListener {
            qrCodeResult = ColorTarget.BACKGROUND
            colorPicker.doPickColor()
        }
        colorPicker = ColorPickerLauncher(activity)
        // Routes the picked colour to the swatch named by qrCodeResult, with LIGHT and null both
        // going to the light swatch, then re-renders.
        colorPicker.listener = OnColorPickedListener { color ->
            when (qrCodeResult) {
                ColorTarget.DARK -> {
                    binding.darkColorView.setColor(color)
                }
                ColorTarget.BACKGROUND -> {
                    binding.backgroundColorView.setColor(color)
                }
                else -> {
                    binding.lightColorView.setColor(color)
                }
            }
            refreshQrCode(false)
        }
        // Each swatch's colour takes the place in the code that applyThemeColor gives it.
        binding.darkColorView.listener = object : ColorIndicator.OnColorChangeListener { override fun onColorChanged(color: Int) { qrCodeOptions.placeholder.overlayColor = color } }
        binding.lightColorView.listener = object : ColorIndicator.OnColorChangeListener { override fun onColorChanged(color: Int) { qrCodeOptions.placeholder.textColor = color } }
        binding.backgroundColorView.listener = object : ColorIndicator.OnColorChangeListener { override fun onColorChanged(color: Int) { qrCodeOptions.placeholder.backgroundColor = color } }
        // The colour picker's activity results come back through this launcher and are passed on
        // to colorPicker.
        val pickerLauncher = registerForActivityResult(LoadMoreHelper(4)) {
            colorPicker.onActivityResult(it)
        }
        colorPicker.pickerLauncher = pickerLauncher
        binding.squareStyleCard.setOnClickListener { updateStyleStroke(false) }
        binding.circleStyleCard.setOnClickListener { updateStyleStroke(true) }
        // Syncs the card strokes with the initial square style and triggers the first render.
        updateStyleStroke(qrCodeOptions.circular)
        binding.toolbar.menu.add(R.string.label_save).apply {
            icon = getDrawable(R.drawable.tray_arrow_down)?.apply { setTint(activity.getColor(R.color.dk_gray)) }
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                showSaveDialog()
                true
            }
        }
        binding.toolbar.menu.add(R.string.label_scan_qrcode).apply {
            icon = getDrawable(R.drawable.qrcode_scan)?.apply { setTint(activity.getColor(R.color.dk_gray)) }
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                // launchWhenCreated runs the block only once the lifecycle has reached at least
                // CREATED.
                lifecycleScope.launchWhenCreated { startDecodeQrCodeForResult() }
                true
            }
        }
        binding.toolbar.menu.add(R.string.label_make_wifi_password_qrcode)?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }?.apply {
            icon = getDrawable(R.drawable.wifi_arrow_left_right)?.apply { setTint(getColor(R.color.black)) }
        }?.setOnMenuItemClickListener {
            startActivity(Intent(activity, WifiQRCodeActivity::class.java))
            true
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.qrcodeImage.setOnClickListener { showSaveDialog() }
        binding.clearText.setOnClickListener { binding.content.setText("") }
        binding.selectTheme.setOnClickListener {
            ThemeColorFragment(object : ThemeColorFragment.OnThemeColorSelectedListener {
                override fun onColorSelected(selectedColor: QRCodeThemeColor) = applyThemeColor(selectedColor)
            }).show(supportFragmentManager, "DialogPicker")
        }
        // Theme colours saved by onDestroy as JSON under tool_qrcode_args. A blank value falls
        // back to the defaults; a parse error shows its message in a toast and also uses the
        // defaults.
        val themeColor = SettingsStore.getInstance().prefs.getString("tool_qrcode_args", "")
        val qrcodeTetColor =
            if (!themeColor.isNullOrBlank()) {
                try {
                    JsonUtils.fromJson(themeColor, QRCodeThemeColor::class.java)
                } catch (throwable: Throwable) {
                    showToastMessage(throwable.message)
                    QRCodeThemeColor()
                }
            } else QRCodeThemeColor()
        applyThemeColor(qrcodeTetColor)
    }

    /**
     * Stores the three current swatch colours under the same key that onCreate reads, so the next
     * session starts with them.
     */
    override fun onDestroy() {
        super.onDestroy()
        val color =
            QRCodeThemeColor(binding.backgroundColorView.getColor(), binding.lightColorView.getColor(),
                binding.darkColorView.getColor())
        SettingsStore.getInstance().putString("tool_qrcode_args", Gson().toJson(color))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("qrcode.cropTarget", cropTarget.name)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val defaultValue = 0

        @JvmStatic
        fun convertToGif(activity: QRCodeActivity, it: File) {
            val options = GifOptions()
            options.outputFile = null
            options.sourceFile = it
            options.outputFile = File(FileHelper.getTmpDir(), "output_${System.currentTimeMillis()}.gif")
            options.scale = 0.7f

            val decoder = GifDecoder()
            decoder.read(it.readBytes())
            // Advances the frame pointer by one, wrapping around the frame count, before the next
            // frame is fetched. With no frames the pointer is left as it is.
            if (decoder.frameCount > 0) decoder.framePointer = (decoder.framePointer + 1) % decoder.frameCount
            val bitmap: Bitmap = decoder.getNextFrame()
            val firstFrameDelay = if (decoder.frameCount > 0) decoder.frames[0].delay else null
            // Offsets that center a square crop on the first frame
            val cropX = if (bitmap.width > bitmap.height) (bitmap.width - bitmap.height) / 2 else 0
            val cropY = if (bitmap.height > bitmap.width) (bitmap.height - bitmap.width) / 2 else 0
            // Example: a 400x300 frame gives cropX 50, cropY 0 and Rect(50, 0, 350, 300), while a
            // 300x400 frame gives Rect(0, 50, 300, 350).
            options.cropRect = Rect(
                cropX,
                cropY,
                cropX + if (bitmap.width > bitmap.height) bitmap.height else bitmap.width,
                cropY + if (bitmap.width > bitmap.height) bitmap.height else bitmap.width,
            )

            // Assigned from the IO thread. The render that reads it starts only after this
            // function returns and the coroutine is back on the main thread.
            activity.qrCodeOptions.file = options
        }
    }

}
