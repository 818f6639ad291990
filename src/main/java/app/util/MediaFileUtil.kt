/*
 * Collects static helpers for camera focus and flash settings, file and storage paths, media-store
 * notification, logging and tracing, window setup, amount parsing and drawing a bookkeeping bar
 * chart. They live in a companion object marked JvmStatic, so Java callers use them as static
 * methods. The path helpers build on each other: getPathFromUri resolves URIs through
 * getStorageDirectories and getPublicImagePath, notifyMediaScanner builds on getPathFromUri, and
 * write checks flow from canAccessFile and isWritableFile into hasWriteAccess and
 * getDataDirectory. Every log helper passes its tag through truncateTag and then isLoggable, which
 * reads the mutable logLevel field. Below Android 10, isTraceEnabled caches reflection results in
 * companion fields on its first call.
 */
package app.util

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.hardware.Camera
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Trace
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.Toast
import app.callback.CallbackResult
import android.graphics.Rect as CropRect
import android.util.Size as IntSize
import app.task2.Dispatcher
import okhttp3.MediaType.Companion.toMediaType
import com.anggrayudi.storage.extension.trimFileSeparator
import androidx.core.content.ContextCompat
import app.trace.TraceSupport
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetPalette
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetSnapshot
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.DrawSpec
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.EntryType
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBackgroundManager
import com.anggrayudi.storage.file.FileNameUtils
import okhttp3.MediaType
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

abstract class MediaFileUtil {
    /**
     * The companion keeps no state besides logLevel, traceTagApp and isTagEnabledMethod, which
     * every caller shares.
     */
    companion object {
        /**
         * Converts a view-space rectangle into one Camera.Area of weight 1000 and sets it as both
         * the focus and the metering area. imageWidth and imageHeight must be nonzero because they
         * divide integers. Example with rotation 0, an image of 1000x800 and a rect of
         * (250,200,750,600): the area becomes (-500,-500,500,500).
         */
        @kotlin.jvm.JvmStatic
        fun setFocusAndMeteringArea(parameters: Camera.Parameters, rect: CropRect, imageWidth: Int, imageHeight: Int, rotation: Int) {
            val list = ArrayList<Camera.Area>(1)

            // Transform UI (view-relative) coordinates to camera area coordinates using a matrix.
            val matrix = Matrix()
            // Only two opposite corners are mapped. After a 90 or 270 degree rotation they can
            // come back in the other order, which the swaps below repair.
            val points = floatArrayOf(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())

            // Rotate in opposite direction around the center of the image.
            matrix.postRotate((-rotation).toFloat(), (imageWidth / 2.0f), (imageHeight / 2.0f))
            matrix.mapPoints(points)
            var left = (points[0]).toInt()
            var top = (points[1]).toInt()
            var right = (points[2]).toInt()
            var bottom = (points[3]).toInt()

            // Reverse things as needed, since top can be greater than bottom sometimes.
            if (left > right) {
                val swap = right
                right = left
                left = swap
            }
            if (top > bottom) {
                val swap = bottom
                bottom = top
                top = swap
            }

            // Clamp to camera area coordinate boundaries, [0, ImageWidth/Height].
            var area = CropRect(left, top, right, bottom)
            // Clamping only moves the edges that lie outside the image. For example, a left edge
            // of -40 becomes 0 and the other edges stay as they are.
            val isOutsideBounds = (left < 0 || top < 0 || right > imageWidth || bottom > imageHeight)
            if (isOutsideBounds) {
                area = CropRect(
                    (Math.max(left, 0)),
                    (Math.max(top, 0)),
                    (Math.min(right, imageWidth)),
                    (Math.min(bottom, imageHeight))
                )
            }

            // Transform camera coordinates to camera area coordinates in the range [-1000, 1000].
            list.add(
                Camera.Area(
                    Rect(
                        (area.left * 2000 / imageWidth) - 1000,
                        (area.top * 2000 / imageHeight) - 1000,
                        (area.right * 2000 / imageWidth) - 1000,
                        (area.bottom * 2000 / imageHeight) - 1000
                    ), 1000
                )
            )

            // Each list is assigned only when the camera reports at least one area of that kind,
            // so cameras without focus or metering areas keep their settings.
            if (parameters.maxNumFocusAreas > 0) parameters.focusAreas = list
            if (parameters.maxNumMeteringAreas > 0) parameters.meteringAreas = list
        }

        /**
         * Shows a fixed short toast on the dialog's context, then posts a Dispatcher built from 17
         * and the dialog to run 100 ms later on mainHandler. Returns silently when the handler or
         * the context is null.
         */
        @kotlin.jvm.JvmStatic
        fun showToastAndDismissLater(dialog: Dialog, mainHandler: Handler?) {
            if (dialog.context == null || mainHandler == null) return

            Toast.makeText(dialog.context, "网页加载异常，请自行下载并安装QQ后，再重新登录。", Toast.LENGTH_SHORT).show()
            mainHandler.postDelayed(
                Dispatcher(
                    17,
                    dialog
                ), 100
            )
        }

        // fullscreen mode of Window
        @kotlin.jvm.JvmStatic
        fun setFullscreenWindow(window: Window?) {
            // A null window is ignored. The fullscreen flag hides the status bar, and the layout
            // flags let content extend under the system bars with stable insets.
            if (window != null) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                val flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.getDecorView().setSystemUiVisibility(flags)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // android 9 刘海屏全屏适配
                if (Build.VERSION.SDK_INT >= 28) {
                    // The changed attributes are written back with setAttributes so the window
                    // applies them.
                    val lp: WindowManager.LayoutParams = window.getAttributes()
                    androidx.emoji2.text.Api28Helper.layoutInShortEdgesCutout(lp)
                    window.setAttributes(lp)
                }
            }
        }

