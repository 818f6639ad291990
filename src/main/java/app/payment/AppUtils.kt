/*
 * Top-level helpers for the payment and bookkeeping screens. initPreferences stores a shared
 * context and SharedPreferences, and it must run before removePreference, which dereferences them.
 * Bookkeeping filters are read from a Bundle and turned into labels, where 0 or null means "not
 * filtered". The rest are standalone helpers: gzip round trips, TLS name mapping, calendar
 * boundaries, theme attribute lookups, a coroutine scope tied to an activity's lifecycle, and an
 * image-picker chooser built from camera and gallery handlers.
 */
package app.payment

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.BitmapRegionDecoder
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.renderscript.RenderScript
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.camera.core.ImageProxy
import app.crashes.getCategoryLabel
import app.crashes.plusContext
import app.crop.async.CropResultParcel
import app.dispatch.BaseActivity
import app.dispatch.elementFromEnd
import callback.Blocks
import codec.CodecException
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.ext.ScopeWhileAttachedObserver
import com.Belnofen.WoodenLetter.app.widget.common.WeekRange
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingCategory
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.RecordsFilter
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintError
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintException
import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import numbers.doubleToInt
import numbers.floatToInt
import okhttp3.TlsVersion
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Collections
import java.util.NoSuchElementException
import java.util.TimeZone
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Set only by initPreferences and also used there as the "already initialized" flag, so the first
 * context passed in is the one kept.
 */
var appContext: Context? = null
var preferences: SharedPreferences? = null

/**
 * Marked volatile so a write made on one thread is seen by readers on other threads.
 */
@Volatile
var ready = true

var renderScript: RenderScript? = null

/**
 * The null check and both assignments run under one lock, so two concurrent first calls cannot
 * both initialize, and later calls with other contexts are ignored.
 */
@Synchronized
fun initPreferences(context: Context) {
    if (appContext == null) {
        appContext = context
        preferences = context.getSharedPreferences("AppCenter", Context.MODE_PRIVATE)
    }
}

fun removePreference(section: String) {
    // Throws NullPointerException if initPreferences has not run yet; apply writes the removal
    // asynchronously.
    val editor: SharedPreferences.Editor = preferences!!.edit()
    editor.remove(section)
    editor.apply()
}

/** 从 Bundle 中读取记账筛选条件 */
fun filterFromBundle(bundle: Bundle): RecordsFilter {
    // getInt yields 0 for a missing key, and 0 means "no limit" for year, month and day in
    // getFilterTimeLabel and isFilterActive.
    val year = bundle.getInt("year")
    val month = bundle.getInt("month")
    val day = bundle.getInt("day")
    // containsKey is needed because getInt would return 0, which getFilterSummary reads as
    // expense; an absent key must stay null, meaning all types.
    val type = if (bundle.containsKey("type")) bundle.getInt("type") else null
    val category = bundle.getString("category")
    val query = bundle.getString("query") ?: ""
    // A missing timezone falls back to the device default at the moment the filter is read.
    val timeZoneId = bundle.getString("timezone") ?: TimeZone.getDefault().id
    return RecordsFilter(year, month, day, type, category, query, timeZoneId)
}

fun getFilterCategoryLabel(context: Context, filter: RecordsFilter): String {
    val category = filter.categoryId ?: return context.getString(R.string.bk_all_category)
    // Expense categories are searched before income ones and the first id match wins; an unknown
    // id falls through and is shown as the raw id.
    val match = (BookkeepingCategory.EXPENSE_CATEGORIES + BookkeepingCategory.INCOME_CATEGORIES)
        .firstOrNull { it.id == category }
    if (match != null) {
        return getCategoryLabel(context, match)
    }
    return category
}

/** 将时间、类型、分类和关键字拼接为筛选摘要 */
fun getFilterSummary(context: Context, filter: RecordsFilter): String {
    val timeLabel = getFilterTimeLabel(context, filter)
    val type = filter.type
    val typeLabel = context.getString(
        when (type) {
            // 0 is expense, 1 is income, and null or any other value shows the "all types" label.
            0 -> R.string.bk_expense
            1 -> R.string.bk_income
            else -> R.string.bk_filter_all_types
        }
    )
    val categoryLabel = getFilterCategoryLabel(context, filter)
    val query = filter.query
    // An empty query becomes null so filterNotNull drops it. For example, year 0, type null, no
    // category and query "tea" give the all-time, all-types and all-category labels plus "tea",
    // joined by " · ".
    return arrayOf(timeLabel, typeLabel, categoryLabel, query.ifEmpty { null })
        .filterNotNull()
        .joinToString(" \u00b7 ")
}

