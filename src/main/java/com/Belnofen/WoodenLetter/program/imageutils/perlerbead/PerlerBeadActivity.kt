/*
 * Drives a three-page screen (home, config, editor) that turns a picked or photographed image into
 * a bead pattern and lets the user edit it. Images from the album or camera launchers are sent to
 * the crop screen, and the decoded crop becomes sourceBitmap on the config page. generatePattern
 * then hands a snapshot of the settings to GenerateBeadPatternTask. Pattern data lives in
 * currentPatternIndices and currentPalette and is pushed into PerlerBeadCanvasView for the editor,
 * or loaded from history entries. Flags such as cropInFlight, galleryPending and
 * permissionRequestPending block overlapping launches, and together with the pattern they are
 * carried across recreation through the saved instance state.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlinx.coroutines.Job as TaskHandle
import util.ColorUtils.blend
import agent.PermissionRequest
import blocks.ResultSupplier
import callbacks.BiBooleanFunction
import callbacks.CellSelectedListener
import prompt.PromptDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.abs

class PerlerBeadActivity : BaseActivity() {

    /**
     * Which of the three pages is visible. showPage and restore write it, and navigateBack and
     * onBackPressed read it to step back one page.
     */
    var pageState = PageState.HOME
    var homePage: View? = null
    var configPage: View? = null
    var editorPage: View? = null
    var editorMenuButton: View? = null

    var originalCompareView: ImageView? = null
    var gridSizeText: TextView? = null
    var activeColorSwatch: MaterialCardView? = null
    var activeColorCode: TextView? = null
    var showBoardBoundaries = false
    var paletteRecycler: RecyclerView? = null
    var historyRecycler: RecyclerView? = null
    var historyEmptyView: View? = null
    var historyAdapter: BeadAdapter? = null
    var paletteAdapter: BeadAdapter? = null

    /**
     * Image that patterns are generated from, null until a crop result or history entry provides
     * one. While it is null, generation returns early, gridDimensionsFor gives square sizes and
     * the size chips show no kept ratio.
     */
    var sourceBitmap: Bitmap? = null
    /**
     * True when sourceBitmap is a history thumbnail rather than a decoded crop.
     * checkOriginalReselect then refuses generation and asks for an image, and a new crop result
     * clears it.
     */
    var sourceIsHistoryThumbnail = false
    /**
     * Last preset board size picked. applyGridSize stores it and the crop callback reapplies it to
     * the new image. targetGridWidth and targetGridHeight hold the actual dimensions, which the
     * custom-size dialog can set on its own.
     */
    var selectedGridSize = DEFAULT_GRID_SIZE
    var targetGridWidth = DEFAULT_GRID_SIZE
    var targetGridHeight = DEFAULT_GRID_SIZE
    /**
     * Colour-merge value passed to generation. The seek bar and restore both clamp it to 0..100.
     */
    var mergeThreshold = 30
    var colorMode = ColorMode.DOMINANT
    /**
     * Catalog used for the next generation, persisted in preferences by OnItem. patternCatalogId
     * names the catalog of the pattern currently shown, and a history entry can set it to a
     * different one.
     */
    var catalogId = "zippland-mard"
    var patternCatalogId = "zippland-mard"
    /**
     * Palette index for each cell of the shown pattern. Entries outside 0 until
     * currentPalette.size are skipped by the bead counts and the material list.
     */
    var currentPatternIndices = IntArray(5184)
    var currentPalette: List<PerlerBeadColor> = PerlerBeadPalette.getColorOrDefault("zippland-mard").colors.take(28)
    /**
     * Cancelled whenever the screen leaves the editor page, and again on destroy.
     */
    var pendingTask: TaskHandle? = null
    /**
     * Guard that stops startPatternGeneration from launching a second task while one is marked as
     * running.
     */
    var generatingPattern = false
    /**
     * Set only when the user chooses to crop from the ratio-mismatch dialog, so the crop callback
     * generates straight away. The album and camera paths clear it before their crops.
     */
    var autoGenerateCrop = false
    /**
     * Target file of the last camera shot. It is saved across recreation because the picture
     * result can arrive in a new instance.
     */
    var cameraUri: Uri? = null
    var canvasView: PerlerBeadCanvasView? = null
    /**
     * Uri of the picked image, not the crop output. It is kept so the crop button, the ratio
     * dialog and restore can recrop or reload it.
     */
    var cropSourceUri: Uri? = null
    /**
     * One-shot flag that makes onResume open the album once.
     */
    var resumeAlbumAfterSettings = false
    var permissionRequestPending = false
    var galleryPending = false
    var cropInFlight = false
    /**
     * Permission prompt currently shown. It is used to avoid stacking a second prompt.
     */
    var currentDialog: BottomActionDialog? = null
    /** The editor's popup menu while it is shown (MoveResult kind 5 opens it; CallbackDispatcher kind 6 clears it on dismiss). */
    var editorPopupMenu: androidx.appcompat.widget.PopupMenu? = null
    /** Size of the pattern on show: the canvas holds it once generated, else the chosen target; set, it is the target. */
    var gridWidth get() = canvasView?.gridWidth ?: targetGridWidth
        set(value) { targetGridWidth = value }
    var gridHeight get() = canvasView?.gridHeight ?: targetGridHeight
        set(value) { targetGridHeight = value }

    /**
     * Handles the crop screen's result. cropInFlight is cleared first, so album and crop launches
     * work again even after a cancel.
     */
    val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        cropInFlight = false
        val output = result.data?.data
        if (result.resultCode == RESULT_OK && output != null) {
            // Decoding runs on the IO dispatcher and UI work switches back to Main. A failed open
            // or decode gives null, which leaves the previous source untouched.
            lifecycleScope.launch(Dispatchers.IO) {
                val bitmap = runCatching {
                    contentResolver.openInputStream(output)?.use { BitmapFactory.decodeStream(it) }
                }.getOrNull()
                withContext(Dispatchers.Main) {
                    if (bitmap != null) {
                        // The new image replaces any history thumbnail. The preset size is then
                        // reapplied, so width and height follow the cropped image's ratio and
                        // replace any custom dimensions.
                        sourceBitmap = bitmap
                        sourceIsHistoryThumbnail = false
                        applyGridSize(selectedGridSize)
                        showPage(PageState.CONFIG)
                        // Only the crop started from the ratio dialog continues straight into
                        // generation.
                        if (autoGenerateCrop) startPatternGeneration()
                    }
                    // Cleared after every result, success or not, so a later manual crop does not
                    // generate on its own.
                    autoGenerateCrop = false
                }
            }
        } else {
            autoGenerateCrop = false
        }
    }
    /**
     * Album pick result: galleryPending is released, and a chosen image goes to cropping with the
     * board's current width and height as the starting aspect.
     */
    val albumLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        galleryPending = false
        val uri = result.data?.data
        if (result.resultCode == RESULT_OK && uri != null) {
            cropSourceUri = uri
            autoGenerateCrop = false
            startCrop(uri, targetGridWidth, targetGridHeight)
        }
    }
    /**
     * Camera result: the photo was written to cameraUri, which is then cropped the same way as an
     * album pick.
     */
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        val uri = cameraUri
        if (success && uri != null) {
            cropSourceUri = uri
            autoGenerateCrop = false
            startCrop(uri, targetGridWidth, targetGridHeight)
        }
    }

    /** Fits the given board size to the source image's aspect ratio. */
    fun applyGridSize(size: Int) {
        selectedGridSize = size
        val (width, height) = gridDimensionsFor(size)
        targetGridWidth = width
        targetGridHeight = height
        updateSizeChips()
        updateGridSummary()
    }

    /**
     * Steps one page back: editor to config, config to home, and home closes the activity.
     */
    fun navigateBack() {
        when (pageState) {
            PageState.HOME -> finish()
            PageState.CONFIG -> showPage(PageState.HOME)
            PageState.EDITOR -> showPage(PageState.CONFIG)
        }
    }

    /**
     * Runs the history-thumbnail check first, then compares ratios. Without a cropSourceUri there
     * is nothing to crop, so it generates directly.
     */
    fun generatePattern() {
        if (!checkOriginalReselect()) return
        val bitmap = sourceBitmap ?: return
        val sourceUri = cropSourceUri
        // Example: a 72 × 36 board has ratio 2.0 and a 400 × 300 image has 1.33, a gap of 0.67, so
        // the dialog appears. A 1000 × 502 image gives about 1.99, inside 0.03, so it generates
        // directly.
        val targetRatio = targetGridWidth.toFloat() / targetGridHeight
        val imageRatio = bitmap.width.toFloat() / bitmap.height
        // Offer cropping first when the board ratio differs noticeably from the image ratio
        if (sourceUri != null && abs(targetRatio - imageRatio) > 0.03f) {
            AlertDialog.Builder(this)
                .setTitle("\u56fe\u7247\u6bd4\u4f8b\u4e0e\u677f\u5b50\u89c4\u683c\u4e0d\u7b26")
                .setMessage(
                    "\u5f53\u524d\u9009\u62e9\u7684\u62fc\u8c46\u7f51\u683c\u89c4\u683c (" + targetGridWidth +
                        "\u00d7" + targetGridHeight +
                        ") \u4e0e\u539f\u56fe\u6bd4\u4f8b\u4e0d\u4e00\u81f4\u3002\u5efa\u8bae\u5148\u8fdb\u884c\u88c1\u526a\uff0c\u4ee5\u9632\u751f\u6210\u753b\u9762\u62c9\u4f38\u53d8\u5f62\u3002"
                )
                .setPositiveButton("\u524d\u5f80\u88c1\u526a") { _, _ ->
                    autoGenerateCrop = true
                    // The crop frame starts at the board's width:height, and autoGenerateCrop
                    // makes the crop callback generate once the cropped image arrives.
                    startCrop(sourceUri, targetGridWidth, targetGridHeight)
                }
                .setNegativeButton("\u76f4\u63a5\u751f\u6210 (\u53ef\u80fd\u62c9\u4f38)") { _, _ -> startPatternGeneration() }
                .setNeutralButton("\u53d6\u6d88", null)
                .show()
            return
        }
        startPatternGeneration()
    }

    /** Returns the grid width and height for a board size, keeping the source image's aspect ratio. */
    fun gridDimensionsFor(size: Int): Pair<Int, Int> {
        val bitmap = sourceBitmap
        if (bitmap != null && bitmap.width > 0 && bitmap.height > 0) {
            // The longer side gets size and the shorter side is scaled by the ratio, truncated and
            // clamped to 10..300. Example: 400 × 200 at size 72 gives ratio 2.0 and 72 × 36, and
            // 200 × 400 gives 36 × 72. A 4:1 image at size 29 gives 7, which is raised to 10.
            val ratio = bitmap.width.toFloat() / bitmap.height
            if (ratio >= 1.0f) {
                return Pair(size, (size / ratio).toInt().coerceIn(10, 300))
            }
            return Pair((size * ratio).toInt().coerceIn(10, 300), size)
        }
        // Without a usable bitmap the board is square.
        return Pair(size, size)
    }

    /**
     * Every setting is copied into locals before launching, so changes made while the task runs do
     * not reach it.
     */
    fun startPatternGeneration() {
        if (generatingPattern) return
        val bitmap = sourceBitmap ?: return
        val catalog = catalogId
        val colors = PerlerBeadPalette.getColorOrDefault(catalog).colors
        val mode = colorMode
        val threshold = mergeThreshold
        val width = targetGridWidth
        val height = targetGridHeight
        // When PerlerBeadAccess.canGenerate refuses, MemberSubActivity is opened instead, and only
        // while this activity is still alive. The single-top and reorder flags bring an existing
        // instance to the front rather than stacking one.
        if (PerlerBeadAccess.canGenerate(this)) {
            Toast.makeText(
                this,
                "\u6b63\u5728\u667a\u80fd\u751f\u6210\u62fc\u8c46\u56fe\u7eb8\uff0c\u8bf7\u7a0d\u5019...",
                Toast.LENGTH_SHORT
            ).show()
            generatingPattern = true
            // The task runs in lifecycleScope, so it is cancelled together with the activity's
            // lifecycle.
            lifecycleScope.launch {
                GenerateBeadPatternTask(this@PerlerBeadActivity, catalog, width, height, bitmap, mode, colors, threshold).run()
            }
            return
        }
        if (!isFinishing && !isDestroyed) {
            startActivity(
                MemberSubActivity.getIntent(this)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
        }
    }

    /**
     * Summary of the catalog the shown pattern came from, or blank when that id resolves to no
     * catalog.
     */
    fun patternCatalogName(): String {
        return PerlerBeadPalette.getColor(patternCatalogId)?.getSummary() ?: ""
    }

    /** Lets the user pick the colour catalog for the next generation, as the brand spinner does. */
    fun showPaletteCatalogDialog() {
        val catalogs = PerlerBeadPalette.catalogs
        AlertDialog.Builder(this)
            .setSingleChoiceItems(
                catalogs.map { it.getSummary() }.toTypedArray(),
                catalogs.indexOf(PerlerBeadPalette.getColorOrDefault(catalogId))
            ) { dialog, which ->
                OnItem(catalogs).onItemSelected(null, null, which, 0L)
                findViewById<Spinner>(R.id.spinner_perler_palette_brand)?.setSelection(which, false)
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Each crop writes a new JPEG, named by the current time, in the cache directory. aspectX and
     * aspectY are the board's grid width and height, so the frame opens at the board's shape.
     */
    fun startCrop(uri: Uri, aspectX: Int, aspectY: Int) {
        try {
            val outputUri = Uri.fromFile(File(cacheDir, "crop_perler_" + System.currentTimeMillis() + ".jpg"))
            val title = getString(R.string.woodbox_crop_perler_title)
            val request = WoodUtils.createCropRequest(this, uri)
            val options = request.options
            options.outputUri = outputUri
            options.outputFormat = Bitmap.CompressFormat.JPEG
            options.outputQuality = 90
            options.aspectX = aspectX
            options.aspectY = aspectY
            // The frame starts at that ratio but stays free to resize.
            options.fixedAspect = false
            options.title = title
            val intent = WoodUtils.createCropIntent(this, request)
                .putExtra("woodbox.crop.editControls", true)
                .putExtra("woodbox.crop.aspectSelection", true)
                .putExtra("woodbox.crop.aspectX", aspectX)
                .putExtra("woodbox.crop.aspectY", aspectY)
            // Set just before launching, so requestAlbumAccess and openAlbum refuse to start while
            // the crop screen is open. Any exception while building or launching clears both crop
            // flags and shows a toast.
            cropInFlight = true
            cropLauncher.launch(intent)
        } catch (e: Exception) {
            cropInFlight = false
            autoGenerateCrop = false
            Toast.makeText(this, R.string.woodbox_crop_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /** Opens the album, first explaining the storage permission when it is not granted yet. */
    fun requestAlbumAccess() {
        // Returns while the activity is closing or an album, crop or permission step is still
        // open, so repeated taps cannot stack screens.
        if (isFinishing || isDestroyed || galleryPending || cropInFlight || permissionRequestPending) return
        val shownDialog = currentDialog
        if (shownDialog != null && shownDialog.isShowing) return
        // If the permission is already granted, the album opens directly with no prompt.
        if (PermissionRequest.isGranted(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            openAlbum()
            return
        }
        val prompt = PromptDialog.create(
            this,
            R.drawable.ic_image_gray_24dp,
            R.string.perler_album_permission_title,
            R.string.perler_album_permission_message,
            null
        ) { _, _ ->
            permissionRequestPending = true
            // permissionRequestPending covers the system request. On grant the album opens, and on
            // denial nothing further happens.
            PermissionRequest.request(this, "android.permission.READ_EXTERNAL_STORAGE") { granted ->
                permissionRequestPending = false
                if (granted) openAlbum()
            }
        }
        // Any older prompt is dismissed first. The identity check in the dismiss listener keeps
        // that old dialog's dismissal from clearing the reference to the new one.
        currentDialog?.dismiss()
        val dialog = prompt.dialog as BottomActionDialog
        currentDialog = dialog
        dialog.setOnDismissListener {
            if (currentDialog === dialog) currentDialog = null
        }
        prompt.show()
    }

    /**
     * Rechecks every guard and the permission itself, because it is also reached from onResume,
     * the reselect button and the permission callback. galleryPending is set before launch and
     * cleared by the album callback, or by the catch when the pick cannot be launched.
     */
    fun openAlbum() {
        if (isFinishing || isDestroyed || galleryPending || cropInFlight ||
            !PermissionRequest.isGranted(this, "android.permission.READ_EXTERNAL_STORAGE")
        ) return
        galleryPending = true
        try {
            albumLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
        } catch (e: Exception) {
            galleryPending = false
            Toast.makeText(this, R.string.perler_album_unavailable, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sets exact dimensions without ratio fitting and leaves selectedGridSize alone, so a later
     * crop result that reapplies the preset replaces them.
     */
    fun setGridDimensions(width: Int, height: Int) {
        targetGridWidth = width
        targetGridHeight = height
        updateGridSummary()
    }

    /** A pattern opened from history only has its thumbnail, so resizing needs the original image. */
    fun checkOriginalReselect(): Boolean {
        // Returns true for a real image. Otherwise it offers to reselect through
        // requestAlbumAccess and returns false so callers stop.
        if (!sourceIsHistoryThumbnail) return true
        AlertDialog.Builder(this)
            .setMessage(R.string.perler_reselect_original_for_resize)
            .setPositiveButton(R.string.perler_reselect_original) { _, _ -> requestAlbumAccess() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        return false
    }

    /**
     * Prefills both fields with the current dimensions. Input is accepted only when both parse as
     * positive integers; otherwise confirming changes nothing.
     */
    fun showGridSizeDialog() {
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(60, 20, 60, 20)
        val widthInput = EditText(this)
        widthInput.hint = "\u56fe\u7eb8\u5bbd\u5ea6\u683c\u6570 (\u5982 72)"
        widthInput.inputType = InputType.TYPE_CLASS_NUMBER
        widthInput.setText(targetGridWidth.toString())
        val heightInput = EditText(this)
        heightInput.hint = "\u56fe\u7eb8\u9ad8\u5ea6\u683c\u6570 (\u5982 72)"
        heightInput.inputType = InputType.TYPE_CLASS_NUMBER
        heightInput.setText(targetGridHeight.toString())
        layout.addView(widthInput)
        layout.addView(heightInput)
        AlertDialog.Builder(this)
            .setTitle("\u81ea\u5b9a\u4e49\u62fc\u8c46\u677f\u5b50\u683c\u6570")
            .setView(layout)
            .setPositiveButton("\u786e\u5b9a") { _, _ ->
                val width = widthInput.text.toString().toIntOrNull()
                val height = heightInput.text.toString().toIntOrNull()
                if (width != null && height != null && width > 0 && height > 0) {
                    setGridDimensions(width, height)
                }
            }
            .setNegativeButton("\u53d6\u6d88", null)
            .show()
    }

    /**
     * Mode controls are refreshed before the page becomes visible. Leaving the editor cancels
     * pendingTask, returning home reloads history, and entering the editor re-highlights the tool
     * buttons.
     */
    fun showPage(state: PageState) {
        if (state == PageState.CONFIG) {
            updateModeControls()
        }
        pageState = state
        homePage?.visibility = if (state == PageState.HOME) View.VISIBLE else View.GONE
        configPage?.visibility = if (state == PageState.CONFIG) View.VISIBLE else View.GONE
        editorPage?.visibility = if (state == PageState.EDITOR) View.VISIBLE else View.GONE
        editorMenuButton?.visibility = if (state == PageState.EDITOR) View.VISIBLE else View.GONE
        if (state != PageState.EDITOR) {
            pendingTask?.cancel()
        }
        if (state == PageState.HOME) {
            loadHistoryList()
            return
        }
        if (state == PageState.EDITOR) {
            updateToolButtons()
        }
    }

    /** The chosen grid takes one bead a cell, so a 72 × 36 grid reports 2592 beads. */
    fun updateGridSummary() {
        val beadCount = targetGridWidth * targetGridHeight
        // Writes the same summary view as refreshPaletteSummary, so whichever ran last decides the
        // text shown.
        findViewById<TextView>(R.id.tv_config_size_summary)?.text =
            "\u5f53\u524d\u56fe\u7eb8\uff1a${targetGridWidth} \u00d7 ${targetGridHeight} = ${beadCount} \u9897\u62fc\u8c46"
        gridSizeText?.text = "${targetGridWidth}\u00d7${targetGridHeight} \u203a"
    }

    /**
     * Shows the active colour only when its index is inside the palette; otherwise the previous
     * swatch stays. Beads and distinct colours are counted from in-range indices only: [0, 0, 2,
     * -1] with a three-colour palette gives 3 beads in 2 colours.
     */
    fun refreshPaletteSummary() {
        val activeIndex = canvasView?.activeColorIndex ?: 0
        if (activeIndex >= 0 && activeIndex < currentPalette.size) {
            val color = currentPalette[activeIndex]
            activeColorSwatch?.setCardBackgroundColor(color.colorInt)
            activeColorCode?.text = color.code
        }
        var beadCount = 0
        for (index in currentPatternIndices) {
            if (index >= 0 && index < currentPalette.size) beadCount++
        }
        val summary = findViewById<TextView>(R.id.tv_config_size_summary)
        if (summary != null) {
            val usedColors = currentPatternIndices.filter { it >= 0 && it < currentPalette.size }.toSet()
            summary.text = "\u5f53\u524d\u56fe\u7eb8\uff1a${targetGridWidth} \u00d7 ${targetGridHeight}" +
                " \u683c | \u7528\u8272: ${usedColors.size} \u79cd (\u5171 ${beadCount} \u9897)"
        }
        gridSizeText?.text = "${targetGridWidth}\u00d7${targetGridHeight} \u203a"
    }

    fun updateSizeChips() {
        // Builds a chip label from the fitted dimensions of a preset, marking it as ratio-kept
        // when requested.
        fun sizeLabel(keepRatio: Boolean, size: Int, name: String): String {
            val (width, height) = gridDimensionsFor(size)
            return if (keepRatio) {
                "$width \u00d7 $height (\u7b49\u6bd4$name)"
            } else {
                "$width \u00d7 $height ($name)"
            }
        }

        val bitmap = sourceBitmap
        // Labels mention the kept ratio only for clearly non-square images
        val keepRatio = bitmap != null && bitmap.width > 0 && bitmap.height > 0 &&
            abs(bitmap.width.toFloat() / bitmap.height - 1.0f) > 0.05f
        findViewById<Chip>(R.id.chip_size_29)?.text = sizeLabel(keepRatio, 29, "\u5c0f\u62fc\u8c46")
        findViewById<Chip>(R.id.chip_size_48)?.text = sizeLabel(keepRatio, 48, "\u63a8\u8350")
        findViewById<Chip>(R.id.chip_size_58)?.text = sizeLabel(keepRatio, 58, "\u6807\u51c6\u677f")
        findViewById<Chip>(R.id.chip_size_72)?.text = sizeLabel(keepRatio, 72, "\u7cbe\u7ec6\u677f")
        findViewById<Chip>(R.id.chip_size_96)?.text = sizeLabel(keepRatio, 96, "\u62fc\u677f")
        findViewById<Chip>(R.id.chip_size_116)?.text = sizeLabel(keepRatio, 116, "\u5de8\u5e45")
        // The square chip's label is fixed at 72 × 72, whatever the image.
        findViewById<Chip>(R.id.chip_size_square_72)?.text = "72 \u00d7 72 (1:1 \u6b63\u65b9\u5f62)"
    }

    fun updateModeControls() {
        // Only two chips exist. AVERAGE, TRUE_COLOR and HIGH_FIDELITY all check the average chip,
        // and every other mode checks the dominant chip.
        findViewById<ChipGroup>(R.id.cg_perler_mode)?.check(
            if (colorMode != ColorMode.AVERAGE && colorMode != ColorMode.TRUE_COLOR &&
                colorMode != ColorMode.HIGH_FIDELITY
            ) R.id.chip_perler_dominant else R.id.chip_perler_average
        )
        findViewById<SeekBar>(R.id.seek_perler_merge)?.progress = mergeThreshold
        findViewById<TextView>(R.id.tv_perler_merge_value)?.text =
            getString(R.string.perler_merge_value, mergeThreshold)
    }

    /** Highlights the button of the canvas's current edit tool. */
    fun updateToolButtons() {
        val currentTool = canvasView?.currentEditTool ?: EditTool.NONE
        val accent = WoodUtils.getAccentColor(this)
        // The highlight fill is the accent at alpha 38 of 255, about 15 percent.
        val highlight = Color.argb(38, Color.red(accent), Color.green(accent), Color.blue(accent))
        for ((buttonId, tool) in listOf(
            R.id.btn_tool_pencil to EditTool.PENCIL,
            R.id.btn_tool_fill to EditTool.FLOOD_FILL,
            R.id.btn_tool_eyedropper to EditTool.EYEDROPPER,
            R.id.btn_tool_eraser to EditTool.ERASER
        )) {
            // Each tool button is expected to hold its icon at child 0 and its label at child 1.
            // Missing buttons are skipped, and the as? casts leave other children untouched.
            val button = findViewById<LinearLayout>(buttonId) ?: continue
            val icon = button.getChildAt(0) as? ImageView
            val label = button.getChildAt(1) as? TextView
            if (currentTool == tool) {
                val background = GradientDrawable()
                background.cornerRadius = WoodUtils.dpToPx(this, 10.0f).toFloat()
                background.setColor(highlight)
                background.setStroke(WoodUtils.dpToPx(this, 1.0f), accent)
                button.background = background
                icon?.setColorFilter(accent)
                label?.setTextColor(accent)
                continue
            }
            button.background = null
            icon?.setColorFilter(Color.BLACK)
            label?.setTextColor(Color.BLACK)
        }
    }

    /**
     * An empty history shows the placeholder and hides the list. Otherwise the adapter gets a
     * fresh mutable copy of the entries.
     */
    fun loadHistoryList() {
        val history = PerlerBeadHistoryStore.loadAll()
        if (history.isEmpty()) {
            historyEmptyView?.visibility = View.VISIBLE
            historyRecycler?.visibility = View.GONE
        } else {
            historyEmptyView?.visibility = View.GONE
            historyRecycler?.visibility = View.VISIBLE
            historyAdapter?.setNewInstance(history.toMutableList<Any>())
        }
    }

    override fun onBackPressed() {
        // Off the home page, back steps through navigateBack; only the home page falls through to
        // the default behaviour.
        if (pageState != PageState.HOME) {
            navigateBack()
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The relayout is posted, so it runs after the configuration change has been handled.
        canvasView?.post { canvasView?.requestLayout() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading through all[...] with as? falls back to false when the key is missing or holds
        // another type, where getBoolean would throw on a type mismatch.
        val storedBoundaries = getSharedPreferences(PREFS_VIEW_OPTIONS, MODE_PRIVATE)
            .all[KEY_SHOW_BOARD_BOUNDARIES] as? Boolean ?: false
        // Saved instance state wins over the stored preference.
        showBoardBoundaries = savedInstanceState?.getBoolean(STATE_SHOW_BOARD_BOUNDARIES, storedBoundaries)
            ?: storedBoundaries
        val palettePreferences = getSharedPreferences(PREFS_PALETTE_SELECTION, MODE_PRIVATE)
        // Catalog id comes from saved state first, then from preferences.
        val savedCatalogId = savedInstanceState?.getString(STATE_CATALOG_ID)
            ?: palettePreferences.all[KEY_CATALOG_ID] as? String
        // The id is resolved through getColorOrDefault and the resolved catalog's id is kept, so
        // catalogId always names a catalog the palette returned.
        catalogId = PerlerBeadPalette.getColorOrDefault(savedCatalogId).id

        // These flags return before the views are built, so the guards and launcher callbacks see
        // the same in-flight state as before recreation. The pattern and page are restored in
        // onRestoreInstanceState.
        savedInstanceState?.apply {
            cropSourceUri = getString(STATE_SOURCE_URI)?.let(Uri::parse)
            cameraUri = getString(STATE_CAMERA_URI)?.let(Uri::parse)
            autoGenerateCrop = getBoolean(STATE_AUTO_GENERATE_CROP)
            cropInFlight = getBoolean(STATE_CROP_IN_FLIGHT)
            galleryPending = getBoolean(STATE_GALLERY_PENDING)
            resumeAlbumAfterSettings = getBoolean(STATE_RESUME_ALBUM_AFTER_SETTINGS)
        }

        setContentView(R.layout.activity_perler_bead)
        WoodUtils.setSystemBarsLight(window, true)

        val heroCard = findViewById<MaterialCardView>(R.id.perler_home_hero)
        heroCard?.setCardBackgroundColor(
            blend(
                getColor(R.color.perler_home_mint),
                0.06f,
                WoodUtils.getAccentColor(this)
            )
        )

        homePage = findViewById(R.id.layout_page_home)
        configPage = findViewById(R.id.layout_page_config)
        editorPage = findViewById(R.id.layout_page_editor)
        editorMenuButton = findViewById(R.id.btn_editor_menu)

        findViewById<View>(R.id.btn_back_home)?.setOnClickListener { navigateBack() }
        findViewById<View>(R.id.btn_editor_back)?.setOnClickListener { showPage(PageState.CONFIG) }
        findViewById<View>(R.id.btn_editor_materials)?.setOnClickListener {
            // Tallies beads per palette index, skipping out-of-range ones. Each used colour code
            // is then listed with its count under the pattern's catalog name. Example: [0, 0, 2]
            // lists colour 0 × 2 and colour 2 × 1.
            val counts = IntArray(currentPalette.size)
            for (index in currentPatternIndices) {
                if (index >= 0 && index < counts.size) counts[index]++
            }
            val lines = currentPalette.indices
                .filter { counts[it] > 0 }
                .map { "${currentPalette[it].code} \u00d7 ${counts[it]}" }
            AlertDialog.Builder(this)
                .setTitle(patternCatalogName())
                .setItems(lines.toTypedArray(), null)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
        editorMenuButton?.setOnClickListener(MoveResult(this, 5))

        findViewById<View>(R.id.btn_select_image)?.setOnClickListener { requestAlbumAccess() }
        findViewById<View>(R.id.btn_take_photo)?.setOnClickListener {
            // Each shot goes to a new time-named cache file exposed through the app's
            // FileProvider. The Uri is stored before launching because the result callback reads
            // cameraUri.
            val photoFile = File(cacheDir, "camera_perler_" + System.currentTimeMillis() + ".jpg")
            val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", photoFile)
            cameraUri = uri
            cameraLauncher.launch(uri)
        }
        // Recrops the originally picked image, not the previous crop output.
        findViewById<View>(R.id.btn_crop_image)?.setOnClickListener { cropSourceUri?.let { startCrop(it, targetGridWidth, targetGridHeight) } }
        findViewById<View>(R.id.btn_reselect_image)?.setOnClickListener {
            if (checkOriginalReselect()) openAlbum()
        }
        findViewById<View>(R.id.btn_generate_pattern)?.setOnClickListener { generatePattern() }

        val dropdowns = PerlerBeadPalette.catalogs
        findViewById<Spinner>(R.id.spinner_perler_palette_brand)?.apply {
            adapter = ArrayAdapter(
                this@PerlerBeadActivity,
                android.R.layout.simple_spinner_item,
                dropdowns.map { it.getSummary() }
            ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
            val selectedIndex = dropdowns.indexOf(PerlerBeadPalette.getColorOrDefault(catalogId))
            // The initial selection is applied before OnItem is attached.
            setSelection(selectedIndex, false)
            onItemSelectedListener = OnItem(dropdowns)
        }

        findViewById<ChipGroup>(R.id.cg_grid_size)?.setOnCheckedChangeListener(PerlerBeadEventHandler(this, 4))
        // Only average or dominant can be chosen here. Any other checked id, including none, falls
        // back to DOMINANT.
        findViewById<ChipGroup>(R.id.cg_perler_mode)?.setOnCheckedChangeListener { _, checkedId ->
            colorMode = if (checkedId == R.id.chip_perler_average) {
                ColorMode.AVERAGE
            } else {
                ColorMode.DOMINANT
            }
            updateModeControls()
        }
        findViewById<SeekBar>(R.id.seek_perler_merge)?.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // The value is clamped to 0..100 and its label is updated at once.
                    mergeThreshold = progress.coerceIn(0, 100)
                    findViewById<TextView>(R.id.tv_perler_merge_value)?.text =
                        getString(R.string.perler_merge_value, mergeThreshold)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

                override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
            }
        )

        // The first labels are drawn before any image exists, so the size chips show square sizes
        // until an image arrives.
        updateSizeChips()
        updateGridSummary()
        updateModeControls()

        canvasView = findViewById(R.id.perler_canvas_view)
        // The boundary setting resolved above is handed to the canvas once, here.
        canvasView?.showPegboardBoundaries = showBoardBoundaries
        originalCompareView = findViewById(R.id.iv_original_compare)
        gridSizeText = findViewById(R.id.tv_grid_size_text)
        activeColorSwatch = findViewById(R.id.card_active_color_swatch)
        activeColorCode = findViewById(R.id.tv_active_color_code)
        paletteRecycler = findViewById(R.id.rv_palette_swatches)

        // Holding the card shows the original image, and releasing or cancelling hides it.
        // Returning true consumes the gesture, so the up event also reaches this listener.
        findViewById<View>(R.id.card_compare_original)?.setOnTouchListener { _, event ->
            originalCompareView?.visibility = when (event.action) {
                MotionEvent.ACTION_DOWN -> View.VISIBLE
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> View.GONE
                else -> originalCompareView?.visibility ?: View.GONE
            }
            true
        }
        findViewById<View>(R.id.card_fullscreen_canvas)?.setOnClickListener { canvasView?.updateGridLayout() }
        findViewById<View>(R.id.card_grid_size_row)?.setOnClickListener { showGridSizeDialog() }
        findViewById<View>(R.id.btn_pick_grid_size)?.setOnClickListener { showGridSizeDialog() }
        findViewById<SwitchMaterial>(R.id.switch_show_numbers)?.setOnCheckedChangeListener { _, checked ->
            canvasView?.showColorNumbers = checked
        }
        findViewById<View>(R.id.btn_tool_pencil)?.setOnClickListener {
            canvasView?.currentEditTool = EditTool.PENCIL
            updateToolButtons()
        }
        findViewById<View>(R.id.btn_tool_fill)?.setOnClickListener {
            canvasView?.currentEditTool = EditTool.FLOOD_FILL
            updateToolButtons()
        }
        findViewById<View>(R.id.btn_tool_eyedropper)?.setOnClickListener {
            canvasView?.currentEditTool = EditTool.EYEDROPPER
            updateToolButtons()
        }
        findViewById<View>(R.id.btn_tool_eraser)?.setOnClickListener {
            canvasView?.currentEditTool = EditTool.ERASER
            updateToolButtons()
        }
        findViewById<View>(R.id.btn_tool_remove_background)?.setOnClickListener { canvasView?.clearDominantBorderColor() }
        findViewById<View>(R.id.btn_tool_mirror)?.setOnClickListener { canvasView?.mirrorHorizontally() }
        findViewById<View>(R.id.btn_tool_undo)?.setOnClickListener { canvasView?.undo() }
        // Tapping the active swatch or its code scrolls the palette strip to the active colour,
        // with negative indices scrolling to the start.
        val showActiveColor = View.OnClickListener {
            paletteRecycler?.smoothScrollToPosition((canvasView?.activeColorIndex ?: 0).coerceAtLeast(0))
        }
        activeColorSwatch?.setOnClickListener(showActiveColor)
        activeColorCode?.setOnClickListener(showActiveColor)

        // All three canvas callbacks only refresh the palette summary. The colour-picked one also
        // returns true.
        canvasView?.onColorPickedListener = BiBooleanFunction { _, _ -> refreshPaletteSummary(); true }
        // The canvas applies the tool itself; the screen only refreshes its colour summary.
        canvasView?.onCellSelectedListener = CellSelectedListener { _, _, _ -> refreshPaletteSummary() }
        canvasView?.onPatternChangedListener = object : ResultSupplier { override fun invoke(): Any? = refreshPaletteSummary() }

        paletteAdapter = BeadAdapter(1, this, ArrayList()).apply {
            // The tapped position becomes the canvas's active colour, so adapter positions must
            // line up with currentPalette indices.
            setOnItemClickListener { _, _, position ->
                canvasView?.activeColorIndex = position
                refreshPaletteSummary()
            }
        }
        // A long press shows the colour code and returns true to consume the press.
        paletteAdapter?.setOnItemLongClickListener { _, _, position ->
            currentPalette.getOrNull(position)?.let {
                Toast.makeText(this, it.code, Toast.LENGTH_SHORT).show()
            }
            true
        }
        paletteRecycler?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        paletteRecycler?.adapter = paletteAdapter

        historyRecycler = findViewById(R.id.rv_history)
        historyEmptyView = findViewById(R.id.layout_history_empty)
        historyAdapter = BeadAdapter(0, this, ArrayList()).apply {
            setOnItemClickListener { adapter, _, position ->
                val entry = adapter.getItem(position) as? PerlerBeadHistoryEntry ?: return@setOnItemClickListener
                sourceBitmap = entry.thumbnail
                sourceIsHistoryThumbnail = true
                targetGridWidth = entry.gridWidth
                targetGridHeight = entry.gridHeight
                currentPatternIndices = entry.indices
                currentPalette = entry.palette
                patternCatalogId = entry.catalogId
                // The canvas and palette strip are refilled before the editor page is shown.
                canvasView?.applyPattern(targetGridWidth, targetGridHeight, currentPatternIndices, currentPalette)
                paletteAdapter?.setNewInstance(currentPalette.toMutableList<Any>())
                refreshPaletteSummary()
                showPage(PageState.EDITOR)
            }
        }
        historyRecycler?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        historyRecycler?.adapter = historyAdapter

        // Starts on home; onRestoreInstanceState later switches to the saved page when there is
        // one.
        showPage(PageState.HOME)
    }

    /**
     * Stores the chosen catalog as catalogId and persists it, so the next launch starts with it.
     * Shared by the spinner and showPaletteCatalogDialog.
     */
    private inner class OnItem(private val dropdowns: List<PerlerBeadColorCatalog>) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            catalogId = dropdowns[position].id
            getSharedPreferences(PREFS_PALETTE_SELECTION, MODE_PRIVATE).edit()
                .putString(KEY_CATALOG_ID, catalogId).apply()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    override fun onResume() {
        super.onResume()
        if (resumeAlbumAfterSettings) {
            // The flag is cleared before openAlbum, so one resume opens the album at most once.
            resumeAlbumAfterSettings = false
            openAlbum()
        }
    }

    /**
     * sourceBitmap itself is not saved; the crop Uri is, and restore decodes it again. The palette
     * is stored as JSON through PerlerBeadJson.GSON, and the indices as an int array.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_SOURCE_URI, cropSourceUri?.toString())
        outState.putString(STATE_CAMERA_URI, cameraUri?.toString())
        outState.putBoolean(STATE_AUTO_GENERATE_CROP, autoGenerateCrop)
        outState.putBoolean(STATE_CROP_IN_FLIGHT, cropInFlight)
        outState.putBoolean(STATE_GALLERY_PENDING, galleryPending)
        outState.putBoolean(STATE_RESUME_ALBUM_AFTER_SETTINGS, resumeAlbumAfterSettings)
        outState.putBoolean(STATE_SHOW_BOARD_BOUNDARIES, showBoardBoundaries)
        outState.putBoolean(STATE_SOURCE_IS_HISTORY_THUMBNAIL, sourceIsHistoryThumbnail)
        outState.putString(STATE_PAGE, pageState.name)
        outState.putInt(STATE_GRID_WIDTH, targetGridWidth)
        outState.putInt(STATE_GRID_HEIGHT, targetGridHeight)
        outState.putInt(STATE_MERGE_THRESHOLD, mergeThreshold)
        outState.putString(STATE_COLOR_MODE, colorMode.name)
        outState.putString(STATE_CATALOG_ID, catalogId)
        outState.putString(STATE_PATTERN_CATALOG_ID, patternCatalogId)
        outState.putString(STATE_CURRENT_PALETTE_JSON, PerlerBeadJson.GSON.toJson(currentPalette))
        outState.putIntArray(STATE_CURRENT_PATTERN_INDICES, currentPatternIndices)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after onCreate, so it overrides the defaults set there. Any exception is printed
        // and stops the rest of the restore, leaving later fields at their current values.
        try {
            pageState = PageState.valueOf(savedInstanceState.getString(STATE_PAGE, PageState.HOME.name))
            sourceIsHistoryThumbnail = savedInstanceState.getBoolean(STATE_SOURCE_IS_HISTORY_THUMBNAIL, false)
            targetGridWidth = savedInstanceState.getInt(STATE_GRID_WIDTH, DEFAULT_GRID_SIZE)
            targetGridHeight = savedInstanceState.getInt(STATE_GRID_HEIGHT, DEFAULT_GRID_SIZE)
            mergeThreshold = savedInstanceState.getInt(STATE_MERGE_THRESHOLD, 30).coerceIn(0, 100)
            colorMode = runCatching { ColorMode.valueOf(savedInstanceState.getString(STATE_COLOR_MODE) ?: "") }.getOrDefault(ColorMode.DOMINANT)

            val savedIndices = savedInstanceState.getIntArray(STATE_CURRENT_PATTERN_INDICES)
            // A missing or empty array keeps the current indices.
            if (savedIndices != null && savedIndices.isNotEmpty()) currentPatternIndices = savedIndices
            patternCatalogId = savedInstanceState.getString(STATE_PATTERN_CATALOG_ID) ?: ""

            val savedPalette = PerlerBeadJson.parsePalette(savedInstanceState.getString(STATE_CURRENT_PALETTE_JSON))
            // Without a palette the editor has nothing to show, so a saved editor page falls back
            // to home.
            if (savedPalette.isNotEmpty()) {
                currentPalette = savedPalette
            } else if (pageState == PageState.EDITOR) {
                pageState = PageState.HOME
            }

            updateModeControls()
            if (pageState == PageState.EDITOR) {
                // The canvas is refilled before showPage makes the editor visible.
                canvasView?.applyPattern(targetGridWidth, targetGridHeight, currentPatternIndices, currentPalette)
                refreshPaletteSummary()
                paletteAdapter?.setNewInstance(currentPalette.toMutableList<Any>())
            }
            showPage(pageState)

            val savedUri = cropSourceUri
            // The source image is reloaded from cropSourceUri only on the config page, only when
            // no image is loaded, and not while a crop is pending, since that crop's result
            // delivers the image itself.
            if (!cropInFlight && pageState == PageState.CONFIG && sourceBitmap == null) {
                savedUri?.let { uri ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        val bitmap = runCatching {
                            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                        }.getOrNull()
                        withContext(Dispatchers.Main) {
                            if (bitmap != null) {
                                sourceBitmap = bitmap
                                updateSizeChips()
                                updateGridSummary()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // The pending task is cancelled and the prompt dismissed, so neither stays tied to a
        // destroyed activity.
        pendingTask?.cancel()
        currentDialog?.dismiss()
        currentDialog = null
        super.onDestroy()
    }

    companion object {
        /** The request code that stands for no pending request. */
        const val NO_REQUEST = -1
        /**
         * Default for both grid dimensions and the fallback when restoring them.
         */
        private const val DEFAULT_GRID_SIZE = 72
        /**
         * Preference file and key for the chosen catalog. The view-options pair below holds the
         * board-boundary toggle.
         */
        private const val PREFS_PALETTE_SELECTION = "perler_palette_selection"
        private const val KEY_CATALOG_ID = "catalogId"
        private const val PREFS_VIEW_OPTIONS = "perler_view_options"
        private const val KEY_SHOW_BOARD_BOUNDARIES = "showBoardBoundaries"
        /**
         * Bundle keys shared by onSaveInstanceState, onCreate and onRestoreInstanceState. A value
         * must be written and read under the same constant to survive recreation.
         */
        private const val STATE_PAGE = "pageState"
        private const val STATE_GRID_WIDTH = "targetGridWidth"
        private const val STATE_GRID_HEIGHT = "targetGridHeight"
        private const val STATE_MERGE_THRESHOLD = "perler.mergeThreshold"
        private const val STATE_COLOR_MODE = "perler.colorMode"
        private const val STATE_CATALOG_ID = "selectedCatalogId"
        private const val STATE_SOURCE_URI = "crop.sourceUri"
        private const val STATE_PATTERN_CATALOG_ID = "currentPatternCatalogId"
        private const val STATE_CURRENT_PALETTE_JSON = "currentPaletteJson"
        private const val STATE_CURRENT_PATTERN_INDICES = "currentPatternIndices"
        private const val STATE_CAMERA_URI = "crop.cameraUri"
        private const val STATE_AUTO_GENERATE_CROP = "crop.autoGenerate"
        private const val STATE_GALLERY_PENDING = "perler.galleryInFlight"
        private const val STATE_CROP_IN_FLIGHT = "crop.inFlight"
        private const val STATE_RESUME_ALBUM_AFTER_SETTINGS = "perler.resumeAlbumAfterSettings"
        private const val STATE_SOURCE_IS_HISTORY_THUMBNAIL = "perler.sourceIsHistoryThumbnail"
        private const val STATE_SHOW_BOARD_BOUNDARIES = "perler.showBoardBoundaries"
    }
}
