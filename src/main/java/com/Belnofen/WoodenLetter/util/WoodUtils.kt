/*
 * Gathers app-wide helpers in one singleton: system-bar and window styling, theme color lookup,
 * screen measurement, media picker and crop launches, intents built from JSON or a body model,
 * content-uri path resolution, zip packing and unpacking, and save and share dialogs. Most helpers
 * are Kotlin extension functions, and near the end each one gets a @JvmStatic form that takes the
 * receiver as its first parameter and forwards to it. A few object fields hold shared state. The
 * long-screen flags and the per-orientation screen size cache are filled on first use and never
 * reset here. One byte buffer is reused for every file written into a zip. Each picker launch
 * rewrites the fields of the shared picker spec, so options from a previous launch do not carry
 * over.
 */
package com.Belnofen.WoodenLetter.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Insets
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.transition.TransitionManager
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.log.AppUtils
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ButtonLayoutParams
import colors.ColorMath as ColorTools
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.ThemeManageActivity
import com.Belnofen.WoodenLetter.app.dialog.ActionClickListener
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.model.IntentBody
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressCallback
import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity
import com.Belnofen.WoodenLetter.util.helper.PreferenceHelper
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import com.google.android.material.button.MaterialButton
import com.litesuits.common.utils.PackageUtil
import com.zhihu.matisse.ui.MatisseActivity
import cropping.CropRequest
import com.theartofdev.edmodo.cropper.CropImage
import imageengine.PickerImageEngine
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.withContext
import app.livedata.MediaSaver
import mediatype.MediaType
import notice.MessageConfig
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import picker.PickerRequest
import pickerspec.PickerSpecHolder
import prompt.PromptDialog
import android.transition.AutoTransition as VisibilityTransition

object WoodUtils {
    /** The current time as yyyyMMddHHmmss, for file names. */
    @JvmStatic
    fun getTimestampName(): String = app.util4.TimeUtils.getTimestamp()

    /**
     * True once getScreenHeightForTheme has measured the aspect ratio. It is set before the
     * measurement, so the check runs at most once unless two calls race.
     */
    @Volatile
    var isLongScreenCached = false
    /**
     * The cached result of the aspect-ratio test. It is meaningful only after isLongScreenCached
     * is true.
     */
    @Volatile
    var isLongScreen: Boolean = false

    /**
     * Index-aligned with halfWidthPunctuationRegex: both hold 11 entries, so entry i here pairs
     * with entry i there.
     */
    val fullWidthPunctuation = arrayOf("。", "，", "；", "：", "～", "”", "“", "！", "？", "（", "）")

    /**
     * Regex metacharacters such as the dot, question mark and parentheses are escaped, so each
     * entry can be used directly as a pattern. Both curly quotes in fullWidthPunctuation map to
     * the same straight quote.
     */
    val halfWidthPunctuationRegex = arrayOf(
        "\\.", ",", ";", ":", "~", "\"", "\"",
        "!", "\\?", "\\(", "\\)"
    )

    /**
     * Slot 0 holds the real display size measured in portrait, and slot 1 holds it for any other
     * orientation. getRealScreenHeight fills each slot the first time it is needed.
     */
    val screenSizeCache = arrayOfNulls<Point>(2)

    /**
     * Reused by addFileToZip for every entry it copies. Its 8192-byte length matches the read
     * length passed in that loop.
     */
    val copyBuffer = ByteArray(8192)

    @JvmStatic
    fun setSystemBarsLight(window: Window, lightStatusBar: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // Bar icons are drawn dark only when the app is not in night mode and the caller asks for
        // a light status bar. The same value is applied to both the status bar and the navigation
        // bar.
        val isLight = !ThemeManager.isNightModeEnabled()
                && lightStatusBar
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = isLight
        controller.isAppearanceLightNavigationBars = isLight
    }

    @JvmStatic
    fun addCopyButton(apm: BaseActivity, dialog: InputDialog) {
        // Builds a neutral copy button and adds it to the dialog's button bar. The bar is made
        // visible first, because a GONE bar would hide the new button.
        val context = dialog.activity
        val buttonBar = dialog.buttonBar

        if (buttonBar.visibility == View.GONE) {
            buttonBar.visibility = View.VISIBLE
        }

        dialog.mNeutralButton = MaterialButton(
            context, null
        )
        dialog.mNeutralButton!!.text = null
        // -2 is WRAP_CONTENT for both dimensions. The width is replaced with 72dp further down.
        // The constraints pin the button to the parent's start, top and bottom, with a 16dp start
        // margin.
        val params = ButtonLayoutParams(-2, -2)
        params.startToStart = 0
        params.topToTop = 0
        params.bottomToBottom = 0
        params.leftMargin = context.dpToPx(16f)
        buttonBar.addView(dialog.mNeutralButton, params)

        dialog.mNeutralButton!!.setOnClickListener(ActionClickListener(dialog))
        dialog.mNeutralButton!!.apply {
            stateListAnimator = null
            icon = apm.getDrawable(R.drawable.ic_content_copy_gray_24dp).apply {
                this?.setTint(apm.getAccentColor())
            }
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            setPaddingRelative(
                0, 0, 0, 0
            )
            iconPadding = 0
            iconTint = ColorStateList.valueOf(apm.getAccentColor())
            layoutParams.width = apm.dpToPx(72f)
            // withAlpha(0.1f, accent) gives an alpha of (0.1 × 256).toInt() = 25, so the
            // background is a faint tint of the accent color.
            background.setTint(withAlpha(0.1f, apm.getAccentColor()))
        }.setOnClickListener {
            // Clicking copies the dialog's message text to the clipboard and shows a success
            // toast.
            ClipboardUtil.copyText(dialog.messageView.text.toString())
            apm.toast(R.string.message_copy_success)
        }
    }

    @JvmStatic
    fun withAlpha(alphaMultiplier: Float, color: Int): Int {
        // Replaces the color's alpha and keeps its RGB bits. Scaling by 256 and capping at 255
        // maps 1.0 to 255 and 0.5 to 128. For example, withAlpha(0.5f, 0xFF112233) gives
        // 0x80112233.
        val alpha = (alphaMultiplier * 256f).toInt().coerceAtMost(255)
        return (alpha shl 24) or (color and 0x00FFFFFF)
    }

