package app.crashes

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.ActivityManager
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
import app.audio.AudioSegment
import app.blocks.ActionHandler
import app.blocks.BiBooleanFunction
import app.crashes.model.ErrorLog
import app.crashes.model.ExceptionModel
import app.crashes.model.StackFrameModel
import app.crashes.model.ThreadModel
import app.dispatch.HashUtils
import app.dispatch.LocaleConfig
import app.error.Base64Decoder
import app.image.ImageTypeParser
import app.io.OffsetChecks
import app.locale.LocaleHolder
import app.locale.PlatformLocaleList
import app.log.DeviceInfoException
import app.log.Logger2
import app.pridetro.ElimState
import app.payment.AlipayCashier
import app.pdf.layout.PdfLayout
import app.pdf.layout.PdfLayoutUtils
import app.pdf.layout.PrintListItem
import app.text.CharsetConstants
import app.text.StringUtils
import app.theme.EmptyProtractorHost
import app.theme.InsBinding
import app.theme.ProtractorHost
import app.theme.ThemeColors
import app.util.MediaFileUtil
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.ReducerAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingCategory
import com.Belnofen.WoodenLetter.program.efficiency.print.CancellableOutputStream
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintErrorCode
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintException
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintLabels
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintRenderer
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintSession
import com.Belnofen.WoodenLetter.program.imageutils.colorpicker.ColorPickerActivity
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.otaliastudios.zoom.internal.matrix.OooO0o_2
import com.otaliastudios.zoom.internal.matrix.OooO_2
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.navigation.NavArgument as OooOO0_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

const val DEFAULT_ZERO = 0

fun readDeviceInfo(dir: File): String? {
    val files = dir.listFiles(FileKindFilter(1))
    return if (files != null && files.size != 0) {
        // Only the first matching file is read. Null comes back when the folder is empty,
        // unlistable or the read fails.
        val content = AlipayCashier.readFileText(files[0])
        if (content == null) Logger2.logError(
            "AppCenterCrashes",
            "Failed to read stored device info."
        )
        content
    } else {
        Logger2.logWarn("AppCenterCrashes", "No stored deviceinfo file found in a minidump folder.")
        null
    }
}

@JvmField
var errorDir: File? = null

@JvmField
var pendingDir: File? = null

fun animateAlpha(view: View, to: Float) {
    // Animates from the current alpha, so an animation that is interrupted continues from where it
    // stopped.
    ObjectAnimator.ofFloat(view, "alpha", view.alpha, to).apply {
        duration = 800
        start()
    }
}

fun formatDayOrDate(
    timestamp: Long,
    previousTimestamp: Long?,
    hidden: Boolean,
    tz: TimeZone,
): String? {
    // A hidden label is null, not empty.
    if (hidden) return null
    if (previousTimestamp != null) {
        val current = Calendar.getInstance(tz).apply { setTimeInMillis(timestamp) }
        val previous =
            Calendar.getInstance(tz).apply { setTimeInMillis(previousTimestamp) }
        // Months are compared as year*12 + month, so March of two different years does not count
        // as the same month.
        val sameMonth =
            current.get(Calendar.YEAR) * 12 + current.get(Calendar.MONTH) ==
                previous.get(Calendar.YEAR) * 12 + previous.get(Calendar.MONTH)
        if (sameMonth) {
            // Within the same month only the day is shown, e.g. "7". Otherwise it falls back to
            // "3/7".
            return Calendar.getInstance(tz)
                .apply { setTimeInMillis(timestamp) }
                .get(Calendar.DAY_OF_MONTH)
                .toString()
        }
    }
    return formatMonthDayUnpadded(timestamp, tz)
}

fun String.parseQuotedValue(): String? {
    // Like Java's String.split, trailing empty parts are dropped
    return this.split("=").dropLastWhile { it.isEmpty() }.let { parts ->
        if (parts.size > 1) {
            parts[1].let {
                if (it.contains("\"")) {
                    // Every quote in the value is removed, not only the surrounding pair.
                    it.replace("\"", "")
                } else it
            }
        } else null
    }
}

