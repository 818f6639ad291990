/*
 * Top-level helpers that format money amounts given in cents, build date labels in a
 * caller-supplied time zone, animate views, apply texture-matrix transforms, resolve content URIs
 * and export laid-out pages to a PDF file. The money formatters share one pattern: clamp the
 * magnitude, split it into whole and fractional parts, then add comma grouping through
 * formatWithCommas and padding through StringUtils.zeroPad. Separately, exportPdf validates its
 * page list and a memory budget before it creates anything. It then renders the pages one by one
 * while checking a cancellation token, and it deletes the output file if any step throws.
 */
package app.crashes

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.opengl.Matrix
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.View
import app.blocks.BiBooleanFunction
import app.dispatch.HashUtils
import app.locale.LocaleHolder
import app.pdf.layout.PageEntry
import app.pdf.layout.PdfLayout
import app.pdf.layout.PdfLayoutUtils
import app.pdf.layout.PrintListItem
import app.text.StringUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingCategory
import com.Belnofen.WoodenLetter.program.efficiency.print.CancellableOutputStream
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintError
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintException
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintLabels
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintRenderer
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintSession
import com.Belnofen.WoodenLetter.program.imageutils.colorpicker.ColorPickerActivity
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

const val DEFAULT_ZERO = 0

/**
 * Runs for 800 ms from the view's current alpha; the call returns without waiting for the
 * animation to end.
 */
fun animateAlpha(view: View, to: Float) {
    ObjectAnimator.ofFloat(view, "alpha", view.alpha, to).apply {
        duration = 800
        start()
    }
}

/**
 * Returns null when hidden. The day number alone is shown when the previous timestamp falls in the
 * same month in tz, and "M/D" otherwise. With the previous entry on Mar 30, Mar 31 gives "31";
 * with it on Feb 28, Mar 31 gives "3/31". A null previous always gets "M/D".
 */
fun formatDayOrDate(
    timestamp: Long,
    previousTimestamp: Long?,
    hidden: Boolean,
    tz: TimeZone,
): String? {
    if (hidden) return null
    if (previousTimestamp != null) {
        val current = Calendar.getInstance(tz).apply { setTimeInMillis(timestamp) }
        val previous =
            Calendar.getInstance(tz).apply { setTimeInMillis(previousTimestamp) }
        // Year*12+month gives one month index, so December of two different years counts as
        // different months.
        val sameMonth =
            current.get(Calendar.YEAR) * 12 + current.get(Calendar.MONTH) ==
                previous.get(Calendar.YEAR) * 12 + previous.get(Calendar.MONTH)
        if (sameMonth) {
            return Calendar.getInstance(tz)
                .apply { setTimeInMillis(timestamp) }
                .get(Calendar.DAY_OF_MONTH)
                .toString()
        }
    }
    return formatMonthDayUnpadded(timestamp, tz)
}

/**
 * Splits on '=', takes the second piece and strips every double quote, so name="a.txt" gives
 * a.txt. For "k=a=b" the text after the second '=' is lost and the result is "a". With no '=', or
 * nothing after it, the result is null.
 */
fun String.parseQuotedValue(): String? {
    // Like Java's String.split, trailing empty parts are dropped
    return this.split("=").dropLastWhile { it.isEmpty() }.let { parts ->
        if (parts.size > 1) {
            parts[1].let {
                if (it.contains("\"")) {
                    it.replace("\"", "")
                } else it
            }
        } else null
    }
}

