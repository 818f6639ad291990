/*
 * Gathers helpers used across the app in one singleton object. It covers an append-or-restart file
 * logger, pie-chart arc layout, a tool screen builder, Bundle packing, Uri-to-path lookup, an FTP
 * address builder, date formatting and saving engagement flags to preferences. The logger keeps
 * mutable settings: setLogConfig must run before writeLog, logException or writeLines write
 * anything, because writeLines returns early while the file name or prefix is blank. getAppContext
 * feeds findApplication, and getPath hands its provider queries to getDataColumn.
 * saveEngagementState and loadEngagementState use the same preference keys, so a saved state reads
 * back with the same values.
 */
package app.util2

import androidx.core.content.ContextCompat as AttributionCompat
import app.engagement.EngagementState
import android.app.Application
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.os.Parcelable
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.text.format.Formatter
import android.util.Size
import android.util.SizeF
import android.widget.LinearLayout

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.ArcSpec
import com.Belnofen.WoodenLetter.program.devicetools.deviceinfo.ColorPalette
import com.Belnofen.WoodenLetter.program.devicetools.deviceinfo.GuardedActivity
import com.Belnofen.WoodenLetter.program.devicetools.deviceinfo.wrapInScrollView
import com.Belnofen.WoodenLetter.program.devicetools.deviceinfo.createToolbar
import com.Belnofen.WoodenLetter.program.devicetools.deviceinfo.resolvePx
import com.Belnofen.WoodenLetter.program.devicetools.deviceinfo.mediumTypeface
import com.Belnofen.WoodenLetter.util.helper.PreferencesHelper
import com.bumptech.glide.OooO_2
import com.google.android.material.datepicker.UtcDateFormats

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.Reader
import java.io.Serializable
import java.io.StringWriter
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

import media.MediaStoreWriter


import okhttp3.Protocol

object AppHelper {

    // =========================================================================
    // Logging
    // =========================================================================

    @JvmField
    var logDir = ""

    /**
     * File name joined to logDir; writeLines writes nothing while OooO_2.isBlank reports this name
     * blank.
     */
    @JvmField
    var logFileName = ""

    /**
     * Written at the start of every log line, before the comma-separated messages; like
     * logFileName, it must be non-blank for any output.
     */
    @JvmField
    var logPrefix = ""

    @JvmField
    var encodedKey =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMC" +
        "Zq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8iv" +
        "ECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR" +
        "3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB"

    @JvmField
    var enabled = false

    @JvmStatic
    @Synchronized
    fun setLogConfig(filesDir: String, fileName: String, prefix: String) {
        logDir = filesDir
        logFileName = fileName
        logPrefix = prefix
    }

    /**
     * Writes one message as one log line; with prefix P and message m the line is "P, m".
     */
    @JvmStatic
    @Synchronized
    fun writeLog(msg: String) = writeLines(arrayListOf(msg))

    /**
     * Turns the full stack trace into text through a StringWriter and logs it as one entry. A null
     * throwable logs an empty entry, so the line is just the prefix followed by ", ".
     */
    @JvmStatic
    @Synchronized
    fun logException(e: Throwable?) {
        val str = if (e != null) {
            val sw = StringWriter()
            e.printStackTrace(PrintWriter(sw))
            sw.toString()
        } else ""
        writeLines(arrayListOf(str))
    }