fun getFilterTimeLabel(context: Context, filter: RecordsFilter): String {
    val day = filter.day
    val month = filter.month
    val year = filter.year
    // Checked from coarsest to finest: year 0 means all time whatever month and day hold, month 0
    // means the whole year, and day 0 means the whole month.
    if (year == 0) {
        return context.getString(R.string.bk_filter_all_time)
    }
    if (month == 0) {
        return context.getString(R.string.bk_filter_year, year)
    }
    if (day == 0) {
        return context.getString(R.string.bk_filter_month, year, month)
    }
    return context.getString(R.string.bk_filter_day, year, month, day)
}

fun isFilterActive(filter: RecordsFilter): Boolean {
    // Month and day are not checked because they only narrow a non-zero year; the timezone never
    // makes a filter active.
    return filter.year != 0 || filter.type != null || filter.categoryId != null || filter.query.length > 0
}

/**
 * toIndex equal to size passes, since it is treated as an exclusive end.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

@Throws(IOException::class)
fun gzipCompress(bytesData: ByteArray): ByteArray {
    ByteArrayInputStream(bytesData).use { byteArrayInputStream ->
        ByteArrayOutputStream().use { byteArrayOutputStream ->
            GZIPOutputStream(byteArrayOutputStream).use { zipOutputStream ->
                val bufferData = ByteArray(4096)
                var rl: Int
                // read returns -1 at end of input and also stores the count, so a short final
                // chunk writes exactly rl bytes.
                while (byteArrayInputStream.read(bufferData).also { rl = it } != -1) {
                    zipOutputStream.write(bufferData, 0, rl)
                }
                zipOutputStream.flush()
                zipOutputStream.finish() // 完成压缩
                // The bytes are taken after finish has written the gzip trailer; reading them
                // earlier would give a truncated stream.
                return byteArrayOutputStream.toByteArray()
            }
        }
    }
}

@Throws(IOException::class)
fun gzipDecompress(zippedByteArray: ByteArray): ByteArray {
    // GZIPInputStream reads the header in its constructor, so input that is not gzip fails here
    // with an IOException.
    ByteArrayInputStream(zippedByteArray).use { byteArrayInputStream ->
        GZIPInputStream(byteArrayInputStream).use { gzipInputStream ->
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                val buffer = ByteArray(4096)
                var readCount: Int
                // The loop copies until -1; the result grows to the full decompressed size in
                // memory.
                while (gzipInputStream.read(buffer, 0, buffer.size).also { readCount = it } != -1) {
                    byteArrayOutputStream.write(buffer, 0, readCount)
                }
                byteArrayOutputStream.flush()
                return byteArrayOutputStream.toByteArray()
            }
        }
    }
}

/** 从起始节点逐层展开，返回序列中的最后一个目的地 */
fun NavGraph.resolveLastDestination(): NavDestination {
    // Navigation's own walk: from the start destination into each nested graph's start.
    return with(NavGraph) { this@resolveLastDestination.findStartDestination() }
}

/**
 * Maps JSSE protocol names to OkHttp's enum; any other name throws IllegalArgumentException.
 */
fun parseTlsVersion(javaName: String): TlsVersion {
    return when (javaName) {
        "TLSv1.3" -> TlsVersion.TLS_1_3
        "TLSv1.2" -> TlsVersion.TLS_1_2
        "TLSv1.1" -> TlsVersion.TLS_1_1
        "TLSv1" -> TlsVersion.TLS_1_0
        "SSLv3" -> TlsVersion.SSL_3_0
        else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
    }
}

