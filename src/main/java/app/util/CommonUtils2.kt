/*
 * A set of unrelated helpers shared across the app. Every logging method drops a null payload and
 * otherwise appends to an InputDialogForm that a weak map keeps per IntentPayload, created on
 * first use and released together with the payload. Page ranges go both ways: parsePageRange turns
 * typed text into a sorted page list, and formatPageRanges collapses a list back into comma-joined
 * runs. The shared executors are created lazily with double-checked locking on a class monitor.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.WindowManager
import android.webkit.MimeTypeMap
import androidx.annotation.ColorInt
import androidx.documentfile.provider.DocumentFile
import app.adapter3.TaskExecutor
import app.capture.ImageReaderWrapper
import app.device.IntentPayload
import app.dispatch.DialogHandle
import app.engagement.ResultHandler
import app.error.CommonUtils
import app.log.AppUtils
import app.log.FragmentOperation
import app.pinyin.PinyinConverter
import com.Belnofen.WoodenLetter.MainActivity
import com.Belnofen.WoodenLetter.MainDialogClickListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.DialogClickHandler
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.share.ShareType
import com.Belnofen.WoodenLetter.program.calculator.incometax.InputDialogForm
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingCategory
import java.io.Closeable
import java.util.Locale
import java.util.WeakHashMap

/** Each payment call's log, kept as long as its payload. */
private val payloadLogs = WeakHashMap<IntentPayload, InputDialogForm>()
/**
 * Synchronized because WeakHashMap is not thread-safe; getOrPut creates a form only on the first
 * lookup for a payload, so later calls for the same payload append to the same form.
 */
private val IntentPayload.inputForm: InputDialogForm
    get() = synchronized(payloadLogs) { payloadLogs.getOrPut(this) { InputDialogForm() } }

object CommonUtils2 {
    @Volatile
    var firstCache: String? = null

    @Volatile
    var secondCache: String? = null
    var screenSize: String? = null
    fun logEvent(payload: IntentPayload?, tag: String, event: String, detail: String) {
        payload ?: return
        payload.inputForm.appendRecord(tag, event, detail)
    }

    fun getScreenSize(context: Context?): String? {
        // Once a non-empty size is cached, it is returned without consulting the context.
        if (!TextUtils.isEmpty(screenSize)) return screenSize
        // With no context the cache is left unset and an empty string is returned.
        if (context == null) return ""
        // Cleared first so that a missing WindowManager yields an empty result; since an empty
        // cache does not count as cached, the next call tries again.
        screenSize = ""

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        if (wm != null) {
            // The default display's width and height joined by "x", for example 1080x2340.
            screenSize = wm.defaultDisplay.width.toString() + "x" + wm.defaultDisplay.height
        }

        return screenSize
    }


    fun logBizEvent(message: String, payload: IntentPayload?) {
        payload ?: return
        payload.inputForm.appendLogEntry("biz", message)
    }

    fun logEventWithParams(payload: IntentPayload?, tag: String, key: String, value: String) {
        payload ?: return
        // Key and value are joined with a pipe, so key "step" and value "2" are logged as
        // "step|2".
        payload.inputForm.appendLogEntry(tag, "$key|$value")
    }


    fun logBizException(payload: IntentPayload?, event: String, e: Throwable, message: String) {
        payload ?: return
        // The message goes before the stack summary, separated by a colon and a space.
        payload.inputForm.appendRecord("biz", event, "$message: ${InputDialogForm.getStackSummary(e)}")
    }

    fun logException(payload: IntentPayload?, tag: String, event: String, e: Throwable) {
        payload ?: return
        payload.inputForm.appendRecord(tag, event, InputDialogForm.getStackSummary(e))
    }