    /**
     * Puts every message after the prefix, each preceded by ", ", and ends the line with a
     * newline. For example, ["a", "b"] with prefix P becomes "P, a, b\n". Any exception during the
     * file work is caught and dropped, so logging never throws to the caller.
     */
    @JvmStatic
    @Synchronized
    fun writeLines(sl: ArrayList<String>) {
        if (OooO_2.isBlank(logFileName) || OooO_2.isBlank(logPrefix)) return
        val sb = StringBuffer()
        sb.append(logPrefix)
        sl.forEach { sb.append(", $it") }
        sb.append("\n")
        try {
            val logFolder = File(logDir)
            // Creates the directory tree on first use so that creating the file below does not
            // fail for a missing parent.
            if (!logFolder.exists()) logFolder.mkdirs()
            val logFile = File(logDir, logFileName)
            if (!logFile.exists()) logFile.createNewFile()
            // Append while the file stays within 50 KB, otherwise start it over
            val writer = if (logFile.length() + sb.length <= 50 * 1024L) {
                FileWriter(logFile, true)
            } else {
                // Opening without append truncates the file, so it then holds only this entry. For
                // example, a 51,000-byte file plus a 300-character line passes the 51,200 limit
                // and restarts. The check compares characters of the new line against the file's
                // byte length.
                FileWriter(logFile)
            }
            writer.write(sb.toString())
            writer.flush()
            writer.close()
        } catch (e: Exception) { }
    }

    /**
     * Returns the application context. On API 30 and above, if the given context carries an
     * attribution tag, it returns an attribution context built from the application context with
     * that tag, so the tag is kept after the switch.
     */
    @JvmStatic
    fun getAppContext(context: Context): Context {
        val applicationContext = context.applicationContext
        if (Build.VERSION.SDK_INT >= 30) AttributionCompat.getAttributionTag(context)?.let {
            return AttributionCompat.createAttributionContext(applicationContext, it)
        }
        return applicationContext
    }

    /**
     * Turns a list of values into pie arcs whose sweeps add up to 360 degrees. Each arc keeps its
     * position in the original list, starts where the previous arc ended and sweeps in proportion
     * to its value. For example, [3, 0, 1] keeps indices 0 and 2 and yields arcs (0, 0, 270) and
     * (2, 270, 90).
     */
    @JvmStatic
    fun ArrayList<out Number>.buildPieSlices(): List<ArcSpec> {
        // Values are truncated to Long before the test, so 0.7 counts as zero and gets no slice;
        // when no index remains, the result is an empty list.
        val indices = indices.filter { this[it].toLong() > 0L }.takeIf {
            it.isNotEmpty()
        } ?: run {
           return emptyList()
        }
        // Dividing by the maximum keeps every kept weight within (0, 1]. Only each weight's share
        // of the sum sets the sweep, so this scaling does not change the angles.
        val max = maxOf { it.toLong() }.toDouble()
        val normalized = indices.map { this[it].toLong() / max }
        val sumOfWeight = normalized.sum()
        val boxedArcs = ArrayList<ArcSpec>(indices.size)
        var stroked = 0.0
        indices.forEachIndexed { order, i ->
            var sweep: Double
            // The last arc takes whatever is left of 360 degrees, which absorbs rounding error so
            // the circle closes exactly. The clamps to zero and to the remainder keep the running
            // total from passing 360.
            if (order == indices.lastIndex) {
                sweep = 360.0 - stroked
                if (sweep < 0.0) sweep = 0.0
            } else {
                sweep = ((normalized[order] / sumOfWeight) * 360.0)
                if (sweep > 360.0 - stroked) sweep = 360.0 - stroked
            }
            val arc = ArcSpec(i, stroked, sweep)
            stroked += sweep
            boxedArcs += arc
        }
        return boxedArcs
    }

