/*
 * Turns chip, activity-result, list and popup-menu events from the perler bead screen into state
 * changes on PerlerBeadActivity. The kind given at construction picks the branch in
 * onCheckedChanged, onActivityResult and onItemClick: 4 for grid-size chips, 1 for crop results, 2
 * for gallery results and 0 for the storage-gated list action. Image results store cropSourceUri
 * and then run LoadImageTask on an IO coroutine in the activity's lifecycleScope. That stored uri
 * is what a later failed or cancelled crop reloads.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import app.capture.CaptureController
import android.app.Activity
import android.content.Context.MODE_PRIVATE
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.DispatchAction
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ScreenTimeTask
import com.Belnofen.WoodenLetter.ui.web.PermissionDialogListener
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.material.chip.ChipGroup.OnCheckedChangeListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.payment.getCropResult
import agent.PermissionRequest

/**
 * A single onMenuItemClick serves both popup-menu listener interfaces, because the platform and
 * AppCompat versions declare the same signature. onItemChildClick and onMenuItemClick ignore kind.
 */
class PerlerBeadEventHandler(
    private val activity: PerlerBeadActivity,
    private val kind: Int,
) : OnCheckedChangeListener, ActivityResultCallback<Any?>, com.chad.library.adapter.base.listener.OnItemClickListener, android.widget.PopupMenu.OnMenuItemClickListener, OnItemChildClickListener,
    androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        // Any kind other than 4 treats the group as the color-mode choice. There only
        // chip_perler_average gives AVERAGE, and every other checked id, unknown ones included,
        // gives DOMINANT.
        when (kind) {
            4 -> when (checkedId) {
                R.id.chip_size_29 -> activity.applyGridSize(29)
                R.id.chip_size_48 -> activity.applyGridSize(48)
                R.id.chip_size_58 -> activity.applyGridSize(58)
                R.id.chip_size_72 -> activity.applyGridSize(72)
                R.id.chip_size_96 -> activity.applyGridSize(96)
                R.id.chip_size_116 -> activity.applyGridSize(116)
                // The square option goes through setGridDimensions with both dimensions set to 72.
                R.id.chip_size_square_72 -> activity.setGridDimensions(72, 72)
                // The custom chip sets no size itself; the dialog decides the grid.
                R.id.chip_size_custom -> activity.showGridSizeDialog()
            }

            else -> activity.colorMode = if (checkedId == R.id.chip_perler_average)
                ColorMode.AVERAGE else ColorMode.DOMINANT
        }
    }

    /**
     * The cast depends on kind: 1 and 2 expect an ActivityResult and every other kind expects a
     * Boolean, so a mismatched result type throws ClassCastException.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            1 -> {
                // Crop result.
                val activityResult = result as ActivityResult
                activity.cropInFlight = false
                // The flag is read and then reset, so it applies to this result only. If it was
                // true, true goes into the ScreenTimeTask callback while the field is already
                // false for the next crop.
                val cropFlag = activity.autoGenerateCrop
                activity.autoGenerateCrop = false
                val cropResult = getCropResult(activityResult.data)
                val uri: Uri? = cropResult?.resultUri
                val resultCode = activityResult.resultCode
                // Loading needs RESULT_OK, a non-null uri and no error on the crop result.
                // Anything else falls to the fallback branch.
                if (resultCode == Activity.RESULT_OK && uri != null && cropResult?.error == null) {
                    activity.cropSourceUri = uri
                    val callback = ScreenTimeTask(cropFlag, activity)
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        // Only this crop path passes a callback; the fallback, gallery and camera
                        // loads pass null.
                        LoadImageTask(activity, uri, callback).run()
                    }
                } else {
                    // A cancel stays silent. Any other outcome that missed the check above shows
                    // the toast, for example RESULT_OK with a null uri.
                    if (resultCode != Activity.RESULT_CANCELED) {
                        Toast.makeText(activity, R.string.woodbox_crop_failed, Toast.LENGTH_SHORT).show()
                    }
                    // Nothing loaded yet: fall back to the last source image.
                    if (activity.sourceBitmap == null) {
                        // If no earlier source uri was stored either, nothing loads.
                        activity.cropSourceUri?.let { lastUri ->
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                LoadImageTask(activity, lastUri, null).run()
                            }
                        }
                    }
                }
            }

            2 -> {
                // Gallery result.
                val activityResult = result as ActivityResult
                // Cleared before the result is checked, so a cancelled pick also ends the pending
                // state.
                activity.galleryPending = false
                val data = activityResult.data
                if (activityResult.resultCode == Activity.RESULT_OK && data != null) {
                    val selection = data.getParcelableArrayListExtra<Uri>("extra_result_selection")
                    if (selection != null) {
                        // Only the first selected Uri is used; an empty list gives null and
                        // nothing loads.
                        val uri = selection.firstOrNull()
                        if (uri != null) {
                            activity.cropSourceUri = uri
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                LoadImageTask(activity, uri, null).run()
                            }
                        }
                    }
                }
            }

            else -> if (result as Boolean) {
                // Camera capture result.
                activity.cameraUri?.let { uri ->
                    activity.cropSourceUri = uri
                    // Loads like a gallery pick. A false result or a null cameraUri loads nothing
                    // and keeps the previous cropSourceUri.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        LoadImageTask(activity, uri, null).run()
                    }
                }
            }
        }
    }

    override fun onItemClick(
        adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        when (kind) {
            0 -> {
                // Requests storage permission before running the action.
                val callback = DispatchAction(position, 5, activity)
                if (!PermissionRequest.isGranted(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    CaptureController.createReadStoragePermissionDialog(
                        activity,
                        PermissionDialogListener(activity, { callback() }, 1)
                    ).showDialog()
                } else callback.invoke()
            }

            else -> {
                // Select a color (set paint color).
                activity.canvasView?.activeColorIndex = position
                // A full refresh redraws both the previously active row and the new one.
                activity.paletteAdapter?.notifyDataSetChanged()
                activity.refreshPaletteSummary()
            }
        }
    }

    override fun onItemChildClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Toggles highlighting of the selected color.
        val current = activity.canvasView?.highlightColorIndex
        // Tapping the highlighted index again clears it: with 3 highlighted, tapping 3 gives null
        // and tapping 5 gives 5.
        activity.canvasView?.highlightColorIndex = if (current == position) null else position
        activity.paletteAdapter?.notifyDataSetChanged()

        // position must lie inside currentPalette or the lookup throws.
        val color = activity.currentPalette[position]
        // The check reads the updated value, so the toast matches the new state. With a null
        // canvasView the read is null, and the cleared message shows.
        if (activity.canvasView?.highlightColorIndex == position) {
            Toast.makeText(
                activity,
                "已高亮色号 [${color.code} ${color.name}] 的所有位置",
                Toast.LENGTH_SHORT,
            ).show()
        } else {
            Toast.makeText(activity, "已取消色彩高亮", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean =when(item.itemId){
        R.id.action_perler_export -> {
            // Saving runs in lifecycleScope on Main, so it is cancelled with the activity. The
            // click returns true without waiting for it.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                PatternSaver(activity).save()
            }
            true
        }
        R.id.action_perler_board_boundaries -> {
            // The new value is the inverse of the item's checked state, not of the field. An
            // unchecked item turns boundaries on, then the item, canvas and preferences are all
            // set to that value.
            activity.showBoardBoundaries = !item.isChecked
            item.isChecked = activity.showBoardBoundaries
            activity.canvasView?.showPegboardBoundaries = activity.showBoardBoundaries
            // Stored in the private preferences file perler_view_options under
            // showBoardBoundaries; apply writes in the background.
            activity.getSharedPreferences("perler_view_options", MODE_PRIVATE)
                .edit()
                .putBoolean("showBoardBoundaries", activity.showBoardBoundaries)
                .apply()
            true
        }
        else->false
    }

}
