/*
 * Runs one piece of UI work chosen by an integer opcode, casting the target and the argument to
 * the types that branch expects. The caller must pair each opcode with the right object types, or
 * the casts throw ClassCastException when the action runs. Most branches push the results of
 * background work into views: list data, countdown text, camera binding, share sheets, dialogs and
 * toasts. Any opcode without its own branch falls into the else branch, including the gaps such as
 * 4 to 8, 13, 14, 22, 24 and 25. No state is kept between runs beyond the three constructor
 * values.
 */
package com.Belnofen.WoodenLetter

import app.adapter.BaseListAdapter
import android.content.ClipboardManager
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.Surface
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.activitys.FavoritesSyncActivity
import com.Belnofen.WoodenLetter.activitys.user.DialogClickHandler
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.ImageLoadListener
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager
import com.Belnofen.WoodenLetter.app.share.ShareHelper
import com.Belnofen.WoodenLetter.daily.DailyNoteBodyInput
import com.Belnofen.WoodenLetter.daily.DailyNoteEditor
import com.Belnofen.WoodenLetter.daily.DailyNotePaperView
import com.Belnofen.WoodenLetter.daily.DailyNotePreviewActivity
import com.Belnofen.WoodenLetter.daily.DailyNoteSkins
import com.Belnofen.WoodenLetter.daily.RenderKey as NoteAnchor
import com.Belnofen.WoodenLetter.model.FavoritesModel
import com.Belnofen.WoodenLetter.model.MainDataModel
import com.Belnofen.WoodenLetter.program.dailyutils.CountdownActivity
import com.Belnofen.WoodenLetter.program.dailyutils.CountdownTimerTask
import com.Belnofen.WoodenLetter.program.dailyutils.WorkerThread
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Game2048Activity
import com.Belnofen.WoodenLetter.program.dailyutils.relative.RelationshipActivity
import com.Belnofen.WoodenLetter.program.dailyutils.relative.RelationshipBody
import com.Belnofen.WoodenLetter.program.dailyutils.selfielight.SelfieLightActivity
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateActivity
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppActionListener
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppInfo
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppListAdapter
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoActivity
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoState
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonWallpaperActivity
import com.Belnofen.WoodenLetter.util.ThreadUtils
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.bumptech.glide.Glide
import com.google.common.util.concurrent.ListenableFuture
import com.litesuits.common.assist.Base64
import com.litesuits.common.utils.PackageUtil
import app.log.AppUtils
import handler.HandlerUtils
import holder.TypedHolder
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.roundToInt
import messagebar.MessageBar
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import app.host.DelayedToastRunnable
import toast.ToastHelper

/**
 * Runs one of several small UI actions, selected by [opcode], on [target] with [argument].
 */
class UiActionRunnable(val target: Any?, val opcode: Int, val argument: Any?) : Runnable {

