/*
 * Holds an abstract contract of five abstract members and one overridable member for subclasses,
 * plus a companion object of static helpers that share no instance state. The helpers cover JSON
 * building, hex formatting, widget sizing, main-thread and Handler utilities, stream and file I/O,
 * coordinate parsing, bounded random numbers, theme-driven motion interpolators and springs,
 * intents and view dimming. Some helpers are built on others: computeWidgetSize reads its
 * dimensions through getClampedBundleDimension, and resolveInterpolator validates its input with
 * hasFunctionSyntax and parseControlPoint. Helpers that need a Context take one as a parameter or
 * obtain it from AppUtils.
 */
package app.payment

import android.animation.TimeInterpolator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.content.res.TypedArray
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import app.callback.ResultCallback
import app.error.CommonUtils
import app.device.DeviceIdProvider
import app.device.IntentPayload
import app.logging.Logger2
import app.media.MediaStoreWriter
import androidx.dynamicanimation.animation.SpringForce as SpringConfig
import app.styleable.StyleableAttributes
import codec.base64.Base64Codec

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.DailyLambda
import com.Belnofen.WoodenLetter.program.otherutils.FileDescriptor
import com.Belnofen.WoodenLetter.util.WoodUtils

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.DataOutputStream
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import javax.crypto.Cipher

import kotlin.math.roundToInt
import kotlin.random.Random

import okhttp3.OkHttpClient as o0ooOOo_2

import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses must implement every abstract member below; the companion helpers are static and need
 * no instance.
 */
abstract class AlipayCashier {

    /**
     * Has a constant default, so subclasses override it only when they report a different value.
     */
    open fun getSdkVersion(): String = "4.9.0"

    /**
     * Implementations may return null or throw JSONException, so callers must handle both
     * outcomes.
     */
    @Throws(JSONException::class)
    abstract fun getExtraInfo(): JSONObject?

    abstract fun isLoggedIn(): Boolean

    abstract fun getRequestTimeout(): Long

    /**
     * Returns an OkHttp client, which is imported under an alias.
     */
    abstract fun getHttpClient(): o0ooOOo_2

    abstract fun setListener(listener: ResultCallback)

