package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The photo protractor (pro; ProtractorAccess opens it for members): a photo is picked or taken,
 * angle marks of three points (A, vertex, B) are placed on it, kept in a history and exported.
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
    private lateinit var imageView: ImageView
    private lateinit var angleText: TextView
    private lateinit var progress: ProgressBar
    private lateinit var editor: LinearLayout
    private lateinit var historyView: HistoryView
    private lateinit var historyPage: ProtractorHistoryView
    private lateinit var pickLauncher: ActivityResultLauncher<String>
    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var storagePermissionLauncher: ActivityResultLauncher<String>
    private lateinit var captureLauncher: ActivityResultLauncher<Uri>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.protractor_pro_title)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ProtractorViewModel(ProtractorRepository(applicationContext)) as T
        })[ProtractorViewModel::class.java]
        pickLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), resultCallback<Uri?>(0))
        cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), resultCallback<Boolean>(1))
        storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), resultCallback<Boolean>(2))
        captureLauncher = registerForActivityResult(CapturePhoto, resultCallback<Uri?>(3))

        imageView = ImageView(this).apply { adjustViewBounds = true }
        angleText = TextView(this).apply { textSize = 18f }
        progress = ProgressBar(this).apply { visibility = View.GONE }
        historyView = HistoryView(this, OpenHistoryAction(this), ShowHistoryAction(this))
        editor = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(button(R.string.protractor_gallery, AskForPhotoAction(this@ProtractorActivity)))
            addView(imageView)
            addView(angleText)
            addView(button(R.string.save, SaveAction(this@ProtractorActivity)))
            addView(button(R.string.share, ShareAction(this@ProtractorActivity)))
            addView(historyView)
        }
        historyPage = ProtractorHistoryView(this, OpenHistoryRefAction(this), NavigateBackAction(this))
        setContentView(FrameLayout(this).apply {
            addView(editor)
            addView(historyPage)
            addView(progress)
        })
        setScreen(ProtractorScreen.EDITOR)
        lifecycleScope.launch { viewModel.events.collect(ProtractorEventCollector(this@ProtractorActivity)) }
        lifecycleScope.launch {
            viewModel.state.collect { ui ->
                setBusy(ui.isLoading || ui.isBusy)
                imageView.setImageBitmap(ui.work?.image?.preview)
                historyView.updateEntries(ui.history.entries)
                historyPage.setEntries(ui.history.entries)
            }
        }
        lifecycleScope.launch {
            viewModel.state.map { it.work?.protractor }.filterNotNull().collect(ProtractorStateCollector(this@ProtractorActivity))
        }
    }

    /** The launchers' results go to the static handlers, chosen by [branch]. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> resultCallback(branch: Int) = ProtractorResultCallback(this, branch) as ActivityResultCallback<T>

    private fun button(text: Int, action: () -> Unit) =
        Button(this).apply { setText(text); setOnClickListener { action() } }

    /** Shows the measured angle of each mark, in degrees. */
    fun applyState(state: ProtractorState) {
        this.state = state
        angleText.text = state.marks.mapNotNull { angleOf(it.points) }
            .joinToString("\n") { String.format(java.util.Locale.ROOT, "%.1f°", it.degrees) }
    }

    fun getScreen() = screen

    fun setScreen(screen: ProtractorScreen) {
        this.screen = screen
        editor.visibility = if (screen == ProtractorScreen.EDITOR) View.VISIBLE else View.GONE
        historyPage.visibility = if (screen == ProtractorScreen.HISTORY) View.VISIBLE else View.GONE
    }

    fun setHistoryShown(shown: Boolean) { historyShown = shown }

    fun setBusy(busy: Boolean) { progress.visibility = if (busy) View.VISIBLE else View.GONE }

    fun setActiveIndex(index: Int) { activeIndex = index }

    fun setPendingPhoto(uri: Uri?) { pendingPhoto = uri }

    fun showMessage(res: Int) = Toast.makeText(this, res, Toast.LENGTH_SHORT).show()

    /** Takes a photo with the camera once its permission is granted. */
    fun askForPhoto() = cameraPermissionLauncher.launch(Manifest.permission.CAMERA)

    fun choosePhoto() = pickLauncher.launch("image/*")

    /** Starts moving point [index] of the draft. */
    fun beginDrag(index: Int) {
        activeIndex = index
        val mark = state.selectedMark
        if (state.draft == null) viewModel.updateDraft(ProtractorDraft(mark?.id, mark?.points ?: defaultPoints()))
    }

    fun drag(index: Int, point: ProtractorPoint) {
        activeIndex = index
        state.withDraftMark(index, point).draft?.let { viewModel.updateDraft(it) }
        viewModel.loadDetail(point)
    }

    fun navigateBack() {
        if (screen == ProtractorScreen.HISTORY) setScreen(ProtractorScreen.EDITOR) else finish()
    }

    fun openHistory(entry: ProtractorHistoryEntry) = viewModel.openHistory(entry)

    fun showHistory() = setScreen(ProtractorScreen.HISTORY)

    /** Saves the annotated photo to the album; before Android 10 that needs the storage permission. */
    fun requestExport() {
        if (android.os.Build.VERSION.SDK_INT >= 29) viewModel.saveToAlbum()
        else storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun save() = requestExport()

    /** Shares the last exported image. */
    fun share() {
        val output = viewModel.state.value.lastOutput ?: return requestExport()
        val uri = ImageStore(this).getFileUri(output.file)
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))
    }

    override fun onBackPressed() {
        if (screen == ProtractorScreen.HISTORY) setScreen(ProtractorScreen.EDITOR) else super.onBackPressed()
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
        /** The angle at the vertex (the middle point) between the rays to the outer points. */
        fun angleOf(points: List<ProtractorPoint>): ProtractorAngle? {
            if (points.size < 3) return null
            val (a, v, b) = points
            val first = Math.atan2(a.y - v.y, a.x - v.x)
            val second = Math.atan2(b.y - v.y, b.x - v.x)
            var degrees = Math.toDegrees(Math.abs(first - second))
            if (degrees > 180) degrees = 360 - degrees
            return ProtractorAngle(degrees, minOf(Math.hypot(a.x - v.x, a.y - v.y), Math.hypot(b.x - v.x, b.y - v.y)))
        }

        private fun defaultPoints() = listOf(ProtractorPoint(0.75, 0.5), ProtractorPoint(0.5, 0.5), ProtractorPoint(0.5, 0.25))

        /** The screen lays itself out under the bars (ProtractorLayout pads for a cutout): insets pass on. */
        @JvmStatic fun <T> applyWindowInsets(view: View, windowInsets: T): T = windowInsets

        /** Rotates the selected mark's outer point B to [degrees] from ray A, keeping its length. */
        @JvmStatic fun applyAngle(activity: ProtractorActivity, degrees: Int) {
            val mark = activity.state.selectedMark ?: return
            if (mark.points.size < 3) return
            val (a, v, b) = mark.points
            val length = Math.hypot(b.x - v.x, b.y - v.y)
            val angle = Math.atan2(a.y - v.y, a.x - v.x) - Math.toRadians(degrees.toDouble())
            val point = ProtractorPoint(v.x + length * Math.cos(angle), v.y + length * Math.sin(angle))
            activity.viewModel.updateDraft(ProtractorDraft(mark.id, listOf(a, v, point)))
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
            if (uri != null) activity.viewModel.importImage(uri)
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
            if (uri != null) activity.viewModel.importImage(uri)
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
            activity.askForPhoto()
        }

        /** A tap on a mark's card selects the mark as it was when the card was bound. */
        @JvmStatic fun onProtractorClick(activity: ProtractorActivity, state: ProtractorState, view: View) {
            activity.applyState(state)
        }

        /** The point names that the mark actions read: A, vertex, B, then the current mark's count. */
        @JvmStatic fun defaultValue(activity: ProtractorActivity): Any = activity.state.marks.size
        @JvmStatic fun valueForCode0(activity: ProtractorActivity): Any = activity.getString(R.string.protractor_point_a)
        @JvmStatic fun valueForCode1(activity: ProtractorActivity): Any = activity.getString(R.string.protractor_point_vertex)
        @JvmStatic fun valueForCode2(activity: ProtractorActivity): Any = activity.getString(R.string.protractor_point_b)
        @JvmStatic fun valueForCode3(activity: ProtractorActivity): Any = activity.activeIndex
        @JvmStatic fun valueForCode4(activity: ProtractorActivity): Any = activity.screen
        @JvmStatic fun valueForCode5(activity: ProtractorActivity): Any = activity.historyShown
        @JvmStatic fun valueForCode6(activity: ProtractorActivity): Any = activity.state.isDraftDirty
        @JvmStatic fun valueForCode7(activity: ProtractorActivity): Any = activity.pendingPhoto ?: Unit
    }
}