/** 获取以该时间戳所在日为最后一天的连续 7 天（每天零点） */
fun getWeekRange(timestamp: Long, timeZone: TimeZone): WeekRange {
    val weekCalendar = Calendar.getInstance(timeZone)
    // The source is truncated to local midnight in the given zone before the walk back, so the
    // hour of the timestamp never shifts the days.
    val sourceCalendar = Calendar.getInstance(timeZone).apply {
        timeInMillis = timestamp
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    weekCalendar.timeInMillis = sourceCalendar.timeInMillis
    // 从源日期回退 6 天
    weekCalendar.add(Calendar.DAY_OF_YEAR, -6)
    // 依次记录 7 天中每天零点的时间戳
    val dayList = ArrayList<Long>(7)
    // Example: a timestamp at 15:00 on day D sets weekCalendar to D-6 at 00:00, and the loop
    // records D-6 through D. Adding DAY_OF_YEAR keeps each entry at midnight across DST changes,
    // where adding fixed 24-hour spans would not.
    for (i in 0..6) {
        val time = weekCalendar.timeInMillis
        // The time is read before advancing, so the first entry is D-6 itself and the last is D.
        weekCalendar.add(Calendar.DAY_OF_YEAR, 1)
        dayList.add(time)
    }
    // 最后一天的零点
    return WeekRange(dayList, dayList.last())
}

/** 将时间戳转换为同一天的零点 */
fun startOfDay(timestamp: Long, timeZone: TimeZone): Long {
    // Same truncation as in getWeekRange; the result depends on the zone, so one instant can map
    // to different midnights.
    val calendar = Calendar.getInstance(timeZone).apply {
        timeInMillis = timestamp
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return calendar.timeInMillis
}

/** 将时间戳转换为同一月份的 1 号零点 */
fun startOfMonth(timestamp: Long, timeZone: TimeZone): Long {
    // Setting day 1 with the time fields zeroed gives local midnight on the first of the month.
    val calendar = Calendar.getInstance(timeZone).apply {
        timeInMillis = timestamp
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return calendar.timeInMillis
}

fun Double.roundToPositiveInt(): Int {
    // Only a result of 0 is replaced by 1; any other value from doubleToInt passes through
    // unchanged.
    return doubleToInt(this).let { if (it == 0) 1 else it }
}

fun Float.toPositiveRoundInt(): Int {
    return floatToInt(this).let { if (it == 0) 1 else it }
}

@Throws(PrintException::class)
fun createRegionDecoder(file: File): BitmapRegionDecoder {
    return try {
        // API 31 added the path-only overload, and older versions use the (path,
        // isShareable=false) form. The !! turns a null decoder into NullPointerException.
        if (Build.VERSION.SDK_INT >= 31) {
            // API level 31 or higher
            BitmapRegionDecoder.newInstance(file.absolutePath)!!
        } else {
            // fallback for old APIs
            BitmapRegionDecoder.newInstance(file.absolutePath, false)!!
        }
    } catch (e: IOException) {
        // Only IOException becomes PrintException(UNSUPPORTED_IMAGE); other exceptions propagate
        // unchanged.
        throw PrintException(PrintError.UNSUPPORTED_IMAGE)
    }
}

fun resolveViewAttribute(
    attrRes: Int, view: View
): TypedValue {
    // The view's canonical class name is used only as the component name in the error message.
    return requireThemeAttribute(view.context, attrRes, view.javaClass.canonicalName)
}

/** 主题中未设置该属性时抛出异常 */
fun requireThemeAttribute(context: Context, @AttrRes attr: Int, componentName: String?): TypedValue {
    // %1$s is the component name and %2$s the attribute's resource name in the thrown message.
    return context.resolveContextAttribute(attr)
        ?: throw IllegalArgumentException(
            String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                componentName,
                context.resources.getResourceName(attr)
            )
        )
}

fun Context.getMinTouchTargetSize(): Int {
    val theme = this.theme
    val value =
        theme.resolveAttribute(com.Belnofen.WoodenLetter.R.attr.minTouchTargetSize)
    // Only a dimension-typed value is used; a missing or differently typed one leaves NaN as the
    // marker for the fallback.
    val minTouchTargetSize = if (value != null && value.type == TypedValue.TYPE_DIMENSION) {
        value.getDimension(theme.resources.displayMetrics)
    } else {
        Float.NaN
    }
    // 主题未提供尺寸时使用默认的最小触控尺寸
    return if (minTouchTargetSize.isNaN()) {
        // Fallback dimension resource, truncated to Int as the theme value is.
        this.resources.getDimension(com.Belnofen.WoodenLetter.R.dimen.mtrl_min_touch_target_size)
            .toInt()
    } else {
        minTouchTargetSize.toInt()
    }
}

/**
 * 获取属性字段的值，可用于解析自定义属性字段
 * @return [TypedValue]，未解析到时返回 null
 */
fun Context.resolveContextAttribute(@AttrRes attr: Int): TypedValue? =
    this.theme.resolveAttribute(attr)

/**
 * 通过主题解析属性字段
 */
fun Resources.Theme.resolveAttribute(@AttrRes attr: Int): TypedValue? {
    val value = TypedValue()
    // resolveRefs=true follows references to the final value; null means the theme does not define
    // the attribute.
    if (this.resolveAttribute(attr, value, true)) {
        return value
    }
    return null
}

/**
 * 通过主题解析布尔属性字段
 */
fun Resources.Theme.resolveBooleanAttribute(
    @AttrRes attr: Int,
    defaultValue: Boolean
): Boolean {
    // A value that is not TYPE_INT_BOOLEAN is treated like a missing one and yields defaultValue.
    return this.resolveAttribute(attr)
        ?.takeIf { it.type == TypedValue.TYPE_INT_BOOLEAN }
        ?.run { data != 0 }
        ?: defaultValue
}

/** 创建随界面生命周期结束的协程作用域并交给 block */
fun BaseActivity.launchWhenAttached(
    context: MainCoroutineDispatcher,
    block: Blocks
) {
    val parent = context[Job]
    // The new Job is a child of any Job already in the dispatcher context, so cancelling that
    // parent also cancels it. The observer registered next receives the same job that the scope
    // handed to block is built on.
    val job = Job(parent)
    lifecycle.addObserver(ScopeWhileAttachedObserver(job))
    block.invoke(CoroutineScope(plusContext(context, job)))
}

fun getCropResult(data: Intent?): CropResultParcel? {
    // Returns null when data is null or carries no result extra.
    return data?.getParcelableExtra<CropResultParcel>("CROP_IMAGE_EXTRA_RESULT")
}

fun WoodboxCropActivity.startImagePicker() {
    val title = getString(R.string.pick_image_intent_chooser_title)

    /*Collecting temporary image capture URI and adding the capture intent to the eventual picker intents*/
    val imageCaptureIntents = ArrayList<Intent>()
    val packageManager = packageManager
    // lacksCameraPermission is false when CAMERA is not declared, so capture intents are offered
    // then.
    if (!lacksCameraPermission()) {
        val captureIntents = ArrayList<Intent>()
        var captureOutputUri: Uri? = null
        // Without an external cache dir, the capture intents go out without EXTRA_OUTPUT.
        externalCacheDir?.run { captureOutputUri = Uri.fromFile(File(this.path, "pickImageResult.jpeg")) }
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // One explicit copy per capture handler, pinned by component and package, so each appears
        // as its own chooser entry.
        for (res in packageManager.queryIntentActivities(captureIntent, 0)) {
            val intent = Intent(captureIntent)
            intent.run {
                component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
                `package` = res.activityInfo.packageName
            }
            if (captureOutputUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureOutputUri)
            }
            captureIntents.add(intent)
        }
        imageCaptureIntents.addAll(captureIntents)
    }

    /*Collecting gallery intents and adding them to the intents list*/
    val galleryIntents: java.util.ArrayList<Intent> = queryImageIntents(packageManager, Intent.ACTION_GET_CONTENT)
    // ACTION_PICK is queried only when no handler answers ACTION_GET_CONTENT.
    if (galleryIntents.size == 0) {
        galleryIntents += queryImageIntents(packageManager, Intent.ACTION_PICK)
    }
    imageCaptureIntents.addAll(galleryIntents)

    /*Creating the chooser with the provided intents*/
    val mainIntent = if (imageCaptureIntents.isEmpty()) {
        // With no handlers at all, the chooser wraps an empty intent.
        Intent()
    } else {
        // An element is taken via elementFromEnd, then the final list entry is dropped, and the
        // remaining intents become the chooser's extra initial choices.
        val lastIntent = elementFromEnd(1, imageCaptureIntents) as Intent
        imageCaptureIntents.removeAt(imageCaptureIntents.size - 1)
        lastIntent
    }
    val chooserIntent = Intent.createChooser(mainIntent, title)
    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, imageCaptureIntents.toTypedArray<Parcelable>())
    // Request code 200 tags this result for the activity.
    startActivityForResult(chooserIntent, 200)
}

