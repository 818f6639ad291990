package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.util.SheetUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.common.DispatchClickListener
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The photo protractor (pro; ProtractorAccess opens it for members): a photo is picked or taken,
 * angle marks of three points (the vertex, then the ends A and B of its arms, in the photo's
 * display pixels) are dragged on it, kept in a history and exported.
 * The view model holds the work; this screen shows it and hands the dispatchers' calls on.
 */
class ProtractorActivity : AppCompatActivity() {
    enum class ProtractorScreen { EDITOR, HISTORY }

    /** The state that a deferred mark update applies. */
    class Holder(val state: ProtractorState)

    lateinit var viewModel: ProtractorViewModel
    private var screen = ProtractorScreen.EDITOR
    private var historyShown = false
    private var activeIndex = 0
    private var pendingPhoto: Uri? = null
    private var state = ProtractorState(emptyList(), null, null, 1L)
    /** The photo being measured, null until one is picked. */
    private var image: ProtractorImage? = null
    private val beginDragAction = BeginDragAction(this)
    private val dragAction = DragAction(this)
    private lateinit var imageView: ImageView
    private lateinit var angleText: TextView
    private lateinit var marksList: LinearLayout
    private lateinit var newAngleButton: View
    private lateinit var exportButton: View
    private lateinit var progress: ProgressBar
    private lateinit var editor: View
    private lateinit var historyView: HistoryView
    private lateinit var historyPage: ProtractorHistoryView
    private lateinit var pickLauncher: ActivityResultLauncher<String>
    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var storagePermissionLauncher: ActivityResultLauncher<String>
    private lateinit var captureLauncher: ActivityResultLauncher<Uri>