// Amounts of a million cents or more are shown in units of ten thousand yuan
fun formatMoneyWan(cents: Long): String {
    if (cents == 0L) return "¥0"
    val isNegative = cents < 0
    // Long.MIN_VALUE has no positive counterpart, so it is clamped to Long.MAX_VALUE, one cent
    // less.
    val abs = if (cents == Long.MIN_VALUE) Long.MAX_VALUE else kotlin.math.abs(cents)
    val body = if (abs >= 1_000_000L) {
        // units counts hundredths of 万. For example, 12,345,678 cents gives units 1234, whole 12
        // and decimal 34, so "¥12.34万". Extra digits are cut off, not rounded.
        val units = abs / 10_000L
        val whole = units / 100L
        val decimal = (units % 100L).toInt()
        buildString {
            append(whole.toString())
            when {
                decimal == 0 -> {}
                // A trailing zero is dropped, so decimal 30 prints ".3".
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
        // Below a million cents, 123,456 gives "¥1,234.56" and 123,400 gives "¥1,234".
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


fun animateArgb(argb0: Int, argb1: Int, view: View, property: String) {
    ObjectAnimator.ofArgb(view, property, *intArrayOf(argb0, argb1)).apply {
        evaluator = ArgbEvaluator()
        duration = 800
        start()
    }
}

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

fun createRequestBody(
    content: String,
    contentType: MediaType?,
): RequestBody {
    var finalContentType = contentType
    var charset: Charset = CharsetConstants.UTF_8
    if (finalContentType != null) {
        // charset(null) returns null when the content type has no charset parameter.
        val internalCharset = finalContentType.charset(null)
        if (internalCharset == null) {
            // No charset given: fall back to UTF-8 and say so in the content type
            finalContentType = try {
                // If the amended type cannot be parsed, the body is sent with no content type,
                // still encoded as UTF-8.
                MediaFileUtil.parseMediaType("$finalContentType; charset=utf-8")
            } catch (_: IllegalArgumentException) {
                null
            }
        } else {
            charset = internalCharset
        }
    }
    val bytes = content.toByteArray(charset)
    val byteCount = bytes.size
    OffsetChecks.checkOffsetAndCount(bytes.size.toLong(), 0L, byteCount.toLong())
    return bytes.toRequestBody(finalContentType, 0, byteCount)
}


fun createErrorLog(
    context: Context,
    thread: Thread,
    exception: ExceptionModel,
    allThreads: Map<Thread, Array<StackTraceElement>>,
    timestamp: Long,
): ErrorLog {
    val log = ErrorLog()
    log.id = UUID.randomUUID()
    log.timestamp = Date()
    synchronized(ViewUtils.getInstance()) {}
    log.appLaunchTime = null
    log.apply {
        try {
            this.deviceInfo = Logger2.getDeviceInfo(context)
        } catch (e: DeviceInfoException) {
            // deviceInfo is left unset on failure and the log is still returned.
            Logger2.logErrorWithThrowable(
                "AppCenterCrashes",
                "Could not attach device properties snapshot to error log, will attach at sending time",
                e
            )
        }
        this.pid = android.os.Process.myPid()
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        activityManager?.runningAppProcesses?.forEach { runningAppProcess ->
            if (runningAppProcess.pid == android.os.Process.myPid()) {
                this.processName = runningAppProcess.processName
            }
        }
        // The name stays empty when no running process matches this pid or the service is
        // unavailable.
        this.processName = if (this.processName != null) this.processName else ""
        // The first entry of SUPPORTED_ABIS is the preferred ABI.
        this.primaryAbi = Build.SUPPORTED_ABIS[0]
        this.threadId = thread.id
        this.threadName = thread.name
        this.fatal = true
        // timestamp is the crash time, while log.timestamp above is the time the log was built.
        this.time = Date(timestamp)
        this.exception = exception
        val threadModels = ArrayList<ThreadModel>(allThreads.size)
        for ((errorThread, value) in allThreads) {
            val model = ThreadModel()
            model.id = errorThread.id
            model.name = errorThread.name
            model.frames = convertStackTrace(value)
            threadModels.add(model)
        }
        this.threads = threadModels
    }
    return log
}

@Synchronized
fun getErrorDir(): File {
    // Lazily created on first call. The mkdirs result is not checked.
    if (errorDir == null) {
        errorDir = File(Base64Decoder.baseDir, "error").also { File(it.absolutePath).mkdirs() }
    }
    return errorDir!!
}

fun getLatestErrorFile(): File? {
    val dir = getErrorDir()
    val filter = FileKindFilter(3)
    // Starting from 0 means files reporting lastModified 0 are never picked. The result is null
    // when no file matches.
    var youngestDate: Long? = 0L
    var youngest: File? = null
    if (dir.exists()) {
        dir.listFiles(filter)?.forEach { file ->
            if (file.lastModified() > youngestDate!!) {
                youngestDate = file.lastModified()
                youngest = file
            }
        }
    }
    return youngest
}

fun getLocaleList(configuration: Configuration): LocaleHolder {
    // API 24 and later expose the full locale list. Older versions expose one locale.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val list = LocaleConfig.getLocales(configuration)
        return LocaleHolder(PlatformLocaleList(list))
    }
    val locale = configuration.locale
    return LocaleHolder.of(locale)
}

fun convertStackTrace(stackTrace: Array<StackTraceElement>): ArrayList<StackFrameModel> {
    val arrayList = ArrayList<StackFrameModel>()
    for (element in stackTrace) {
        val stackFrameModel = StackFrameModel()
        stackFrameModel.className = element.className
        stackFrameModel.methodName = element.methodName
        stackFrameModel.lineNumber = element.lineNumber
        stackFrameModel.fileName = element.fileName
        arrayList.add(stackFrameModel)
    }
    return arrayList
}

// Keeps at most 16 causes and 256 frames per cause, dropping the middle ones
fun convertException(throwable: Throwable?): ExceptionModel? {
    val throwables = LinkedList<Throwable>()
    var next = throwable
    while (next != null) {
        throwables.add(next)
        next = next.cause
    }
    if (throwables.size > 16) {
        Logger2.logWarn(
            "AppCenterCrashes",
            "Crash causes truncated from " + throwables.size + " to 16 causes."
        )
        // Keeps the first 8 and the last 8 causes. For example, a chain of 20 loses causes 8
        // through 11.
        throwables.subList(8, throwables.size - 8).clear()
    }
    val iterator = throwables.iterator()
    var rootException: ExceptionModel? = null
    var previous: ExceptionModel? = null
    while (iterator.hasNext()) {
        val current = iterator.next()
        val exceptionModel = ExceptionModel()
        exceptionModel.type = current.javaClass.name
        exceptionModel.message = current.message
        var stackTrace = current.stackTrace
        if (stackTrace.size > 256) {
            val stackTrace2 = arrayOfNulls<StackTraceElement>(256)
            // Keeps the first 128 and the last 128 frames. The trimmed trace is also written back
            // to the throwable itself.
            System.arraycopy(stackTrace, 0, stackTrace2, 0, 128)
            System.arraycopy(stackTrace, stackTrace.size - 128, stackTrace2, 128, 128)
            val nonNullStackTrace = stackTrace2.requireNoNulls()
            current.stackTrace = nonNullStackTrace
            Logger2.logWarn(
                "AppCenterCrashes",
                "Crash frames truncated from " + stackTrace.size + " to 256 frames."
            )
            stackTrace = nonNullStackTrace
        }
        exceptionModel.frames = convertStackTrace(stackTrace)
        if (rootException == null) {
            rootException = exceptionModel
        } else {
            // Each cause becomes the single inner exception of the one before it, so the model
            // stays a linear chain. A null throwable returns null.
            previous!!.innerExceptions = Collections.singletonList(exceptionModel)
        }
        previous = exceptionModel
    }
    return rootException
}

@Synchronized
fun getNewMinidumpDir(): File {
    // Unlike the pending directory, this directory is not created here.
    val minidump = File(getErrorDir().absolutePath, "minidump")
    return File(minidump, "new")
}

@Throws(IOException::class)
fun getOrientation(
    parsers: List<ImageTypeParser>,
    `is`: InputStream?,
    byteArrayPool: ElimState,
): Int {
    if (`is` == null) {
        // -1 means unknown, both here and when no parser recognises the stream.
        return -1
    }
    val toRestore =
        if (!`is`.markSupported())
            AudioSegment(
                `is`,
                byteArrayPool
            ) else `is`
    // Each parser reads from the mark and the stream is reset afterwards, so every parser starts
    // at the first byte. Up to 5 MiB can be read before reset.
    toRestore.mark(5 * 1024 * 1024)
    var i = 0
    val size = parsers.size
    while (i < size) {
        try {
            val resolved = parsers[i].getOrientation(toRestore, byteArrayPool)
            if (resolved != -1) {
                return resolved
            }

        } finally {
            toRestore.reset()
        }
        i++
    }
    return -1
}


@Synchronized
fun getPendingMinidumpDir(): File {
    if (pendingDir == null) {
        // Created once and cached, and guarded by @Synchronized like the error directory.
        pendingDir = File(File(getErrorDir().absolutePath, "minidump"), "pending")
        File(pendingDir!!.path).mkdirs()
    }
    return pendingDir!!
}

fun getPathFromUri(resolver: ContentResolver, uri: Uri?): String? {
    var cursor: Cursor? = null
    if (uri == null) return null
    return if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
        try {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            cursor = resolver.query(uri, projection, null, null, null)
            // Non-content URIs use uri.path directly. A content URI with no row gives null.
            if (cursor != null && cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            } else null
        } finally {
            cursor?.close()
        }
    } else uri.path
}

fun createColorPickerIntent(context: Context): Intent {
    return Intent().apply {
        setClass(context, ColorPickerActivity::class.java)
        putExtra("pick_color_enable", true)
        putExtra("palette_result", false)
    }
}

fun lerp(a: Float, b: Float, t: Float): Float {
    // t = 0 gives a, t = 1 gives b, and t outside 0..1 extrapolates.
    return t * b + (1.0f - t) * a
}

fun findErrorFile(id: UUID, suffix: String): File? {
    val directory = getErrorDir()
    val files = directory.listFiles(FileNameFilter(id, suffix))
    return if (files != null && files.size > 0) {
        files[0]
    } else null
}

fun bytesToMb(originalFileSize: Long): Float {
    // US locale keeps '.' as the decimal separator so toFloat can parse the result. 1,572,864
    // bytes gives 1.5.
    val df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
    df.applyPattern("0.0")
    val fileSizeInMB = df.format(originalFileSize / 1024f / 1024f)
    Log.e("OooOo", "getSizeInMB: $fileSizeInMB")
    return fileSizeInMB.replace(",", ".").toFloat()
}

@Throws(IOException::class)
fun getImageType(
    parsers: List<ImageTypeParser>,
    `is`: InputStream?,
    byteArrayPool: ElimState,
): ImageType {
    if (`is` == null) {
        return ImageType.UNKNOWN
    }
    val toRestore =
        if (!`is`.markSupported())
            AudioSegment(`is`, byteArrayPool)
        else `is`
    // Each parser starts from the mark because reset runs in finally, even when a parser throws.
    toRestore.mark(5 * 1024 * 1024)
    var i = 0
    val size = parsers.size
    while (i < size) {
        try {
            val type = parsers[i].getType(toRestore)
            if (type != ImageType.UNKNOWN) {
                return type
            }
        } finally {
            toRestore.reset()
        }
        i++
    }
    return ImageType.UNKNOWN
}

fun formatWithCommas(value: Long): String {
    val raw = value.toString()
    // The capacity covers the digits plus at most one comma per three digits.
    return buildString(raw.length + raw.length / 3) {
        var groupPos = 0
        for (ch in raw) {
            // A comma goes before each digit that starts a group of three counted from the right.
            // For example, "1234567" gets commas at positions 1 and 4, giving "1,234,567".
            if (groupPos > 0 && (raw.length - groupPos) % 3 == 0) {
                append(',')
            }
            append(ch)
            groupPos++
        }
    }
}


fun Map<String, OooOO0_2?>.filterKeys(predicate: ActionHandler): ArrayList<String> {
    // Keeps keys whose value is non-null with both flags false, then applies the predicate.
    return this.filterValues { it != null && !it.isNullable && !it.isDefaultValuePresent }.keys.filterTo(ArrayList()) {
        predicate.invoke(it) as Boolean
    }
}

operator fun ThemeColors.minus(key: InsBinding): ProtractorHost {
    // Removing the element whose key matches leaves the empty host. Otherwise this is returned
    // unchanged.
    return if (this.key == key) EmptyProtractorHost.INSTANCE else this
}

inline fun buildZoomMatrix(block: ActionHandler): OooO_2 {
    val builder = OooO0o_2()
    builder.OooO00o = Float.NaN
    builder.OooO = true
    block.invoke(builder)
    return OooO_2(
        builder.OooO00o,
        builder.OooO0O0,
        builder.OooO0OO,
        builder.OooO0Oo,
        builder.OooO0o0,
        builder.OooO0o,
        builder.OooO0oO,
        builder.OooO0oo,
        builder.OooO
    )
}

fun formatDateRange(startMillis: Long, endMillis: Long, tz: TimeZone): String {
    val startLabel = formatMonthDay(startMillis, tz)
    val endLabel = formatMonthDay(endMillis, tz)
    return "$startLabel – $endLabel"
}

fun formatOneDecimal(value: Double): String {
    // NaN and infinities print as an empty string.
    if (!value.isFinite()) return ""
    // Rounds half up on the magnitude, so 1.25 gives "1.3". A value that rounds to zero, like
    // -0.04, prints "0.0" with no sign.
    val scaled = Math.round(kotlin.math.abs(value) * 10.0)
    if (scaled == 0L) return "0.0"
    val intPart = scaled / 10
    val fracPart = scaled % 10
    val body = if (fracPart == 0L) "$intPart.0" else "$intPart.$fracPart"
    return if (value < 0.0) "-$body" else body
}

fun formatMonthDay(timeMillis: Long, tz: TimeZone): String {
    val calendar = Calendar.getInstance(tz).apply { setTimeInMillis(timeMillis) }
    val month = calendar.get(Calendar.MONTH) + 1
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val monthText = StringUtils.zeroPad(2, month.toString())
    val dayText = StringUtils.zeroPad(2, day.toString())
    // Both parts are zero-padded, e.g. "03/07".
    return HashUtils.joinWithSeparator(monthText, '/', dayText)
}

operator fun ThemeColors.plus(element: ProtractorHost): ProtractorHost {
    return when {
        // Adding the empty host is a no-op.
        element == EmptyProtractorHost.INSTANCE -> this
        else -> element.fold(this, ReducerAdapter(4)) as ProtractorHost
    }
}

fun deleteErrorLog(id: UUID) {
    val errorLogFile = findErrorFile(id, ".json")
    if (errorLogFile != null) {
        Logger2.logDebug("AppCenterCrashes", "Deleting error log file ${errorLogFile.name}")
        errorLogFile.delete()
    }
}

fun rotateMatrix(matrix: FloatArray, degrees: Float) {
    // Rotation is about the z axis through (0.5, 0.5), the centre of a unit square. The translate,
    // rotate, translate-back order keeps that centre fixed.
    Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f)
    Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f)
    Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f)
}