// Amounts of a million cents or more are shown in units of ten thousand yuan
fun formatMoneyWan(cents: Long): String {
    // Zero returns early, so it never carries a sign.
    if (cents == 0L) return "¥0"
    val isNegative = cents < 0
    // Negating Long.MIN_VALUE overflows back to itself, so its magnitude is clamped to
    // Long.MAX_VALUE.
    val abs = if (cents == Long.MIN_VALUE) Long.MAX_VALUE else kotlin.math.abs(cents)
    // From 1,000,000 cents (10,000 yuan) upward, the amount is counted in 万 with two truncated
    // decimals. For example, 12,345,678 cents gives units 1234, whole 12 and decimal 34, so
    // "12.34万". 12,300,000 gives "12.3万".
    val body = if (abs >= 1_000_000L) {
        val units = abs / 10_000L
        val whole = units / 100L
        val decimal = (units % 100L).toInt()
        buildString {
            append(whole.toString())
            when {
                decimal == 0 -> {}
                decimal % 10 == 0 -> {
                    append(".")
                    append((decimal / 10).toString())
                }

                else -> {
                    append(".")
                    append(StringUtils.zeroPad(2, decimal.toString()))
                }
            }
        } + "万"
    } else {
        // Below the threshold, 123456 cents gives "1,234.56", 150 gives "1.5" and 100 gives "1".
        val whole = abs / 100L
        val decimal = (abs % 100L).toInt()
        if (decimal == 0) {
            formatWithCommas(whole)
        } else {
            buildString {
                append(formatWithCommas(whole))
                when {
                    decimal == 0 -> {}
                    decimal % 10 == 0 -> {
                        append(".")
                        append((decimal / 10).toString())
                    }

                    else -> {
                        append(".")
                        append(StringUtils.zeroPad(2, decimal.toString()))
                    }
                }
            }
        }
    }
    return (if (isNegative) "-¥" else "¥") + body
}


/**
 * The property must be an int colour property on the view; both endpoint colours are given
 * explicitly, and the animation lasts 800 ms.
 */
fun animateArgb(argb0: Int, argb1: Int, view: View, property: String) {
    ObjectAnimator.ofArgb(view, property, *intArrayOf(argb0, argb1)).apply {
        setEvaluator(ArgbEvaluator())
        duration = 800
        start()
    }
}

/**
 * Known built-in ids map to localized strings; any other id falls back to the category's stored
 * name.
 */
fun getCategoryLabel(context: Context, category: BookkeepingCategory): String =
    when (category.id) {
        "salary" -> context.getString(R.string.bk_entry_cat_salary)
        "business" -> context.getString(R.string.bk_entry_cat_business)
        "resale" -> context.getString(R.string.bk_entry_cat_resale)
        "invest" -> context.getString(R.string.bk_entry_cat_invest)
        "gift" -> context.getString(R.string.bk_entry_cat_gift)
        "reimburse" -> context.getString(R.string.bk_entry_cat_reimburse)
        "parttime" -> context.getString(R.string.bk_entry_cat_parttime)
        "creation" -> context.getString(R.string.bk_entry_cat_creation)
        "social" -> context.getString(R.string.bk_entry_cat_social)
        "other_inc" -> context.getString(R.string.bk_entry_cat_other_inc)
        "catering" -> context.getString(R.string.bk_entry_cat_catering)
        "transport" -> context.getString(R.string.bk_entry_cat_transport)
        "daily" -> context.getString(R.string.bk_entry_cat_daily)
        "shopping" -> context.getString(R.string.bk_entry_cat_shopping)
        "study" -> context.getString(R.string.bk_entry_cat_study)
        "entertainment" -> context.getString(R.string.bk_entry_cat_entertainment)
        "housing" -> context.getString(R.string.bk_entry_cat_housing)
        "comm" -> context.getString(R.string.bk_entry_cat_comm)
        "medical" -> context.getString(R.string.bk_entry_cat_medical)
        "apparel" -> context.getString(R.string.bk_entry_cat_apparel)
        "car" -> context.getString(R.string.bk_entry_cat_car)
        "baby" -> context.getString(R.string.bk_entry_cat_baby)
        "pets" -> context.getString(R.string.bk_entry_cat_pets)
        "sports" -> context.getString(R.string.bk_entry_cat_sports)
        "other_exp" -> context.getString(R.string.bk_entry_cat_other_exp)
        else -> category.name
    }

/**
 * On API 24 and newer, every locale in the configuration's list is kept in priority order; older
 * APIs expose a single locale.
 */
fun getLocaleList(configuration: Configuration): LocaleHolder {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val list = configuration.locales
        return LocaleHolder((0 until list.size()).map { list.get(it) })
    }
    val locale = configuration.locale
    return LocaleHolder.of(locale)
}

/**
 * Content URIs are looked up through the MediaStore DATA column and the first row's value is
 * returned. Other schemes return uri.path as is, and a null URI or an empty result gives null.
 */