        /**
         * Returns the amount in cents, or null for text the pattern rejects or a value too large
         * for a Long.
         */
        @kotlin.jvm.JvmStatic
        fun parseAmountToCents(text: String): Long? {
            // remove a leading currency sign
            val normalized = text.trim().removePrefix("¥").removePrefix("￥").trim()
            // Accepts either plain digits or a head of 1 to 3 digits followed by comma groups of
            // three, plus up to two decimals. Signs, inner spaces and a third decimal are
            // rejected, as in 12.345 or 1,23.
            val amountRegex = ("(?:[0-9]+|[0-9]{1,3}(?:,[0-9]{3})+)(?:\\.[0-9]{1,2})?").toRegex()
            if (!amountRegex.matches(normalized)) return null
            // longValueExact throws when the cent value exceeds a Long, and runCatching turns that
            // into null. Example: 1,234.5 becomes 1234.5, then 123450 cents.
            return runCatching {
                BigDecimal(normalized.replace(",", "")).movePointRight(2).longValueExact()
            }.getOrNull()
        }

        /**
         * Returns filename unchanged when no entry of that name exists in the folder. Otherwise it
         * appends one more than the highest number found in existing names of the form base (n).
         * Example: if the base is photo and photo (2) with the same extension exists, the result
         * is photo (3) plus the extension.
         */
        @kotlin.jvm.JvmStatic
        fun uniqueFileName(file: File, filename: String): String {
            val newFile: File = resolveFile(file, filename)
            if (newFile.exists()) {
                val baseName = CommonUtils2.hasExtension(filename).let {
                    if (it) filename.substringBeforeLast('.', filename) else filename
                }
                val ext = CommonUtils2.getExtension(filename)

                val paddedBaseName = "$baseName ("
                // file.list returns null for a non-directory or an unreadable folder. That is
                // treated as no matches, so the number becomes 1.
                val matchingFiles = (file.list() ?: emptyArray()).filter { name ->
                    (name.startsWith(paddedBaseName))
                            && (FileNameUtils.NUMBERED_WITH_EXTENSION.matches(name) || FileNameUtils.NUMBERED_WITHOUT_EXTENSION.matches(name))
                }
                val latestNumber = matchingFiles.maxOfOrNull {
                    // The number is read between the first '(' and the next ')'. Text that is not
                    // an integer counts as 0.
                    val numString = it.substringAfter('(', "").substringBefore(')', "")
                    numString.toIntOrNull() ?: 0
                } ?: 0

                // trimEnd removes trailing dots, so an empty extension leaves no dot at the end.
                return (baseName + " (" + (latestNumber + 1) + ")." + ext).trimEnd('.')
            }
            return filename
        }

        /**
         * Requires a readable file, and also a pass from isWritableFile when isWritable is set.
         * When excludeDownloadsDir is false, hasWriteAccess must hold too; when it is true, that
         * check is skipped.
         */
        @kotlin.jvm.JvmStatic
        fun canAccessFile(file: File, context: Context, isWritable: Boolean, excludeDownloadsDir: Boolean): Boolean =
            file.canRead() && ((isWritable && isWritableFile(
                context,
                file
            )) || !isWritable) && (excludeDownloadsDir || hasWriteAccess(
                context,
                file
            ))

        /**
         * Trace.beginSection throws for names longer than 127 characters, so the label is cut
         * first. Each call needs a matching Trace.endSection on the same thread.
         */
        @kotlin.jvm.JvmStatic
        fun beginTraceSection(label: String) {
            val finalLabel = if (label.length > MAX_SECTION_NAME_LENGTH)
                label.substring(0, MAX_SECTION_NAME_LENGTH) else label
            Trace.beginSection(finalLabel)
        }

