/*
 * Wraps several unrelated jobs in one class, chosen by which constructor built it and recorded in
 * mode. For mode 1 it adapts an android ImageReader to the CameraX ImageReaderProxy interface and
 * runs every reader call while holding one shared monitor. For mode 2 it drains a map of pending
 * puzzle saves. For mode 4 it handles long clicks from an options popup, either toggling a
 * favourite or pinning a launcher shortcut, and then dismisses the bottom dialog. The fields
 * source, lock and enabled mean something different in each mode, so a method meant for one mode
 * throws ClassCastException on an instance built for another. The companion object holds stateless
 * helpers that pick a DynamicRange from ordered candidates under a constraint set.
 */
package app.capture

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.hardware.camera2.CameraCharacteristics
import android.media.Image
import android.media.ImageReader
import android.os.Build
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
import androidx.core.graphics.drawable.IconCompat
import app.adapter.OnViewActionListener
import androidx.camera.core.DynamicRange
import app.camera.ImageAvailableListener
import androidx.camera.core.ImageProxy
import app.camera.ImageProxyImpl
import app.dispatch.BookkeepingDialogs
import app.dispatch.MathUtils2
import app.error.Base64Decoder
import app.error.CommonUtils
import app.listener.ClickHandler
import app.listeners.ShortcutLongLived
import app.log.AppUtils
import app.model2.OptionsDialog
import app.payment.AlipayCashier
import app.tagged.TypedHolder
import app.ui.util.SheetUtils
import app.util.MediaFileUtil
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.search.SearchActivity
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.DialogActionRunner
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import favorites.ShellHelper
import shortcut.ShortcutBuilderHelper
import app.tools.registry.AppInfoLoader
import com.Belnofen.WoodenLetter.util.DensityUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue

/**
 * The secondary constructors set mode to 1, 2 or 4 and then fill the three untyped fields.
 * toString reads mode to decide whether source is a Set.
 */