    /**
     * Wraps the key in double quotes and percent-encodes any quote, CR or LF inside it, so the
     * quotes stay balanced and the key stays on one line; for example a"b is written as "a%22b".
     */
    fun appendEscapedKey(builder: StringBuilder, key: String) {
        builder.append('"')

        key.forEach {
            when (it) {
                '"' -> builder.append("%22")
                '\r' -> builder.append("%0D")
                '\n' -> builder.append("%0A")
                else -> builder.append(it)
            }
        }

        builder.append('"')
    }

    /**
     * With no pending cause, a failure from close propagates to the caller; with a cause, it is
     * caught and passed to addSuppressed together with cause instead of being thrown in place of
     * it.
     */
    fun closeSafely(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return

        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (e: Throwable) {
                com.bumptech.glide.OooO0o_2.addSuppressed(cause, e)
            }
        }
    }

    /**
     * The copy is always a new ARGB_8888 bitmap of the same size with the source drawn over its
     * full extent, whatever the source's own config; a null source gives null.
     */
    fun copyBitmap(bitmap: Bitmap?): Bitmap? {
        bitmap ?: return null
        val width = bitmap.width
        val height = bitmap.height
        val mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mutableBitmap ?: return null)
        val rect = Rect(0, 0, width, height)
        canvas.drawBitmap(bitmap, rect, rect, null)
        return mutableBitmap
    }

    /**
     * Collapses runs of consecutive values into start–end with an en dash, for example
     * [1,2,3,5,7,8] gives "1–3, 5, 7–8". The list is taken as given: any value other than end+1
     * starts a new run, so [3,2] gives "3, 2" and [1,1] gives "1, 1".
     */
    fun formatPageRanges(pages: List<Int>): String {
        if (pages.isEmpty()) {
            return ""
        }
        val ranges = mutableListOf<String>()
        var start = pages[0]
        var end = start
        for (i in 1 until pages.size) {
            if (pages[i] == end + 1) {
                end = pages[i]
            } else {
                ranges.add(if (start == end) "$start" else "$start–$end")
                start = pages[i]
                end = start
            }
        }
        // Adds the last run, which the loop never adds on its own.
        ranges.add(if (start == end) "$start" else "$start–$end")
        return ranges.joinToString(", ")
    }

    /**
     * Type 0 selects the expense categories and any other value selects income; an unknown id
     * falls back to the first category of that list.
     */
    fun findBookkeepingType(type: Int, id: String): BookkeepingCategory {
        val categories = if (type == 0) {
            BookkeepingCategory.EXPENSE_CATEGORIES
        } else {
            BookkeepingCategory.INCOME_CATEGORIES
        }
        return categories.find { it.id == id } ?: categories.first()
    }

    // Returns null when the document cannot be opened.
    fun Context.getDocumentFile(uri: Uri?): DocumentFile? {
        return try {
            // A null uri throws here, and the catch turns that into null as well.
            DocumentFile.fromSingleUri(this, uri!!)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The set is looked up by reflection, so no compile-time reference to the class is needed; a
     * missing class or method, any failure while calling it, or an element that is not an IntArray
     * all give an empty set.
     */
    fun loadEmojiConsistency(): Set<*> {
        return try {
            val clazz = Class.forName("android.text.EmojiConsistency")
            // A null receiver makes invoke call the method as a static one.
            val emojis = clazz.getMethod("getEmojiConsistencySet").invoke(null) as Set<*>
            if (emojis.all { it is IntArray }) emojis else emptySet<Any?>()
        } catch (_: Throwable) {
            emptySet<Any?>()
        }
    }

    fun getMimeType(extension: String): String {
        if (extension.equals("bin", ignoreCase = true)) {
            return "application/octet-stream"
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
    }

    /**
     * For example "photo.jpg" gives "photo", "a.b.c" gives "a.b" and ".jpg" gives an empty string;
     * a null name or one without a matching extension also gives an empty string, not the name
     * itself.
     */
    fun getFileNameWithoutExtension(name: String?): String =
        if (name.hasFileExtension()) {
            name.orEmpty().substringBeforeLast('.', "")
        } else {
            ""
        }

    /**
     * The whole name must end in a dot followed by one or more ASCII letters or digits, so
     * "a.tar.gz" matches while "a." and "a.b-c" do not.
     */
    fun String?.hasFileExtension(): Boolean =
        this != null && "(.*?)\\.[a-zA-Z0-9]+".toRegex().matches(this)

    fun hasExtension(name: String?): Boolean = name.hasFileExtension()

    /** The text after the last dot, empty when [name] has no extension. */
    fun getExtension(name: String?): String = if (name.hasFileExtension()) name!!.substringAfterLast('.') else ""

    /**
     * Draws a rounded square in the shape color with three rounded vertical bars in color e on
     * top, centred horizontally and standing on a shared baseline at 74% of the size.
     */
    fun createIconBitmap(
        size: Int,
        @ColorInt shape: Int,
        @ColorInt e: Int,
        density: Int,
    ): Bitmap {
        // The size is clamped to 24..192 pixels, so a request for 10 draws a 24-pixel icon.
        val size = size.coerceIn(24, 192)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // Setting the density makes the bitmap scale correctly when it is drawn on displays of a
        // different density.
        bitmap.density = density

        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = shape
        val floatSize = size.toFloat()
        canvas.drawRoundRect(
            0f,
            0f,
            floatSize,
            floatSize,
            floatSize * 0.3f,
            floatSize * 0.3f,
            paint,
        )

        paint.color = e
        val ratios = floatArrayOf(0.46f, 0.78f, 0.58f)
        val strokeWidth = floatSize * 0.15f
        val gap = floatSize * 0.07f
        // Centres the three bars and the two gaps; at size 100 the bars are 15 wide with gaps of
        // 7, so together they span 59 and the first bar starts at 20.5.
        var left = (floatSize - (strokeWidth * 3 + gap * 2)) / 2f
        val baseline = floatSize * 0.74f
        val maxHeight = floatSize * 0.46f
        repeat(3) { index ->
            val height = maxHeight * ratios[index] / ratios.max()
            val radius = strokeWidth / 2.2f
            canvas.drawRoundRect(
                left,
                baseline - height,
                left + strokeWidth,
                baseline,
                radius,
                radius,
                paint,
            )
            left += strokeWidth + gap
        }
        return bitmap
    }

    /**
     * Converts both strings to full pinyin and to initials, made of the first letter of each
     * character's pinyin, and lowercases both forms. The result holds other's initials in lock and
     * other's full pinyin in source; enabled is true when this string's full pinyin or initials
     * contain other's, so an empty other always matches.
     */
    fun String.buildPinyinMatch(other: String): ImageReaderWrapper {
        val myPinyin = StringBuilder()
        val myPinyinShort = StringBuilder()
        for (element in this) {
            val temp = PinyinConverter.toPinyin(element)
            myPinyinShort.append(temp[0])
            myPinyin.append(temp)
        }
        val otherPinyinShort = StringBuilder()
        val otherPinyin = StringBuilder()
        for (element in other) {
            val temp = PinyinConverter.toPinyin(element)
            otherPinyin.append(temp)
            otherPinyinShort.append(temp[0])
        }

        val otherPinyinShort1 = StringBuilder(otherPinyinShort.toString().lowercase(Locale.getDefault()))
        val otherPinyin1 = StringBuilder(otherPinyin.toString().lowercase(Locale.getDefault()))
        val myPinyinShort1 = StringBuilder(myPinyinShort.toString().lowercase(Locale.getDefault()))
        val myPinyin1 = StringBuilder(myPinyin.toString().lowercase(Locale.getDefault()))
        return ImageReaderWrapper(3, false).apply {
            lock = otherPinyinShort1.toString()
            source = otherPinyin1.toString()
            enabled = myPinyin1.toString().contains(other = otherPinyin1) ||
                    myPinyinShort1.toString().contains(other = otherPinyinShort1) ||
                    myPinyinShort1.toString() == otherPinyinShort1.toString()
        }
    }

    fun getCacheInstance(): TaskExecutor {
        // The unlocked read returns an existing instance quickly, and the second read inside the
        // lock stops two threads from both creating one.
        return TaskExecutor.instance ?: synchronized(TaskExecutor::class.java) {
            TaskExecutor.instance ?: TaskExecutor(3).also { TaskExecutor.instance = it }
        }
    }

    fun getMainExecutor(): FragmentOperation {
        return AppUtils.sSharedState ?: synchronized(AppUtils::class.java) {
            // Same pattern, building the shared FragmentOperation on a Handler for the main
            // looper.
            AppUtils.sSharedState ?: FragmentOperation(Handler(Looper.getMainLooper()))
                .also { AppUtils.sSharedState = it }
        }
    }

    // Returns an empty list when the input is blank or covers every page.
    fun parsePageRange(maxPage: Int, str: String): List<Int> {
        require(maxPage > 0)
        if (str.isBlank()) return emptyList()
        // Input longer than 8000 characters is rejected before any parsing.
        require(str.length <= 8000)
        val pageSet = sortedSetOf<Int>()
        // Full-width commas and en dashes are normalized first, so "1，3–5" parses like "1,3-5".
        for (part in str.replace('，', ',').replace('–', '-').split(',')) {
            // Each comma-separated part must be a single page or a low-high range, with optional
            // spaces; an empty part such as the one after a trailing comma fails to match and
            // throws.
            val match = "\\s*(\\d+)\\s*(?:-\\s*(\\d+)\\s*)?".toRegex().matchEntire(part)
            if (match != null) {
                val startText = match.groupValues[1]
                // A digit string too large for Int makes toIntOrNull return null, which throws
                // instead of overflowing.
                val page1 = startText.toIntOrNull() ?: throw IllegalArgumentException()
                val page2 = match.groupValues[2]
                    .let { if (it.isEmpty()) page1 else it.toIntOrNull() } ?: throw IllegalArgumentException()
                // Both ends must lie within 1..maxPage and low must not exceed high, so "0" or
                // "5-3" throws.
                require(page1 in 1..maxPage && page1 <= page2 && page2 in 1..maxPage)
                // The sorted set merges overlaps and orders pages, so "3-5,4,1" gives 1, 3, 4, 5.
                pageSet.addAll((page1..page2).toList())
            } else throw IllegalArgumentException()
        }
        require(pageSet.isNotEmpty())
        // With maxPage 4, both "1-4" and "4,1-3" cover every page and give an empty list, the same
        // as blank input.
        return if (pageSet.size != maxPage) pageSet.toList() else emptyList()
    }

    fun showPrompt(
        activity: MainActivity,
        prompt: ResultHandler,
    ): DialogHandle {
        // The three-year and one-year reminders build a bottom action dialog with the praise
        // layout, an encourage button and a never-remind button, and show it before returning it.
        // The thirty-day and seven-day reminders return whatever showShareDialog gives for the
        // share type of the same name.
        return when (prompt) {
            ResultHandler.THREE_YEAR_REMINDER,
            ResultHandler.ONE_YEAR_REMINDER,
            -> BottomActionDialog(activity).apply {
                setTitleRes(R.string.dialog_title_to_user)
                inflateCustomView(R.layout.dialog_praise)
                setPositiveButton(R.string.encourage, MainDialogClickListener(activity, 2))
                setNegativeButton(R.string.engagement_rating_never_remind, DialogClickHandler(8))
                show()
            }

            ResultHandler.THIRTY_DAY_REMINDER -> {
                CommonUtils.showShareDialog(activity, ShareType.THIRTY_DAY_REMINDER)
            }

            ResultHandler.SEVEN_DAY_REMINDER -> {
                CommonUtils.showShareDialog(activity, ShareType.SEVEN_DAY_REMINDER)
            }
        }
    }
}