        /**
         * Utility to get public image path from given full path.
         *
         * @param storageDirs Public storage directories on SDCard and Phone.
         * @param file        File object to check and return file's public path.
         * @return File's public path or null otherwise.
         */
        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        fun getPublicImagePath(storageDirs: List<File>, file: File): String? {
            // Relative paths are rejected before canonicalFile runs. canonicalFile resolves
            // symlinks and dot segments and may throw IOException.
            if (!file.isAbsolute) return null
            val canonicalFile = file.canonicalFile
            // Only the jpg, jpeg and png extensions pass, compared case-insensitively.
            if (!canonicalFile.extension.equals("jpg", true) &&
                !canonicalFile.extension.equals("jpeg", true) &&
                !canonicalFile.extension.equals("png", true)
            ) return null
            val canonicalStorageDirs = storageDirs.map { it.canonicalFile }
            // The root must be followed by a separator, so /storage/emulated/0 does not match
            // /storage/emulated/01/x. Trailing slashes are trimmed first, so a root given with one
            // still matches.
            val rootDir = canonicalStorageDirs.find { rootDir ->
                canonicalFile.path.startsWith(rootDir.path.trimEnd('/') + "/")
            } ?: return null
            val pathFromRoot = canonicalFile.path.removePrefix(rootDir.path.trimEnd('/') + "/")
            // Example: /storage/emulated/0/DCIM/a.png returns its path.
            // /storage/emulated/0/Android/data/x/a.png returns null, because app-specific data and
            // obb folders are excluded.
            val isPublicFile =
                !pathFromRoot.startsWith("Android/data/") && !pathFromRoot.startsWith("Android/obb/")
            return if (isPublicFile) canonicalFile.path else null
        }

        @kotlin.jvm.JvmStatic
        fun resolveFile(file: File, path: String): File {
            return File(file, path)
        }

        /**
         * Copies until read returns -1 and returns the byte count. Neither stream is closed or
         * flushed here, so the caller owns both. A read of 0 bytes simply loops again.
         */
        @kotlin.jvm.JvmStatic
        fun copyStream(input: InputStream, output: OutputStream): Long {
            var bytesCopied: Long = 0
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var bytes = input.read(buffer)
            while (bytes >= 0) {
                output.write(buffer, 0, bytes)
                bytesCopied += bytes
                bytes = input.read(buffer)
            }
            return bytesCopied
        }

        /**
         * The tag is truncated before both the level check and the log call, so both use the same
         * tag. The other log helpers follow the same pattern at their own levels.
         */
        @kotlin.jvm.JvmStatic
        fun logDebug(tag: String, message: String) {
            val finalTag = truncateTag(tag)
            if (isLoggable(Log.DEBUG, finalTag)) {
                Log.d(finalTag, message)
            }
        }

        @kotlin.jvm.JvmStatic
        fun logError(tag: String, message: String) {
            val finalTag = truncateTag(tag)
            if (isLoggable(Log.ERROR, finalTag)) {
                Log.e(finalTag, message)
            }
        }

        /**
         * OkHttp's toMediaType throws IllegalArgumentException for a malformed value, such as one
         * without a slash.
         */
        @kotlin.jvm.JvmStatic
        fun parseMediaType(contentType: String): MediaType {
            return contentType.toMediaType()
        }

        @kotlin.jvm.JvmStatic
        fun logErrorWithThrowable(tag: String, message: String, t: Throwable) {
            val finalTag = truncateTag(tag)
            if (isLoggable(Log.ERROR, finalTag)) {
                Log.e(finalTag, message, t)
            }
        }