    companion object {
        // @JvmField exposes this to Java as a plain static field. It starts as null, and no code
        // in this class assigns or reads it.
        @JvmField
        var appContext: Context? = null

        /** The fragment's activity as the app's BaseActivity; throws when it is detached. */
        @JvmStatic
        fun requireBaseActivity(fragment: Fragment): com.Belnofen.WoodenLetter.BaseActivity =
            fragment.requireActivity() as com.Belnofen.WoodenLetter.BaseActivity

        // Nests both strings under an "action" key, so ("a", "b") yields
        // {"action":{"type":"a","method":"b"}}.
        @JvmStatic
        @Throws(JSONException::class)
        fun buildActionJson(type: String, method: String): JSONObject {
            val root = JSONObject()
            val action = JSONObject()
            action.put("type", type)
            action.put("method", method)
            root.put("action", action)
            return root
        }

        @JvmStatic
        fun forEachElement(array: Array<out Any?>, action: (Any?) -> Unit) {
            for (element in array) {
                action(element)
            }
        }

        // Formats the range as half-open, so (1, 1) gives "Random range is empty: [1, 1)."
        @JvmStatic
        fun randomRangeErrorMessage(from: Number, until: Number): String {
            return "Random range is empty: [$from, $until)."
        }

        // %x formats a Byte as an unsigned 8-bit value, so each byte becomes exactly two lowercase
        // digits: bytes 0x0f and -1 give "0fff". An empty array gives an empty string.
        @JvmStatic
        fun toHexString(bytes: ByteArray): String {
            val builder = StringBuilder(bytes.size * 2)
            for (i in bytes.indices) {
                builder.append(String.format("%02x", bytes[i]))
            }
            return builder.toString()
        }

        // Turns widget dp sizes into pixel sizes scaled by 1.5. With density 2 and null options,
        // width defaults to 300 dp and height to 150 dp. With paddings of 16 and 24 and a row
        // height of 48, the width is (300-32)*2*1.5 = 804. The height candidate is (150-24)*2*1.5
        // = 378, which fits between 144 and 600, so the result is (804, 378).
        @JvmStatic
        fun computeWidgetSize(
            context: Context,
            options: Bundle?,
            horizontalPaddingDp: Float,
            verticalPaddingDp: Float,
            rowHeightDp: Float
        ): Pair<Int, Int> {
            // Density is floored at 1, so a density below 1 is treated as 1.
            val density = context.resources.displayMetrics.density.coerceAtLeast(1f)
            val minWidthDp = getClampedBundleDimension(options, "appWidgetMinWidth", "appWidgetMaxWidth", 300, IntRange(180, 520))
            val minHeightDp = getClampedBundleDimension(options, "appWidgetMinHeight", "appWidgetMaxHeight", 150, IntRange(110, 280))
            val width = ((minWidthDp - horizontalPaddingDp * 2f) * density * 1.5f).toInt().coerceAtLeast(1)
            val candidateHeight = ((minHeightDp - verticalPaddingDp) * density * 1.5f).toInt()
            val minRowHeight = (rowHeightDp * density * 1.5f).toInt().coerceAtLeast(1)
            val maxRowHeight = (density * 200f * 1.5f).toInt()
            // coerceIn requires minRowHeight to be at most maxRowHeight, so rowHeightDp must not
            // exceed 200; a larger value makes this call throw IllegalArgumentException.
            val height = candidateHeight.coerceIn(minRowHeight, maxRowHeight)
            return Pair(width, height)
        }

        @JvmStatic
        fun checkMainThread() {
            // Passes the message and the current main-thread test to AppUtils.checkState.
            app.log.AppUtils.checkState("Not in application's main thread", isMainThread())
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null argument does nothing. Checked exceptions from close are swallowed, while
            // runtime exceptions are rethrown so programming errors still surface.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: RuntimeException) {
                    throw e
                } catch (e: Exception) {
                }
            }
        }

        // An empty range, where fromIndex equals toIndex, passes. Bounds are checked before order,
        // so (-1, -2, 5) reports IndexOutOfBoundsException rather than the order error.
        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            // Handlers created here post messages marked asynchronous; API 28 and later provide a
            // public factory for this.
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler.createAsync(looper)
            }
            try {
                // Below API 28 the hidden Handler(Looper, Callback, boolean) constructor is
                // invoked reflectively with true to get the same behaviour.
                return Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                    .newInstance(looper, null, true)
            } catch (e: InvocationTargetException) {
                // InvocationTargetException is caught before its supertype
                // ReflectiveOperationException. It means the constructor itself threw, so its
                // cause is rethrown unwrapped where possible.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            } catch (e: ReflectiveOperationException) {
                // Any other reflective failure is logged, and an ordinary synchronous Handler is
                // returned instead.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            }
        }

        @JvmStatic
        fun toLongArray(value: Serializable?): LongArray? {
            // An IntArray is widened into a new LongArray. A LongArray is returned as the same
            // instance, not a copy, and any other value, including null, gives null.
            if (value is IntArray) {
                val result = LongArray(value.size)
                for (i in value.indices) {
                    result[i] = value[i].toLong()
                }
                return result
            }
            if (value is LongArray) {
                return value
            }
            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {
            // Copies in 8 KB chunks until read returns -1. Neither stream is closed or flushed
            // here; the caller owns both.
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read == -1) {
                    return
                }
                output.write(buffer, 0, read)
            }
        }

        @JvmStatic
        fun parseDmsCoordinate(coord: String): Double {
            var degrees = 999.0
            var secondNumerator: Double
            var secondDenominator: Double
            try {
                val parts = coord.split(",", limit = 3)
                val degree = parts[0].split("/", limit = 2)
                degrees = degree[0].toDouble() / degree[1].toDouble()
                val minute = parts[1].split("/", limit = 2)
                degrees += minute[0].toDouble() / minute[1].toDouble() / 60.0
                val second = parts[2].split("/", limit = 2)
                secondNumerator = second[0].toDouble()
                secondDenominator = second[1].toDouble()
            } catch (e: Exception) {
                // A parse failure returns whatever was accumulated so far: 999.0 if the degree
                // part failed, otherwise degrees plus minutes without seconds.
                return degrees
            }
            return secondNumerator / secondDenominator / 3600.0 + degrees
        }

        @JvmStatic
        fun deleteRecursively(file: File) {
            // Deletes children depth-first so each directory is empty before its own delete call.
            // listFiles returns null for plain files, and the result of each delete is ignored.
            val children = file.listFiles()
            if (children != null) {
                for (child in children) {
                    deleteRecursively(child)
                }
            }
            file.delete()
        }

        @JvmStatic
        fun requireAppCompatActivity(fragment: Fragment): AppCompatActivity {
            return fragment.requireActivity() as AppCompatActivity
        }

        @JvmStatic
        fun getResourceNameOrId(context: Context, resourceId: Int): String {
            // Values up to 0xFFFFFF, including every negative Int, skip the lookup and come back
            // as decimal text. Larger ids fall back to decimal text when the resource is missing.
            if (resourceId <= 0xFFFFFF) return resourceId.toString()
            return try {
                context.resources.getResourceName(resourceId)
            } catch (e: Resources.NotFoundException) {
                resourceId.toString()
            }
        }

        @JvmStatic
        fun getDefaultPreferences(): SharedPreferences {
            // Uses the context from AppUtils rather than the appContext field above; getAppColor
            // does the same.
            val context = app.log.AppUtils.getAppContext()
            return PreferenceManager.getDefaultSharedPreferences(context)
        }

        @JvmStatic
        fun getAppColor(resId: Int): Int {
            return app.log.AppUtils.getAppContext().getColor(resId)
        }

        @JvmStatic
        fun parseControlPoint(values: Array<String>, index: Int): Float {
            // toFloat throws NumberFormatException on non-numeric text before the range check
            // runs. The bounds 0 and 1 are themselves accepted.
            val value = values[index].toFloat()
            if (value < 0f || value > 1f) {
                throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $value")
            }
            return value
        }

        // Returns a value from the closed range, including last. An empty range throws
        // IllegalArgumentException.
        @JvmStatic
        fun randomInt(range: IntRange): Int {
            val first = range.first
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            val last = range.last
            // last + 1 would overflow at Int.MAX_VALUE, so that case shifts the half-open range
            // down by one and adds 1 back. For example, 5..MAX draws from [4, MAX) and yields
            // 5..MAX.
            if (last < Int.MAX_VALUE) {
                return Random.nextInt(first, last + 1)
            }
            if (first > Int.MIN_VALUE) {
                return Random.nextInt(first - 1, last) + 1
            }
            // Only the full Int range reaches this line; it accepts any Int.
            return Random.nextInt()
        }

        @JvmStatic
        fun hasFunctionSyntax(value: String, name: String): Boolean {
            // For example, "path(M0,0)" with name "path" is true, while "path (x)" is false
            // because of the space.
            return value.startsWith("$name(") && value.endsWith(")")
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // Compares thread identity, so the result is true only on the thread that owns the
            // main Looper.
            return Looper.getMainLooper().thread === Thread.currentThread()
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            // A null uri gives false. Both the scheme and the authority must match exactly.
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        // Mirrors randomInt for Long, using the same overflow shift at Long.MAX_VALUE.
        @JvmStatic
        fun randomLong(range: LongRange): Long {
            val first = range.first
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            val last = range.last
            if (last < Long.MAX_VALUE) {
                return Random.nextLong(first, last + 1L)
            }
            if (first > Long.MIN_VALUE) {
                return Random.nextLong(first - 1L, last) + 1L
            }
            return Random.nextLong()
        }

        @JvmStatic
        fun getClampedBundleDimension(
            options: Bundle?,
            minKey: String,
            maxKey: String,
            default: Int,
            range: IntRange
        ): Int {
            // Zero and negative values count as absent. When both keys are set, the larger wins:
            // for example, min 250 and max 600 give 600, which the width range then clamps to 520.
            val minDimension = options?.getInt(minKey, 0)?.takeIf { it > 0 }
            val maxDimension = options?.getInt(maxKey, 0)?.takeIf { it > 0 }
            val value = when {
                minDimension != null && maxDimension != null -> maxOf(minDimension, maxDimension)
                maxDimension != null -> maxDimension
                minDimension != null -> minDimension
                else -> default
            }
            return value.coerceIn(range)
        }

        @JvmStatic
        fun resolveIntAttr(context: Context, attr: Int, default: Int): Int {
            // Only decimal integer attributes are used. A missing attribute, or one of any other
            // type such as a hex integer, returns the default.
            val tv = context.theme.resolveAttribute(attr)
            return if (tv != null && tv.type == TypedValue.TYPE_INT_DEC) tv.data else default
        }

        @JvmStatic
        fun readFileText(file: File): String? {
            try {
                // Rejoins the lines with the platform separator, so a trailing newline is dropped
                // and line endings are normalized. An empty file gives "", and an IOException is
                // logged and gives null.
                val reader = BufferedReader(FileReader(file))
                val builder = StringBuilder()
                try {
                    val separator = System.getProperty("line.separator")
                    val firstLine = reader.readLine()
                    if (firstLine != null) {
                        builder.append(firstLine)
                        while (true) {
                            val line = reader.readLine() ?: break
                            builder.append(separator)
                            builder.append(line)
                        }
                    }
                } finally {
                    reader.close()
                }
                return builder.toString()
            } catch (e: IOException) {
                Logger2.error("AppCenter", "Could not read file " + file.absolutePath, e)
                return null
            }
        }

        @JvmStatic
        fun resolveInterpolator(context: Context, attr: Int, defaultInterpolator: TimeInterpolator): TimeInterpolator {
            val value = TypedValue()
            if (!context.theme.resolveAttribute(attr, value, true)) {
                return defaultInterpolator
            }
            if (value.type != TypedValue.TYPE_STRING) {
                throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
            }
            val easing = "${value.string}"
            if (!hasFunctionSyntax(easing, "cubic-bezier") && !hasFunctionSyntax(easing, "path")) {
                return AnimationUtils.loadInterpolator(context, value.resourceId)
            }
            if (hasFunctionSyntax(easing, "cubic-bezier")) {
                // Skips the 13 characters of "cubic-bezier(" and the closing parenthesis, so
                // "cubic-bezier(0.2,0,0,1)" splits into four points. dropLastWhile discards empty
                // strings left by a trailing comma.
                val controlPoints = easing.substring(13, easing.length - 1).split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (controlPoints.size != 4) {
                    throw IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + controlPoints.size)
                }
                val x1 = parseControlPoint(controlPoints, 0)
                val y1 = parseControlPoint(controlPoints, 1)
                val x2 = parseControlPoint(controlPoints, 2)
                val y2 = parseControlPoint(controlPoints, 3)
                return PathInterpolator(x1, y1, x2, y2)
            }
            if (!hasFunctionSyntax(easing, "path")) {
                throw IllegalArgumentException("Invalid motion easing type: $easing")
            }
            // Skips the five characters of "path(" and passes the inner text to a helper whose
            // returned Path builds the interpolator.
            val pathData = easing.substring(5, easing.length - 1)
            return PathInterpolator(com.bumptech.glide.OooO0o_2.OooOo00(pathData))
        }

        @JvmStatic
        fun resolveFastSpatialSpring(context: Context): SpringConfig {
            // When the theme does not supply the attribute, the attributes are read from a fixed
            // default spring style instead.
            val value = context.resolveContextAttribute(R.attr.motionSpringFastSpatial)
            val attrs = StyleableAttributes.MATERIAL_SPRING
            val array: TypedArray = if (value == null) {
                context.obtainStyledAttributes(null, attrs, 0, R.style.Motion_Material3_Spring_Standard_Fast_Spatial)
            } else {
                context.obtainStyledAttributes(value.resourceId, attrs)
            }
            val spring = SpringConfig()
            try {
                // Float.MIN_VALUE serves as the "missing" marker, so a style must define both
                // stiffness at index 1 and damping at index 0. The array is recycled even when a
                // check throws.
                val stiffness = array.getFloat(1, Float.MIN_VALUE)
                if (stiffness == Float.MIN_VALUE) {
                    throw IllegalArgumentException("A MaterialSpring style must have stiffness value.")
                }
                val damping = array.getFloat(0, Float.MIN_VALUE)
                if (damping == Float.MIN_VALUE) {
                    throw IllegalArgumentException("A MaterialSpring style must have a damping value.")
                }
                spring.setStiffness(stiffness)
                spring.setDampingRatio(damping)
            } finally {
                array.recycle()
            }
            return spring
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeFileText(file: File, text: String?) {
            // Null, empty or whitespace-only text leaves the file untouched, neither created nor
            // truncated. Any other text overwrites the file.
            if (!TextUtils.isEmpty(text) && TextUtils.getTrimmedLength(text) > 0) {
                val writer = BufferedWriter(FileWriter(file))
                try {
                    writer.write(text)
                } finally {
                    writer.close()
                }
            }
        }

        @JvmStatic
        fun openUri(uri: Uri, context: Context, mime: String = "image/*", intentAction: String = "android.intent.action.SEND") {
            // By default this sends the uri as an image. FLAG_ACTIVITY_NEW_TASK lets a
            // non-Activity context start it, and startActivity throws if no app handles the
            // intent.
            val intent = Intent()
            intent.action = intentAction
            intent.setDataAndType(uri, mime)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            context.startActivity(intent)
        }

        @JvmStatic
        fun dimImageViews(view: View) {
            if (view is ImageView) {
                // Each call multiplies alpha by 0.6, so repeated calls compound: 255 becomes 153,
                // then 92. The method recurses through every ViewGroup descendant.
                view.imageAlpha = (view.imageAlpha * 0.6f).roundToInt()
            }
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (i in 0 until childCount) {
                    dimImageViews(view.getChildAt(i))
                }
            }
        }
    }
}