class ImageReaderWrapper(
        @JvmField val mode: Int,
        // Not stored.
        flag: Boolean
) : ImageReaderProxy, OnViewActionListener {

    /**
     * Holds the ImageReader in mode 1, the ExecutorService in mode 2 and the OptionsDialog in mode
     * 4. Each method casts it to the type it expects.
     */
    @JvmField
    var source: Any? = null
    /**
     * Serves as the monitor object in mode 1, as the pending-save map and its monitor in mode 2,
     * and as the BottomActionDialog to dismiss in mode 4.
     */
    @JvmField
    var lock: Any? = null
    /**
     * Holds a per-mode flag. In mode 1 it is true while no listener is set, in mode 2 it is
     * cleared once the queue is empty, and in mode 4 it holds the host flag that decides between
     * removing and adding a favourite.
     */
    @JvmField
    var enabled: Boolean = false

    /**
     * Mode 1 guards the reader with a fresh private object, so only this wrapper's own methods
     * contend for it.
     */
    constructor(reader: ImageReader) : this(1, true) {
        lock = Any()
        enabled = true
        source = reader
    }

    /**
     * Mode 2 starts with an empty insertion-ordered map. Because it is keyed by store, at most one
     * pending save can exist per store at a time.
     */
    constructor(service: ExecutorService) : this(2, false) {
        source = service
        lock = LinkedHashMap<Any, Any>()
    }

    /**
     * Mode 2 (the sliding puzzle's save queue): writes the latest queued snapshot of each store,
     * until none is left, and reports each written one; a failed write keeps the file as it was.
     */
    fun flush() {
        // Repeats until a pass finds the map empty, so saves queued while a batch is being written
        // are picked up in the next pass.
        while (true) {
            // Swaps the whole map out under the lock, so producers can keep queuing while the slow
            // file writes run without holding it.
            val batch = synchronized(lock!!) {
                val pending = lock as LinkedHashMap<*, *>
                if (pending.isEmpty()) {
                    enabled = false
                    return
                }
                // Copies the map before clearing it. The batch keeps this pass's entries, and the
                // shared map starts empty for new work.
                val copy = LinkedHashMap(pending)
                pending.clear()
                copy
            }
            // Batch entries are written in insertion order, one store after another.
            for ((store, save) in batch) {
                save as com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.PendingSave
                // On IOException, onSaved is not called for that entry and the loop moves on to
                // the next store. The failed entry is not put back in the queue.
                try {
                    (store as com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.PuzzleFileStore).save(save.snapshot)
                    save.onSaved()
                } catch (e: java.io.IOException) {
                }
            }
        }
    }

    /**
     * Mode 4 keeps the host flag both in mode's caller-supplied argument and in enabled.
     * onTextLongClick reads only enabled.
     */
    constructor(popup: OptionsDialog, host: Boolean, item: BottomActionDialog) : this(4, host) {
        source = popup
        enabled = host
        lock = item
    }

    /**
     * Calls acquireLatestImage under the lock and wraps the result in an ImageProxyImpl. When the
     * reader has no image, or its native context is not initialized, it returns null. Any other
     * RuntimeException propagates to the caller.
     */
    fun OooO(): ImageProxy? {
        synchronized(lock!!) {
            val img: Image? = try {
                (source!! as ImageReader).acquireLatestImage()
            } catch (e: RuntimeException) {
                // Matches on the exact exception message, so only this one failure becomes a null
                // result. A change in the message wording would turn it back into a throw.
                if ("ImageReaderContext is not initialized" == e.message) {
                    null
                } else {
                    throw e
                }
            }
            if (img != null) {
                return ImageProxyImpl(img)
            }
        }
        return null
    }

    /**
     * Reports the reader's maxImages under the same lock as the other reader accessors.
     */
    fun OooOoO(): Int = synchronized(lock!!) {
        (source as ImageReader).maxImages
    }

    override fun onTextClick(view: View, name: String) {

    }

    /**
     * Mode 4 long-click dispatch: viewId 0 toggles a favourite and viewId 1 pins a shortcut, while
     * any other id does nothing. Every path that returns normally, including the else branch, ends
     * by dismissing the BottomActionDialog held in lock.
     */
    override fun onTextLongClick(view: View, viewId: Int, name: String) {
        val activity = (source as OptionsDialog).requireActivity()
        // The activity is resolved before branching, so a detached dialog throws here even when
        // the viewId turns out to do nothing.
        when (viewId) {
            0 -> run {
                // When enabled is true, the item is removed from the favourites. The removal
                // happens only if ShellHelper reports the item as a favourite.
                if (enabled) {
                    val favHost = (source as OptionsDialog)
                    val favAppId = favHost.itemId
                    if (ShellHelper.isFavorite(favAppId)) {
                        ShellHelper.init()
                        // The read-modify-write of the favourite list runs under one monitor, so
                        // concurrent removals here cannot drop each other's changes. If reading
                        // fails, nothing is saved and no toast shows.
                        val saved = synchronized(FavoritesManager) {
                            var favs: ArrayList<Int>? = null
                            try {
                                favs = FavoritesManager.readFavoriteIds()
                            } catch (ignored: Exception) {
                            }

                            if (favs != null) {
                                favs.remove(favAppId)
                                FavoritesManager.saveFavorites(favs)
                            }
                            favs != null
                        }
                        if (saved) CommonUtils.showToastResource(favHost.requireContext(), R.string.prompt_favorite_cancelled)
                    }
                } else {
                    // When enabled is false, the item is added. A second toast fires instead if it
                    // is already a favourite, so the stored list never gets a duplicate entry from
                    // this path.
                    val favHost = (source as OptionsDialog)
                    val favAppId = favHost.itemId
                    if (ShellHelper.isFavorite(favAppId)) {
                        CommonUtils.showToastResource(favHost.requireContext(), R.string.favorite_already_exists)
                    } else {
                        // Wraps the single id in a list because addFavorites takes a list.
                        val ft = ArrayList<Int>(listOf(favAppId))
                        ShellHelper.init()
                        FavoritesManager.addFavorites(ft)
                        CommonUtils.showToastResource(favHost.requireContext(), R.string.add_favorite_ok)
                    }
                }
            }
            1 -> {
                // The snackbar hint shows once per install. The preference is set right after the
                // popup is shown, so later long clicks skip it.
                if (!SettingsStore.getInstance().prefs.getBoolean("failed_to_create_shortcut_prompt", false)) {
                    val popup = (source as OptionsDialog)
                    val target = popup.anchorView
                    val message = popup.requireContext().getString(R.string.message_snackbar_add_shortcut)
                    val actionText = popup.requireContext().getString(R.string.go)
                    val listener = ClickHandler(16, activity)
                    var y = popup.position
                    // A position of -1 means "not set", and the popup is then placed 200dp above
                    // the anchor's top. For example, an anchor top of 900px on a 3x-density screen
                    // gives y = 900 - 600 = 300.
                    if (y == -1) {
                        y = popup.anchorView.top - DensityUtil.dp2px(popup.requireContext(), 200)
                    }
                    val popupWindow = Base64Decoder.createPopup(target, message, actionText, listener)
                    Base64Decoder.showPopup(target, popupWindow, DialogActionRunner(popupWindow, target, y, 8))
                    SettingsStore.getInstance().putBoolean2("failed_to_create_shortcut_prompt", true)
                }
                val activity1 = (source as OptionsDialog).requireActivity()
                val itemId = (source as OptionsDialog).itemId
                // The shortcut is built only when SheetUtils reports support. Otherwise a "not
                // supported" toast is shown.
                if (SheetUtils.isShortcutSupported(activity1)) {
                    run {
                        val defaultAppId = SearchActivity.DEFAULT_APP_ID
                        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                        // Targets the search activity by class name inside this package, passing
                        // the tool's id as the "appid" extra.
                        intent.setClassName(activity1.packageName, activity1.packageName + ".activitys.search.SearchActivity")
                        intent.putExtra("appid", itemId)
                        // If no tool info matches the id, the run block returns early and no
                        // shortcut is made. The dialog is still dismissed.
                        val app = AppInfoLoader.findToolInfo(itemId) ?: return@run
                        val label = app.name
                        if (label != null) {
                            val iconResource = app.iconRes
                            val itemId1 = itemId.toString()
                            // The same intent object has its action replaced with ACTION_VIEW, so
                            // the ACTION_OPEN_DOCUMENT set above does not reach the shortcut.
                            val intents = arrayOf(intent.setAction(Intent.ACTION_VIEW))
                            // Only the label's first character is kept, as the fallback glyph
                            // drawn when there is no icon.
                            val labelStr = label[0].toString()
                            val icon: Bitmap?
                            val iconDrawable = activity1.getDrawable(iconResource)
                            // If the icon resource exists, it is tinted with the accent colour and
                            // rasterised onto a 200x200 bitmap. Otherwise icon stays null and the
                            // letter fallback is used.
                            icon = if (iconDrawable == null) {
                                null
                            } else {
                                iconDrawable.setTint(WoodUtils.getAccentColor(activity1))
                                val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
                                val canvas2 = Canvas(bitmap)
                                iconDrawable.setBounds(0, 0, canvas2.width, canvas2.height)
                                iconDrawable.draw(canvas2)
                                bitmap
                            }

                            // The final shortcut image is a 480x480 canvas with a filled circle of
                            // radius 240, centred at (240, 240).
                            val bitmap = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888)
                            val paint2 = Paint()

                            // The circle is white behind a real icon and uses the theme's primary
                            // colour behind the letter, so the white letter stays visible.
                            paint2.color = if (icon != null) 0xFFFFFFFF.toInt() else WoodUtils.getPrimaryColor(activity1)
                            val canvas = Canvas(bitmap)
                            val radius = 240f // 480 * 0.5f
                            canvas.drawCircle(radius, radius, radius, paint2)
                            if (icon == null) {
                                val paint = Paint().apply {
                                    color = Color.TRANSPARENT
                                }

                                // Makes a zero-size rectangle at (240, 240), so its centerX and
                                // centerY give the canvas centre for the text.
                                val oval = RectF(radius, radius, radius, radius)

                                canvas.drawRect(oval, paint)

                                val textPaint = Paint().apply {
                                    style = Paint.Style.FILL
                                    textSize = 150f
                                    color = 0xFFFFFFFF.toInt()
                                    textAlign = Paint.Align.CENTER
                                    isAntiAlias = true
                                }

                                val fontMetrics = textPaint.fontMetrics
                                // drawText places the baseline at y, so the baseline is shifted
                                // down by half the glyph height minus the descent. This puts the
                                // glyph's visual middle, rather than its baseline, on the circle's
                                // centre.
                                val offsetY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
                                val textY = oval.centerY() + offsetY

                                canvas.drawText(labelStr, oval.centerX(), textY, textPaint)
                            } else {
                                val paint = Paint().apply { textSize = 200f }

                                paint.isAntiAlias = true

                                // Additive operators bind tighter than the infix shr. For the
                                // 200px icon this gives (480 - 200) shr 1 = 140 on both axes,
                                // which centres the icon.
                                canvas.drawBitmap(icon, (480 - icon.width shr 1).toFloat(), (480 - icon.height shr 1).toFloat(), paint)
                            }

                            val adaptiveIconBitmap = bitmap
                            // The type value 1 matches the Bitmap branch of the legacy path below,
                            // which reads the icon as a Bitmap.
                            val iconComp = IconCompat.createWithBitmap(adaptiveIconBitmap)
                            // An empty label throws IllegalArgumentException. This happens before
                            // any shortcut API is called.
                            if (TextUtils.isEmpty(label)) {
                                throw IllegalArgumentException("Shortcut must have a non-empty label")
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // From API 26 onward, the shortcut is built through
                                // ShortcutManager and pushed via BookkeepingDialogs.pushShortcut.
                                val shortcutManager = activity1.getSystemService(ShortcutManager::class.java)
                                ShortcutBuilderHelper.prepare()
                                val builder = ShortcutBuilderHelper.createBuilder(activity1, itemId1).setShortLabel(label).setIntents(intents)

                                ShortcutBuilderHelper.setIcon(builder, iconComp.toIcon(activity1))
                                if (!TextUtils.isEmpty(null)) {
                                    ShortcutBuilderHelper.applyLongLabel(builder)
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    ShortcutBuilderHelper.applyDisabledMessage(builder)
                                }
                                ShortcutBuilderHelper.finishBuilder(builder)
                                // API 29 and later marks the builder long-lived through
                                // ShortcutLongLived. Older versions instead store a false
                                // "extraLongLived" flag in the extras. API 33 and later also calls
                                // MathUtils2.setLongLived.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    ShortcutLongLived.markLongLived(builder)
                                } else {
                                    val extras = PersistableBundle()
                                    extras.putBoolean("extraLongLived", false)
                                    ShortcutBuilderHelper.setExtras(builder, extras)
                                }
                                if (Build.VERSION.SDK_INT >= 33) {
                                    MathUtils2.setLongLived(builder)
                                }
                                val pushShortcutIntent = builder.build()
                                BookkeepingDialogs.pushShortcut(shortcutManager, pushShortcutIntent)
                            } else if (SheetUtils.isShortcutSupported(activity1)) {
                                // Below API 26, the shortcut is requested with the legacy launcher
                                // install broadcast. It carries the first intent, the label and an
                                // icon extra.
                                val addIntent = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
                                addIntent.putExtra("android.intent.extra.shortcut.INTENT", intents[0]).putExtra("android.intent.extra.shortcut.NAME", label)

                                if (iconComp.mType == 2) {
                                    val icon2: Any? = try { activity1.packageManager.getResourcesForApplication(iconComp.resPackage).getResourceName(iconComp.resId) } catch (e: Exception) { null }
                                    if (icon2 != null) {
                                        val indexOfObfuscatedField = icon2 as String
                                        if (indexOfObfuscatedField.contains(":")) {
                                            // getResourceName returns text shaped like
                                            // "package:type/name". For example, "pkg:drawable/ic"
                                            // splits into package "pkg", type "drawable" and name
                                            // "ic". These parts are then used to look the id up
                                            // again in that package.
                                            val resourcePath = indexOfObfuscatedField.split(":")[1]
                                            val resourceType = resourcePath.split("/")[0]
                                            val resourceName = resourcePath.split("/")[1]
                                            val resourcePackage = indexOfObfuscatedField.split(":")[0]
                                            if ("0_resource_name_obfuscated" == resourceName) {
                                                Log.i("IconCompat", "Found obfuscated resource, not trying to update resource id for it")
                                            } else {
                                                var packageResources: Resources? = null
                                                val iconPackage = iconComp.resPackage
                                                if ("android" == iconPackage) {
                                                    packageResources = Resources.getSystem()
                                                } else {
                                                    val packageManager = activity1.packageManager
                                                    try {
                                                        val appInfo = packageManager.getApplicationInfo(iconPackage, 8192)
                                                        if (appInfo != null) {
                                                            packageResources = packageManager.getResourcesForApplication(appInfo)
                                                        }
                                                    } catch (e: PackageManager.NameNotFoundException) {
                                                        Log.e("IconCompat", "Unable to find pkg=$iconPackage for icon", e)
                                                        packageResources = null
                                                    }

                                                }

                                                // If the name lookup finds a different id, that id
                                                // is written back into the IconCompat. This keeps
                                                // the icon extra below pointing at the current
                                                // resource.
                                                val identifier = packageResources!!.getIdentifier(resourceName, resourceType, resourcePackage)
                                                if (iconComp.mInt1 != identifier) {
                                                    Log.i("IconCompat", "Id has changed for $iconPackage $indexOfObfuscatedField")
                                                    iconComp.mInt1 = identifier
                                                }
                                            }
                                        }
                                    }
                                }

                                // Bitmap-type icons (types 1 and 5) go in as a Bitmap extra, and
                                // resource-type icons (type 2) go in as a ShortcutIconResource.
                                // Any other type throws.
                                when (iconComp.mType) {
                                    1 -> addIntent.putExtra("android.intent.extra.shortcut.ICON", iconComp.bitmap)
                                    2 -> try {
                                        val context = activity1.createPackageContext(iconComp.resPackage, 0)
                                        addIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(context, iconComp.mInt1))
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        throw IllegalArgumentException("Can't find package " + iconComp.resPackage, e)
                                    }
                                    5 -> {
                                        val icon3 = iconComp.bitmap
                                        addIntent.putExtra("android.intent.extra.shortcut.ICON", icon3)
                                    }
                                    else -> throw IllegalArgumentException("Icon type not supported for intent shortcuts")
                                }
                                // The install request is sent as an ordinary broadcast. Whether
                                // the launcher accepts it is not checked.
                                activity1.sendBroadcast(addIntent)
                            }
                        }
                    }
                } else {
                    // Shown when SheetUtils reports the device cannot pin shortcuts.
                    CommonUtils.showToastResource(activity1, R.string.add_shortcut_not_support)
                }
            }
            else -> {}
        }
        (lock!! as BottomActionDialog).dismiss()
    }

    /**
     * Returns the reader's input surface under the lock, as with the size and format getters.
     */
    override fun getSurface(): Surface = synchronized(lock!!) {
        (source as ImageReader).surface
    }

    fun OooO00o(): Int = synchronized(lock!!) {
        (source as ImageReader).height
    }

    /**
     * Sets enabled to true and detaches the reader's callback, both inside the same critical
     * section as setOnImageAvailableListener.
     */
    override fun clearOnImageAvailableListener() {
        synchronized(lock!!) {
            enabled = true
            (source as ImageReader).setOnImageAvailableListener(null, null)
        }
    }

    /**
     * Wraps the CameraX listener and its executor in an ImageAvailableListener built with this
     * wrapper. The reader invokes it on the main-thread handler, and enabled is set to false while
     * a listener is attached.
     */
    override fun setOnImageAvailableListener(analyzer: OnImageAvailableListener, executor: Executor) {
        synchronized(lock!!) {
            val listener = ImageAvailableListener(this, executor, analyzer)
            enabled = false
            (source as ImageReader).setOnImageAvailableListener(listener, SheetUtils.getMainHandler())
        }
    }

    fun OooO0O0(): Int = synchronized(lock!!) {
        (source as ImageReader).width
    }

    /**
     * Does the same as the latest-image path but calls acquireNextImage, so frames are consumed in
     * order instead of skipping to the newest. The same message-matched RuntimeException yields
     * null.
     */
    fun OooOoo0(): ImageProxy? {
        synchronized(lock!!) {
            val img: Image? = try {
                (source!! as ImageReader).acquireNextImage()
            } catch (e: RuntimeException) {
                if ("ImageReaderContext is not initialized" == e.message) {
                    null
                } else {
                    throw e
                }
            }
            if (img != null) {
                return ImageProxyImpl(img)
            }
        }
        return null
    }

    /**
     * The ImageReaderProxy overrides below all delegate to the locked helper methods above.
     */
    override fun acquireLatestImage(): ImageProxy? = OooO()

    override fun acquireNextImage(): ImageProxy? = OooOoo0()

    override fun getHeight(): Int = OooO00o()

    override fun getWidth(): Int = OooO0O0()

    override fun getImageFormat(): Int = OooOO0O()

    override fun getMaxImages(): Int = OooOoO()

    /**
     * Closes the reader while holding the lock, so a concurrent acquire on this wrapper cannot run
     * partway through the close.
     */
    override fun close() {
        synchronized(lock!!) {
            (source as ImageReader).close()
        }
    }

    fun OooOO0O(): Int = synchronized(lock!!) {
        (source as ImageReader).imageFormat
    }

    /**
     * Only mode 5 adds a request count and a pause flag, reading source as a Set and enabled as
     * the pause state. Every other mode uses Object.toString.
     */
    override fun toString(): String {
        return when (mode) {
            5 -> super.toString() + "{numRequests=" + (source as Set<*>).size + ", isPaused=" + enabled + '}'
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Checks that the candidate is one of the allowed constraints, then applies the encoding
         * and bit-depth test. A candidate outside the set is logged and rejected without the
         * second test.
         */
        @JvmStatic
        fun isCandidateWithinConstraints(
            toResolve: DynamicRange,
            candidate: DynamicRange,
            constraints: HashSet<DynamicRange>
        ): Boolean {
            // If not within constraints, return false.
            if (!constraints.contains(candidate)) {
                MediaFileUtil.logDebug(
                        "DynamicRangeResolver",
                        "Candidate Dynamic range is not within constraints.\n"
                                + "Dynamic range to resolve:\n"
                                + "  $toResolve\n"
                                + "Candidate dynamic range:\n"
                                + "  $candidate"
                )
                return false
            }

            return isCandidateCompatible(toResolve, candidate)
        }

        /**
         * Requires a fully specified candidate, and checkState fails on one that is not. It
         * returns true only when both the encoding and bit-depth rules accept the pair.
         */
        @JvmStatic
        fun isCandidateCompatible(
            toResolve: DynamicRange,
            candidate: DynamicRange
        ): Boolean {
            AppUtils.checkState("Fully specified range is not actually fully specified.",
                    candidate.isFullySpecified)
            val candidateFormat = candidate.encoding

            // If the format does not match, return false.
            val format = toResolve.encoding
            // A requested encoding of 0 accepts any candidate encoding, and 2 accepts all except
            // 1. Any other value needs an exact match. For example, request 2 with candidate 1
            // gives false, while request 3 with candidate 3 passes.
            if ((format == 2 && candidateFormat == 1)
                    || (format != 2
                    && format != 0
                    && format != candidateFormat)) {
                return false
            }

            // If the resolved range does not have unspecified bit depth but does not match the
            // candidate, return false.
            val bitDepth = toResolve.bitDepth
            // A requested bit depth of 0 accepts any depth. Otherwise, for example, a request of
            // 10 rejects a candidate of 8.
            return bitDepth == 0
                    || bitDepth == candidate.bitDepth
        }

        /**
         * Resolves candidate dynamic range to the given dynamic range using the given constraints.
         */
        @JvmStatic
        fun resolveDynamicRange(
            toResolve: DynamicRange,
            candidateDynamicRanges: LinkedHashSet<DynamicRange>,
            constraints: HashSet<DynamicRange>
        ): DynamicRange? {
            // A request with encoding 1 is never resolved here and returns null at once, before
            // any candidate is checked.
            if (toResolve.encoding == 1) {
                return null
            }

            // Return the first candidate that is within constraints.
            for (candidate in candidateDynamicRanges) {
                // Every candidate must be non-null and fully specified, or the check fails before
                // it is compared.
                AppUtils.checkNotNull(candidate,
                        "Fully specified DynamicRange cannot be null.")
                val candidateFormat = candidate.encoding
                AppUtils.checkState(
                        "Fully specified DynamicRange must have fully defined encoding.",
                        candidate.isFullySpecified)

                // Candidates with encoding 1 are skipped. Such a candidate can never be the
                // result, even when it is in the constraints.
                if (candidateFormat == 1) {
                    continue
                }

                // The first acceptable candidate in the set's insertion order wins, so the
                // caller's ordering sets the priority.
                if (isCandidateWithinConstraints(toResolve, candidate, constraints)) {
                    return candidate
                }
            }

            // Returns null when the set is empty or no candidate passes both checks.
            return null
        }
    }

}