        /**
         * From Android 8.0, a BitmapDrawable icon returns its own bitmap. An adaptive icon is
         * flattened, background under foreground, into a new ARGB bitmap at the layer's intrinsic
         * size, and other drawable types give null. Only NameNotFoundException is caught there, so
         * errors from bitmap creation propagate. Before 8.0 the icon is cast to BitmapDrawable,
         * and any failure, including a failed cast, gives null.
         */
        @kotlin.jvm.JvmStatic
        fun getAppIconBitmap(pm: PackageManager, packageName: String): Bitmap? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    val drawable: Drawable = pm.getApplicationIcon(packageName)
                    if (drawable is BitmapDrawable) {
                        return drawable.bitmap
                    }
                    if (drawable is AdaptiveIconDrawable) {
                        val backgroundDr = drawable.background
                        val foregroundDr = drawable.foreground
                        val drr = arrayOf(backgroundDr, foregroundDr)
                        val layerDrawable = LayerDrawable(drr)
                        val width = layerDrawable.intrinsicWidth
                        val height = layerDrawable.intrinsicHeight
                        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        // Bounds must be set before draw; otherwise the drawable has empty bounds
                        // and paints nothing.
                        layerDrawable.setBounds(0, 0, canvas.width, canvas.height)
                        layerDrawable.draw(canvas)
                        return bitmap
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            } else {
                try {
                    val drawable = pm.getApplicationIcon(packageName) as BitmapDrawable
                    return drawable.bitmap
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return null
        }

        /**
         * Strips the first known root prefix, checking primary shared storage, then the app data
         * directory, then /storage/ plus the volume name. Example: /storage/emulated/0/DCIM/x.jpg
         * gives DCIM/x.jpg when primary storage is /storage/emulated/0.
         */
        @kotlin.jvm.JvmStatic
        fun getRelativeStoragePath(context: Context, file: File): String {
            val mainSharedStorage = Environment.getExternalStorageDirectory().absolutePath
            if (file.path.startsWith(mainSharedStorage)) {
                return file.path.substringAfter(mainSharedStorage, "").trimFileSeparator()
            }
            val appPrivateStorage = getDataDirectory(context).path
            if (file.path.startsWith(appPrivateStorage)) {
                return file.path.substringAfter(appPrivateStorage, "").trimFileSeparator()
            }
            val volumeName = getVolumeName(context, file)
            val storage = "/storage/$volumeName"

            // When the path lacks that prefix, substringAfter returns an empty string.
            return file.path.substringAfter(storage, "").trimFileSeparator()
        }

        /**
         * Maps a rect from a centred visible area of size dst inside src into full image pixels.
         * The rect is shifted by half the size difference, scaled by image over src, rounded and
         * clamped to the image. Example: with src 1200x900, dst 1000x900 and an image of
         * 2400x1800, the offset is 100,0 and the ratio is 2, so left 50 maps to 300.
         */
        @kotlin.jvm.JvmStatic
        fun mapRectToScaled(
            imageWidth: Int,
            imageHeight: Int,
            imageRect: CropRect,
            src: IntSize,
            dst: IntSize
        ): CropRect {
            val bitmapWidth = src.width
            val bitmapHeight = src.height
            val visibleImageWidth = dst.width
            val visibleImageHeight = dst.height

            // This is integer division, so an odd difference drops the half pixel, and a dst
            // larger than src gives a negative offset.
            val intOffsetX = (bitmapWidth - visibleImageWidth) / 2
            val intOffsetY = (bitmapHeight - visibleImageHeight) / 2

            // apply the intOffset and scale the rect to the image size
            val ratioX = imageWidth.toFloat() / bitmapWidth
            val ratioY = imageHeight.toFloat() / bitmapHeight

            return CropRect(
                max(Math.round((imageRect.left + intOffsetX) * ratioX), 0),
                max(Math.round((imageRect.top + intOffsetY) * ratioY), 0),
                min(Math.round((imageRect.right + intOffsetX) * ratioX), imageWidth),
                min(Math.round((imageRect.bottom + intOffsetY) * ratioY), imageHeight)
            )
        }

        /**
         * dataDir exists from Android 7.0. Earlier, the parent of filesDir is used, and !! throws
         * if it has none.
         */
        @kotlin.jvm.JvmStatic
        fun getDataDirectory(context: Context): File {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                return context.dataDir
            }
            return context.filesDir.parentFile!!
        }

        /**
         * Uses the same tag truncation and level rule as logDebug, so it answers whether logDebug
         * would print.
         */
        @kotlin.jvm.JvmStatic
        fun isDebugEnabled(tag: String): Boolean {
            return isLoggable(Log.DEBUG, truncateTag(tag))
        }

        /**
         * Checks run in order: primary storage, app data, /storage/sdcard, then a removable volume
         * path. For a path that REMOVABLE_VOLUME_PATH matches, the segment after /storage/ is
         * returned, such as ABCD-1234 for /storage/ABCD-1234/Music. Anything else returns an empty
         * string.
         */
        @kotlin.jvm.JvmStatic
        fun getVolumeName(context: Context, file: File): String {
            val mainSharedStorage = Environment.getExternalStorageDirectory().absolutePath
            if (file.path.startsWith(mainSharedStorage)) {
                return "primary"
            }
            val appPrivateStorage = getDataDirectory(context).path
            if (file.path.startsWith(appPrivateStorage)) {
                return "data"
            }
            val sdCardStorage = "/storage/sdcard"
            if (file.path.startsWith(sdCardStorage)) {
                return "sdcard"
            }
            val physicalSdCardStorage = "/storage/"

            if (FileNameUtils.REMOVABLE_VOLUME_PATH.matches(file.path)) {
                val uuid = file.path.substringAfter(physicalSdCardStorage, "")
                // With the whole string as the default, substringBefore returns the full id when
                // no slash follows.
                return uuid.substringBefore('/', uuid)
            }
            return ""
        }