    /** The marks over the photo, drawn at the preview's size from the display pixels they are in. */
    private val arms = object : Drawable() {
        override fun draw(canvas: Canvas) {
            val shown = image ?: return
            canvas.save()
            canvas.scale(bounds.width() / shown.width.toFloat(), bounds.height() / shown.height.toFloat())
            MarksDrawer(Locale.getDefault()).draw(canvas, shownMarks(), shown.width, shown.height, min(shown.width, shown.height) / 340f)
            canvas.restore()
        }

        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ProtractorViewModel(ProtractorRepository(applicationContext)) as T
        })[ProtractorViewModel::class.java]
        pickLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), resultCallback<Uri?>(0))
        cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), resultCallback<Boolean>(1))
        storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), resultCallback<Boolean>(2))
        captureLauncher = registerForActivityResult(CapturePhoto, resultCallback<Uri?>(3))

        setContentView(R.layout.activity_protractor)
        findViewById<Toolbar>(R.id.protractor_toolbar).setNavigationOnClickListener(DispatchClickListener(12, NavigateBackListener(this)))
        findViewById<Toolbar>(R.id.protractor_history_toolbar)
            .setNavigationOnClickListener(DispatchClickListener(12, NavigateBackRefAction(this)))
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = NavigateBackHandler(this@ProtractorActivity)()
        })
        findViewById<View>(R.id.protractor_pick).setOnClickListener(DispatchClickListener(12, ChoosePhotoAction(this)))
        findViewById<View>(R.id.protractor_choose).setOnClickListener(DispatchClickListener(12, AskForPhotoAction(this)))
        newAngleButton = findViewById(R.id.protractor_new_angle)
        newAngleButton.setOnClickListener(DispatchClickListener(13, ImageTaskRunnable(8, this)::run))
        exportButton = findViewById(R.id.protractor_export)
        exportButton.setOnClickListener(DispatchClickListener(13, SaveAction(this)))
        imageView = findViewById(R.id.protractor_image)
        imageView.setOnTouchListener { _, event -> touch(event) }
        angleText = findViewById(R.id.protractor_angle)
        marksList = findViewById(R.id.protractor_marks)
        progress = findViewById(R.id.protractor_progress)
        editor = findViewById(R.id.protractor_editor)
        historyView = HistoryView(this, OpenHistoryAction(this), ShowHistoryAction(this))
        findViewById<FrameLayout>(R.id.protractor_recent).addView(historyView)
        historyPage = ProtractorHistoryView(this, OpenHistoryRefAction(this), ChoosePhotoRefAction(this))
        findViewById<FrameLayout>(R.id.protractor_history_page).addView(historyPage)
        setScreen(ProtractorScreen.EDITOR)
        render()
        lifecycleScope.launch { viewModel.events.collect(ProtractorEventCollector(this@ProtractorActivity)) }
        lifecycleScope.launch {
            viewModel.state.collect { ui ->
                setBusy(ui.isLoading || ui.isBusy)
                showImage(ui.work?.image)
                historyView.updateEntries(ui.history.entries)
                historyPage.setEntries(ui.history.entries)
            }
        }
        lifecycleScope.launch {
            viewModel.state.map { it.work?.protractor }.filterNotNull().distinctUntilChanged()
                .collect(ProtractorStateCollector(this@ProtractorActivity))
        }
    }

    /** The launchers' results go to the static handlers, chosen by [branch]. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> resultCallback(branch: Int) = ProtractorResultCallback(this, branch) as ActivityResultCallback<T>

    /** The photo of the work, or the hint to pick one; a new photo shows its marks. */
    private fun showImage(shown: ProtractorImage?) {
        findViewById<View>(R.id.protractor_empty).isVisible = shown == null
        findViewById<View>(R.id.protractor_work).isVisible = shown != null
        if (shown === image) return
        image = shown
        imageView.setImageDrawable(shown?.let { LayerDrawable(arrayOf(BitmapDrawable(resources, it.preview), arms)) })
        render()
    }

    /** Shows the angle of the arms being set and a row for each mark, tapped to select it. */
    fun applyState(state: ProtractorState) {
        this.state = state
        render()
    }

    private fun render() {
        angleText.text = currentPoints()?.let { SheetUtils.calculateTriangle(it) }?.let { degrees(it) }
        marksList.removeAllViews()
        state.marks.forEachIndexed { index, mark ->
            marksList.addView(TextView(this).apply {
                text = getString(R.string.protractor_mark_row, index + 1, SheetUtils.calculateTriangle(mark.points)?.let { degrees(it) } ?: "")
                setTypeface(null, if (mark.id == state.selectedId) Typeface.BOLD else Typeface.NORMAL)
                gravity = Gravity.CENTER_VERTICAL
                minHeight = context.dp(48)
                setOnClickListener(ProtractorClickListener2(this@ProtractorActivity, state.copy(selectedId = mark.id)))
            })
        }
        newAngleButton.isEnabled = state.marks.isNotEmpty()
        exportButton.isEnabled = state.marks.isNotEmpty()
        imageView.invalidate()
    }

    /** The points of the arms being set: the draft's, the selected mark's, or new arms. */
    private fun currentPoints(): List<ProtractorPoint>? =
        state.draft?.points?.takeIf { it.isNotEmpty() } ?: state.selectedMark?.points ?: image?.let { defaultPoints(it) }

    /** The marks with the arms being set in place of the mark that they edit. */
    private fun shownMarks(): List<ProtractorMark> {
        val points = currentPoints() ?: return state.marks
        val editing = state.draft?.takeIf { it.points.isNotEmpty() }?.editingId ?: state.selectedId
        return state.marks.filter { it.id != editing } + ProtractorMark(editing ?: state.nextId, points)
    }

    /** A touch on the photo picks the nearest point of the arms and drags it; lifting keeps the angle. */
    private fun touch(event: MotionEvent): Boolean {
        val point = imagePoint(event) ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val points = currentPoints() ?: return false
                imageView.parent.requestDisallowInterceptTouchEvent(true)
                beginDragAction(points.indices.minBy { Math.hypot(points[it].x - point.x, points[it].y - point.y) })
            }
            MotionEvent.ACTION_MOVE -> dragAction(activeIndex, point)
            MotionEvent.ACTION_UP -> {
                dragAction(activeIndex, point)
                endDrag()
            }
            MotionEvent.ACTION_CANCEL -> endDrag()
        }
        return true
    }

    /** The touched point in the photo's display pixels, kept on the photo. */
    private fun imagePoint(event: MotionEvent): ProtractorPoint? {
        val shown = image ?: return null
        val drawable = imageView.drawable ?: return null
        val inverse = Matrix()
        if (!imageView.imageMatrix.invert(inverse)) return null
        val at = floatArrayOf(event.x - imageView.paddingLeft, event.y - imageView.paddingTop)
        inverse.mapPoints(at)
        return ProtractorPoint(
            (at[0].toDouble() * shown.width / drawable.intrinsicWidth).coerceIn(0.0, shown.width.toDouble()),
            (at[1].toDouble() * shown.height / drawable.intrinsicHeight).coerceIn(0.0, shown.height.toDouble())
        )
    }

    fun getScreen() = screen

    fun setScreen(screen: ProtractorScreen) {
        this.screen = screen
        editor.visibility = if (screen == ProtractorScreen.EDITOR) View.VISIBLE else View.GONE
        findViewById<View>(R.id.protractor_history).isVisible = screen == ProtractorScreen.HISTORY
    }

    fun setHistoryShown(shown: Boolean) { historyShown = shown }

    fun setBusy(busy: Boolean) { progress.visibility = if (busy) View.VISIBLE else View.GONE }

    fun setActiveIndex(index: Int) { activeIndex = index }

    fun setPendingPhoto(uri: Uri?) { pendingPhoto = uri }

    fun showMessage(res: Int) = Toast.makeText(this, res, Toast.LENGTH_SHORT).show()

    /** Asks where the photo comes from: the gallery or the camera. */
    fun askForPhoto() {
        AlertDialog.Builder(this).setTitle(R.string.protractor_choose_photo)
            .setPositiveButton(R.string.protractor_gallery, ProtractorClickListener(this, 0))
            .setNegativeButton(R.string.protractor_camera, ProtractorClickListener(this, 1))
            .show()
    }

    /** Takes a photo with the camera once its permission is granted. */
    fun takePhoto() = cameraPermissionLauncher.launch(Manifest.permission.CAMERA)

    fun choosePhoto() = pickLauncher.launch("image/*")

    /**
     * Starts moving point [index] (the vertex, A or B) of the selected mark, or of new arms; the
     * photo names the point for a screen reader.
     */
    fun beginDrag(index: Int) {
        activeIndex = index
        imageView.contentDescription = getString(R.string.protractor_a11y_place_point, ProtractorAction(this, index).invoke())
        val current = viewModel.state.value.work?.protractor ?: return
        if (!current.draft?.points.isNullOrEmpty()) return
        val points = currentPoints() ?: return
        ProtractorInvoker(this, state.selectedMark ?: ProtractorMark(current.nextId, points), 0).invoke()
    }

    fun drag(index: Int, point: ProtractorPoint) {
        activeIndex = index
        viewModel.state.value.work?.protractor?.withDraftMark(index, point)?.draft?.let { viewModel.updateDraft(it) }
    }

    /** The dragged arms become the mark that they edit, or a new one. */
    private fun endDrag() {
        val current = viewModel.state.value.work?.protractor ?: return
        val draft = current.draft?.takeIf { it.points.isNotEmpty() } ?: return
        ProtractorInvoker(this, ProtractorMark(draft.editingId ?: current.nextId, draft.points), 1).invoke()
    }

    fun navigateBack() {
        if (screen == ProtractorScreen.HISTORY) setScreen(ProtractorScreen.EDITOR) else finish()
    }

    fun openHistory(entry: ProtractorHistoryEntry) {
        viewModel.openHistory(entry)
        setScreen(ProtractorScreen.EDITOR)
    }

    fun showHistory() = setScreen(ProtractorScreen.HISTORY)

    /** Saves the annotated photo to the album; before Android 10 that needs the storage permission. */
    fun requestExport() {
        if (android.os.Build.VERSION.SDK_INT >= 29) viewModel.saveToAlbum()
        else storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** Offers the annotated photo to the album or to share. */
    fun save() {
        AlertDialog.Builder(this).setTitle(R.string.protractor_export)
            .setPositiveButton(R.string.protractor_save_to_album, ProtractorOptionClickListener(this, RequestExportAction(this)))
            .setNegativeButton(R.string.share, ProtractorOptionClickListener(this, ShareAction(this)))
            .show()
    }

    /** Shares the last exported image. */
    fun share() {
        val output = viewModel.state.value.lastOutput ?: return requestExport()
        val uri = ImageStore(this).getFileUri(output.file)
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))
    }

    /** The camera's result: the photo's Uri when one was taken. */
    private object CapturePhoto : ActivityResultContract<Uri, Uri?>() {
        private var output: Uri? = null
        override fun createIntent(context: Context, input: Uri): Intent {
            output = input
            return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        override fun parseResult(resultCode: Int, intent: Intent?) = if (resultCode == Activity.RESULT_OK) output else null
    }

    companion object {
        private fun degrees(angle: ProtractorAngle) = String.format(Locale.ROOT, "%.1f°", angle.degrees)

        /** New arms on [image]: the vertex in its middle, A to the right and B above, a quarter of its shorter side long. */
        private fun defaultPoints(image: ProtractorImage): List<ProtractorPoint> {
            val x = image.width / 2.0
            val y = image.height / 2.0
            val arm = min(image.width, image.height) / 4.0
            return listOf(ProtractorPoint(x, y), ProtractorPoint(x + arm, y), ProtractorPoint(x, y - arm))
        }

        /** The screen lays itself out under the bars (ProtractorLayout pads for a cutout): insets pass on. */
        @JvmStatic fun <T> applyWindowInsets(view: View, windowInsets: T): T = windowInsets

        /** Rotates the selected mark's outer point B to [degrees] from ray A, keeping its length. */
        @JvmStatic fun applyAngle(activity: ProtractorActivity, degrees: Int) {
            val mark = activity.state.selectedMark ?: return
            if (mark.points.size < 3) return
            val (v, a, b) = mark.points
            val length = Math.hypot(b.x - v.x, b.y - v.y)
            val angle = Math.atan2(a.y - v.y, a.x - v.x) - Math.toRadians(degrees.toDouble())
            val point = ProtractorPoint(v.x + length * Math.cos(angle), v.y + length * Math.sin(angle))
            activity.viewModel.updateDraft(ProtractorDraft(mark.id, listOf(v, a, point)))
            activity.viewModel.confirmDraft()
        }

        @JvmStatic fun onActionClick(view: View, action: Function0<*>) { action.invoke() }

        @JvmStatic fun onSecondaryActionClick(view: View, action: Function0<*>) {
            view.isEnabled = false
            action.invoke()
            view.isEnabled = true
        }

        /** The preview switch: detail loupe of the active point on or off. */
        @JvmStatic fun onSwitchCheckedChanged(activity: ProtractorActivity, button: CompoundButton, checked: Boolean) {
            val point = activity.state.draft?.points?.getOrNull(activity.activeIndex)
            if (checked && point != null) activity.viewModel.loadDetail(point) else activity.viewModel.closeDetail()
        }

        /** Opens [mark] of [state] for editing and closes the dialog that offered it. */
        @JvmStatic fun applyMark(state: ProtractorState, mark: ProtractorMark, dialog: DialogInterface, activity: ProtractorActivity) {
            activity.viewModel.updateDraft(ProtractorDraft(mark.id, mark.points))
            activity.applyState(state.copy(selectedId = mark.id))
            dialog.dismiss()
        }

        /** Runs [callback] when the dialog is dismissed. */
        @JvmStatic fun bindCallback(activity: ProtractorActivity, callback: () -> Any?, dialog: Any) {
            (dialog as? android.app.Dialog)?.setOnDismissListener { if (!activity.isFinishing) callback() }
        }

        @JvmStatic fun reset(activity: ProtractorActivity) {
            activity.setPendingPhoto(null)
            activity.setActiveIndex(0)
            activity.viewModel.startAnother()
        }

        @JvmStatic fun handleDismiss(activity: ProtractorActivity, dialog: DialogInterface) {
            activity.viewModel.closeDetail()
        }

        @JvmStatic fun runPrimaryMarkAction(activity: ProtractorActivity, mark: ProtractorMark): Any {
            activity.viewModel.updateDraft(ProtractorDraft(mark.id, mark.points))
            return Unit
        }

        @JvmStatic fun runDefaultMarkAction(activity: ProtractorActivity, mark: ProtractorMark): Any {
            activity.viewModel.confirmDraft()
            return Unit
        }

        @JvmStatic fun handlePickedImage(activity: ProtractorActivity, uri: Uri?) {
            if (uri == null) return
            activity.viewModel.importImage(uri)
            activity.setScreen(ProtractorScreen.EDITOR)
        }

        @JvmStatic fun handleCameraPermission(activity: ProtractorActivity, granted: Boolean) {
            if (!granted) return activity.showMessage(R.string.protractor_image_error)
            val store = ImageStore(activity)
            val uri = store.getFileUri(store.createCameraFile())
            activity.setPendingPhoto(uri)
            activity.captureLauncher.launch(uri)
        }

        @JvmStatic fun handleStoragePermission(activity: ProtractorActivity, granted: Boolean) {
            if (granted) activity.viewModel.saveToAlbum() else activity.showMessage(R.string.protractor_output_error)
        }

        @JvmStatic fun handleCapturedImage(activity: ProtractorActivity, uri: Uri?) {
            if (uri != null) {
                activity.viewModel.importImage(uri)
                activity.setScreen(ProtractorScreen.EDITOR)
            }
            activity.setPendingPhoto(null)
        }

        @JvmStatic fun lambdaWithHolder(activity: ProtractorActivity, holder: Holder): Any {
            activity.applyState(holder.state)
            return Unit
        }

        @JvmStatic fun lambdaWithSettings(activity: ProtractorActivity, settings: Any?): Any {
            activity.setScreen(ProtractorScreen.EDITOR)
            return Unit
        }

        @JvmStatic fun onOptionSelected(activity: ProtractorActivity, option: ClickCallback, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            option()
        }

        /** The photo source dialog: the first option is the gallery, the others the camera. */
        @JvmStatic fun onFirstOptionClick(activity: ProtractorActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.choosePhoto()
        }

        @JvmStatic fun onOtherOptionClick(activity: ProtractorActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.takePhoto()
        }

        /** A tap on a mark's card selects the mark as it was when the card was bound. */
        @JvmStatic fun onProtractorClick(activity: ProtractorActivity, state: ProtractorState, view: View) {
            activity.applyState(state)
        }

        /** The names of a mark's points by index (vertex, A, B), then the current mark's count. */
        @JvmStatic fun defaultValue(activity: ProtractorActivity): Any = activity.state.marks.size
        @JvmStatic fun valueForCode0(activity: ProtractorActivity): Any = activity.getString(R.string.protractor_point_vertex)
        @JvmStatic fun valueForCode1(activity: ProtractorActivity): Any = activity.getString(R.string.protractor_point_a)
        @JvmStatic fun valueForCode2(activity: ProtractorActivity): Any = activity.getString(R.string.protractor_point_b)
        @JvmStatic fun valueForCode3(activity: ProtractorActivity): Any = activity.activeIndex
        @JvmStatic fun valueForCode4(activity: ProtractorActivity): Any = activity.screen
        @JvmStatic fun valueForCode5(activity: ProtractorActivity): Any = activity.historyShown
        @JvmStatic fun valueForCode6(activity: ProtractorActivity): Any = activity.state.isDraftDirty
        @JvmStatic fun valueForCode7(activity: ProtractorActivity): Any = activity.pendingPhoto ?: Unit
    }
}
