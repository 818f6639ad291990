/*
 * Lets a user give a widget a background image: they pick from the gallery or a Bing wallpaper
 * screen, crop it to the widget's aspect ratio, and the result is imported and bound through
 * WidgetBackgroundManager. Each step is launched with startActivityForResult using a code from
 * RequestCounter. The host must forward results to onActivityResult, which routes by the stored
 * request type to prepareAlbum, startCrop or saveCropped. Temporary files live in the cache
 * directory and are tracked in pendingSource and pendingCrop until clearPending deletes them. A
 * generation counter bumped by clearPending lets coroutines detect an abandoned selection, and
 * save and restore carry the pending state across activity recreation.
 */
package com.Belnofen.WoodenLetter.app.widget.common

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.os.Bundle
import android.util.AtomicFile
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.ui.MaterialContainerActivity
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import id.zelory.compressor.Compressor
import app.payment.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor takes suppliers rather than values, so each check reads the widget id, edit
 * permission and aspect ratio as they are at that moment; isStillPlaced defaults to always true.
 */
class Resolver(
    private val activity: Activity,
    private val kind: WidgetType,
    private val widgetId: () -> Int,
    private val canEdit: () -> Boolean,
    private val aspectRatio: () -> Pair<Int, Int>,
    private val onChanged: () -> Unit,
    private val isStillPlaced: (Int) -> Boolean = { true }
) {
    // SupervisorJob keeps one failed job from cancelling the scope, which only cancel() tears
    // down; Main.immediate runs continuations inline when already on the main thread.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var albumView: View? = null
    private var job: Job? = null
    // Coroutines compare this with a ticket taken at launch to learn whether clearPending
    // abandoned their work; it is volatile because saveCropped reads it on an IO thread.
    @Volatile
    private var generation = 0L
    // Widget id and AccountCache version captured by start; -1 means no selection is in progress.
    private var ownerId = -1
    private var ownerGeneration = -1L
    // Cache paths of the prepared source image and the crop output, both deleted by clearPending.
    private var pendingSource: String? = null
    private var pendingCrop: String? = null
    // True while a coroutine is compressing or saving; it disables the buttons and blocks new
    // starts.
    private var busy = false
    // Code passed to startActivityForResult and the step it was for, one of the companion
    // constants; -1 when nothing is awaited.
    private var requestId = -1
    private var requestType = -1

    fun bindView(root: View) {
        albumView = root
        val theme = ThemeManager.instance.resolvePrimaryColor(activity)
        // Styles one button as an 8dp rounded fill inside a ripple; it returns silently if the
        // layout lacks the view, while the lookups below throw instead.
        fun button(id: Int, fill: Int, text: Int, action: () -> Unit) {
            val view = root.findViewById<TextView>(id) ?: return
            val radius = activity.resources.displayMetrics.density * 8
            val style = GradientDrawable().apply { cornerRadius = radius; setColor(fill) }
            val mask = GradientDrawable().apply { cornerRadius = radius; setColor(Color.WHITE) }
            view.setTextColor(text)
            // Keeping the low 24 bits and or-ing in alpha 0x33 gives a translucent theme tint, so
            // a theme of 0xFF6200EE becomes 0x336200EE.
            view.background = RippleDrawable(ColorStateList.valueOf((theme and 0xFFFFFF) or 0x33000000), style, mask)
            view.gravity = Gravity.CENTER
            view.setOnClickListener { action() }
        }
        button(
            R.id.widget_background_album,
            activity.getColor(R.color.windowForeground),
            activity.getColor(R.color.black)
        ) { start(false) }
        // Same masking with alpha 0x26 gives a fainter theme-colored fill.
        button(R.id.widget_background_bing, (theme and 0xFFFFFF) or 0x26000000, theme) { start(true) }
        // Removal is ignored while editing is not allowed or work is busy; on success bindView
        // runs again to refresh the status text and visibility.
        root.findViewById<View>(R.id.widget_background_remove)!!.setOnClickListener {
            if (!canEdit() || busy) return@setOnClickListener
            runCatching { WidgetBackgroundManager.instance.clearBackground(activity, kind, widgetId()) }
                .onSuccess {
                    onChanged()
                    bindView(root)
                    toast(R.string.ann_widget_bg_removed)
                }
                .onFailure { toast(R.string.woodbox_crop_failed) }
        }
        // The status text checks busy first and then whether a background exists, and the remove
        // button shows only when one does.
        val hasImage = WidgetBackgroundManager.hasBackground(activity, kind, widgetId())
        root.findViewById<TextView>(R.id.widget_background_status)!!.setText(
            if (busy) R.string.widget_background_processing
            else if (hasImage) R.string.ann_widget_bg_set
            else R.string.ann_widget_bg_none
        )
        root.findViewById<View>(R.id.widget_background_remove)!!.isVisible = hasImage
        // While busy, all three buttons are disabled and drawn at half opacity.
        listOf(
            R.id.widget_background_album,
            R.id.widget_background_bing,
            R.id.widget_background_remove
        ).forEach {
            root.findViewById<View>(it)!!.run {
                isEnabled = !busy
                alpha = if (busy) 0.5F else 1F
            }
        }
    }

    // clearPending first discards any earlier selection and its files and bumps generation; the
    // widget id and account version are then captured so later steps can tell if either changed.
    private fun start(bing: Boolean) {
        if (busy || !canEdit()) return
        clearPending()
        ownerId = widgetId()
        ownerGeneration = AccountCache.getVersion()
        val intent = if (bing) {
            MaterialContainerActivity.getIntent(activity, 34, null)
                .putExtra("bing_wallpaper_pick", true)
        } else {
            Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
                addCategory(Intent.CATEGORY_OPENABLE)
            }
        }
        val type = if (bing) BING_REQUEST else ALBUM_REQUEST
        // Launching can throw if nothing handles the intent, and the selection is then dropped.
        try {
            startPicker(intent, type)
        } catch (error: Throwable) {
            clearPending()
            toast(R.string.woodbox_crop_failed)
        }
    }

    // Each launch takes a fresh code, so a late result from an earlier launch can be told apart
    // from the one awaited.
    private fun startPicker(intent: Intent, type: Int) {
        requestId = RequestCounter.next()
        requestType = type
        activity.startActivityForResult(intent, requestId)
    }

    // Returns true when the result is treated as this resolver's; album results are compressed
    // first, Bing results go straight to cropping, and crop results are saved.
    fun onActivityResult(code: Int, result: Int, data: Intent?): Boolean {
        if (code != requestId) {
            // Any code in the RequestCounter range or within the request-type constants counts as
            // ours, and its leftover cache files are removed.
            val consumed = code in 16384 until 32768 || code in ALBUM_REQUEST..BING_REQUEST
            if (consumed) {
                // A stale result of ours: drop the cache files it left behind.
                deleteCached(data?.getStringExtra("bing_wallpaper_cache_file"))
                // Only file URIs are passed on, since only they map to a path, and deleteCached
                // still ignores anything outside the cache prefixes.
                runCatching { AppUtils.getCropResult(data)?.resultUri }.getOrNull()?.takeIf { it.scheme == "file" }
                    ?.path?.let(::deleteCached)
            }
            return consumed
        }
        // The request is cleared before branching, so a second delivery of the same code no longer
        // matches.
        val previousType = requestType
        requestId = -1
        requestType = -1
        // A cancelled pick or a selection that is no longer current ends the flow; a Bing pick
        // still owns its cache file, which is deleted here.
        if (result != Activity.RESULT_OK || !isCurrent()) {
            if (previousType == BING_REQUEST) {
                deleteCached(data?.getStringExtra("bing_wallpaper_cache_file"))
            }
            clearPending()
            return true
        }
        if (previousType == CROP_REQUEST) {
            val crop = runCatching { AppUtils.getCropResult(data) }.getOrNull()
            val uri = crop?.resultUri
            // Saving needs both an output URI and no crop error.
            if (uri != null && crop?.error == null) saveCropped(uri)
            else {
                clearPending(); toast(R.string.woodbox_crop_failed)
            }
            return true
        }
        val uri = data?.data
        if (uri == null) {
            clearPending()
            return true
        }
        if (previousType == BING_REQUEST) {
            // The Bing screen's cache file becomes the pending source, so clearPending removes it
            // later.
            pendingSource = data?.getStringExtra("bing_wallpaper_cache_file")
            startCrop(uri)
        } else prepareAlbum(uri)
        return true
    }

    // Copies the chosen image into the cache, compresses it and passes the copy to the crop step.
    private fun prepareAlbum(uri: Uri) {
        val destination = runCatching {
            File.createTempFile(
                "widget_background_source_",
                ".jpg",
                activity.cacheDir
            )
        }.getOrNull()
        if (destination == null) {
            clearPending(); toast(R.string.woodbox_crop_failed); return
        }
        // If clearPending runs before the copy finishes, this ticket no longer matches and the
        // result is discarded.
        val ticket = generation
        pendingSource = destination.path
        busy = true
        albumView?.let(::bindView)
        job = scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // raw holds the uncompressed stream and compressed the compressor's output;
                    // the finally below deletes both, leaving only destination.
                    val raw = File.createTempFile(
                        "widget_background_raw_",
                        ".jpg",
                        activity.cacheDir
                    )
                    var compressed: File? = null
                    try {
                        val input = activity.contentResolver.openInputStream(uri)
                            ?: throw IOException("Unreadable selected image")
                        input.use { source -> FileOutputStream(raw).use { output -> source.copyTo(output) } }
                        compressed = Compressor.compress(activity.applicationContext, raw)
                        compressed.copyTo(destination, overwrite = true)
                    } finally {
                        raw.delete()
                        compressed?.delete()
                    }
                }
                // The crop starts only if nothing cleared the selection and it is still current;
                // otherwise the orphaned copy is deleted.
                if (generation == ticket && isCurrent()) startCrop(FileHelper.getFileUri(activity, destination))
                else deleteCached(destination.path)
            } catch (cancelled: CancellationException) {
                deleteCached(destination.path)
                throw cancelled
            } catch (error: Exception) {
                // With a matching ticket, clearPending deletes destination through pendingSource;
                // otherwise it is no longer tracked and is deleted directly.
                if (generation == ticket) {
                    clearPending()
                    toast(R.string.woodbox_crop_failed)
                } else deleteCached(destination.path)
            } finally {
                // Only the run that still owns the selection resets busy; after a failure the
                // ticket already mismatches because clearPending reset busy itself.
                if (generation == ticket) {
                    busy = false; albumView?.let(::bindView)
                }
            }
        }
    }

    private fun startCrop(uri: Uri) {
        try {
            // The crop writes into its own cache file, recorded in pendingCrop before launch so it
            // is cleaned up even if the crop is abandoned.
            val target = File.createTempFile(
                "widget_background_crop_",
                ".jpg",
                activity.cacheDir
            )
            pendingCrop = target.path
            val (ratioX, ratioY) = aspectRatio()
            val builder = WoodUtils.createCropRequest(activity, uri)
            val options = builder.options
            options.outputUri = Uri.fromFile(target)
            options.outputFormat = Bitmap.CompressFormat.JPEG
            // Output is fixed to JPEG at quality 92.
            options.outputQuality = 92
            builder.setAspectRatio(ratioX, ratioY)
            options.title = activity.getString(R.string.ann_widget_crop_title)
            startPicker(WoodUtils.run { activity.createCropIntent(builder) }, CROP_REQUEST)
        } catch (error: Throwable) {
            clearPending()
            toast(R.string.woodbox_crop_failed)
        }
    }

    // Imports the cropped image and binds it to the widget captured by start.
    private fun saveCropped(uri: Uri) {
        // Fields are copied before launching because clearPending may reset them while the
        // coroutine runs.
        val selectedId = ownerId
        val selectedGeneration = ownerGeneration
        val ticket = generation
        val selectedSource = pendingSource
        val selectedCrop = pendingCrop
        busy = true
        albumView?.let(::bindView)
        job = scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // The manager lock makes concurrent saves in this process run one at a time
                    // between reading the old path and binding the new file.
                    synchronized(WidgetBackgroundManager) {
                        // An id of -1 fails here and is reported as a crop failure.
                        require(selectedId > 0)
                        val old =
                            WidgetBackgroundManager.backgroundPath(activity, kind, selectedId)
                        val saved = WidgetBackgroundManager.importBackground(activity, kind, selectedId, uri)
                        var bound = false
                        try {
                            // Right before binding, the selection is rechecked under the
                            // AccountCache lock: scope, ticket, activity, widget id, account
                            // version and placement must all still hold, or check throws.
                            synchronized(AccountCache) {
                                check(
                                    scope.isActive && generation == ticket && !activity.isFinishing &&
                                        ownerId == selectedId && widgetId() == selectedId &&
                                        AccountCache.matchesVersion(selectedGeneration) &&
                                        isStillPlaced(selectedId)
                                ) { "Widget background selection is no longer current" }
                                WidgetBackgroundManager.saveBinding(activity, kind, selectedId, saved.path)
                            }
                            // Once bound, the old file is deleted; a later failure no longer
                            // removes the new file, since the binding points at it.
                            bound = true
                            WidgetBackgroundManager.deleteBackgroundFile(activity, kind, old)
                        } catch (error: Throwable) {
                            // The new file is only removed while nothing points at it yet.
                            if (!bound) AtomicFile(saved).delete()
                            throw error
                        }
                    }
                    // NonCancellable ensures the listener still hears about a binding that already
                    // happened, even if the job is cancelled at this point.
                    withContext(NonCancellable + Dispatchers.Main) { onChanged() }
                }
                // The toast appears only if this selection is still the one on screen.
                if (generation == ticket && isCurrent()) toast(R.string.ann_widget_bg_saved)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Exception) {
                if (generation == ticket) toast(R.string.woodbox_crop_failed)
            } finally {
                // The owning run clears everything; a stale run deletes only its own snapshotted
                // cache files and leaves the newer selection's files alone.
                if (generation == ticket) clearPending()
                else {
                    deleteCached(selectedSource)
                    deleteCached(selectedCrop)
                }
            }
        }
    }

    // The scope cannot launch again after this; pending state is kept unless the activity is
    // finishing or work was in flight, so an outstanding request can still be written by save.
    fun cancel() {
        scope.cancel()
        albumView = null
        if (activity.isFinishing || busy) clearPending()
    }

    // Abandons any running job and the selection, then redraws the buttons in their idle state.
    fun release() {
        job?.cancel()
        clearPending()
        busy = false
        albumView?.let(::bindView)
    }

    // busy is written, but restore reads it only to decide whether to discard the selection.
    fun save(state: Bundle) {
        state.putInt("widget_background_owner", ownerId)
        state.putLong("widget_background_generation", ownerGeneration)
        state.putString("widget_background_source", pendingSource)
        state.putString("widget_background_crop", pendingCrop)
        state.putBoolean("widget_background_busy", busy)
        state.putInt("widget_background_request", requestId)
        state.putInt("widget_background_request_type", requestType)
    }

    // A null bundle resets every field to -1 or null.
    fun restore(state: Bundle?) {
        ownerId = state?.getInt("widget_background_owner", -1) ?: -1
        ownerGeneration = state?.getLong("widget_background_generation", -1L) ?: -1L
        pendingSource = state?.getString("widget_background_source")
        pendingCrop = state?.getString("widget_background_crop")
        requestId = state?.getInt("widget_background_request", -1) ?: -1
        requestType = state?.getInt("widget_background_request_type", -1) ?: -1
        // Moves the counter past a restored code so new launches do not reuse it; -1 leaves it
        // unchanged.
        RequestCounter.update(requestId)
        // Work interrupted while busy cannot resume, and a selection for another widget is stale;
        // both cases clear pending state and delete its files.
        if (state?.getBoolean("widget_background_busy", false) == true || ownerId > 0 && ownerId != widgetId()) clearPending()
    }

    private fun clearPending() {
        // Bumped before anything else so running coroutines see their ticket invalidated.
        generation++
        deleteCached(pendingSource)
        deleteCached(pendingCrop)
        pendingSource = null
        pendingCrop = null
        ownerId = -1
        ownerGeneration = -1L
        requestId = -1
        requestType = -1
        busy = false; albumView?.let(::bindView)
    }

    // Deletes only files directly in the cache directory whose names carry one of the two
    // prefixes; null and any other path are ignored, including paths from intents or a saved
    // bundle.
    private fun deleteCached(path: String?) {
        if (path == null) return
        val file = File(path)
        if (file.parentFile == activity.cacheDir &&
            (file.name.startsWith("widget_background_") || file.name.startsWith("bing_widget_ready_"))
        ) file.delete()
    }

    // A selection is current while its widget id is positive and unchanged, the scope and activity
    // are alive, the account version matches the one start captured, and editing is allowed.
    private fun isCurrent(): Boolean {
        val id = ownerId
        return id > 0 && id == widgetId() && scope.isActive && !activity.isFinishing &&
                ownerGeneration == AccountCache.getVersion() && canEdit()
    }

    private fun toast(message: Int) {
        Toast.makeText(
            activity,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    private companion object {
        /**
         * These are request types kept in requestType, not the codes passed to
         * startActivityForResult.
         */
        const val ALBUM_REQUEST = 3201
        const val CROP_REQUEST = 3202
        const val BING_REQUEST = 3203
    }

    /** Hands out activity request codes from 16384 to 32767, wrapping around. */
    object RequestCounter {
        private var current = 16384

        @Synchronized
        fun update(observed: Int) {
            // Advances only for an observed code at or ahead of current and in range: current
            // 16384 and observed 16390 give 16391, 32767 wraps to 16384, and -1 or a code behind
            // current changes nothing.
            if (current <= observed && observed < 32768) {
                current = if (observed == 32767) 16384
                else observed + 1
            }
        }

        @Synchronized
        fun next(): Int {
            // Returns current and advances it, so after 32767 the next value is 16384.
            val value = current
            current = if (value == 32767) 16384 else value + 1
            return value
        }
    }
}
