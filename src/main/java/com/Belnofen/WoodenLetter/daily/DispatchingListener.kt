package com.Belnofen.WoodenLetter.daily

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.palette.graphics.Palette
import app.adapter.IconTextAdapter
import app.adapter.OnViewActionListener
import app.colorpicker.OnColorPickedListener
import app.ui.OnActionListener
import com.Belnofen.WoodenLetter.DialogClickListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.OnTextSubmitListener
import com.Belnofen.WoodenLetter.program.dailyutils.CountdownActivity
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardMultiFragment
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreCounter
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ScreenTimeActivity
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.SynonymQueryFragment
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.DetectActivity
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.GeneralResultActivity
import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.CutImageByCustomFragment
import com.Belnofen.WoodenLetter.program.imageutils.stitch.SpliceSettingsDialogFragment
import com.Belnofen.WoodenLetter.program.imageutils.tabelrec.TableRecFragment
import com.Belnofen.WoodenLetter.program.imageutils.watermark.WaterMarkActivity
import com.Belnofen.WoodenLetter.program.otherutils.TodayInHistoryActivity
import com.Belnofen.WoodenLetter.program.otherutils.notifyself.NotifySelfFragment
import com.Belnofen.WoodenLetter.util.ColorUtil
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.button.MaterialButton
import com.shawnlin.numberpicker.NumberPicker
import java.io.File
import java.io.IOException
import app.camera.CommonUtils
import app.camera.task.AttributeReader
import com.Belnofen.WoodenLetter.program.filetools.audio.SegmentRowHolder
import com.google.android.material.slider.LabelFormatter

/**
 * Shared listener whose behaviour depends on [kind]; [target] is the screen or object it acts on
 * and must be the type its kind casts it to, or the cast throws ClassCastException.
 *
 * Kinds: 2 countdown pickers, 4 clear-selection action of the category ring, 8 game-2048 save
 * queue (only held by the queue), 10 score board rows, 11 clock theme result, 12 sliding puzzle
 * hint's stop flag (only held by its solver), 14 synonym rows,
 * 18 audio segment slider label (time of the value), 19 detection modes, 20 result header palette, 21 nine-grid custom image, 25 splice background
 * colour, 26 table recognition image, 27 watermark colour swatch, 28 today-in-history date input,
 * 29 notify-self image.
 */
class DispatchingListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : NumberPicker.OnValueChangeListener,
    AccessibilityViewCommand,
    OnItemClickListener,
    ActivityResultCallback<ActivityResult>,
    Palette.PaletteAsyncListener,
    OnColorPickedListener,
    OnActionListener,
    OnTextSubmitListener,
    LabelFormatter {

    /** Kind 18: a segment slider's thumb label shows the time of its value. */
    override fun getFormattedValue(value: Float): String =
        (target as SegmentRowHolder).calculator?.formatTimestamp(value) ?: value.toString()

    /** Kind 2: the start button is usable only while the three pickers add up to more than 0 s. */
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        val activity = target as CountdownActivity
        val button = activity.findViewById<MaterialButton>(R.id.button) ?: return
        if (activity.getTotalSeconds() > 0L) {
            // The reverse of CountdownActivity.disableButton, and like it a no-op when nothing
            // changes.
            if (!button.isEnabled || !button.isClickable) {
                button.background.alpha = 255
                button.isEnabled = true
                button.isClickable = true
                button.setTextColor(Color.WHITE)
                button.strokeColor = ColorStateList.valueOf(Color.WHITE)
            }
        } else {
            with(CountdownActivity) { button.disableButton() }
        }
    }

    /**
     * Kind 4: the ring's "clear selection" accessibility action. The ring keeps its selection
     * private, so the action reports that it did nothing.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean =
        false

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            // A team row asks before the team is removed; DialogClickListener 14 removes it.
            10 -> {
                val fragment = target as ScoreBoardMultiFragment
                val counter = adapter.data[position] as ScoreCounter
                val dialog = BottomActionDialog(fragment.requireActivity())
                dialog.setTitleText(counter.label)
                dialog.setMessage(fragment.getString(R.string.confirm_deletion))
                dialog.setNegativeButton(android.R.string.cancel, null)
                dialog.setPositiveButton(R.string.delete, DialogClickListener(fragment, 14, counter))
                dialog.show()
            }
            // A synonym or antonym row becomes the next query.
            14 -> {
                val fragment = target as SynonymQueryFragment
                val word = view.findViewById<TextView>(R.id.text)?.text ?: return
                fragment.queryActivity.searchInput?.setText(word)
                fragment.submitQuery()
            }
            // A detection mode is kept for the upload, then the image comes from the album
            // (request 0) or the camera (the activity's camera request code).
            else -> {
                val activity = target as DetectActivity
                activity.detectMode = position
                showImageSourceDialog(activity)
            }
        }
    }

    private fun showImageSourceDialog(activity: DetectActivity) {
        val items = arrayListOf<HashMap<String, Int>>(
            hashMapOf("icon" to R.drawable.ic_burst_mode_white_24dp, "text" to R.string.album),
            hashMapOf("icon" to R.drawable.ic_photo_camera_white_24dp, "text" to R.string.camera)
        )
        val adapter = IconTextAdapter(activity, items)
        adapter.iconTint = ColorUtil.getColorAccent(activity)
        val dialog = BottomActionDialog(activity)
        dialog.setTitle(R.string.choice_image)
        dialog.setRecyclerAdapter(adapter)
        adapter.listener = object : OnViewActionListener {
            override fun onTextClick(view: View, text: String) {}

            // Rows report their taps here with their position: 0 is the album, 1 the camera.
            override fun onTextLongClick(view: View, position: Int, text: String) {
                dialog.dismiss()
                if (position == 0) {
                    with(WoodUtils) { activity.startMatisse(0, 1, null) }
                } else {
                    openCamera(activity)
                }
            }
        }
        dialog.show()
    }

    private fun openCamera(activity: DetectActivity) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The user picks the camera again once the permission is granted.
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.CAMERA), activity.cameraRequestCode
            )
            return
        }
        // The capture has no result data, so the target file is kept on the activity for the
        // crop step.
        val dir = activity.externalCacheDir ?: activity.cacheDir
        val file = File(dir, "${System.currentTimeMillis()}.jpg")
        activity.cameraFile = file
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, FileHelper.getFileUri(activity, file))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, activity.cameraRequestCode)
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            // The theme screen stored its choice, so the clock is rebuilt with it.
            11 -> {
                val activity = target as ScreenTimeActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.showClockFragment(ScreenTimeActivity.clockStyle)
                }
            }
            // The picked image goes to the cropper; its 203 result reaches the fragment.
            26 -> {
                val fragment = target as TableRecFragment
                val path = pickedPath(result) ?: return
                val context = fragment.requireActivity()
                val request = WoodUtils.createCropRequest(
                    context, FileHelper.getFileUri(context, File(path))
                )
                fragment.startActivityForResult(with(WoodUtils) { context.createCropIntent(request) }, 203)
            }
            // The picked image is decoded off the main thread and then previewed.
            21 -> {
                val fragment = target as CutImageByCustomFragment
                val path = pickedPath(result) ?: return
                val image = fragment.binding.image
                decodeThen(image, path) { bitmap ->
                    val old = fragment.bitmap
                    fragment.bitmap = bitmap
                    // The cut divides the picked image's size by the rows and columns.
                    fragment.gridSize = Pair(bitmap.width, bitmap.height)
                    image.setImageBitmap(bitmap)
                    // The old bitmap is no longer shown; a failing recycle must not stop the load.
                    if (old != null && old !== bitmap) runCatching { old.recycle() }
                    fragment.refreshPreview()
                }
            }
            else -> {
                val fragment = target as NotifySelfFragment
                val path = pickedPath(result) ?: return
                val image = fragment.binding.image
                decodeThen(image, path) { bitmap ->
                    fragment.bitmap = bitmap
                    image.setImageBitmap(bitmap)
                }
            }
        }
    }

    /** The first path the media picker returned, or null when nothing was picked. */
    private fun pickedPath(result: ActivityResult): String? {
        if (result.resultCode != Activity.RESULT_OK) return null
        return result.data?.getStringArrayListExtra("extra_result_selection_path")?.firstOrNull()
    }

    /** Decodes [path] on a worker thread and hands a non-null bitmap to [block] on [view]'s thread. */
    private fun decodeThen(view: ImageView, path: String, block: (Bitmap) -> Unit) {
        Thread {
            val bitmap = BitmapFactory.decodeFile(path)
            if (bitmap == null) {
                view.post {
                    Toast.makeText(view.context, R.string.hint_image_format_not_support, Toast.LENGTH_SHORT).show()
                }
            } else {
                view.post { block(bitmap) }
            }
        }.start()
    }

    /** Kind 20: the header image's vibrant colour (or its first swatch) tints the toolbar. */
    override fun onGenerated(palette: Palette?) {
        val activity = target as GeneralResultActivity
        val swatch = palette?.vibrantSwatch ?: palette?.swatches?.firstOrNull() ?: return
        val rgb = swatch.rgb
        activity.runOnUiThread {
            activity.collapsingToolbar.setExpandedTitleColor(ColorUtil.alpha(rgb, 0.99f))
            activity.toolbar.navigationIcon?.setColorFilter(rgb, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Kind 25: the picked colour becomes the splice background. It goes through the fragment's own
     * colour-result handling (request 123, "pick_color_result" as #AARRGGBB), which stores the
     * colour and updates the preview.
     */
    @Suppress("DEPRECATION")
    override fun onColorPicked(color: Int) {
        val fragment = target as SpliceSettingsDialogFragment
        val data = Intent().putExtra("pick_color_result", String.format("#%08X", color))
        fragment.onActivityResult(123, Activity.RESULT_OK, data)
    }

    /** Kind 27: a new watermark colour redraws the watermark. */
    override fun onAction() {
        (target as WaterMarkActivity).applyWaterMarkSafely()
    }

    /** Kind 28: a typed "MMdd" date shows that day's events. */
    override fun onTextSubmit(text: String?) {
        val activity = target as TodayInHistoryActivity
        val date = text?.trim().orEmpty()
        val month = date.take(2).toIntOrNull()
        val day = date.drop(2).toIntOrNull()
        if (date.length != 4 || month == null || day == null || month !in 1..12 || day !in 1..31) {
            Toast.makeText(activity, R.string.today_in_history_go_hint, Toast.LENGTH_SHORT).show()
            return
        }
        activity.showHistoryForDate(date)
    }

    /** Kind 8: the snapshot stored in the queue's file, or null when none was written yet. */
    @Throws(IOException::class)
    fun readSnapshot(): BookSnapshot? =
        (target as AttributeReader).file!!.takeIf { it.exists() }?.let { CommonUtils.readBook(it.readBytes()) }

    /** Kind 8: writes [snapshot] to the queue's file through a temporary file, so a failed write keeps the last one. */
    @Throws(IOException::class)
    fun save(snapshot: BookSnapshot) {
        val file = (target as AttributeReader).file!!
        file.parentFile?.mkdirs()
        val temp = File(file.path + ".tmp")
        temp.writeBytes(CommonUtils.writeBook(snapshot))
        if (!temp.renameTo(file)) throw IOException("Cannot replace " + file)
    }
}