    /**
     * Builds a tool screen with a vertical root: the toolbar on top, then a scroll view around a
     * padded inner column. The extra callback fills that column using the palette before it is
     * wrapped, and the root then becomes the activity's content view.
     */
    @JvmStatic
    fun createContentLayout(act: GuardedActivity, titleId: Int, extra: (LinearLayout, ColorPalette) -> Unit) {
        val cltBg   = act.getColor(R.color.tool_bg_color)
        // Theme attributes that do not resolve fall back to white for the surface and black for
        // the ink. The accent falls back to the default_theme_accent color.
        val cltSurf = MediaStoreWriter.resolveColorAttr(act, R.attr.colorSurface) ?: Color.WHITE
        val cltInk  = MediaStoreWriter.resolveColorAttr(act, R.attr.colorOnSurface) ?: Color.BLACK
        val cltTail = act.getColor(R.color.default_theme_accent)
        val cltHead = MediaStoreWriter.resolveColorAttr(act, R.attr.colorAccent) ?: cltTail

        val cltSet = ColorPalette(cltBg, cltSurf, cltInk, cltHead)
        val typeface: Typeface? = mediumTypeface
        val toolbar = cltSet.let { act.createToolbar(titleId) }
        // Padding on all four sides of the inner column comes from act.resolvePx(16).
        val mrgnStd = cltSet.let { act.resolvePx(16) }
        val wrapper = LinearLayout(act).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(mrgnStd, mrgnStd, mrgnStd, mrgnStd)
        }.also { extra.invoke(it, cltSet) }
        val payload = LinearLayout(act).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(cltBg)
        }.apply {
            addView(toolbar, LinearLayout.LayoutParams(-1, -2))
            // Height 0 with weight 1 lets the scroll area fill all the space below the
            // wrap-content toolbar.
            addView(act.wrapInScrollView(wrapper), LinearLayout.LayoutParams(-1, 0, 1f))
        }
        act.setContentView(payload)
    }

    /**
     * Packs key-value pairs into a Bundle, choosing the typed put call from each value's runtime
     * class. Branch order matters because the first match wins: a String goes to putCharSequence,
     * and a Parcelable that is also Serializable is stored as a Parcelable. Values of unsupported
     * types throw IllegalArgumentException.
     */
    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>) =
        Bundle(pairs.size).apply {
            pairs.onEach { (k, v) ->
                when (v) {
                    // A null value is stored as a null String entry, so the key exists and reads
                    // back as null.
                    null        -> putString(k, null)
                    is Boolean  -> putBoolean(k, v)
                    is Byte     -> putByte(k, v)
                    is Char     -> putChar(k, v)
                    is Double   -> putDouble(k, v)
                    is Float    -> putFloat(k, v)
                    is Int      -> putInt(k, v)
                    is Long     -> putLong(k, v)
                    is Short    -> putShort(k, v)
                    is Bundle   -> putBundle(k, v)
                    is CharSequence -> putCharSequence(k, v)
                    is Parcelable   -> putParcelable(k, v)
                    is BooleanArray -> putBooleanArray(k, v)
                    is ByteArray    -> putByteArray(k, v)
                    is CharArray    -> putCharArray(k, v)
                    is DoubleArray  -> putDoubleArray(k, v)
                    is FloatArray   -> putFloatArray(k, v)
                    is IntArray     -> putIntArray(k, v)
                    is LongArray    -> putLongArray(k, v)
                    is ShortArray   -> putShortArray(k, v)
                    is Array<*> -> {
                        // The array's declared element class picks the put call, not its contents.
                        // So an Array<Any> holding only strings still throws, since Object matches
                        // none of the branches below.
                        val componentType = v::class.java.componentType as Class<*>
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType) -> {
                                @Suppress("UNCHECKED_CAST")
                                (putParcelableArray(k, v as Array<Parcelable>))
                            }
                            String::class.java.isAssignableFrom(componentType) -> {
                                @Suppress("UNCHECKED_CAST")
                                (putStringArray(k, v as Array<String>))
                            }
                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                // In most cases the array will be Array<String> --- pure strings pass
                                // as CharSequence.  But the following handles the (less common)
                                // case of mixing String and some other type such as Spannable.
                                @Suppress("UNCHECKED_CAST")
                                (putCharSequenceArray(k, v as Array<CharSequence>))
                            }
                            // Arrays of any other serializable element type are stored whole as a
                            // single Serializable value.
                            Serializable::class.java.isAssignableFrom(componentType) -> {
                                @Suppress("UNCHECKED_CAST")
                                (putSerializable(k, v as Serializable))
                            }
                            else -> throw IllegalArgumentException("Illegal value array type ${componentType.canonicalName} for key \"$k\"")
                        }
                    }
                    is Serializable -> putSerializable(k, v)
                    is IBinder      -> putBinder(k, v)
                    is Size         -> putSize(k, v)
                    is SizeF        -> putSizeF(k, v)
                    else -> throw IllegalArgumentException("Illegal value type ${v::class.java.canonicalName} for key \"$k\"")
                }
            }
        }

    /**
     * Looks up attrId in the android Animation_Activity style through the context's theme. It
     * returns the resource id found there, or -1 when the attribute names no resource. The
     * TypedArray is recycled before returning.
     */
    @JvmStatic
    fun Context.getThemeResourceId(attrId: Int): Int {
        val ta = obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attrId))
        val id = ta.getResourceId(0,-1)
        ta.recycle()
        return id
    }

    /**
     * Maps a protocol's string form back to its okhttp3 Protocol constant by comparing it with
     * each constant's toString(). For example, "http/1.1" gives HTTP_1_1, and any unmatched string
     * throws IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun parseProtocol(protocol: String): Protocol = when (protocol) {
        Protocol.HTTP_1_0.toString() -> Protocol.HTTP_1_0
        Protocol.HTTP_1_1.toString() -> Protocol.HTTP_1_1
        Protocol.H2_PRIOR_KNOWLEDGE.toString() -> Protocol.H2_PRIOR_KNOWLEDGE
        Protocol.HTTP_2.toString() -> Protocol.HTTP_2
        Protocol.SPDY_3.toString() -> Protocol.SPDY_3
        Protocol.QUIC.toString() -> Protocol.QUIC
        else -> throw IOException("Unexpected protocol: $protocol")
    }

    /**
     * Walks the ContextWrapper chain from the app context down through base contexts until it
     * reaches an Application. It returns null when the chain ends at a context that is not a
     * wrapper. On API 30 and above, each step puts the current wrapper's attribution tag onto the
     * next context before the loop checks it.
     */
    @JvmStatic
    fun findApplication(context: Context): Application? {
        var current: Context? = getAppContext(context)
        while (current is ContextWrapper) {
            if (current is Application) return current
            val wrapper: ContextWrapper = current
            current = wrapper.baseContext
            if (Build.VERSION.SDK_INT >= 30) {
                val tag = AttributionCompat.getAttributionTag(wrapper)
                if (tag != null) {
                    current = AttributionCompat.createAttributionContext(current, tag)
                }
            }
        }
        return null
    }

    /**
     * Gives a one-color state list for a ColorDrawable and the drawable's own list for a
     * ColorStateListDrawable on API 29 and above. Any other drawable gives null.
     */
    @JvmStatic
    fun Drawable.toColorStateList(): ColorStateList? =
        if (this is ColorDrawable) {
            ColorStateList.valueOf(color)
        } else {
            if (Build.VERSION.SDK_INT >= 29 && this is ColorStateListDrawable) {
                colorStateList
            } else {
                null
            }
        }

    /**
     * Queries only the _data column and returns its value from the first row, or null when there
     * is no cursor or no row. The finally block closes the cursor on both the return and the
     * exception paths. getColumnIndexOrThrow throws if the provider leaves the column out.
     */
    @JvmStatic
    fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        val projection = arrayOf("_data")
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Resolves a Uri to a file path. Document Uris are handled by their provider authority, plain
     * content Uris read _data directly, and file Uris return their own path. Every other case
     * gives null.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        val documentUri = DocumentsContract.isDocumentUri(context, uri)
        var contentUri: Uri? = null
        if (documentUri) {
            if ("com.android.externalstorage.documents" == uri.authority) {
                // The -1 limit keeps trailing empty parts, so "primary:" splits into ["primary",
                // ""] and gives the storage root followed by "/".
                val split = Pattern.compile(":").split(DocumentsContract.getDocumentId(uri), -1)
                // Only the primary volume is mapped; other volume ids fall through to null.
                if ("primary".equals(split[0], ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else {
                if ("com.android.providers.downloads.documents" == uri.authority) {
                    // The document id is parsed as a number, so a non-numeric id returns null.
                    val documentId = DocumentsContract.getDocumentId(uri)
                    val downloadId = documentId.toLongOrNull() ?: return null
                    return getDataColumn(
                        context,
                        ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), downloadId),
                        null, null
                    )
                }
                if ("com.android.providers.media.documents" == uri.authority) {
                    // Media document ids look like type:id; "image:17", for example, selects the
                    // images table and queries the row whose _id is 17.
                    val split = Pattern.compile(":").split(DocumentsContract.getDocumentId(uri))
                    val type = split[0]
                    if ("image" == type) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    // Types other than image, video and audio give null.
                    if (contentUri == null) return null
                    return getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                }
            }
        } else {
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                return getDataColumn(context, uri, null, null)
            }
            if ("file".equals(uri.scheme, ignoreCase = true)) {
                return uri.path
            }
        }
        return null
    }

    @JvmStatic
    fun getFtpAddress(context: Context): String {
        var onWifi = false
        try {
            val activeNetworkInfo = (context.getSystemService("connectivity") as ConnectivityManager)
                .activeNetworkInfo
            onWifi = activeNetworkInfo != null && activeNetworkInfo.type == 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (onWifi) {
            val wifiIp: String? = try {
                // formatIpAddress turns the packed int address into dotted text. An exception here
                // leaves wifiIp null, so the interface scan below runs instead.
                Formatter.formatIpAddress(
                    (context.applicationContext.getSystemService("wifi") as WifiManager)
                        .connectionInfo.ipAddress
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (!TextUtils.isEmpty(wifiIp)) {
                return "ftp://" + wifiIp + ":" +
                    context.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("port_number", 2112)
            }
        }
        val addresses = ArrayList<String>()
        // Both loops end when nextElement() throws NoSuchElementException
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            while (true) {
                val networkInterface = networkInterfaces.nextElement() ?: break
                val inetAddresses = networkInterface.inetAddresses
                try {
                    while (true) {
                        val address = inetAddresses.nextElement() ?: break
                        if (!address.isLoopbackAddress && address is Inet4Address) {
                            val hostAddress = address.hostAddress
                            // Duplicates are skipped, so an address seen on several interfaces is
                            // listed once; only the first entry is used.
                            if (!addresses.contains(hostAddress)) {
                                addresses.add(hostAddress)
                            }
                        }
                    }
                } catch (e: Exception) { }
            }
        } catch (e: Exception) { }
        val ip = if (addresses.size > 0) addresses[0] else "127.0.0.1"
        return "ftp://" + ip + ":" +
            context.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("port_number", 2112)
    }

    /**
     * Formats the instant as a date in the device's default locale. API 24 and above use the yMMMd
     * skeleton; older versions use the MEDIUM DateFormat style.
     */
    @JvmStatic
    fun formatDate(millis: Long): String {
        val locale = Locale.getDefault()
        if (Build.VERSION.SDK_INT >= 24) {
            return UtcDateFormats.getSkeletonFormat("yMMMd", locale).format(Date(millis))
        }
        return UtcDateFormats.getDateFormat(java.text.DateFormat.MEDIUM, locale).format(Date(millis))
    }

    /**
     * Returns the app's first install time in epoch milliseconds from its own PackageInfo, or 0
     * when the package lookup fails.
     */
    @JvmStatic
    fun getFirstInstallTime(context: Context): Long =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            0L
        }

    /**
     * True only for the file scheme. The comparison is case-sensitive, unlike the scheme checks in
     * getPath.
     */
    @JvmStatic
    val Uri.isFileUri: Boolean get() = scheme == ContentResolver.SCHEME_FILE

    /**
     * True only for external-storage document or tree Uris whose path starts with /tree/home: or
     * /document/home:.
     */
    @JvmStatic
    val Uri.isExternalHomeUri: Boolean
        get() {
            if (authority == "com.android.externalstorage.documents") {
                val path = path
                if (path != null && (path.startsWith("/tree/home:") || path.startsWith("/document/home:"))) {
                    return true
                }
            }
            return false
        }

    /**
     * Gives month/day without zero padding in the given zone. Calendar months count from zero,
     * hence the +1, so March 5 becomes "3/5".
     */
    @JvmStatic
    fun formatMonthDay(millis: Long, zone: TimeZone): String {
        val calendar = Calendar.getInstance(zone)
        calendar.timeInMillis = millis
        return "${calendar.get(Calendar.MONTH) + 1}/${calendar.get(Calendar.DAY_OF_MONTH)}"
    }

    /**
     * Writes each EngagementState field under its own preference key and saves them together with
     * apply(), which writes to disk in the background. loadEngagementState reads the same keys
     * back.
     */
    @JvmStatic
    fun saveEngagementState(state: EngagementState) {
        PreferencesHelper.getInstance()
        PreferencesHelper.getPreferences().edit().putBoolean("praise_not_show", state.ratingDisabled)
            .putBoolean("app_share_never_show_again", state.shareDisabled)
            .putBoolean("engagement_rating_day_one_shown", state.dayOneRatingShown)
            .putLong("engagement_rating_next_recurring_at", state.nextRecurringRatingAt)
            .putLong("engagement_rating_day_one_retry_at", state.dayOneRetryAt)
            .putLong("engagement_rating_deferred_until", state.ratingDeferredUntil)
            .putInt("app_share_automatic_stage", state.lastShareStage).apply()
    }

    /**
     * Reads the reader in 8192-character chunks until read() returns -1 and returns the text. The
     * reader is not closed here, so the caller must close it.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readText(reader: Reader): String {
        val writer = StringWriter()
        val buffer = CharArray(8192)
        var read = reader.read(buffer)
        while (read >= 0) {
            writer.write(buffer, 0, read)
            read = reader.read(buffer)
        }
        return writer.toString()
    }

    /**
     * Missing keys fall back to false or 0, with one exception. dayOneRatingShown defaults to true
     * when praise_show_num is above zero, so a positive count is treated as shown when its own key
     * is absent.
     */
    @JvmStatic
    fun loadEngagementState(): EngagementState {
        PreferencesHelper.getInstance()
        val preferences = PreferencesHelper.getPreferences()
        return EngagementState(
            preferences.getBoolean("praise_not_show", false),
            preferences.getBoolean("app_share_never_show_again", false),
            preferences.getBoolean("engagement_rating_day_one_shown", preferences.getInt("praise_show_num", 0) > 0),
            preferences.getLong("engagement_rating_next_recurring_at", 0L),
            preferences.getLong("engagement_rating_day_one_retry_at", 0L),
            preferences.getLong("engagement_rating_deferred_until", 0L),
            preferences.getInt("app_share_automatic_stage", 0)
        )
    }

    /**
     * Applies the path to the outline as far as the API level allows. API 30 and above accept any
     * path. API 29 tries setConvexPath and leaves the outline unchanged when it throws
     * IllegalArgumentException. Below 29 the path is set only if isConvex reports it convex.
     */
    @JvmStatic
    fun setOutlinePath(outline: Outline, path: Path) {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 30) {
            outline.setPath(path)
            return
        }
        if (sdk >= 29) {
            try {
                @Suppress("DEPRECATION") outline.setConvexPath(path)
            } catch (e: IllegalArgumentException) { }
            return
        }
        if (path.isConvex) {
            @Suppress("DEPRECATION") outline.setConvexPath(path)
        }
    }

}