fun getPathFromUri(resolver: ContentResolver, uri: Uri?): String? {
    var cursor: Cursor? = null
    if (uri == null) return null
    return if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
        try {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            cursor = resolver.query(uri, projection, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            } else null
        } finally {
            // Closes the cursor even when the query or the read throws.
            cursor?.close()
        }
    } else uri.path
}

/**
 * The extra keys are plain strings and have to match the keys the picker activity reads.
 */
fun createColorPickerIntent(context: Context): Intent {
    return Intent().apply {
        setClass(context, ColorPickerActivity::class.java)
        putExtra("pick_color_enable", true)
        putExtra("palette_result", false)
    }
}

/**
 * t=0 gives a and t=1 gives b; with a=2, b=6 and t=0.25 the result is 3. t is not clamped, so
 * values outside 0..1 extrapolate.
 */
fun lerp(a: Float, b: Float, t: Float): Float {
    return t * b + (1.0f - t) * a
}

/**
 * Rounds to one decimal through a US-locale "0.0" pattern, so 1,572,864 bytes gives "1.5" and then
 * 1.5f. It logs on every call.
 */
fun bytesToMb(originalFileSize: Long): Float {
    val df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
    df.applyPattern("0.0")
    val fileSizeInMB = df.format(originalFileSize / 1024f / 1024f)
    Log.e("OooOo", "getSizeInMB: $fileSizeInMB")
    return fileSizeInMB.replace(",", ".").toFloat()
}

/**
 * A comma goes before any digit whose count of remaining digits is a multiple of three. For
 * "1234567", commas appear before positions 1 and 4, giving "1,234,567".
 */
fun formatWithCommas(value: Long): String {
    val raw = value.toString()
    return buildString(raw.length + raw.length / 3) {
        var groupPos = 0
        for (ch in raw) {
            if (groupPos > 0 && (raw.length - groupPos) % 3 == 0) {
                append(',')
            }
            append(ch)
            groupPos++
        }
    }
}


/**
 * Example: "03/05 – 03/12"; the year is not shown.
 */
fun formatDateRange(startMillis: Long, endMillis: Long, tz: TimeZone): String {
    val startLabel = formatMonthDay(startMillis, tz)
    val endLabel = formatMonthDay(endMillis, tz)
    return "$startLabel – $endLabel"
}

/**
 * Rounds the magnitude to tenths with Math.round, then restores the sign. 2.96 gives "3.0", -0.04
 * gives "0.0" with no minus, and NaN or infinity gives an empty string.
 */
fun formatOneDecimal(value: Double): String {
    if (!value.isFinite()) return ""
    val scaled = Math.round(kotlin.math.abs(value) * 10.0)
    if (scaled == 0L) return "0.0"
    val intPart = scaled / 10
    val fracPart = scaled % 10
    val body = if (fracPart == 0L) "$intPart.0" else "$intPart.$fracPart"
    return if (value < 0.0) "-$body" else body
}

fun formatMonthDay(timeMillis: Long, tz: TimeZone): String {
    val calendar = Calendar.getInstance(tz).apply { setTimeInMillis(timeMillis) }
    // Calendar.MONTH is zero-based, hence +1.
    val month = calendar.get(Calendar.MONTH) + 1
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val monthText = StringUtils.zeroPad(2, month.toString())
    val dayText = StringUtils.zeroPad(2, day.toString())
    return HashUtils.joinWithSeparator(monthText, '/', dayText)
}

/**
 * Translates to the centre (0.5, 0.5), rotates about z and translates back, so the unit square
 * turns about its middle instead of its corner.
 */
fun rotateMatrix(matrix: FloatArray, degrees: Float) {
    Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f)
    Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f)
    Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f)
}

/**
 * Scales y by -1 around y=0.5, so a coordinate y maps to 1-y.
 */
fun flipMatrixVertically(matrix: FloatArray) {
    Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f)
    Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f)
    Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f)
}

/**
 * Unpadded, e.g. "3/5".
 */
fun formatMonthDayUnpadded(timeMillis: Long, tz: TimeZone): String {
    val calendar = Calendar.getInstance(tz).apply { setTimeInMillis(timeMillis) }
    val month = calendar.get(Calendar.MONTH) + 1
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    return "$month/$day"
}

