/*
 * Gathers standalone Android and JSON helpers: emulator and su-binary checks, document-provider
 * queries, number formatting, unit conversion, a white-noise sound table, locale choice, launching
 * the bookkeeping screen, animator padding and JSONStringer or JSONObject shortcuts. The document
 * helpers share one pattern: query one column, read the first row, and close the cursor in finally
 * through closeQuietly, so a failed or null query logs a warning and returns a default instead of
 * throwing. No function keeps state between calls; getLocale rereads the "language" preference
 * each time.
 */
package app.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.DocumentsContract
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Log


import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import app.dispatch.HashUtils
import app.dispatch.HtmlCompat
import app.unitconverter.UnitCategory
import app.unitconverter.UnitItem

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.RecordsFilter
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.CompositionWidgetRequest
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.ResultHandler
import com.Belnofen.WoodenLetter.services.sync.FeatureScopeRegistry

import com.bumptech.glide.OooO_2


import org.json.JSONObject
import org.json.JSONStringer

import java.io.File
import java.text.DecimalFormat
import java.util.Locale


import kotlin.math.abs

/**
 * From API 24 (N) the text goes through HtmlCompat.fromHtml; older devices use the platform
 * Html.fromHtml overload that takes only a string.
 */
fun String.toSpanted(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    HtmlCompat.fromHtml(this)
} else {
    Html.fromHtml(this)
}

/**
 * Checks run cheapest first: build properties, then the device ID, then ANDROID_ID; any exception,
 * including a SecurityException from reading deviceId without phone permission, makes the answer
 * false.
 */
