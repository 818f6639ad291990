/*
 * Turns a picked photo into a picture drawn from text: the photo is cut into square cells and each
 * cell gets one character of the typed text, painted in that cell's source color over a gray
 * background. onImageSelectClick starts selection with request code 5, onActivityResult decodes
 * the first returned image into selectedBitmap, onPreviewClick renders previewBitmap from it, and
 * onSaveImageClick passes previewBitmap to WoodUtils.runWithOptionalView. Decoding, rendering and
 * saving all run through launchTask, and currentJob lets only one of them run at a time. The click
 * handlers also check currentJob before starting.
 */
package com.Belnofen.WoodenLetter.program.imageutils

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.PngImageItem
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

class TextPictureActivity : BaseActivity() {
    lateinit var previewImageView: ImageView
    lateinit var textEditText: EditText
    lateinit var textSizeSeekBar: DiscreteSeekBar
    lateinit var backgroundSeekBar: DiscreteSeekBar
    lateinit var loadingView: View
    /**
     * Set only after a decode succeeds. Its size and pixel colors drive every preview.
     */
    var selectedBitmap: Bitmap? = null
    /**
     * Last rendered result, which is what gets saved. Picking a new photo does not clear it.
     */
    var previewBitmap: Bitmap? = null
    /**
     * The job started by launchTask. While it is active, new tasks and picker launches are
     * refused.
     */
    var currentJob: Job? = null

    // Runs the action with the loading view shown; ignored while another task is active.
    fun launchTask(failureMessage: Int, action: suspend () -> Unit) {
        if (currentJob?.isActive == true) {
            return
        }

        // launch returns its Job at once on the main thread, so a second tap right after this
        // already sees an active job.
        currentJob = lifecycleScope.launch {
            loadingView.isVisible = true
            try {
                action()
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Log.w("TextPictureActivity", "Image task failed", error)
                snackBar(failureMessage)
            } catch (error: OutOfMemoryError) {
                Log.w("TextPictureActivity", "Image allocation failed", error)
                snackBar(failureMessage)
            } finally {
                // Runs on success, failure and cancellation alike, so the loading view is always
                // hidden afterwards.
                loadingView.isVisible = false
            }
        }
    }

    override fun initUI() {
        setContentView(R.layout.activity_text_picture)

        textEditText = findViewById(R.id.edit_text)
        previewImageView = findViewById(R.id.preIvw)
        textSizeSeekBar = findViewById(R.id.size_seek_bar)
        backgroundSeekBar = findViewById(R.id.background_grayscale_seek_bar)
        loadingView = findViewById(R.id.progress_bar)
        previewImageView.setOnClickListener(::onImageSelectClick)
        findViewById<View>(R.id.back).setOnClickListener { finish() }
    }

    override fun initData() = Unit

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        window.statusBarColor = getColor(R.color.windowForeground)
        if (!ThemeManager.isNightModeEnabled()) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    fun onImageSelectClick(v: View?) {
        if (currentJob?.isActive == true) {
            return
        }
        WoodUtils.startMatisse(activity, 5, 1, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other codes, or a cancelled picker, are ignored.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            val photoUri = data?.getParcelableArrayListExtra<Uri>("extra_result_selection")
                ?.firstOrNull()
            if (photoUri == null) {
                snackBar(R.string.text_picture_image_read_failed)
                return
            }
            launchTask(R.string.text_picture_image_read_failed) {
                // Both a null stream and data that cannot be decoded give null. The run block then
                // reports the failure and leaves selectedBitmap as it was.
                val bitmap = withContext(Dispatchers.IO) {
                    contentResolver.openInputStream(photoUri)?.use { BitmapFactory.decodeStream(it) }
                } ?: run {
                    snackBar(R.string.text_picture_image_read_failed)
                    return@launchTask
                }

                selectedBitmap = bitmap
                previewImageView.setImageBitmap(bitmap)
            }
        }
    }

    fun onPreviewClick(view: View?) {
        if (currentJob?.isActive == true) {
            return
        }

        val bitmap = selectedBitmap ?: run {
            snackBar(R.string.prompt_please_select_the_image_first)
            return
        }

        val text = textEditText.text.toString()
        if (text.isEmpty()) {
            snackBar(R.string.please_input_text)
            return
        }

        // The same value sets the font size in pixels and the cell step, so each glyph fills
        // roughly one cell.
        val size = textSizeSeekBar.progress
        if (size <= 0) {
            snackBar(R.string.text_size_cannot_br_zero)
            return
        }

        // The seek bar value is clamped to 0..100. Integer math then gives, for example, 40 → 255
        // - 10200/100 = 153, 0 → white (255) and 100 → black (0).
        val temp = backgroundSeekBar.progress.coerceIn(DEFAULT_VALUE, 100)
        // Higher seek bar values give a darker gray background.
        val grayscale = 255 - temp * 255 / 100
        val backgroundColor = grayscale.run { Color.rgb(this, this, this) }
        launchTask(R.string.error) {
            val result = withContext(Dispatchers.Default) {
                // The output has the same size as the source, so a cell in one matches the same
                // area in the other.
                val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output)
                canvas.drawColor(backgroundColor)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.textSize = size.toFloat()
                // Each cell draws the next character of the text in the source pixel's color.
                var index = 0
                var y = 0
                while (y < bitmap.height) {
                    var x = 0
                    while (x < bitmap.width) {
                        // The color comes from the pixel at the cell's top-left corner, alpha
                        // included.
                        paint.color = bitmap.getPixel(x, y)
                        // index keeps counting across rows, so the text wraps on. For example,
                        // "ab" on a 30-wide image with size 10 gives a, b, a in the first row, and
                        // the second row starts with b.
                        val start = index % text.length
                        // The baseline sits at y + size, so the glyph is drawn inside its cell and
                        // not above it.
                        canvas.drawText(text, start, start + 1, x.toFloat(), (y + size).toFloat(), paint)
                        index++
                        x += size
                    }
                    y += size
                }
                output
            }

            // Runs back on the main thread after withContext, so the views can be touched here.
            previewImageView.setImageBitmap(result)
            previewBitmap = result
        }
    }

    fun onSaveImageClick(view: View?) {
        if (currentJob?.isActive == true) {
            return
        }

        val bitmap: Bitmap = previewBitmap ?: run {
            snackBar(R.string.please_preview_first)
            return
        }

        launchTask(R.string.error) {
            // Save failures are reported with the generic error message through launchTask.
            WoodUtils.runWithOptionalView(
                PngImageItem(
                    bitmap,
                    "textimage",
                ),
                activity,
            )
        }
    }

    companion object {
        /**
         * Lower bound used when clamping the background seek bar value.
         */
        const val DEFAULT_VALUE = 0
    }
}