        /**
         * On Android 11 and later, all-files access granted for the file's volume is enough. Below
         * Android 10, paths under primary shared storage need both storage permissions. Otherwise
         * only paths under the app's own data, obb or external app folders pass, by plain prefix
         * match. Android 10 itself reaches only the app folder check.
         */
        @kotlin.jvm.JvmStatic
        fun hasWriteAccess(context: Context, file: File): Boolean {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && Environment.isExternalStorageManager(file)) return true
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val mainSharedStorage = Environment.getExternalStorageDirectory().absolutePath
                if (file.path.startsWith(mainSharedStorage)
                    && ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    return true
                }
            }
            // app-specific storage
            val appSpecificStorageDirs = buildSet<File> {
                add(getDataDirectory(context))
                // Entries can be null for unavailable volumes, hence filterNotNull here and
                // mapNotNull below.
                addAll(context.obbDirs.filterNotNull())
                addAll(
                    context.getExternalFilesDirs(null).mapNotNull { it?.parentFile }
                )
            }

            if (appSpecificStorageDirs.isNotEmpty()) {
                return appSpecificStorageDirs.any { canonicalPath ->
                    file.path.startsWith(
                        canonicalPath.path
                    )
                }
            }
            return false
        }

        /**
         * On Android 10 and later the answer comes from TraceSupport. Earlier, the hidden
         * Trace.isTagEnabled is called by reflection with TRACE_TAG_APP.
         */
        @kotlin.jvm.JvmStatic
        fun isTraceEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return TraceSupport.isEnabled()
            }
            try {
                // The field and method are looked up once and cached in the companion. traceTagApp
                // is set before isTagEnabledMethod, so a non-null method always has its tag ready.
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod(
                        "isTagEnabled",
                        Long::class.javaPrimitiveType
                    )
                }
                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // An exception thrown inside isTagEnabled is rethrown unwrapped if it is a
                // RuntimeException, or wrapped once otherwise. Lookup failures are logged and give
                // false.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    } else {
                        throw RuntimeException(cause)
                    }
                }
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
            }
            return false
        }

        /**
         * Returns true without asking Log when logLevel is at or below the level. With the default
         * logLevel of 3, equal to Log.DEBUG, debug, warn and error messages always pass, while
         * verbose still consults Log.isLoggable.
         */
        @kotlin.jvm.JvmStatic
        fun isLoggable(level: Int, tag: String): Boolean {
            // Explicitly query the current local-log-level first before checking isLoggable().
            return logLevel <= level || Log.isLoggable(tag, level)
        }

        /**
         * Android rejects trace section names longer than this.
         */
        private const val MAX_SECTION_NAME_LENGTH = 127

        /**
         * This threshold is shared by all log helpers; lowering it lets more levels bypass
         * Log.isLoggable.
         */
        @kotlin.jvm.JvmField
        var logLevel: Int = 3

        /**
         * Holds the TRACE_TAG_APP value, filled on the first reflective call of isTraceEnabled
         * before Android 10.
         */
        @kotlin.jvm.JvmField
        var traceTagApp: Long = 0L

        /**
         * This is the cached reflective handle. Null means no lookup has succeeded yet, so the
         * next call retries it.
         */
        @kotlin.jvm.JvmField
        var isTagEnabledMethod: Method? = null

        /**
         * Other views count as visible only when VISIBLE, so INVISIBLE and GONE both give false.
         * Parents are not checked.
         */
        @kotlin.jvm.JvmStatic
        fun isVisible(view: View): Boolean {
            if (view is Button) {
                // a button only counts as visible when it shows some text
                return if (view.visibility == View.VISIBLE) {
                    val text = view.text
                    !text.trim().isBlank()
                } else false
            }
            return view.visibility == View.VISIBLE
        }

        /**
         * Reads the direction from the parent's current resources configuration, not from the
         * view's resolved layout direction.
         */
        @kotlin.jvm.JvmStatic
        fun isRtl(parent: ViewGroup): Boolean {
            val config: Configuration = parent.resources.configuration
            return config.layoutDirection == View.LAYOUT_DIRECTION_RTL
        }

        /**
         * A regular file needs only canWrite; a directory must also pass hasWriteAccess.
         */
        @kotlin.jvm.JvmStatic
        fun isWritableFile(context: Context, file: File): Boolean {
            return file.canWrite() && (file.isFile || hasWriteAccess(context, file))
        }

        /**
         * Turns a file URI, an external storage document URI or a raw downloads document URI into
         * a public image path through getPublicImagePath. Any other URI gives null.
         */
        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        fun getPathFromUri(context: Context, uri: Uri): String? {
            if (uri.scheme == "file") return uri.path?.run {
                getPublicImagePath(getStorageDirectories(context), File(this))
            } else if (uri.scheme == "content") {
                val isExternalStorageDoc =
                    uri.authority == "com.android.externalstorage.documents"
                if (isExternalStorageDoc) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val colon = docId.indexOf(':')

                    // the document id has the form volume:path
                    if (colon > 0) {
                        // Example: primary:DCIM/a.jpg splits into the volume primary and the path
                        // DCIM/a.jpg. An id without a colon, or starting with one, falls through
                        // to null.
                        val volume = docId.substring(0, colon)
                        val path = docId.substring(colon + 1)
                        if (path.isEmpty()) return null
                        val pathParts = path.split('/')
                        // Empty, . and .. segments are refused, and so are backslashes and control
                        // characters, so the path cannot climb out of rootDir or alias another
                        // place.
                        val invalidPathParts = pathParts
                            .any { it.isEmpty() || it == "." || it == ".." }
                        if (invalidPathParts) return null
                        val doesNotContainInvalidChars = path.none { it == '\\' || it < ' ' }
                        if (!doesNotContainInvalidChars) return null
                        // home maps to the public Documents folder. Other volumes match a storage
                        // directory name before Android 11, and a StorageVolume uuid from Android
                        // 11 on.
                        val rootDir = when {
                            volume.equals(
                                "primary",
                                ignoreCase = true
                            ) -> Environment.getExternalStorageDirectory()

                            volume.equals(
                                "home",
                                ignoreCase = true
                            ) -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)

                            Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> getStorageDirectories(
                                context
                            ).find { it.name.equals(volume, ignoreCase = true) }

                            else -> (context.getSystemService(StorageManager::class.java)
                                ?.storageVolumes
                                ?.find { it.uuid.equals(volume, ignoreCase = true) })
                                ?.directory
                        } ?: return null
                        val file = File(rootDir, path)
                        return getPublicImagePath(FileListHelper.listOfRoot(rootDir), file)
                    }
                } else if (uri.authority == "com.android.providers.downloads.documents") {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // Only ids with the raw: prefix carry a real file path; other download ids
                    // give null.
                    if (docId.startsWith("raw:")) {
                        val file = File(docId.removePrefix("raw:"))
                        return getPublicImagePath(getStorageDirectories(context), file)
                    }
                }
            }
            return null
        }

        /**
         * Before Android 8.0, Log.isLoggable throws for tags over 23 characters, so tags are cut
         * to 23 there and kept whole on later versions.
         */
        @kotlin.jvm.JvmStatic
        fun truncateTag(tag: String): String {
            return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && tag.length > 23)
                tag.substring(0, 23) else tag
        }

        /**
         * Reads the stream to its end; available() only sizes the starting buffer. The stream is
         * not closed.
         */
        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        fun readBytes(input: InputStream): ByteArray {
            val buffer = ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, input.available()))
            copyStream(input, buffer)
            return buffer.toByteArray()
        }

        /**
         * Creates a folder path under a writable base directory and returns its deepest directory,
         * or null. resolveOnConflict applies only to the first segment; later segments are created
         * with mkdirs and reuse existing folders. Example: if the cleaned name is a/b/c, mode 3 is
         * used and a already exists, the result is a (1)/b/c.
         */
        @kotlin.jvm.JvmStatic
        fun getOrCreateDocumentFile(
            targetBaseFolder: File,
            context: Context,
            documentFile: String,
            resolveOnConflict: Int
        ): File? {
            if (!targetBaseFolder.isDirectory || !isWritableFile(context, targetBaseFolder)) {
                return null
            }

            val filenameSegments = FileNameUtils.pathSegments(FileNameUtils.removeForbiddenChars(documentFile))
            // A name that cleans down to no segments gives null.
            if (filenameSegments.isEmpty()) return null
            val pathsToBeCreated = filenameSegments.toMutableList()

            // 2: replace the existing entry, 3: pick a unique name, 4: give up when it already exists
            var name = pathsToBeCreated.removeAt(0)
            var file = resolveFile(
                targetBaseFolder,
                if (resolveOnConflict == 3) uniqueFileName(
                    targetBaseFolder,
                    name
                ) else name
            )
            // Mode 2 deletes an existing folder with its contents, or an existing file, before the
            // mkdir below recreates it as a folder.
            if (resolveOnConflict == 2) {
                if (file.isDirectory) {
                    file.deleteRecursively()
                    file.mkdir()
                    file.isDirectory && file.list().isNullOrEmpty()
                } else {
                    file.delete() || !file.exists()
                }
            } else if (resolveOnConflict == 4 && file.exists()) return null

            // mkdir returns false without error when the folder already exists, so for other modes
            // an existing folder is reused.
            file.mkdir()

            if (pathsToBeCreated.isNotEmpty()) {
                file = resolveFile(file, pathsToBeCreated.joinToString("/"))
                file.mkdirs()
            }
            // If a regular file blocks any segment, creation fails and null is returned.
            return if (file.isDirectory) file else null
        }

        /**
         * Returns true for an empty list, and each duplicate URI is handled once. URIs that
         * resolve to a public image path are gathered and scanned together. The rest are notified
         * through the content resolver when they are, or can be converted to, media URIs.
         */
        @kotlin.jvm.JvmStatic
        fun notifyMediaScanner(context: Application, uris: java.util.ArrayList<Uri>): Boolean {
            if (uris.isEmpty()) return true
            var isSuccess = true
            val networkUris = mutableSetOf<String>()
            for (uri in uris.distinct()) {
                try {
                    val path = getPathFromUri(context, uri)
                    if (path != null) {
                        networkUris.add(path)
                    } else {
                        // A content URI with the authority media is used as it is. From Android
                        // 10, document URIs of the three listed providers are converted with
                        // MediaStore.getMediaUri; everything else counts as a failure.
                        val mediaUri = if (uri.scheme != "content" || uri.authority != "media") {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && uri.scheme == "content") {
                                val contentAuthorities = setOf(
                                    "com.android.externalstorage.documents",
                                    "com.android.providers.downloads.documents",
                                    "com.android.providers.media.documents"
                                )
                                if (uri.authority in contentAuthorities)
                                    MediaStore.getMediaUri(context, uri) else null
                            } else null
                        } else uri
                        if (mediaUri != null && mediaUri.authority == "media") {
                            context.contentResolver.notifyChange(mediaUri, null, false)
                        } else {
                            isSuccess = false
                            continue
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, including IOException from getPathFromUri, marks the result
                    // as failed, but the loop goes on with the next URI.
                    isSuccess = false
                }
            }
            if (networkUris.isNotEmpty()) {
                try {
                    // scanFile runs asynchronously with no callback, so true only means the scan
                    // was requested. It uses WoodApplication.context rather than the context
                    // argument.
                    MediaScannerConnection.scanFile(
                        WoodApplication.context,
                        networkUris.toTypedArray(),
                        null,
                        null
                    )
                } catch (e: Exception) {
                    isSuccess = false
                }
            }
            return isSuccess
        }

        /**
         * Renders the bar chart of the bookkeeping widget into a bitmap.
         */
        @kotlin.jvm.JvmStatic
        fun drawBarChart(
            snapshot: BookkeepingWidgetSnapshot,
            wBase: Int,
            hBase: Int,
            density: Float,
            scaledDensity: Float,
            palette: BookkeepingWidgetPalette
        ): Bitmap {
            // Non-positive sizes become 1, so createBitmap never gets zero.
            val width = wBase.coerceAtLeast(1)
            val height = hBase.coerceAtLeast(1)
            // The ARGB bitmap is kept at about 420,000 bytes; larger sizes are scaled down
            // together with the densities.
            val byteCap = 420_000L
            val byteCount = width.toLong() * height * 4
            val spec = if (byteCount <= byteCap)
                DrawSpec(density, scaledDensity, width, height)
            else {
                // Scaling both sides by k, the square root of cap over bytes, scales the byte
                // count by cap over bytes. Example: 500x400 is 800,000 bytes, k is about 0.725,
                // and the result is 362x289, about 418,000 bytes. The densities shrink by the same
                // k, so strokes and radii keep their proportion.
                val k = sqrt(byteCap.toDouble() / byteCount).toFloat()
                DrawSpec(
                    density * k,
                    scaledDensity * k,
                    (width * k).toInt().coerceAtLeast(1),
                    (height * k).toInt().coerceAtLeast(1),
                )
            }
            val bmpW = spec.width
            val bmpH = spec.height
            val finalBitmap = Bitmap.createBitmap(
                bmpW,
                bmpH,
                Bitmap.Config.ARGB_8888,
            )
            // DENSITY_NONE stops the bitmap from being rescaled for screen density when drawn.
            finalBitmap.density = Bitmap.DENSITY_NONE
            // Below 8 pixels on either side, a blank bitmap is returned.
            if (bmpW < 8 || bmpH < 8) return finalBitmap

            val canvas = Canvas(finalBitmap)
            // Density is floored at 0.5, so widths and heights derived from it never collapse.
            val d = spec.density.coerceAtLeast(0.5f)
            val layout = WidgetBackgroundManager.layoutFor(d, 2f, 2f, bmpW, bmpH)
            val padH = layout.bounds
            val barPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
                style = Paint.Style.FILL
            }
            val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = palette.baseline
                strokeWidth = d.coerceAtLeast(1f)
            }
            val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = palette.muted
                strokeWidth = d * 1.6f
                strokeCap = Paint.Cap.ROUND
            }
            val bottom = padH.bottom
            // The baseline is drawn before the empty check, so a chart with no recorded days still
            // shows the axis.
            canvas.drawLine(padH.left, bottom, padH.right, bottom, axisPaint)

            if (snapshot.recordedDayCount() <= 0) return finalBitmap
            val days = snapshot.days

            // The floor of 1 keeps the ratio below from dividing by zero.
            val maxAmount = days.maxOf { it.amountCent }.coerceAtLeast(1L)
            // Bar width is about half a slot, kept between 2 and 26 layout units.
            val barWidth = (layout.segmentSize * 0.52f).coerceIn(layout.offset * 2f, layout.offset * 26f)
            val halfWidth = barWidth / 2f
            // The radius is 3.5 layout units, at most half the bar width and at least 1 pixel.
            val radius = (3.5f * d).coerceAtMost(halfWidth).coerceAtLeast(1f)

            // The largest day is highlighted only when it reaches 20000 and at least
            // three times the runner-up.
            val ranked = days.filter { it.amountCent > 0L }.sortedByDescending { it.amountCent }
            var peakDay = ranked.firstOrNull()
            if (peakDay != null) {
                val runnerUp = ranked.getOrNull(1)?.amountCent ?: 0L
                // Example: 30,000 over a runner-up of 9,000 is highlighted. 30,000 over 12,000 is
                // not, since 36,000 would be needed. A lone positive day of 25,000 is highlighted
                // because runnerUp is 0.
                if (peakDay.amountCent < 20_000L || runnerUp != 0L && peakDay.amountCent < runnerUp * 3L) {
                    peakDay = null
                }
            }
            // The peak is matched by startMillis, so any day with the same start also gets the
            // large colour.
            val peakStart: Long? = peakDay?.startMillis

            days.forEachIndexed { index, day ->
                val cx = layout.centerOf(index)
                if (day.state == EntryType.NO_RECORD) {
                    // no record: a short dash just above the baseline
                    val y = bottom - 1.2f * d
                    val dashHalf = 2.5f * d
                    canvas.drawLine(cx - dashHalf, y, cx + dashHalf, y, emptyPaint)
                } else {
                    val ratio = day.amountCent.toFloat() / maxAmount
                    // Example: with a height of 100, an amount of 500 out of a maximum of 30,000
                    // gives 1.67, which is raised to the 2.5-unit minimum so small days stay
                    // visible.
                    val barHeight = (padH.height * ratio)
                        .coerceAtLeast(2.5f * d)
                        .coerceAtMost(padH.height)
                    val item = RectF(cx - halfWidth, bottom - barHeight, cx + halfWidth, bottom)
                    // Today's colour wins over the peak colour when both apply.
                    barPaint.color = when {
                        day.isToday -> palette.barToday
                        peakStart != null && day.startMillis == peakStart -> palette.barLarge
                        else -> palette.bar
                    }
                    canvas.drawRoundRect(item, radius, radius, barPaint)
                }
            }
            return finalBitmap
        }

        /**
         * Leaves the parameters untouched when the mode is already set or is not listed.
         * supportedFlashModes is null on cameras without a flash.
         */
        @kotlin.jvm.JvmStatic
        fun setFlashModeIfSupported(parameters: Camera.Parameters, mode: String) {
            if (mode != parameters.flashMode) {
                val flashModes = parameters.supportedFlashModes
                if (flashModes != null && flashModes.contains(mode)) {
                    parameters.flashMode = mode
                }
            }
        }

        /**
         * With no supported focus modes nothing changes. If mode 2 is requested but continuous
         * picture is unsupported, it falls through to auto focus.
         */
        @kotlin.jvm.JvmStatic
        fun setFocusModeFor(cameraParams: Camera.Parameters, mode: Int) {
            val supportedFocusModes = cameraParams.supportedFocusModes
            if (supportedFocusModes == null || supportedFocusModes.isEmpty()) return
            // mode 2 prefers continuous-picture focus; otherwise auto focus is used
            if (mode == 2) {
                if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE == cameraParams.focusMode) return
                if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    cameraParams.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                    return
                }
            }
            if (Camera.Parameters.FOCUS_MODE_AUTO == cameraParams.focusMode) return
            if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) cameraParams.focusMode =
                Camera.Parameters.FOCUS_MODE_AUTO
        }

        /**
         * Primary shared storage comes first. From Android 11, the mounted StorageVolume
         * directories are added; earlier, each volume root is derived from the app's external
         * files dirs. Duplicates by absolute path are removed, keeping the first, so primary
         * storage is not listed twice.
         */
        @kotlin.jvm.JvmStatic
        fun getStorageDirectories(context: Context): java.util.ArrayList<File> {
            val mainSharedStorage = Environment.getExternalStorageDirectory()

            val storageDirs = mutableListOf(mainSharedStorage)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val sdcard = context.getSystemService(StorageManager::class.java)?.storageVolumes
                    ?.mapNotNull { it.directory }
                storageDirs.addAll(sdcard ?: emptyList())
            } else {
                val appFilesSuffix = "/Android/data/${context.packageName}/files"
                // Example: /storage/ABCD-1234/Android/data/<package>/files becomes
                // /storage/ABCD-1234. Paths without that suffix are dropped.
                val publicRootDir = context.getExternalFilesDirs(null).filterNotNull()
                    .map { it.path }.filter { path ->
                        path.endsWith(appFilesSuffix)
                    }.map { path ->
                        // Remove app private path suffix from given path
                        File(path.removeSuffix(appFilesSuffix))
                    }
                storageDirs.addAll(publicRootDir)
            }
            val seen = mutableSetOf<String>()
            return storageDirs.filterTo(java.util.ArrayList<File>()) { seen.add(it.absolutePath) }
        }

        @kotlin.jvm.JvmStatic
        fun logWarnWithThrowable(tag: String, message: String, t: Throwable) {
            val finalTag = truncateTag(tag)
            if (isLoggable(Log.WARN, finalTag)) {
                Log.w(finalTag, message, t)
            }
        }

        @kotlin.jvm.JvmStatic
        fun logWarn(tag: String, message: String) {
            val finalTag = truncateTag(tag)
            if (isLoggable(Log.WARN, finalTag)) {
                Log.w(finalTag, message)
            }
        }
    }

    /**
     * These instance members are left for subclasses; none of the companion helpers above call
     * them.
     */
    abstract fun getSize(view: View, params: ViewGroup.MarginLayoutParams): Int

    /**
     * getValue and setValue take an untyped, nullable target, so each implementation must cope
     * with null or an unexpected type itself.
     */
    abstract fun getValue(target: Any?): Float

    abstract fun getTargetOffset(): Int

    abstract fun animateTo(offset: Int, view: View): ViewPropertyAnimator

    abstract fun onError(error: Throwable)

    abstract fun onResult(result: CallbackResult)

    abstract fun setValue(target: Any?, value: Float)
}