fun Context.isSimulator(): Boolean {
    try {
        if (Build.HARDWARE.contains("goldfish")
            || Build.PRODUCT.contains("sdk")
            || Build.FINGERPRINT.contains("generic")
        ) {
            return true
        }
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        if (telephonyManager != null) {
            val imei = telephonyManager.deviceId
            // An ID made only of zeros or whitespace, such as "000000000000000", counts as an
            // emulator, as does a missing or empty one.
            if (imei == null || imei.isEmpty() || imei.all { Character.isWhitespace(it) || it == '0' }) {
                return true
            }
        } else {
            // Without a telephony service the answer rests only on OooO_2.isBlank applied to
            // ANDROID_ID.
            return OooO_2.isBlank(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
        }
        return OooO_2.isBlank(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
    } catch (e: Exception) {
        return false
    }
}

/**
 * Looks for a file named "su" in each listed directory and returns true on the first hit.
 */
fun isRooted(): Boolean {
    val paths = arrayOf(
        "/system/bin/",
        "/system/xbin/",
        "/system/sbin/",
        "/sbin/",
        "/vendor/bin/"
    )
    for (path in paths) {
        try {
            if (File(path + "su").exists()) {
                return true
            }
        } catch (_: Exception) {
            // An exception ends the search, so the remaining directories are not checked and the
            // result is false.
            break
        }
    }
    return false
}

/**
 * The permission check runs first, so a URI without write permission is rejected before any
 * provider query.
 */
fun isWriteable(context: Context, uri: Uri): Boolean {
    if (context.checkCallingOrSelfUriPermission(
            uri,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        return false
    }
    val mimeType = queryColumn(context, uri, "mime_type")
    var flagsValue = 0L
    var cursor: Cursor? = null
    try {
        cursor = context.contentResolver.query(uri, arrayOf("flags"), null, null, null)
        // A null cursor makes the !! throw, which the catch turns into a logged warning, leaving
        // flags at 0.
        if (cursor!!.moveToFirst() && !cursor.isNull(0)) {
            flagsValue = cursor.getLong(0)
        }
    } catch (e: Exception) {
        Log.w("DocumentFile", "Failed query: $e")
    } finally {
        cursor.closeQuietly()
    }
    // Provider flags fit in an Int, so the narrowing keeps every flag bit compared below.
    val flags = flagsValue.toInt()
    // With an empty MIME type the result is always false; otherwise one of three flags suffices:
    // delete support, create support on a directory, or write support.
    return !TextUtils.isEmpty(mimeType)
            && ((flags and DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0
            || (DocumentsContract.Document.MIME_TYPE_DIR == mimeType && (flags and DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE) != 0)
            || (!TextUtils.isEmpty(mimeType) && (flags and DocumentsContract.Document.FLAG_SUPPORTS_WRITE) != 0))
}

fun documentExists(context: Context, uri: Uri): Boolean {
    var cursor: Cursor? = null
    return try {
        cursor = context.contentResolver.query(uri, arrayOf("document_id"), null, null, null)
        // A null cursor throws here and ends in the catch as false; any row at all means the
        // document exists.
        cursor!!.count > 0
    } catch (e: Exception) {
        Log.w("DocumentFile", "Failed query: $e")
        false
    } finally {
        cursor.closeQuietly()
    }
}

fun queryColumn(
    context: Context,
    uri: Uri,
    column: String
): String? {
    var cursor: Cursor? = null
    try {
        cursor = context.contentResolver.query(uri, arrayOf(column), null, null, null)
        // Only the first row is read; an empty result or a null cell returns null.
        if (cursor!!.moveToFirst() && !cursor.isNull(0)) {
            return cursor.getString(0)
        }
    } catch (e: Exception) {
        Log.w("DocumentFile", "Failed query: $e")
    } finally {
        cursor.closeQuietly()
    }
    return null
}

/**
 * A RuntimeException from closing is passed on; checked exceptions are swallowed.
 */
fun Cursor?.closeQuietly() {
    this ?: return
    try {
        HashUtils.close(this)
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {
    }
}

/**
 * NaN and infinities both show as "0". In a locale with comma grouping, 1234.0 gives "1,234" and
 * 0.1 + 0.2 gives "0.3", since at most eight decimals are kept.
 */
fun Double.formatNumber(): String {
    return when {
        isNaN() -> "0"
        isInfinite() -> "0"
        else -> {
            // 判断是否为整数
            if (abs(this - this.toLong()) < 1e-9) {
                // 整数显示为整数
                DecimalFormat("#,##0", DecimalFormat().decimalFormatSymbols).format(this.toLong())
            } else {
                // 小数最多保留8位小数
                DecimalFormat(
                    "#,##0.########", // 最多保留8位小数（根据位数自适应）
                    DecimalFormat().decimalFormatSymbols
                )
                    .format(this)
            }
        }
    }
}

/**
 * Converts a value between two units of the same category.
 *
 * Temperatures are converted through Celsius, since the units have different zero points;
 * other categories use the units' factors to SI.
 *
 * @param value         The value to be converted
 * @param inputUnit     The input unit
 * @param outputUnit    The output unit
 * @return              The converted value, or 0.0 if the units cannot be converted
 */
fun convertTemperature(
    value: Double,
    inputUnit: UnitItem,
    outputUnit: UnitItem
): Double {
    // Matching ids return the input unchanged even when the category or factor would otherwise
    // give 0.0.
    if (inputUnit.id == outputUnit.id) {
        return value
    }
    if (inputUnit.category != outputUnit.category) {
        return 0.0
    }
    var toStandard = value
    var fromStandard = toStandard

    // Unlisted input symbols leave the value as it is, so it is read as Celsius; unlisted output
    // symbols return that Celsius value. Example: 212 °F becomes (212 − 32) × 5 / 9 = 100, then
    // 100 + 273.15 = 373.15 K.
    if (inputUnit.category == UnitCategory.TEMP) {
        when (inputUnit.symbol) {
            "kelvin", "K" -> {
                toStandard -= 273.15
            }

            "fahrenheit", "F", "°F" -> toStandard = (toStandard - 32.0) * 5.0 / 9.0
            "rankine", "R", "°R" -> toStandard = (toStandard - 491.67) * 5.0 / 9.0
            "Re", "°Re", "reaumur" -> toStandard *= 1.25
        }

        when (outputUnit.symbol) {
            "kelvin", "K" -> {
                fromStandard = toStandard + 273.15
            }

            "fahrenheit", "F", "°F" -> fromStandard = toStandard * 9.0 / 5.0 + 32.0
            "rankine", "R", "°R" -> fromStandard = (toStandard + 273.15) * 9.0 / 5.0
            "Re", "°Re", "reaumur" -> fromStandard = toStandard * 0.8
            else -> fromStandard = toStandard
        }
    } else {
        // A zero factor would divide by zero or collapse every value, so the conversion returns
        // 0.0 instead.
        if (inputUnit.factorToSI == 0.0 || outputUnit.factorToSI == 0.0) {
            return 0.0
        }

        // Example: 2 units with factor 1000 into a unit with factor 1 gives 2 × 1000 / 1 = 2000.
        fromStandard = inputUnit.factorToSI * value / outputUnit.factorToSI
    }

    return fromStandard
}

/**
 * Each entry carries an id, a display name, an icon, a group from ResultHandler and a raw audio
 * resource; ids must stay unique for lookups by id to be unambiguous.
 */
fun getWhiteNoiseSounds(): List<CompositionWidgetRequest> = listOf(
    CompositionWidgetRequest("heavy-rain", "\u5927\u96e8", R.drawable.ic_wn_rain, ResultHandler.RAIN, R.raw.heavy_rain),
    CompositionWidgetRequest("thunder", "\u6253\u96f7", R.drawable.ic_wn_thunder, ResultHandler.RAIN, R.raw.thunder),
    CompositionWidgetRequest("rain-on-umbrella", "\u4f1e\u4e0a\u96e8\u58f0", R.drawable.ic_wn_umbrella, ResultHandler.RAIN, R.raw.rain_on_umbrella),
    CompositionWidgetRequest("campfire", "\u7bdd\u706b", R.drawable.ic_wn_fire, ResultHandler.NATURE, R.raw.campfire),
    CompositionWidgetRequest("walk-in-snow", "\u96ea\u5730\u5f92\u6b65", R.drawable.ic_wn_snow, ResultHandler.NATURE, R.raw.walk_in_snow),
    CompositionWidgetRequest("river", "\u6cb3\u6d41", R.drawable.ic_wn_river, ResultHandler.NATURE, R.raw.river),
    CompositionWidgetRequest("birds", "\u9e1f\u9e23", R.drawable.ic_wn_bird, ResultHandler.ANIMALS, R.raw.birds),
    CompositionWidgetRequest("crickets", "\u866b\u9e23", R.drawable.ic_wn_cricket, ResultHandler.ANIMALS, R.raw.crickets),
    CompositionWidgetRequest("wind", "\u665a\u98ce", R.drawable.ic_wn_wind, ResultHandler.PLACES, R.raw.wind),
    CompositionWidgetRequest("arabesque", "\u5370\u8c61", R.drawable.ic_music_note_24, ResultHandler.THINGS, R.raw.music),
    CompositionWidgetRequest("paper", "\u7ffb\u4e66", R.drawable.ic_wn_paper, ResultHandler.THINGS, R.raw.paper),
    CompositionWidgetRequest("white-noise", "\u767d\u566a\u97f3", R.drawable.ic_wn_white_noise, ResultHandler.NOISE, R.raw.white_noise),
)

/**
 * Returns the continuation wrapped by its context's interceptor, or the same continuation when the
 * context has none.
 */
fun Continuation<Any?>.interceptedOrSelf(): Continuation<Any?> {
    return intercepted()
}

fun Context.getLocale(): Locale {
    // A missing preference yields "default", which maps to the system locale.
    val language = PreferenceManager.getDefaultSharedPreferences(this).getString("language", "default")!!
    return when (language) {
        "default" -> Locale.getDefault()
        "en" -> Locale.ENGLISH
        "fr" -> Locale.FRENCH
        "ja" -> Locale.JAPANESE
        "zh_tw" -> Locale.TRADITIONAL_CHINESE
        "zh" -> Locale.SIMPLIFIED_CHINESE
        else -> Locale(language)
    }
}

fun Context.startBookkeepingActivity(draft: RecordsFilter) {
    // The activity is addressed by class name, so renaming it breaks this launch without a compile
    // error.
    val intent = Intent().setClassName(this, "com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingActivity")
    val bundle = Bundle().apply {
        putInt("year", draft.year)
        putInt("month", draft.month)
        putInt("day", draft.day)
        val type = draft.type
        // A null type leaves the "type" key out, so readers must treat its absence as no filter.
        if (type != null) putInt("type", type.toInt())
        putString("category", draft.categoryId)
        putString("query", draft.query)
        putString("timezone", draft.timeZoneId)
    }
    intent.putExtra("bookkeeping_records_filter", bundle)
    intent.putExtra("bookkeeping_records_detail", true)
    intent.putExtra(
        "sync_owner",
        FeatureScopeRegistry.resolveScope("bookkeeping")
    )
    // Starting an activity from a non-Activity context needs a new task.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * Adds an empty ValueAnimator as long as the latest end time, so the set runs at least that long.
 * Example: delay 100 with duration 300, and delay 0 with duration 500, give 500. The caller's list
 * is changed in place.
 */
fun AnimatorSet.playTogetherWithPadding(animatorList: ArrayList<Animator>) {
    var total: Long = 0

    animatorList.forEach { animator ->
        val offset = animator.startDelay + animator.duration
        total = Math.max(total, offset)
    }

    val fakeAnimator = ValueAnimator.ofInt(0, 0).apply {
        duration = total
    }

    animatorList.add(0, fakeAnimator)

    playTogether(animatorList)
}

/**
 * 当 key 不存在时候不再去调用 getInt 等方法
 */
fun optInteger(key: String, json: JSONObject): Int? =
    if (json.has(key)) json.getInt(key) else null

/**
 * A null value writes neither the key nor a null, so the key is absent from the output.
 */
inline fun JSONStringer.putOptional(key: String, value: Any?) {
    if (value != null) {
        key(key).value(value)
    }
}

/**
 * Returns null when the key is missing or its value is not an array; otherwise keeps element
 * order.
 */
fun optStringList(key: String, json: JSONObject): ArrayList<String>? =
    json.optJSONArray(key)?.let { array ->
        ArrayList<String>(array.length()).also {
            for (i in 0 until array.length()) it.add(array.getString(i))
        }
    }

fun Int.toColorStateList(): ColorStateList {
    return ColorStateList.valueOf(this)
}

fun JSONStringer.putStringArray(
    key: String,
    list: ArrayList<String>?
) {
    // A null list writes nothing, while an empty list writes the key with [].
    if (list != null) {
        key(key).array()
        for (item in list) {
            value(item)
        }
        endArray()
    }
}