    @JvmStatic
    fun launchMatisse(
        ctx: PickerRequest,
        captureRequestCode: Int,
        maxSelectable: Int,
        mimeTypes: Set<MediaType>?,
        launcher: ActivityResultLauncher<Intent>?
    ) {
        // Only a weak reference to the activity is held. If it has been cleared, this function
        // launches nothing and gives no error.
        val activityRef = ctx.activityRef
        // A null set of MIME types means all media types.
        val types = mimeTypes ?: MediaType.ofAll()

        // Reset the shared picker spec before applying this request's options
        val spec = PickerSpecHolder.INSTANCE
        // These early assignments set defaults. Several of them, including countable, capture,
        // orientation, thumbnailScale and themeId, are set again below, and the later values are
        // the ones that take effect.
        spec.countable = false
        spec.themeId = R.style.Matisse_Zhihu
        spec.capture = false
        spec.maxSelectable = 1
        spec.spanCount = 3
        spec.thumbnailScale = 0.5f
        spec.imageEngine = PickerImageEngine()
        spec.showPreview = true
        spec.originalMaxSize = Int.MAX_VALUE
        spec.autoHideToolbar = true
        spec.mimeTypes = types
        spec.mediaTypeExclusive = true
        spec.orientation = -1
        spec.autoHideToolbar = true
        spec.countable = true
        spec.capture = true
        // The check runs after the spec has been partly rewritten. An invalid count therefore
        // throws while leaving the shared spec with the values assigned so far.
        if (maxSelectable < 1) {
            throw IllegalArgumentException("maxSelectable must be greater than or equal to one")
        }
        spec.maxSelectable = maxSelectable
        spec.orientation = 1
        spec.thumbnailScale = 0.85f
        spec.themeId = R.style.Matisse_Dracula

        // Without a launcher, the result is requested with captureRequestCode. The fragment is
        // used when the request carries one, so the result arrives in the fragment; otherwise the
        // activity receives it.
        if (launcher == null) {
            val cx = activityRef.get()
            if (cx != null) {
                val intent = Intent(cx, MatisseActivity::class.java)
                val fragment = ctx.fragmentRef?.get()
                if (fragment != null) {
                    fragment.startActivityForResult(intent, captureRequestCode)
                } else {
                    cx.startActivityForResult(intent, captureRequestCode)
                }
            }
            return
        }
        // With a launcher, captureRequestCode is not used, and the result goes to the launcher's
        // callback.
        val cx = activityRef.get() ?: return
        launcher.launch(Intent(cx, MatisseActivity::class.java))
    }