    /**
     * Only branch 27 checks which thread it is on. Every other branch touches views directly.
     */
    override fun run() {
        when (opcode) {
            0 -> (target as BaseActivity).toast(argument)
            1 -> {
                val task = target as TaskThread
                // The argument may be null, and a null model is still assigned to items.
                val model = argument as MainDataModel?
                val viewModel = task.payload as ListViewModel
                // Both loading flags are cleared before the new value is published. One is on this
                // view model and one is shared through the ListViewModel companion.
                viewModel.refreshing = false
                ListViewModel.sharedFlag = false
                viewModel.items.value = model
            }
            2 -> (target as UpdateDialog).apply {
                // The download-complete toast is shown first, then the downloaded file is handed
                // to installApk.
                val apk = argument as File
                ToastHelper.show(activity, R.string.download_complete)
                installApk(apk)
            }
            3 -> (target as FavoritesSyncActivity).apply {
                val model: FavoritesModel? = argument as FavoritesModel?

                val list1 = mutableListOf<Int>()
                // Each entry is converted with toInt, and any entry that throws is skipped. For
                // example, "3", "x", "7" gives 3 and 7. A null model or null data leaves the list
                // empty, and the empty list is still passed to addFavorites.
                model?.data?.forEach {
                    try {
                        list1.add(it.toInt())
                    } catch (ignore: Exception) {
                    }
                }
                FavoritesManager.addFavorites(list1)

                uiToast(R.string.sync_favorites_success)
                // synced is set only after addFavorites and the toast return without throwing.
                synced = true
            }

            9 -> (target as DailyNoteBodyInput).run {
                val editor = argument as DailyNoteEditor
                // The keyboard is requested only when the input view is attached, enabled and
                // focused. In any other state nothing happens.
                if (isAttachedToWindow && isEnabled && hasFocus()) {
                    val imm = editor.context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            10 -> (target as DailyNotePreviewActivity).run {
                val anchor = argument as NoteAnchor?
                if (lastPageKey == anchor && document.skin == DailyNoteSkins.defaultSkin) {
                    // The paper image is cleared only when the anchor still equals lastPageKey and
                    // the default skin is in use. An anchor from an earlier page leaves the image
                    // alone.
                    var paper: DailyNotePaperView = document.findViewById(R.id.note_paper)
                    paper.setImageDrawable(null)
                }
            }
            11 -> (target as CountdownActivity).run {
                val task: CountdownTimerTask = argument as CountdownTimerTask
                // Time past the timeout is shown with a leading minus sign, using the same
                // formatTime as the main display.
                binding.timeoutTimeText.text = "-" + CountdownActivity.formatTime(task.tickCount)
            }
            12 -> (target as CountdownActivity).run {
                val task: CountdownTimerTask = argument as CountdownTimerTask
                // The display shows the remaining amount. For example, if getTotalSeconds returns
                // 300 and tickCount is 45, updateDisplay receives 255.
                updateDisplay(getTotalSeconds() - task.tickCount)
            }
            15 -> (target as View).run {
                val activity = argument as Game2048Activity
                val g = findViewById<View>(R.id.game2048_record_share)
                val hit = Rect()
                g.getHitRect(hit)
                // Grow the touch area to at least 48dp, centred on the view
                var slop = ((activity.resources.displayMetrics.density * 48 - hit.width()) / 2).roundToInt()
                if (slop < 0) slop = 0
                var slop2 = ((activity.resources.displayMetrics.density * 48 - hit.height()) / 2).roundToInt()
                if (slop2 < 0) slop2 = 0
                // Negative insets grow the rectangle outward by the slops on each axis.
                hit.inset(-slop, -slop2)
                // If growing pushed the area above the parent's top, or past its right edge, the
                // area is shifted back inside without changing its size. The left and bottom edges
                // are not adjusted.
                if (hit.top < 0) hit.offset(0, -hit.top)
                if (hit.right > width) hit.offset(width - hit.right, 0)
                // The delegate is installed on the parent view, so touches in the enlarged area
                // are forwarded to the share button. This replaces any delegate the parent had
                // before.
                touchDelegate = TouchDelegate(hit, g)
            }
            16 -> (target as RelationshipActivity).let {
                val model = argument as RelationshipBody
                it.resultText.text = model.result
            }
            17 -> {
                // future.get() blocks until the camera provider is available. Any failure from it,
                // or from the later binding, ends in the toast in the catch block.
                val future = target as ListenableFuture<*>
                val activity = argument as SelfieLightActivity
                try {
                    val cameraProvider = future.get() as ProcessCameraProvider
                    val previewDisplay = activity.previewView?.display
                    // Rotation comes from the preview view's display if it has one. Otherwise it
                    // comes from the activity's display on Android R and later, falling back to
                    // ROTATION_0, and from the window manager's default display on older versions.
                    val rotation =
                        if (previewDisplay != null) {
                            previewDisplay.rotation
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            activity.display?.rotation ?: Surface.ROTATION_0
                        } else {
                            activity.windowManager.defaultDisplay.rotation
                        }

                    val preview = Preview.Builder().setTargetRotation(rotation).build()

                    val viewfinderSurfaceProvider = activity.previewView?.surfaceProvider
                    // With no preview view, the preview is still built and bound but has no
                    // surface to draw on.
                    if (viewfinderSurfaceProvider != null) preview.setSurfaceProvider(viewfinderSurfaceProvider)

                    activity.findViewById<View>(R.id.preview_card)?.apply {
                        // The preview card is mirrored horizontally (180 degrees) when
                        // isPreviewReady is true, and shown unmirrored otherwise.
                        rotationY = if (activity.isPreviewReady) 180F else 0F
                    }
                    activity.imageCapture = ImageCapture.Builder()
                        .setFlashMode(ImageCapture.FLASH_MODE_ON)
                        .setTargetRotation(rotation)
                        .build()

                    // Unbinding first releases anything bound by an earlier run. The new preview
                    // and capture use cases are then bound to the activity's lifecycle with its
                    // camera selector.
                    cameraProvider.unbindAll()
                    // Bind use cases to camera
                    cameraProvider.bindToLifecycle(
                        activity,
                        activity.cameraSelector,
                        preview,
                        activity.imageCapture
                    )
                } catch (e: Exception) {
                    // The exception message is appended to the text as is, so it may read as null.
                    Toast.makeText(activity, "\u76f8\u673a\u521d\u59cb\u5316\u5931\u8d25: " + e.message, Toast.LENGTH_SHORT)
                        .show()
                }
            }
            18 -> (target as TranslateActivity).apply {
                val text: CharSequence? = argument as CharSequence?
                mInputEdtTxt.setText(text)
                // The text is set first, then the translate button is clicked programmatically, as
                // if the user had tapped it.
                mFltBtn.performClick()
            }
            19 -> (target as WorkerThread).run {
                @Suppress("UNCHECKED_CAST")
                val data = argument as ArrayList<Any>
                // The child at index 1 of the RecyclerView's parent must be a ProgressBar. It is
                // hidden before the loaded list is given to the adapter.
                val recyclerView = (target as AppListController).source as RecyclerView
                (recyclerView.parent as ViewGroup).let {
                    (it.getChildAt(1) as ProgressBar).visibility = View.GONE
                    @Suppress("UNCHECKED_CAST")
                    (recyclerView.adapter as BaseListAdapter).setData(data)
                }
            }
            20 -> {
                val listener = target as AppActionListener
                val uri = argument as Uri
                val host = listener.appManagerActivity.hostActivity
                // The URI is wrapped in a one-element list because shareImage takes a list of
                // images.
                val list = ArrayList<Uri>()
                list.add(uri)
                // The message names the Pictures/woodbox folder, built with the platform path
                // separator.
                val message = host.getString(
                    R.string.message_images_saved,
                    Environment.DIRECTORY_PICTURES + File.separatorChar + "woodbox"
                )
                WoodUtils.shareImage(host, list, message, "image/*")
            }
            21 -> {
                val listener = target as AppActionListener
                val content = argument as String?
                listener.appManagerActivity.apply {
                    ShareHelper(hostActivity).apply {
                        // A null content is allowed. The MIME type is cleared before shareContent
                        // runs, and the progress dialog is dismissed only after sharing has been
                        // started.
                        shareTarget = content
                        mimeType = null
                        shareContent()
                    }
                    hostActivity.dismissProgressDialog()
                }
            }
            23 -> (target as TaskThread).run {
                (argument as ProgressDialogHolder).dismiss()
                // The payload must be a TypedHolder whose data is an AppManagerActivity. Its host
                // activity owns the success dialog.
                val activity = (payload as TypedHolder).data as AppManagerActivity
                BottomActionDialog(activity.hostActivity).apply {
                    titleView.setText(R.string.save_success)
                    setIconResource(R.drawable.ic_baseline_download_done_24)
                    setMessage(
                        activity.hostActivity.getString(
                            R.string.message_file_saved,
                            Environment.DIRECTORY_PICTURES + "/woodbox"
                        )
                    )
                    initPositiveButton(DialogClickHandler(5))
                }.show()
            }
            26 -> (target as AiPhotoActivity).run {
                val resultBase64 = argument as String
                // The UI is switched to the OK state before the image arrives. The base64 result
                // is decoded into memory, and Glide loads those bytes as a bitmap into
                // resultImageView through ImageLoadListener, so that view must be non-null here.
                updateUiState(AiPhotoState.OK)
                val imageBytes: ByteArray = Base64.decode(resultBase64, Base64.DEFAULT)
                Glide.with(activity)
                    .asBitmap()
                    .load(imageBytes)
                    .into(ImageLoadListener(this, resultImageView!!, 2))
            }
            27 -> (target as AiPhotoActivity).apply {
                val throwable = argument as Throwable
                updateUiState(AiPhotoState.FAILED)

                val context = this.activity
                val message = throwable.message
                // When called off the main thread, the toast is posted to a handler on the main
                // looper. On the main thread it is shown directly as a long toast. In both paths
                // the message may be null.
                if (!ThreadUtils.isMainThread()) {
                    HandlerUtils.createHandler(context.mainLooper)
                        .post(DelayedToastRunnable(context, 1, message))
                } else {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                // The fallback branch copies the header group's current top padding into the seek
                // bar's progress, so the control matches the layout.
                val activity = target as ArgonWallpaperActivity
                (argument as DiscreteSeekBar).setProgress(activity.headerImgGroup.paddingTop)
            }
        }
    }
}