fun flipMatrixVertically(matrix: FloatArray) {
    // Mirrors y around 0.5, mapping 0 to 1 and 1 to 0.
    Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f)
    Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f)
    Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f)
}

fun deleteOrphanThrowables() {
    val directory = getErrorDir()
    val orphanFiles = directory.listFiles(FileKindFilter(4))
    if (orphanFiles != null && orphanFiles.size > 0) {
        for (orphanFile in orphanFiles) {
            // The extension is stripped and the rest must parse as a UUID, otherwise fromString
            // throws IllegalArgumentException.
            val errorLogId = UUID.fromString(orphanFile.name.replaceFirst("\\.[^.]+$".toRegex(), ""))
            val file = findErrorFile(errorLogId, ".throwable")
            if (file != null) {
                Logger2.logDebug("AppCenterCrashes", "Deleting throwable file ${file.name}")
                file.delete()
            }
        }
    }
}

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
    // Pages must be non-empty, strictly ascending and free of duplicates, so [0, 2, 5] passes and
    // [2, 0] or [1, 1] throw IllegalArgumentException.
    require(pages.isNotEmpty() && pages == pages.distinct().sorted())
    // The pixel budget is 1/16 of the heap, capped at 24,000,000 and never below 1,000,000. For
    // example, a 256 MiB heap gives 16,777,216.
    val maxBudget = 24_000_000L.coerceAtMost(Runtime.getRuntime().maxMemory() / 16)
    try {
        PdfLayoutUtils.checkPixelBudget(layout, pages, maxBudget.coerceAtLeast(1_000_000L))
    } catch (n: IllegalArgumentException) {
        throw PrintException(PrintErrorCode.OUTPUT_BUDGET)
    }
    token.checkCancelled()
    if (!outDir.isDirectory && !outDir.mkdirs()) {
        throw PrintException(PrintErrorCode.WRITE_OUTPUT)
    }
    val output = File(outDir, "${UUID.randomUUID()}.pdf")
    val doc = PdfDocument()
    try {
        pages.forEachIndexed { index, pageIndex ->
            token.checkCancelled()
            val entry = allPages[pageIndex]
            val slot = entry.slot
            val info = PdfDocument.PageInfo.Builder(
                slot.toPoints(slot.width),
                slot.toPoints(slot.height),
                pageIndex + 1
            ).create()
            val page = doc.startPage(info)
            try {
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
                // finishPage runs even when drawing throws, so the document never keeps an open
                // page before close.
                doc.finishPage(page)
            }
            // Progress is reported as (pages done, total pages), e.g. (1, 3) after the first page.
            onProgress.invoke(index + 1, pages.size)
        }
        token.checkCancelled()
        FileOutputStream(output).use { fos ->
            doc.writeTo(CancellableOutputStream(fos, token))
            fos.flush()
        }
        doc.close()
        token.checkCancelled()
        return output
    } catch (e: Throwable) {
        // On any failure, including cancellation, the document is closed and the partial file is
        // removed. The delete sits in finally so it still runs if close throws, and then the
        // original error is rethrown.
        try {
            doc.close()
        } finally {
            output.delete()
        }
        throw e
    }
}

fun formatYuan(cents: Long): String {
    val isNegative = cents < 0
    val abs = if (cents == Long.MIN_VALUE) Long.MAX_VALUE else kotlin.math.abs(cents)
    val yuan = abs / 100L
    val fen = (abs % 100L).toInt()
    // Always two decimals: 123,405 cents gives "¥1,234.05".
    val body = formatWithCommas(yuan) + "." + StringUtils.zeroPad(2, fen.toString())
    return (if (isNegative) "-¥" else "¥") + body
}

fun formatYuanSmart(cents: Long): String {
    val abs = if (cents == Long.MIN_VALUE) Long.MAX_VALUE else kotlin.math.abs(cents)
    val sign = if (cents < 0) "-" else ""
    // Whole-yuan amounts drop the decimals, so 120,000 gives "¥1,200" and 120,050 gives
    // "¥1,200.50".
    return if (abs % 100L == 0L) {
        sign + "¥" + formatWithCommas(abs / 100L)
    } else {
        formatYuan(cents)
    }
}