    @JvmName("hideKeyboardExt")
    fun Activity.hideKeyboard() {
        val imm = this.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Uses the decor view's window token, so the keyboard is hidden whichever view in the
        // window has focus.
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    @JvmName("startMatisseExt")
    fun Activity.startMatisse(
        requestCode: Int, maxSelectable: Int,
        mimeTypes: Set<MediaType>?
    ) {
        // Builds a request with no fragment, and passes no launcher, so the picker is started with
        // startActivityForResult on this activity.
        launchMatisse(
            PickerRequest(this, null),
            requestCode,
            maxSelectable,
            mimeTypes,
            null
        )
    }

    @JvmName("startMatisseWithCallbackExt")
    fun Activity.startMatisseWithCallback(
        launcher: ActivityResultLauncher<Intent>?
    ) {
        // Fixed settings: request code 21, which the launcher path does not use, a single
        // selection, and every media type.
        launchMatisse(
            PickerRequest(this, null),
            21,
            1,
            null,
            launcher
        )
    }

    @JvmName("startMatisseFromFragmentExt")
    fun Fragment.startMatisseFromFragment(
        requestCode: Int, maxSelectable: Int,
        mimeTypes: Set<MediaType>?,
        launcher: ActivityResultLauncher<Intent>?
    ) {
        // this.activity can be null when the fragment is detached. Whether that is handled depends
        // on PickerRequest and its weak reference. When it is null, launchMatisse starts nothing.
        launchMatisse(
            PickerRequest(this.activity, this),
            requestCode,
            maxSelectable,
            mimeTypes,
            launcher
        )
    }

    @JvmName("createCropIntentExt")
    fun Activity.createCropIntent(result: CropRequest): Intent {
        val options = result.options
        // The options are validated before they are bundled, so invalid options fail here in the
        // caller and not later in the crop screen.
        options.validate()
        val cropIntent = Intent()
        cropIntent.setClass(this, WoodboxCropActivity::class.java)
        val bundle = Bundle()
        val source = result.source
        // The source and the options are nested inside one bundle extra. WoodboxCropActivity has
        // to read them back with these exact keys.
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", source)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
        cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        // For content uris, the uri is also attached as ClipData with a read grant, which lets the
        // crop activity open it. File and null sources get neither.
        if (source != null && "content" == source.scheme) {
            cropIntent.clipData = ClipData.newRawUri("image to crop", source)
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return cropIntent
    }

    /**
     * 将单个文件添加到 Zip 输出流中
     *
     * @param zipFile       要添加的单个文件
     * @param parentsFolder 添加到父文件夹
     * @param zipOutputStream  ZipOutputStream 对象
     */
    @JvmStatic
    fun addFileToZip(zipFile: File, parentsFolder: String?, zipOutputStream: ZipOutputStream) {
        // Each entry name is parentsFolder followed by the file name. The top directory's own name
        // is not added. For a folder a holding b/c.txt, called with "", the single entry is
        // "b/c.txt". Empty directories produce no entry.
        if (zipFile.isFile) {
            var inputStream: BufferedInputStream? = null
            try {
                inputStream = BufferedInputStream(FileInputStream(zipFile), 8192)
                val entryName = parentsFolder + zipFile.name
                println(entryName)
                // 创建新的条目并将其放入ZipOutputStream中
                val zipEntry = ZipEntry(entryName)
                // The entry is not closed here. ZipOutputStream closes it when the next entry is
                // put or when the stream is finished by the caller.
                zipOutputStream.putNextEntry(zipEntry)

                // 定义缓冲区
                var count: Int
                val buf = copyBuffer

                // 读取文件内容并写入压缩输出流
                while ((inputStream.read(buf, 0, 8192).also { count = it }) != -1) {
                    zipOutputStream.write(buf, 0, count)
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        } else if (zipFile.isDirectory) {
            // 如果是文件夹，则递归调用addFileToZip
            val files = zipFile.listFiles()
            if (files == null || files.isEmpty()) {
                return
            } else {
                for (i in files.indices) {
                    if (files[i].isFile) {
                        // Files in this directory keep the current prefix. Subdirectories extend
                        // the prefix with their name and a slash, so the folder structure below
                        // the starting directory is kept in the entry paths.
                        addFileToZip(files[i], parentsFolder, zipOutputStream)
                    } else {
                        // 继续添加文件夹中的文件到压缩文件中，同时记录下当前的文件夹路径
                        addFileToZip(files[i], parentsFolder + files[i].name + "/", zipOutputStream)
                    }
                }
            }
        }
    }

    @JvmName("darkenColorExt")
    fun Int.darkenColor(): Int {
        // The constant expression always comes to 0.1, so the color is blended a tenth of the way
        // toward black by ColorTools.blend.
        val factor = (10.coerceIn(0, 100) / 100f)
            .coerceIn(0.0f, 1.0f)
        val alpha = Color.alpha(this)
        // A fully transparent input is made opaque before blending, and the result is returned
        // opaque. Any other input gets its original alpha put back after the blend.
        val temp = if (alpha == 0) (this or Color.BLACK) else this
        val darkened = ColorTools.blend(
            temp, factor, Color.BLACK
        )
        return if (alpha == 0) darkened or Color.BLACK else darkened and 0x00FFFFFF or (alpha shl 24)
    }

    @JvmName("dpToPxExt")
    fun Context.dpToPx(dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values. For
        // example, 16dp at density 2.75 gives 44.5, which truncates to 44.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun intentFromBody(body: IntentBody): Intent {
        val intent = Intent()
        val action = body.action
        val uri = body.uri
        val packageX = body.packageX
        val classname = body.classname
        if (action != null) {
            intent.action = action
        }
        // The class or package is set only when the package is installed. Otherwise the intent
        // keeps only its action and data, so implicit resolution decides which app handles it.
        if (PackageUtil.isInstalled(AppUtils.getContext(), packageX)) {
            if (classname != null) {
                intent.setClassName(packageX, classname)
            } else {
                intent.setPackage(packageX)
            }
        }
        if (uri != null) {
            intent.data = Uri.parse(uri)
        }
        return intent
    }

    @JvmStatic
    fun intentFromJson(json: JSONObject?): Intent? {
        // Returns null for a missing or empty object. Every other input returns an intent.
        if (json == null || json.length() == 0) {
            return null
        }
        val intent = Intent()
        try {
            val action = if (json.has("action")) json.getString("action") else null
            val uri = if (json.has("uri")) json.getString("uri") else null
            val packageName = if (json.has("package")) json.getString("package") else null
            val className = if (json.has("classname")) json.getString("classname") else null
            if (action != null) {
                intent.action = action
            }
            // Same install check as intentFromBody. The !! relies on isInstalled returning false
            // for a null package name.
            if (PackageUtil.isInstalled(AppUtils.getContext(), packageName)) {
                if (className != null) {
                    intent.setClassName(packageName!!, className)
                } else {
                    intent.setPackage(packageName)
                }
            }
            if (uri != null) {
                intent.data = Uri.parse(uri)
            }
            // Only String, Int and Boolean extras are copied. Other JSON values, such as doubles,
            // longs, arrays and nested objects, are skipped without notice.
            if (!json.isNull("extras")) {
                val extras = json.getJSONObject("extras")
                val keys = extras.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = extras.get(key)
                    if (value is String) {
                        intent.putExtra(key, value.toString())
                        continue
                    }
                    if (value is Int) {
                        intent.putExtra(key, value.toString().toInt())
                        continue
                    }
                    if (value is Boolean) {
                        intent.putExtra(key, value.toString().toBoolean())
                    }
                }
            }
            return intent
        } catch (e: JSONException) {
            e.printStackTrace()
            return intent
        }
    }

    @JvmStatic
    fun getMatisseResultFile(data: Intent): File {
        // Takes the first selected path only. The !! throws when the result extra is missing, and
        // an empty list throws IndexOutOfBounds.
        val result = data.getStringArrayListExtra("extra_result_selection_path")
        return File(result!![0])
    }

    @JvmStatic
    fun detectImageFormat(context: Context, uri: Uri): Bitmap.CompressFormat {
        // Security and argument errors from getType are swallowed and leave mimeType null.
        // Detection then falls back to the header bytes.
        var mimeType: String? = null
        try {
            mimeType = context.contentResolver.getType(uri)
        } catch (e: SecurityException) {
        } catch (e: IllegalArgumentException) {
        }
        val header = ByteArray(12)
        val total = header.size
        var offset = 0
        try {
            // Reads up to 12 bytes in a loop, because one read may return fewer than asked. offset
            // ends as the count actually read, which is smaller for short or unreadable streams.
            context.contentResolver.openInputStream(uri)?.use { input ->
                while (offset < total) {
                    val n = input.read(header, offset, total - offset)
                    if (n <= 0) break
                    offset += n
                }
            }
        } catch (e: IOException) {
        } catch (e: SecurityException) {
        }
        // The MIME types PNG, WEBP and GIF all map to PNG compression. The header is used only
        // when the type is something else or could not be read.
        if ("image/png".equals(mimeType, ignoreCase = true) ||
            "image/webp".equals(mimeType, ignoreCase = true) ||
            "image/gif".equals(mimeType, ignoreCase = true)
        ) {
            return Bitmap.CompressFormat.PNG
        }
        // Fall back to the file signature: PNG, GIF and WEBP keep PNG, anything else is JPEG
        val len = minOf(offset, total)
        return if (len >= 8 &&
            header[0] == 0x89.toByte() &&
            header[1] == 0x50.toByte() &&
            header[2] == 0x4E.toByte() &&
            header[3] == 0x47.toByte() &&
            header[4] == 0x0D.toByte() &&
            header[5] == 0x0A.toByte() &&
            header[6] == 0x1A.toByte() &&
            header[7] == 0x0A.toByte()
        ) {
            Bitmap.CompressFormat.PNG
        } else if (len >= 6 &&
            header[0] == 'G'.code.toByte() &&
            header[1] == 'I'.code.toByte() &&
            header[2] == 'F'.code.toByte() &&
            header[3] == '8'.code.toByte() &&
            (header[4] == '7'.code.toByte() || header[4] == '9'.code.toByte()) &&
            header[5] == 'a'.code.toByte()
        ) {
            Bitmap.CompressFormat.PNG
        } else if (len >= 12 &&
            header[0] == 'R'.code.toByte() &&
            header[1] == 'I'.code.toByte() &&
            header[2] == 'F'.code.toByte() &&
            header[3] == 'F'.code.toByte() &&
            header[8] == 'W'.code.toByte() &&
            header[9] == 'E'.code.toByte() &&
            header[10] == 'B'.code.toByte() &&
            header[11] == 'P'.code.toByte()
        ) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }
    }

    @JvmName("getAccentColorExt")
    fun Context?.getAccentColor(): Int {
        // A null context gives fully transparent black, not an exception.
        if (this == null) return Color.TRANSPARENT
        val value = TypedValue()
        // The app's own attribute is tried first and the platform attribute second. A nonzero
        // resourceId means the attribute points to a color resource. Otherwise the color value is
        // stored inline in data.
        if (theme.resolveAttribute(R.attr.colorAccent, value, true) ||
            theme.resolveAttribute(
                android.R.attr.colorAccent,
                value,
                true
            )
        ) {
            return if (value.resourceId != 0) {
                getColor(value.resourceId)
            } else {
                value.data
            }
        }
        // Reached only when neither theme defines the attribute.
        return getColor(R.color.default_theme_accent)
    }

    @JvmStatic
    fun getChipColor(ctx: Context) = ctx.getColor(
        R.color.chip_color
    ).let {
        // When a theme background image is set, the chip color is used at half alpha, which gives
        // an alpha of 128.
        if (ThemeManager.hasThemeImage()) {
            withAlpha(0.5f, it)
        } else {
            it
        }
    }

    @JvmName("getPrimaryColorExt")
    fun Context?.getPrimaryColor(): Int {
        // Same lookup order and fallback as getAccentColor, applied to the primary color
        // attributes.
        if (this == null) return Color.TRANSPARENT
        val value = TypedValue()
        if (theme.resolveAttribute(R.attr.colorPrimary, value, true) ||
            theme.resolveAttribute(
                android.R.attr.colorPrimary,
                value,
                true
            )
        ) {
            return if (value.resourceId != 0) {
                getColor(value.resourceId)
            } else {
                value.data
            }
        }
        return getColor(R.color.default_theme_primary)
    }

    @JvmStatic
    fun getImageSize(imagePath: String): IntArray {
        val res = IntArray(2)
        val options = BitmapFactory.Options()
        // Only the header is decoded, so no bitmap memory is allocated. If the file cannot be
        // decoded, BitmapFactory sets both sizes to -1.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        res[0] = options.outWidth
        res[1] = options.outHeight
        return res
    }

    @JvmStatic
    fun queryDataColumn(
        context: Context, uri: Uri, selection: String?, selectionArgs: Array<out String?>?
    ): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            // Only the first row is read. getColumnIndexOrThrow throws if the provider does not
            // expose the data column. The cursor is closed in every case, including the early
            // return.
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                val cursorString = cursor.getString(columnIndex)
                return cursorString
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    @JvmStatic
    fun getFileFromIntent(context: Context, intent: Intent): File {
        // If no path can be resolved, File receives null and throws a NullPointerException.
        return File(getPathFromUri(context, CropImage.getActivityResult(intent).uri))
    }

    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        // A uri without a scheme is treated as a plain path.
        val scheme = uri.scheme ?: return uri.path
        if (ContentResolver.SCHEME_FILE == scheme) {
            return uri.path
        }
        if (ContentResolver.SCHEME_CONTENT == scheme) {
            val cursor = context.contentResolver.query(uri, arrayOf("_data"), null, null, null)
            var data: String? = null
            if (cursor != null) {
                // The data column is tried first for any content uri. The document-specific
                // branches run only when that column is missing or empty.
                data = if (cursor.moveToFirst()) {
                    val pathIndex = cursor.getColumnIndex("_data")
                    if (pathIndex > -1) {
                        cursor.getString(pathIndex)
                    } else {
                        null
                    }
                } else {
                    null
                }
                cursor.close()
            }
            if (data == null) {
                val sdkVersion = Build.VERSION.SDK_INT
                if (DocumentsContract.isDocumentUri(context, uri)) {
                    when {
                        "com.android.externalstorage.documents" == uri.authority -> {
                            val id = DocumentsContract.getDocumentId(uri)
                            // The document id is "volume:relative path". Only the primary volume
                            // is mapped: "primary:DCIM/a.jpg" becomes the external storage
                            // directory followed by /DCIM/a.jpg. Other volumes leave data null.
                            val arr = id.split(":".toRegex())
                            if ("primary".equals(arr[0], ignoreCase = true)) {
                                data = Environment.getExternalStorageDirectory()
                                    .toString() + "/" + arr[1]
                            }
                        }

                        "com.android.providers.downloads.documents" == uri.authority -> {
                            val id = DocumentsContract.getDocumentId(uri)
                            val contentUri = ContentUris.withAppendedId(
                                Uri.parse(
                                    "content://downloads/public_downloads"
                                ), id.toLongOrNull() ?: return null
                            )
                            data = queryDataColumn(context, contentUri, null, null)
                        }

                        "com.android.providers.media.documents" == uri.authority -> {
                            val docId = DocumentsContract.getDocumentId(uri)
                            // For example, "image:42" selects the Images table and queries the row
                            // whose _id is "42". An unknown type prefix leaves contentUri null,
                            // and data stays null.
                            val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            var contentUri: Uri? = null
                            when {
                                "image" == split[0] ->
                                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

                                "video" == split[0] ->
                                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

                                "audio" == split[0] ->
                                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            }
                            val selection = "_id=?"
                            val selectionArgs = arrayOf<String?>(split[1])
                            if (contentUri != null) {
                                data = queryDataColumn(
                                    context, contentUri, selection, selectionArgs
                                )
                            }
                        }
                    }
                } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                    // From API 29, the stream is copied into the app's data directory under a
                    // millisecond-timestamp name, and the copy's path is returned. Callers
                    // therefore get a private copy, not the original file.
                    if (sdkVersion >= 29) {
                        val rootDataDir = context.applicationInfo.dataDir
                        val fileName = File.separator + System.currentTimeMillis()
                        val file: File = File("$rootDataDir$fileName")
                        try {
                            val contentResolver = context.contentResolver ?: return data
                            val inputStream =
                                contentResolver.openInputStream(uri) ?: return data
                            inputStream.use {
                                FileOutputStream(file).use { fos ->
                                    val buf = ByteArray(1024)
                                    var len: Int
                                    while ((inputStream.read(buf).also { len = it }) > 0) {
                                        fos.write(buf, 0, len)
                                    }
                                }
                            }
                        } catch (e: IOException) {
                            // data is still null at this point, so an IO failure while copying
                            // returns null.
                            return data
                        }
                        data = file.absolutePath
                    } else {
                        data = when (uri.authority) {
                            "com.google.android.apps.photos.content" -> {
                                // For this authority, the last path segment of the uri is returned
                                // as the path.
                                uri.lastPathSegment
                            }

                            else -> {
                                queryDataColumn(
                                    context, uri,
                                    null, null
                                )
                            }
                        }
                    }
                } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                    data = uri.path
                }
            }
            return data
        }
        return null
    }

    fun ThemeManageActivity.getScreenHeightForTheme(): Int {
        // Measured once per process and then reused. The min/max split makes the ratio independent
        // of orientation: 2340×1080 gives about 2.17, which counts as long, while 1920×1080 gives
        // about 1.78, which does not.
        if (!isLongScreenCached) {
            isLongScreenCached = true
            isLongScreen = false
            val wm = AppUtils.getContext().getSystemService(
                Context.WINDOW_SERVICE
            ) as WindowManager
            val display = wm.defaultDisplay
            val sizePoint = Point()
            display.getRealSize(sizePoint)
            val width = sizePoint.x.toFloat()
            val height = sizePoint.y.toFloat()
            val (min, max) = if (width < height) width to height else height to width
            val aspectRatio = max / min

            if (aspectRatio >= 1.97f) {
                isLongScreen = true
            }
        }

        val isLong = isLongScreen

        // Long screens get the real display height. Others get the height from the resource
        // display metrics.
        return if (isLong) getRealScreenHeight() else getDisplayHeight()
    }

    @JvmName("getRealScreenHeightExt")
    fun Context?.getRealScreenHeight(): Int {
        // Uses this context's orientation when it is available, and the application context's
        // otherwise.
        val initRes = if (this != null && this.resources != null
            && this.resources.configuration != null
        ) resources.configuration.orientation else AppUtils.getContext().resources.configuration.orientation
        val isPortrait = (initRes == Configuration.ORIENTATION_PORTRAIT)
        val index = if (isPortrait) 0 else 1

        // Each orientation slot is measured only once. Later calls return the cached height even
        // if the display's size changes.
        if (screenSizeCache[index] == null) {
            val wm = (if (this != null) {
                this.getSystemService(Context.WINDOW_SERVICE)
            } else {
                AppUtils.getContext().getSystemService(Context.WINDOW_SERVICE)
            }) as WindowManager
            val display = wm.defaultDisplay
            val sizePoint = Point()
            display.getRealSize(sizePoint)
            screenSizeCache[index] = sizePoint
        }

        return screenSizeCache[index]!!.y

    }

    @JvmName("getDisplayHeightExt")
    fun FragmentActivity?.getDisplayHeight(): Int {
        // A null activity gives 0.
        return this?.resources?.displayMetrics?.heightPixels ?: 0
    }

    @JvmName("getScreenWidthExt")
    fun Activity.getScreenWidth(): Int {
        // On API 30 and later, the window bounds minus the left and right system-bar insets are
        // used. Insets are counted even while the bars are hidden. Older versions use the width
        // from the default display's metrics.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val windowInsets = windowMetrics.windowInsets
            var insets: Insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val displayMetrics = DisplayMetrics()
            this.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
    }

    @JvmName("getThemeColorExt")
    fun Context.getThemeColor(): Int {
        // Night mode uses the accent color. Otherwise the primary color is used.
        return if (ThemeManager.isNightModeEnabled()) getAccentColor() else getPrimaryColor()
    }

    @JvmName("getTextColorExt")
    fun Context.getTextColor(): Int {
        // Black is used only when a theme image is set and night mode is off. Every other case
        // uses light_black.
        return if (!ThemeManager.hasThemeImage() || ThemeManager.isNightModeEnabled()) {
            getColor(R.color.light_black)
        } else {
            getColor(R.color.black)
        }
    }

    @get:JvmName("timestampNameValue")
    val timestampName: String
        get() {
            // The pattern differs from getTimestampName: it uses underscores and two-digit
            // year-free groups, giving text like 2025_0101_120000 in layout. SimpleDateFormat uses
            // the default locale.
            val dateFormat = "yyyy_MMdd_HHmmss"
            val formatter = SimpleDateFormat(
                dateFormat
            )
            val curDate = Date(System.currentTimeMillis())
            return formatter.format(curDate)
        }

    @JvmStatic
    fun confirmCameraCall(
        requestCode: Int, activity: Activity,
        launcher: ActivityResultLauncher<Intent>?, file: File
    ): Boolean {
        // Returns the stored confirmation flag unchanged. When it is false, the prompt is shown as
        // well, and the caller should not open the camera itself, because ExpressCallback gets the
        // request code, launcher and file.
        val confirm =
            PreferenceHelper.getInstance().preferences.getBoolean(
                "CARME_CALL_CONFIRMED_KEY", false
            )
        if (!confirm) {
            val list = ArrayList<MessageConfig>().apply {
                this += MessageConfig().apply {
                    images = R.drawable.ic_baseline_system_security_update_warning_24
                    title = R.string.title_call_camera_app
                    message = R.string.message_call_camera_app
                }
            }
            val prompt = PromptDialog(activity)
            prompt.callback = ExpressCallback(requestCode, activity, launcher, file)
            prompt.setMessages(list)
            prompt.show()
            // The cast assumes PromptDialog creates a BottomActionDialog. The refuse button has no
            // listener.
            val dialog = prompt.dialog as BottomActionDialog
            dialog.setTitle(R.string.permission_request)
            dialog.setNegativeButton(R.string.refuse, null)
        }
        return confirm
    }

    @JvmName("showImagesSavedExt")
    fun Activity.showImagesSaved(images: ArrayList<Uri>) {
        val index =
            Environment.DIRECTORY_PICTURES + File.separatorChar + "woodbox"
        val message = getString(
            R.string.message_images_saved, index
        )
        showShareDialog(images, message, "image/*")
    }

    /** Saves the image on a background dispatcher. */
    suspend fun ImageSource.saveImageToGallery(
        activity: Activity,
        view: View? = null,
        callback: ResultCallback? = null
    ) {
        // The caller suspends until save returns on the IO dispatcher.
        withContext(kotlinx.coroutines.Dispatchers.IO) {
            save(activity, view, callback)
        }
    }

    @get:JvmStatic
    val Int.isLightColor: Boolean
        get() = (ColorTools.luminance(this) > 0.5) || this == Color.TRANSPARENT

    @JvmName("isLightColorOf")
    fun isLightColor(color: Int): Boolean = color.isLightColor

    @JvmStatic
    fun createCropRequest(activity: Activity, uri: Uri): CropRequest {
        // The same theme color is used for the crop border and its corners.
        val themeColor: Int = ThemeManager.instance.resolvePrimaryColor(activity)
        val request = CropRequest(uri)
        val op = request.options
        op.autoZoomEnabled = false
        op.multiTouchEnabled = true
        op.borderCornerLength = 8
        op.borderLineColor = themeColor
        op.borderCornerColor = themeColor
        // The guideline color is a fixed ARGB constant, independent of the theme.
        op.guidelinesColor = -0x4C000001
        op.cropMenuIconRes = R.drawable.ic_content_cut_white_24dp
        return request
    }

    @JvmStatic
    fun createImageGrid(width: Float, height: Float, max: Int): IntRange? {
        // Rejects NaN, infinite, zero and negative sizes.
        if (width.isNaN() || height.isNaN() || width <= 0f || height <= 0f || width.isInfinite() || height.isInfinite()) {
            return null
        }
        val pixels = width * height
        if (pixels.isNaN()) {
            return null
        }
        val n = when {
            // Products at or above Int.MAX_VALUE are clamped there. Smaller products are rounded,
            // with a floor of 1.
            pixels >= Int.MAX_VALUE.toFloat() -> Int.MAX_VALUE
            else -> pixels.roundToInt().coerceAtLeast(1)
        }
        if (n <= 1) return null
        // Example: width 3, height 2 and max 4 give n = 6, end = min(4, 5) = 4, and the range
        // 4..6. A product that rounds to 1, such as 0.5 × 1, returns null.
        val end = minOf(max, n - 1).coerceAtLeast(1)
        return IntRange(end, n)
    }

    /** Writes every image to the gallery, then reports the saved uris or the failure on the main thread. */
    suspend fun ArrayList<ImageItem>.saveToGallery(
        activity: Activity,
        view: View?,
        callback: ResultCallback?
    ) {
        val saver = ImageSaver(activity)
        saver.images = this
        val callbacks = saver.callbacks
        // The loading callback is added first, so it hears each result before the caller's
        // callback.
        callbacks.add(LoadingCallback(activity, view))
        if (callback != null) {
            callbacks.add(callback)
        }
        val uris = ArrayList<Uri>()
        // A failed image reports onError to every listener right away, on the calling thread, and
        // the loop moves on to the next image. A null uri is dropped without any report.
        for (image in saver.images) {
            runCatching {
                MediaSaver.saveBitmap(image.bitmap, saver.activity, image.imageName, "woodbox")
            }.onSuccess { uri ->
                if (uri != null) {
                    uris.add(uri)
                }
            }.onFailure { e ->
                for (listener in callbacks) {
                    listener.onError(e)
                }
            }
        }
        // After a partial failure, listeners can receive onError for each failed image followed by
        // a single onSuccess for those that saved.
        if (uris.isNotEmpty()) {
            org.slf4j.helpers.OooOOO0_2.runOnMainThread(Runnable { for (listener in callbacks) listener.onSuccess(uris) })
        } else {
            org.slf4j.helpers.OooOOO0_2.runOnMainThread(Runnable { for (listener in callbacks) listener.onError(Exception("result is empty!")) })
        }
    }

    @JvmName("setFullScreenStatusBarExt")
    fun Window.setFullScreenStatusBar() {
        // Does nothing below API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            // Reassigning attributes makes the window apply the changed layout parameters.
            attributes = attributes.apply {
                androidx.emoji2.text.Api28Helper.layoutInShortEdgesCutout(
                    this
                )
            }
        }
    }

    /** Formats seconds as mm:ss, or hh:mm:ss when there are hours. */
    @JvmStatic
    fun formatDuration(seconds: Long): String {
        // Whole days are discarded. For example, 90061 seconds leaves 3661, which gives 1 hour, 1
        // minute and 1 second, formatted as "01:01:01". 75 seconds gives "01:15".
        val daySeconds = seconds % 86400L
        val hours = daySeconds / 3600L
        val hourSeconds = daySeconds % 3600L
        val minutes = hourSeconds / 60L
        val secs = hourSeconds % 60L
        if (hours == 0L) {
            return padZero(minutes) + ":" + padZero(secs)
        }
        return padZero(hours) + ":" + padZero(minutes) + ":" + padZero(secs)
    }

    @JvmName("showFileSavedExt")
    fun Activity.showFileSaved(file: Uri, title: String) {
        val images = ArrayList<Uri>().apply {
            add(file)
        }
        var index =
            Environment.DIRECTORY_DOWNLOADS + File.separatorChar + "woodbox"
        index = getString(R.string.message_file_saved, index)
        // title is passed on as the MIME type of the share intent, not as a caption.
        showShareDialog(images, index, title)
    }

    @JvmName("showFilesSavedExt")
    fun Activity.showFilesSaved(title: String, images: ArrayList<Uri>) {
        val index =
            Environment.DIRECTORY_DOWNLOADS + File.separatorChar + "woodbox"
        val message = getString(
            R.string.message_file_saved, index
        )
        // As in showFileSaved, title becomes the share intent's MIME type.
        showShareDialog(images, message, title)
    }

    @JvmName("openAppStoreExt")
    fun Context.openAppStore(appPackageName: String): Boolean {
        val manufacturer = Build.MANUFACTURER?.trim() ?: ""
        // The manufacturer match ignores case. Samsung devices are sent only to the Galaxy store
        // package, and a missing store returns false without trying Google Play.
        return if (manufacturer.lowercase().contains("samsung")) {
            // Samsung Galaxy Apps
            val uri = "http://www.samsungapps.com/appquery/appDetail.as?appId=$appPackageName".toUri()
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                setPackage("com.sec.android.app.samsungapps")
                // NEW_TASK lets this start from a non-activity context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                false
            }
        } else {
            // Google Play
            val uri = "market://details?id=$appPackageName".toUri()
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return try {
                startActivity(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    @JvmName("showSaveSuccessDialogExt")
    fun Activity.showSaveSuccessDialog(
        images: ArrayList<Uri>,
        message: String,
        title: String,
        black: (BottomActionDialog.() -> Unit)?
    ): BottomActionDialog? {
        // An empty list shows nothing and returns null.
        return if (images.isNotEmpty()) {
            BottomActionDialog(this).apply {
                titleView.setText(R.string.save_success)
                setIconResource(R.drawable.ic_baseline_download_done_24)
                setMessage(message)
                setNegativeButton(R.string.label_share, IntentClickListener(this@showSaveSuccessDialog, title, images))
                // The view button runs the caller's block with the dialog as its receiver. A null
                // block does nothing.
                setPositiveButton(R.string.title_view) { _, _ -> black?.invoke(this) }
                show()
            }
        } else {
            null
        }
    }

    @JvmName("showKeyboardDelayedExt")
    fun Activity.showKeyboardDelayed(text: EditText?) {
        // The 100ms delay is posted on the field itself. Focus and the keyboard request run after
        // the field is laid out. A null field does nothing.
        text?.postDelayed({
            text.requestFocus()
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
        }, 100L)
    }

    @JvmName("showShareDialogExt")
    fun Activity.showShareDialog(
        images: ArrayList<Uri>,
        message: String, title: String
    ) {
        BottomActionDialog(this).apply {
            titleView.setText(R.string.save_success)
            setIconResource(R.drawable.ic_baseline_download_done_24)
            setMessage(message)
            val intent = Intent().apply {
                action = Intent.ACTION_SEND_MULTIPLE

                // title is used as the MIME type. Unlike shareImage, no read-permission flag is
                // added to this intent.
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, images)
                type = title
            }

            setNegativeButton(R.string.label_share) { _, _ -> startActivity(Intent.createChooser(intent, getString(R.string.label_share))) }
            setPositiveButton(
                R.string.title_view, IntentClickListener(this@showShareDialog, images, title)
            )
        }.show()
    }

    @JvmStatic
    fun parseJsonArray(availJsonArray: String): ArrayList<Any> {
        val arrayList = ArrayList<Any>()
        try {
            val jsonArray = JSONArray(availJsonArray)
            // Elements are added as JSONArray returns them, so mixed types are possible. Malformed
            // text yields an empty or partial list, and the exception is only printed.
            for (i in 0 until jsonArray.length()) {
                val value = jsonArray[i]
                arrayList.add(value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return arrayList
    }

    @JvmName("setVisibilityAnimatedExt")
    fun View.setVisibilityAnimated(available: Boolean) {
        // The parent must be a ViewGroup, otherwise the cast throws. The transition has to begin
        // before visibility changes so that the change is animated.
        val parent = this.parent as ViewGroup
        TransitionManager.beginDelayedTransition(
            parent, VisibilityTransition()
        )
        visibility = if (available) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun padZero(value: Long): String {
        // Pads only values below 10, so 5 becomes "05" and 12 stays "12".
        if (value < 10L) {
            return "0$value"
        }
        return "" + value
    }

    @Throws(IOException::class)
    @JvmStatic
    fun unzipFile(zipFilename: String, unzipTo: String) {
        val file = File(unzipTo)
        if (!file.isDirectory) {
            file.mkdirs()
        }
        // Entries are checked against the canonical root, so names with .. or symlinks that
        // resolve outside it are rejected.
        val root = file.canonicalFile
        val zipFile = ZipFile(zipFilename)
        try {
        val entries = zipFile.entries()
        val buffer = ByteArray(1024)
        while (entries.hasMoreElements()) {
            val entry = entries.nextElement()
            // Directory entries are created with mkdir, which makes only the last level. File
            // entries create any missing parents themselves.
            if (entry.isDirectory) {
                requireEntryInside(root, entry.name.replace("\\", "/"))
                val filePath = unzipTo + entry.name
                val fileDir = File(filePath)
                fileDir.mkdir()
            } else {
                val sp = entry.name.replace("\\", "/")
                requireEntryInside(root, sp)
                // Backslashes are normalized first. For example, "a\\b.txt" becomes "a/b.txt", and
                // the file is written to unzipTo/a/b.txt after unzipTo/a is created.
                val tp = sp.split("/")
                var dirs = File(unzipTo)
                if (tp.size > 1) {
                    for (i in 0 until tp.size - 1) {
                        dirs = File(dirs, tp[i])
                    }
                    if (!dirs.exists()) {
                        dirs.mkdirs()
                    }
                    val file2 = File(dirs, tp[tp.size - 1])
                    val out = FileOutputStream(file2)
                    val os: OutputStream = BufferedOutputStream(out)
                    os.use {
                        val ids: InputStream = BufferedInputStream(zipFile.getInputStream(entry))
                        ids.use {
                            var count: Int
                            while (ids.read(buffer, 0, 1024).also { count = it } != -1) {
                                os.write(buffer, 0, count)
                            }
                        }
                    }
                } else {
                    // Entries with no slash are written directly under unzipTo.
                    val file2 = File(dirs, sp)
                    val out = FileOutputStream(file2)
                    val os: OutputStream = BufferedOutputStream(out)
                    os.use {
                        val ids: InputStream = BufferedInputStream(zipFile.getInputStream(entry))
                        ids.use {
                            var count: Int
                            while (ids.read(buffer, 0, 1024).also { count = it } != -1) {
                                os.write(buffer, 0, count)
                            }
                        }
                    }
                }
            }
        }
        } finally {
            // The archive is closed even when an entry is rejected or a write fails.
            zipFile.close()
        }
    }

    @Throws(IOException::class)
    private fun requireEntryInside(root: File, name: String) {
        val target = File(root, name).canonicalFile
        // A trailing separator is added so that a sibling such as root-x cannot pass the prefix
        // test. For example, root /d/x with entry "../y" resolves to /d/y, which does not start
        // with /d/x/, so the call throws.
        val prefix = if (root.path.endsWith(File.separator)) root.path else root.path + File.separator
        if (target != root && !target.path.startsWith(prefix)) {
            throw IOException("Zip entry is outside of the target directory: $name")
        }
    }

    // Static forms, as the callers (Java, and Kotlin written in the Java style) call these helpers.
    @JvmStatic
    fun hideKeyboard(receiver: Activity) = receiver.hideKeyboard()
    @JvmStatic
    fun startMatisse(receiver: Activity, requestCode: Int, maxSelectable: Int, mimeTypes: Set<MediaType>?) = receiver.startMatisse(requestCode, maxSelectable, mimeTypes)
    @JvmStatic
    fun startMatisseWithCallback(receiver: Activity, launcher: ActivityResultLauncher<Intent>?) = receiver.startMatisseWithCallback(launcher)
    @JvmStatic
    fun startMatisseFromFragment(receiver: Fragment, requestCode: Int, maxSelectable: Int, mimeTypes: Set<MediaType>?, launcher: ActivityResultLauncher<Intent>?) = receiver.startMatisseFromFragment(requestCode, maxSelectable, mimeTypes, launcher)
    @JvmStatic
    fun createCropIntent(receiver: Activity, result: CropRequest): Intent = receiver.createCropIntent(result)
    @JvmStatic
    fun darkenColor(receiver: Int): Int = receiver.darkenColor()
    @JvmStatic
    fun dpToPx(receiver: Context, dp: Float): Int = receiver.dpToPx(dp)
    suspend fun runWithOptionalView(item: ImageItem, activity: Activity, view: View? = null) = item.runWithOptionalView(activity, view)
    @JvmStatic
    fun getAccentColor(receiver: Context?): Int = receiver.getAccentColor()
    @JvmStatic
    fun getPrimaryColor(receiver: Context?): Int = receiver.getPrimaryColor()
    @JvmStatic
    fun getRealScreenHeight(receiver: Context?): Int = receiver.getRealScreenHeight()
    @JvmStatic
    fun getDisplayHeight(receiver: FragmentActivity?): Int = receiver.getDisplayHeight()
    @JvmStatic
    fun getScreenWidth(receiver: Activity): Int = receiver.getScreenWidth()
    @JvmStatic
    fun getThemeColor(receiver: Context): Int = receiver.getThemeColor()
    @JvmStatic
    fun getTextColor(receiver: Context): Int = receiver.getTextColor()
    @JvmStatic
    fun showImagesSaved(receiver: Activity, images: ArrayList<Uri>) = receiver.showImagesSaved(images)
    @JvmStatic
    fun setFullScreenStatusBar(receiver: Window) = receiver.setFullScreenStatusBar()
    @JvmStatic
    fun showFileSaved(receiver: Activity, file: Uri, title: String) = receiver.showFileSaved(file, title)
    @JvmStatic
    fun showFilesSaved(receiver: Activity, title: String, images: ArrayList<Uri>) = receiver.showFilesSaved(title, images)
    @JvmStatic
    fun openAppStore(receiver: Context, appPackageName: String): Boolean = receiver.openAppStore(appPackageName)
    @JvmStatic
    fun showSaveSuccessDialog(receiver: Activity, images: ArrayList<Uri>, message: String, title: String, black: (BottomActionDialog.() -> Unit)?): BottomActionDialog? = receiver.showSaveSuccessDialog(images, message, title, black)
    @JvmStatic
    fun showKeyboardDelayed(receiver: Activity, text: EditText?) = receiver.showKeyboardDelayed(text)
    @JvmStatic
    fun showShareDialog(receiver: Activity, images: ArrayList<Uri>, message: String, title: String) = receiver.showShareDialog(images, message, title)
    /** The saved-file sheet of showShareDialog, whose view button runs [onView]. */
    @JvmStatic
    fun showFileSavedDialog(receiver: Activity, files: ArrayList<Uri>, message: String, type: String, onView: () -> Any?) {
        BottomActionDialog(receiver).apply {
            titleView.setText(R.string.save_success)
            setIconResource(R.drawable.ic_baseline_download_done_24)
            setMessage(message)
            // type is used as the MIME type, and files are shared as multiple streams with no read
            // grant added.
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, files).setType(type)
            setNegativeButton(R.string.label_share) { _, _ -> receiver.startActivity(Intent.createChooser(intent, receiver.getString(R.string.label_share))) }
            setPositiveButton(R.string.title_view) { _, _ -> onView() }
        }.show()
    }
    @JvmStatic
    fun setVisibilityAnimated(receiver: View, available: Boolean) = receiver.setVisibilityAnimated(available)
    /**
     * Same result as withAlpha. For example, 0.1f gives an alpha of 25.
     */
    @JvmStatic
    fun applyAlpha(alphaMultiplier: Float, color: Int): Int = withAlpha(alphaMultiplier, color)
    @JvmStatic
    fun createIntentFromJson(json: JSONObject?): Intent? = intentFromJson(json)
    @JvmStatic
    fun createIntentFromBody(body: IntentBody): Intent = intentFromBody(body)

    /** Opens the share chooser for the image [uris] of type [mimeType], with [message] as text. */
    @JvmStatic
    fun shareImage(activity: Activity, uris: ArrayList<Uri>, message: String, mimeType: String) {
        // Adds a read grant so the receiving app can open the content uris. The chooser has no
        // title.
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).setType(mimeType)
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris).putExtra(Intent.EXTRA_TEXT, message)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