// Renders the given pages into a new PDF in outDir; the file is deleted on any failure
fun exportPdf(
    layout: PdfLayout,
    pages: List<Int>,
    session: PrintSession,
    labels: PrintLabels,
    outDir: File,
    token: PrintListItem,
    onProgress: BiBooleanFunction,
): File {
    val allPages = layout.pages
    // The pages must be non-empty, strictly increasing and free of duplicates, or the call throws
    // before any file exists.
    require(pages.isNotEmpty() && pages == pages.distinct().sorted())
    // The budget is min(24M, heap/16), with a floor of 1M. A 256 MB heap gives about 16.7M, and an
    // 8 MB heap's 524,288 is raised to 1M.
    val maxBudget = 24_000_000L.coerceAtMost(Runtime.getRuntime().maxMemory() / 16)
    try {
        PdfLayoutUtils.checkPixelBudget(layout, pages, maxBudget.coerceAtLeast(1_000_000L))
    } catch (n: IllegalArgumentException) {
        throw PrintException(PrintError.OUTPUT_BUDGET)
    }
    token.checkCancelled()
    if (!outDir.isDirectory && !outDir.mkdirs()) {
        throw PrintException(PrintError.WRITE_OUTPUT)
    }
    // A random name keeps earlier exports in the same directory from being overwritten.
    val output = File(outDir, "${UUID.randomUUID()}.pdf")
    val doc = PdfDocument()
    try {
        pages.forEachIndexed { index, pageIndex ->
            token.checkCancelled()
            // If the cast fails, the catch-all below closes the document and removes the file.
            val entry = allPages[pageIndex] as PageEntry
            val slot = entry.slot
            // The page number is the page's 1-based index in the full layout, not its position
            // within this export.
            val info = PdfDocument.PageInfo.Builder(
                slot.toPoints(slot.width),
                slot.toPoints(slot.height),
                pageIndex + 1
            ).create()
            val page = doc.startPage(info)
            try {
                // 72/25.4 is points per millimetre.
                PrintRenderer.drawPage(
                    page.canvas,
                    entry,
                    allPages.size,
                    session,
                    labels,
                    72f / 25.4f,
                    150,
                    token
                )
            } finally {
                // Finishing the page in finally leaves the document able to close even when
                // drawing throws.
                doc.finishPage(page)
            }
            // Reports the count done and the total selected, e.g. (2, 5) after the second of five
            // pages.
            onProgress.invoke(index + 1, pages.size)
        }
        token.checkCancelled()
        FileOutputStream(output).use { fos ->
            doc.writeTo(CancellableOutputStream(fos, token))
            fos.flush()
        }
        // The document is closed only after a full write. A cancellation seen after that still
        // lands in the catch and deletes the finished file.
        doc.close()
        token.checkCancelled()
        return output
    } catch (e: Throwable) {
        // Deletion runs in finally, so the partial file is removed even if close throws; the
        // original error is then rethrown.
        try {
            doc.close()
        } finally {
            output.delete()
        }
        throw e
    }
}

/**
 * Always two decimals: -123456 gives "-¥1,234.56" and 5 gives "¥0.05".
 */
fun formatYuan(cents: Long): String {
    val isNegative = cents < 0
    val abs = if (cents == Long.MIN_VALUE) Long.MAX_VALUE else kotlin.math.abs(cents)
    val yuan = abs / 100L
    val fen = (abs % 100L).toInt()
    val body = formatWithCommas(yuan) + "." + StringUtils.zeroPad(2, fen.toString())
    return (if (isNegative) "-¥" else "¥") + body
}

/**
 * Whole-yuan amounts drop ".00", so 150000 gives "¥1,500" while 150050 gives "¥1,500.50".
 */
fun formatYuanSmart(cents: Long): String {
    val abs = if (cents == Long.MIN_VALUE) Long.MAX_VALUE else kotlin.math.abs(cents)
    val sign = if (cents < 0) "-" else ""
    return if (abs % 100L == 0L) {
        sign + "¥" + formatWithCommas(abs / 100L)
    } else {
        formatYuan(cents)
    }
}