fun WoodboxCropActivity.lacksCameraPermission(): Boolean {
    return try {
        // GET_PERMISSIONS is required for requestedPermissions to be filled in.
        val info =
            packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
        val requestedPermissions = info.requestedPermissions
        if (requestedPermissions != null) {
            for (p in requestedPermissions) {
                // When the manifest declares CAMERA but it is not granted, Android refuses
                // ACTION_IMAGE_CAPTURE, so only that case counts as lacking permission.
                if (p.equals(Manifest.permission.CAMERA, ignoreCase = true)) {
                    // check runtime permission
                    return checkSelfPermission(Manifest.permission.CAMERA) !=
                            PackageManager.PERMISSION_GRANTED
                }
            }
        }
        false
    } catch (ignored: PackageManager.NameNotFoundException) {
        // If the app's own package cannot be found, it is treated as not lacking permission.
        false
    }
}

fun queryImageIntents(packageManager: PackageManager, action: String): ArrayList<Intent> {
    val intents = ArrayList<Intent>()
    // GET_CONTENT uses a bare intent, while other actions target the external images URI; both are
    // narrowed to image MIME types.
    var intent = if (action === Intent.ACTION_GET_CONTENT) Intent(action) else Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    intent.type = "image/*"
    for (res in packageManager.queryIntentActivities(intent, 0)) {
        val i = Intent(intent).apply {
            component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            `package` = res.activityInfo.packageName
        }
        intents += i
    }
    // exclude documents intent
    for (i in intents) {
        if (i.component!!.className == "com.android.documentsui.DocumentsActivity") {
            intents.remove(i)
            break
        }
    }
    return intents
}
