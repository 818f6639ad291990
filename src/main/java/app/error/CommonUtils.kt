/*
 * Static helpers that Java can call through @JvmStatic, covering file and stream I/O, Gson parsing
 * of currency lists, numeric checks and formatting, input bounds for a resting-energy estimate,
 * TextView typography across API levels, bitmap edge trimming and a share dialog. The companion
 * object holds no fields, so the helpers share no state and can be called in any order. The pieces
 * connect through small chains: the isFinite family backs clampToLimit, safeRatio and
 * computeScale, and parseCurrencyItem feeds parseCurrencyList. The two copy helpers close their
 * streams through closeQuietly, and showToastRes hands its text to showToast.
 */
package app.error

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ActionMode
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import app.dispatch.DialogCallback
import app.dispatch.HtmlCompat
import app.host.DelayedToastRunnable
import app.math.PremiumConfigHelper
import app.util.AppUtils
import bmi.Sex
import callback.SimpleCallback
import androidx.core.util.Preconditions
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.about.ViewClickListener
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.app.share.ButtonOrderAttachListener
import com.Belnofen.WoodenLetter.app.share.ButtonOrderPreDrawListener
import com.Belnofen.WoodenLetter.app.share.PreDrawCleanupListener
import com.Belnofen.WoodenLetter.app.share.ShareType
import com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyItem
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.bumptech.glide.OooO_2
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import compat.HandlerFactory
import handler.HandlerUtils
import androidx.appcompat.content.res.AppCompatResources
import outcome.Failure
import app.text.StringUtils
import androidx.core.widget.AutoSizeableTextView
import androidx.core.widget.TintableCompoundDrawablesView
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import kotlin.math.abs

/**
 * An abstract SimpleCallback whose onStart and onFinish are empty, so subclasses inherit no-ops
 * for both.
 */
abstract class CommonUtils : SimpleCallback {
    override fun onStart() {
    }

    override fun onFinish() {
    }

    companion object {
        /**
         * The name is fully qualified because an unqualified CommonUtils inside this companion
         * would resolve to this class rather than the one in package common.
         */
        @JvmStatic
        fun showToastMessage(context: Context, message: CharSequence?) = common.CommonUtils.showToastMessage(context, message)

        @JvmStatic
        fun showToastResource(context: Context, resId: Int) = common.CommonUtils.showToastResource(context, resId)

        @JvmStatic
        fun logError(error: Throwable) {
            // Logs under the tag CommonUtils, with the throwable's toString as the message and its
            // stack trace attached.
            Log.e("CommonUtils", error.toString(), error)
        }

        @JvmStatic
        fun clampToLimit(value: Double, limit: Double): Double {
            // A non-positive, NaN or infinite limit collapses the result to 0.0 whatever the value
            // is.
            if (!isFinite(limit) || limit <= 0.0) {
                return 0.0
            }
            // Clamps into [0, limit]: with limit 100, 150 gives 100, -5 gives 0 and NaN gives 0.
            return if (!isFinite(value)) 0.0 else Math.max(0.0, Math.min(value, limit))
        }

        //使用utf8编码 file->str
        @JvmStatic
        fun readFileText(dir: String, name: String): String? {
            // Lines are appended without separators because readLine strips line terminators, so a
            // file holding "a", newline, "b" comes back as "ab".
            val sb = StringBuilder()
            var bufferedReader: BufferedReader? = null
            try {
                val file = File(dir, name)
                if (!file.exists()) {
                    // A missing file gives null, while an IOException partway through falls to the
                    // return below with whatever text was read so far.
                    return null
                }
                bufferedReader = BufferedReader(InputStreamReader(
                    FileInputStream(file), "UTF-8"))
                while (true) {
                    val readLine = bufferedReader.readLine()
                    if (readLine == null) {
                        break
                    }
                    sb.append(readLine)
                }
            } catch (e: IOException) {
            } finally {
                try {
                    bufferedReader?.close()
                } catch (e: Throwable) {
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun safeRatio(numerator: Double, denominator: Double, upperBound: Double): Double {
            // The denominator must be positive and finite, and the upper bound finite and at least
            // 32. Otherwise the result is NaN.
            if (isPositiveFinite(denominator) &&
                isFinite(numerator) &&
                isFinite(upperBound) && upperBound >= 32.0) {
                // The numerator must lie in [32, upperBound]: safeRatio(64, 2, 100) gives 32.0,
                // while safeRatio(20, 2, 100) gives NaN.
                if (numerator < 32.0 || numerator > upperBound) {
                    return Double.NaN
                }
                val ratio: Double = numerator / denominator
                // The quotient must also survive conversion to a positive, finite Float, so
                // extremely small or large ratios become NaN.
                return if (isPositiveFloat(ratio)) ratio else Double.NaN
            } else {
                return Double.NaN
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // Null is ignored, and an IOException from close is swallowed so that callers can use
            // this inside finally blocks.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        @JvmStatic
        fun copyRawResource(file: File, resources: Resources, resId: Int): Boolean {
            var inputStream: InputStream? = null
            try {
                // A missing resource id throws from openRawResource before any copying starts. The
                // stream is closed in finally whether or not the copy succeeds.
                inputStream = resources.openRawResource(resId)
                return copyStreamToFile(inputStream, file)
            } finally {
                closeQuietly(inputStream)
            }
        }

        @JvmStatic
        fun copyStreamToFile(inputStream: InputStream, file: File): Boolean {
            // allowThreadDiskWrites returns the previous policy, which finally restores so the
            // relaxation covers only this copy.
            val allowThreadDiskWrites: StrictMode.ThreadPolicy = StrictMode.allowThreadDiskWrites()
            var fileOutputStream: FileOutputStream? = null
            try {
                // Passing false opens the file for overwrite, so any earlier contents are
                // replaced.
                fileOutputStream = FileOutputStream(file, false)
                val bArr = ByteArray(1024)
                while (true) {
                    val read: Int = inputStream.read(bArr)
                    if (read == -1) {
                        break
                    }
                    fileOutputStream.write(bArr, 0, read)
                }
                // The input stream is read to its end but left open, so the caller keeps ownership
                // of it.
                return true
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                // An IOException is logged and reported as false, and the output stream is still
                // closed in finally.
                return false
            } finally {
                closeQuietly(fileOutputStream)
                StrictMode.setThreadPolicy(allowThreadDiskWrites)
            }
        }

        @JvmStatic
        fun parseCurrencyItem(jsonElement: JsonElement?): CurrencyItem? {
            var jsonObject: JsonObject? = null
            if (jsonElement is JsonObject) {
                jsonObject = jsonElement
            }
            // Anything that is not a JsonObject, including null, yields null.
            val jsonObject2: JsonObject = jsonObject ?: return null
            val pattern = CurrencyItem.ALPHANUMERIC_REGEX
            // Each field is read with getJsonString, so a missing or non-string field reaches
            // OooO_2.OooOOo0 as null.
            return OooO_2.OooOOo0(
                jsonObject2.getJsonString("name"),
                jsonObject2.getJsonString("code"),
                jsonObject2.getJsonString("value"),
                jsonObject2.getJsonString("flag"))
        }

        @JvmStatic
        fun JsonObject.getJsonString(key: String): String? {
            // A missing key and JsonNull both fail the cast. A numeric primitive passes the cast
            // but isString is false, so {"value": 1.5} gives null for "value".
            val jsonElement: JsonPrimitive? = get(key) as? JsonPrimitive
            return if (jsonElement?.isString == true) jsonElement.asString else null
        }

        @JvmStatic
        fun createFailure(exception: Throwable): Failure {
            return Failure(exception)
        }

        @JvmStatic
        fun throwIfFailure(obj: Any?) {
            // Values that are not a Failure, null included, pass through without effect. A Failure
            // rethrows the exception it wraps.
            if (obj is Failure) {
                throw obj.exception
            }
        }

        @JvmStatic
        fun showToastRes(context: Context, resId: Int) {
            // The string resource is resolved on the calling thread before showToast decides
            // whether to post it.
            showToast(context, context.getString(resId))
        }

        // Toasts must be shown on the main thread, so other threads post to its looper.
        @JvmStatic
        fun showToast(context: Context, message: String?) {
            if (!ClipboardUtil.isMainThread()) {
                HandlerUtils.createHandler(context.mainLooper).post(DelayedToastRunnable(context, 0, message))
                return
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun parseCurrencyList(jsonElement: JsonElement?): List<CurrencyItem> {
            // Anything other than a JsonArray, including null, ends in an empty list.
            val arrayList: ArrayList<CurrencyItem>? = if (jsonElement is JsonArray) {
                val arrayList2: ArrayList<CurrencyItem> = ArrayList<CurrencyItem>()
                for (element in jsonElement) {
                    // Elements that parseCurrencyItem rejects are skipped silently rather than
                    // failing the whole list.
                    val currencyItem: CurrencyItem? = parseCurrencyItem(element)
                    if (currencyItem != null) {
                        arrayList2.add(currencyItem)
                    }
                }
                // Keeps only the first item for each code.
                val hashSet = HashSet<Any?>()
                val arrayList3 = ArrayList<CurrencyItem>()
                for (item in arrayList2) {
                    // HashSet.add returns false for a code already seen, so [USD, EUR, USD]
                    // becomes the first USD followed by EUR.
                    if (hashSet.add(item.code)) {
                        arrayList3.add(item)
                    }
                }
                arrayList3
            } else {
                null
            }
            return arrayList ?: emptyList()
        }

        // Crops the rows and columns on each edge that consist only of opaque black pixels.
        @JvmStatic
        fun trimTransparentBorder(bitmap: Bitmap): Bitmap {
            val iArr = IntArray(bitmap.height * bitmap.width)
            bitmap.getPixels(iArr,
                0,
                bitmap.width,
                0,
                0,
                bitmap.width,
                bitmap.height)
            var index = 0
            var topRows = 0
            label2@ for (y in 0 until bitmap.height) {
                for (x in 0 until bitmap.width) {
                    // -0x1000000 is 0xFF000000, opaque black. The label breaks the outer loop at
                    // the first row holding any other pixel.
                    if (bitmap.getPixel(x, y) != -0x1000000) {
                        break@label2
                    }
                }
                // Each fully black row raises the count, so a bitmap with two black top rows ends
                // with topRows = 2.
                topRows++
            }
            var leftColumns = 0
            label06@ for (x in 0 until bitmap.width) {
                for (y in 0 until bitmap.height) {
                    if (bitmap.getPixel(x, y) != -0x1000000) {
                        break@label06
                    }
                }
                leftColumns++
            }
            var rightColumns = 0
            label0A@ for (x in bitmap.width - 1 downTo 0) {
                for (y in 0 until bitmap.height) {
                    if (bitmap.getPixel(x, y) != -0x1000000) {
                        break@label0A
                    }
                }
                rightColumns++
            }
            var bottomRows = 0
            label0E@ for (y in bitmap.height - 1 downTo 0) {
                for (x in 0 until bitmap.width) {
                    if (bitmap.getPixel(x, y) != -0x1000000) {
                        break@label0E
                    }
                }
                bottomRows++
            }
            // An all-black bitmap returns the same instance, unrecycled, before any dimensions are
            // computed.
            if (topRows == bitmap.height) {
                return bitmap
            }
            // For a 10 by 8 bitmap with 2 black rows on top, 1 at the bottom, 3 columns on the
            // left and none on the right, the crop is 7 wide and 5 tall.
            val newHeight: Int = bitmap.height - bottomRows - topRows
            val newWidth: Int = bitmap.width - leftColumns - rightColumns
            val iArr2 = IntArray(newWidth * newHeight)
            // Copies the kept pixels row by row into iArr2, with index advancing once per pixel in
            // row-major order.
            for (y in topRows until topRows + newHeight) {
                var x: Int = leftColumns
                while (x < leftColumns + newWidth) {
                    iArr2[index] = bitmap.getPixel(x, y)
                    x++
                    index++
                }
            }
            val createBitmap: Bitmap = Bitmap.createBitmap(iArr2, newWidth, newHeight, Bitmap.Config.ARGB_8888)
            // The source bitmap is recycled, so callers must use only the returned bitmap
            // afterwards.
            bitmap.recycle()
            return createBitmap
        }

        @JvmStatic
        fun createTempFontFile(context: Context): File? {
            val cacheDir: File? = context.cacheDir
            if (cacheDir == null) {
                return null
            }
            // The process and thread ids in the prefix keep concurrent callers on different
            // threads apart within the shared cache directory.
            val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
            for (i in 0..99) {
                val file = File(cacheDir, prefix + i)
                try {
                    // createNewFile returns false when the name already exists, so the loop tries
                    // suffixes 0 through 99. It returns null if all 100 names are taken or fail.
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                }
            }
            return null
        }

        // Normalizes any Unicode digits to ASCII and ',' or the Arabic decimal separator to '.'.
        @JvmStatic
        fun parseDoubleOrNull(str: String): Double? {
            val sb = StringBuilder()
            val trimmed: String = StringUtils.trim(str).toString()
            for (i in 0 until trimmed.length) {
                var charAt: Char = trimmed[i]
                // Character.digit accepts any Unicode decimal digit, and adding 48 maps its value
                // onto ASCII '0' to '9', so Arabic-Indic digits become plain digits.
                val digit: Int = Character.digit(charAt, 10)
                if (digit >= 0) {
                    charAt = (digit + 48).toChar()
                } else if (charAt == ',' || charAt == '\u066b') {
                    charAt = '.'
                }
                sb.append(charAt)
            }
            val normalized: String = sb.toString()
            // Only unsigned plain decimals pass, such as "12", "12.", "12.5" or ".5". Signs,
            // exponents and grouping are rejected, so "1,234.5", normalized to "1.234.5", gives
            // null.
            if (Regex("(?:[0-9]+(?:\\.[0-9]*)?|\\.[0-9]+)").matches(normalized)) {
                val value: Double? = normalized.toDoubleOrNull()
                // A very long run of digits parses to Infinity, and this bound turns that into
                // null.
                if (value != null && Math.abs(value) <= Double.MAX_VALUE) {
                    return value
                }
            }
            return null
        }

        @JvmStatic
        fun isPositiveFinite(d: Double): Boolean {
            return isFinite(d) && d > 0.0
        }

        @JvmStatic
        fun isFinite(d: Double): Boolean {
            return !java.lang.Double.isNaN(d) && !java.lang.Double.isInfinite(d)
        }

        @JvmStatic
        fun isPositiveFloat(d: Double): Boolean {
            val f: Float = d.toFloat()
            // The value must also stay positive and finite as a Float: 1e-50 rounds to 0f and 1e40
            // to Float infinity, and both give false.
            return isPositiveFinite(d) && f > 0.0f && !java.lang.Float.isInfinite(f)
        }

        @JvmStatic
        fun formatDuration(nanos: Long): String {
            // Each branch rounds to the nearest unit, moving away from zero for negatives because
            // integer division truncates. A threshold of 999.5 sends values that would round to
            // 1000 up to the next unit, so 999,600 ns gives "1 ms" instead of "1000 µs".
            val str: String = if (nanos <= -999500000) {
                "${(nanos - 500000000) / 1000000000} s "
            } else if (nanos <= -999500) {
                "${(nanos - 500000) / 1000000} ms"
            } else if (nanos <= 0) {
                "${(nanos - 500) / 1000} \u00b5s"
            } else if (nanos < 999500) {
                "${(nanos + 500) / 1000} \u00b5s"
            } else if (nanos < 999500000) {
                "${(nanos + 500000) / 1000000} ms"
            } else {
                "${(nanos + 500000000) / 1000000000} s "
            }
            // Left-pads to six characters. The seconds strings carry a trailing space, so they are
            // as long as "ms" ones: 1,499,999 ns gives "  1 ms".
            return String.format("%6s", str)
        }

        @JvmStatic
        fun mapFileToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
            return try {
                // A null descriptor or any IOException, such as a missing file, gives null. The
                // whole file is mapped read-only from offset 0.
                context.contentResolver.openFileDescriptor(uri, "r", null)?.use { parcelFileDescriptor ->
                    FileInputStream(parcelFileDescriptor.fileDescriptor).use { stream ->
                        val channel: FileChannel = stream.channel
                        val size = channel.size()
                        // The mapping stays valid after use closes the stream and descriptor,
                        // because a MappedByteBuffer outlives the channel that created it.
                        channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (e: IOException) {
                null
            }
        }

        @JvmStatic
        fun isValidHeight(d: Double?): Boolean {
            // Accepts 50 to 250 inclusive. Null, NaN and infinities fail, so 49.9 and Infinity
            // both give false.
            return d != null && Math.abs(d) <= Double.MAX_VALUE && 50.0 <= d && d <= 250.0
        }

        @JvmStatic
        fun isValidWeight(d: Double?): Boolean {
            // Accepts 2 to 300 inclusive, with null and non-finite values rejected.
            return d != null && java.lang.Math.abs(d) <= Double.MAX_VALUE && 2.0 <= d && d <= 300.0
        }

        @JvmStatic
        fun isValidAge(d: Double?): Boolean {
            // Accepts whole numbers from 1 to 120 only, so 30.5 fails on the modulo test.
            return d != null && Math.abs(d) <= Double.MAX_VALUE && 1.0 <= d && d <= 120.0 && d % 1.0 == 0.0
        }

        @JvmStatic
        fun calculateBmr(
            height: Double, weight: Double, age: Int, sex: Sex): Int {
            // Out-of-range input throws IllegalArgumentException before any formula runs.
            if (!(isValidHeight(height)
                        && isValidWeight(weight) && isValidAge(age.toDouble()))) {
                throw IllegalArgumentException("Failed requirement.")
            }
            // Any sex other than MALE takes the second coefficient in each branch.
            val isMale: Boolean = sex === Sex.MALE
            // Ages under 3, under 10 and under 18 use weight-only linear formulas, for example a 2
            // kg male aged 1 gives 2 × 59.512 − 30.4 = 88.624.
            val energy: Double = if (age < 3) {
                weight * (if (isMale) 59.512 else 58.317) + if (isMale) -30.4 else -31.1
            } else if (age < 10) {
                weight * (if (isMale) 22.706 else 20.315) + if (isMale) 504.3 else 485.9
            } else if (age < 18) {
                weight * (if (isMale) 17.686 else 13.384) + if (isMale) 658.2 else 692.6
            } else {
                (if (isMale) 5 else -161) + (height * 6.25 + 10 * weight - age * 5)
            }
            // Valid inputs can still go non-positive: a female of 50, 2 and age 120 gives −428.5.
            // Such results throw instead of returning a rounded value.
            if (energy > 0.0) {
                return PremiumConfigHelper.roundDoubleToInt(energy)
            }
            throw IllegalArgumentException("Measurements do not produce a positive resting energy estimate")
        }

        @JvmStatic
        fun computeScale(base: Double, amount: Double): Double {
            // Non-positive or non-finite inputs fall back to a neutral scale of 1.
            if (!(isPositiveFinite(base) && isPositiveFinite(amount))) {
                return 1.0
            }
            // The scale must be at least 1, at least 2/base and at least amount/base/2000. With
            // base 0.05 and amount 10 these are 1, 40 and 0.1, so max is 40.
            val max: Double = Math.max(1.0, Math.max(2.0 / base, amount / base / 2000.0))
            return if (!isFinite(max)) {
                java.lang.Double.MAX_VALUE
            } else {
                // Rounds max up to a power of ten: log10(40) ≈ 1.6, its ceiling is 2, and the
                // result is 100. Overflow to a non-finite value gives Double.MAX_VALUE.
                val pow: Double = Math.pow(10.0, Math.ceil(Math.log10(max)))
                return if (isPositiveFinite(pow)) {
                    pow
                } else java.lang.Double.MAX_VALUE
            }
        }

        @JvmStatic
        fun roundToInt(f: Float): Int {
            // Adds 0.5 and truncates toward zero, so 2.5 gives 3.
            val i: Int = (f + 0.5f).toInt()
            // Any nonzero input that this rounds to 0 is pushed to 1 or −1 by its sign, so 0.3
            // gives 1 and −0.3 gives −1. Only an exact 0 stays 0.
            return if (i != 0) {
                i
            } else if (f == 0.0f) {
                0
            } else if (f > 0.0f) {
                1
            } else {
                -1
            }
        }

        @JvmStatic
        fun setAutoSizeUniform(textView: TextView, minSize: Int, maxSize: Int, unit: Int) {
            // Below API 27, only AutoSizeableTextView views get auto-size, with a granularity of 1.
            // Other views are left unchanged.
            if (Build.VERSION.SDK_INT >= 27) {
                textView.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, 1, unit)
            } else if (textView is AutoSizeableTextView) {
                textView.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, 1, unit)
            }
        }

        @JvmStatic
        fun setFontTopPadding(textView: TextView, height: Int) {
            // A negative height throws before the TextView is touched.
            Preconditions.checkArgumentNonnegative(height)
            if (Build.VERSION.SDK_INT >= 28) {
                HandlerFactory.setFirstBaselineToTopHeight(textView, height)
                return
            }
            val fontMetricsInt = textView.paint.fontMetricsInt
            // top is the more negative bound above the baseline when font padding is included.
            // Otherwise ascent is used.
            val top = if (textView.includeFontPadding) fontMetricsInt.top else fontMetricsInt.ascent
            // Padding is set to height + top so the first baseline sits height pixels below the
            // top edge. With height 40 and top −30, the top padding becomes 10. A height that does
            // not exceed the font's own extent leaves the padding unchanged.
            if (height > abs(top)) {
                textView.setPadding(textView.paddingLeft, height + top, textView.paddingRight, textView.paddingBottom)
            }
        }

        @JvmStatic
        fun setDrawableTint(textView: TextView, colorStateList: ColorStateList?) {
            // Below API 24, only TintableCompoundDrawablesView views receive the tint.
            if (Build.VERSION.SDK_INT >= 24) {
                textView.compoundDrawableTintList = colorStateList
            } else if (textView is TintableCompoundDrawablesView) {
                textView.setSupportCompoundDrawablesTintList(colorStateList)
            }
        }

        @JvmStatic
        fun setFontBottomPadding(textView: TextView, height: Int) {
            Preconditions.checkArgumentNonnegative(height)
            val fontMetricsInt = textView.paint.fontMetricsInt
            // bottom is positive below the baseline, and descent replaces it when font padding is
            // excluded.
            val bottom = if (textView.includeFontPadding) fontMetricsInt.bottom else fontMetricsInt.descent
            if (height > abs(bottom)) {
                // Bottom padding becomes height − bottom, so height 20 with bottom 8 gives 12. The
                // last baseline then sits height pixels above the bottom edge.
                textView.setPadding(textView.paddingLeft, textView.paddingTop, textView.paddingRight, height - bottom)
            }
        }

        @JvmStatic
        fun setFontLineSpacing(textView: TextView, lineHeight: Int) {
            Preconditions.checkArgumentNonnegative(lineHeight)
            // With a null argument, getFontMetricsInt returns the font's recommended line spacing
            // in pixels.
            val height = textView.paint.getFontMetricsInt(null)
            if (lineHeight != height) {
                // The difference becomes additive spacing with a multiplier of 1, so a target of
                // 60 over a natural 50 adds 10. A smaller target gives negative spacing.
                textView.setLineSpacing((lineHeight - height).toFloat(), 1.0f)
            }
        }

        @JvmStatic
        fun showShareDialog(activity: Activity, type: ShareType): DialogCallback {
            val isMember: Boolean = AccountCache.hasAccountStatus()
            // ABOUT and MANUAL share the manual messages. Membership comes from
            // AccountCache.hasAccountStatus() and picks the member or non-member variant in every
            // branch.
            val isManual: Boolean = type === ShareType.ABOUT || type === ShareType.MANUAL
            val isReminder: Boolean = type === ShareType.THIRTY_DAY_REMINDER
            val messageRes: Int = if (isManual && isMember) {
                R.string.app_share_manual_member_message
            } else if (isManual) {
                R.string.app_share_manual_non_member_message
            } else if (isReminder && isMember) {
                R.string.app_share_thirty_day_member_message
            } else if (isReminder) {
                R.string.app_share_thirty_day_non_member_message
            } else if (isMember) {
                R.string.app_share_member_message
            } else {
                R.string.app_share_non_member_message
            }
            return AppDialogBuilder(activity).run {
                setMessage(messageRes)
                setNeutralButton(R.string.app_share_feedback, ViewClickListener(activity, 1))
                setPositiveButton(R.string.app_share_rate, ViewClickListener(activity, 2))
                setNegativeButton(R.string.app_share_acknowledge, null)
                // The title is omitted only for ABOUT. Every other type gets it.
                if (type !== ShareType.ABOUT) {
                    setTitle(R.string.app_share_title)
                }
                show()
            }.also {
                val dialog: DialogCallback = it
                // The buttons are looked up after show(). -3, -2 and -1 are the DialogInterface
                // constants for the neutral, negative and positive buttons.
                val neutralButtonColor = dialog.context.getColor(R.color.black)
                val loadColorStateList: ColorStateList =
                    AppCompatResources.getColorStateList(dialog.context, R.color.app_dialog_button_text)
                // The neutral and positive buttons get plain black, while the negative button gets
                // the app_dialog_button_text state list.
                dialog.getButton(-3).setTextColor(neutralButtonColor)
                dialog.getButton(-2).setTextColor(loadColorStateList)
                dialog.getButton(-1).setTextColor(neutralButtonColor)
                val neutralButton: Button = dialog.getButton(-3)
                val positiveButton: Button = dialog.getButton(-1)
                val viewParent = neutralButton.parent as ViewGroup
                // Adjusts the button order once the button bar is laid out.
                if (viewParent.isAttachedToWindow) {
                    val viewTreeObserver2: ViewTreeObserver = viewParent.viewTreeObserver
                    val preDrawListener = ButtonOrderPreDrawListener(viewParent, neutralButton, positiveButton)
                    viewTreeObserver2.addOnPreDrawListener(preDrawListener)
                    // Attachment is checked again right after the listener is added. If the bar
                    // has already detached, the listener is removed at once, provided the observer
                    // is still alive.
                    if (!viewParent.isAttachedToWindow) {
                        if (viewTreeObserver2.isAlive) {
                            viewTreeObserver2.removeOnPreDrawListener(preDrawListener)
                        }
                    } else {
                        // While the bar stays attached, PreDrawCleanupListener receives the
                        // observer and listener that were just registered.
                        viewParent.addOnAttachStateChangeListener(
                            PreDrawCleanupListener(viewParent, viewTreeObserver2, preDrawListener))
                    }
                } else {
                    // A bar that is not yet attached defers all work to ButtonOrderAttachListener,
                    // which receives the bar and both buttons.
                    viewParent.addOnAttachStateChangeListener(
                        ButtonOrderAttachListener(viewParent, viewParent, neutralButton, positiveButton))
                }
            }
        }

        /**
         * The bitmap without its blank margins: rows and columns at the edges that are wholly the
         * colour of the top-left pixel are cut off. An entirely blank bitmap is returned as is.
         */
        @JvmStatic
        fun deleteNoUseWhiteSpace(bitmap: android.graphics.Bitmap): android.graphics.Bitmap {
            val w = bitmap.width
            val h = bitmap.height
            val pixels = IntArray(w * h)
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
            // The top-left pixel defines the blank colour, so a bitmap whose corner holds content
            // is trimmed only where edges match that content colour.
            val blank = pixels[0]
            fun rowBlank(y: Int) = (0 until w).all { pixels[y * w + it] == blank }
            fun columnBlank(x: Int, top: Int, bottom: Int) = (top..bottom).all { pixels[it * w + x] == blank }
            var top = 0
            while (top < h && rowBlank(top)) top++
            if (top == h) return bitmap
            var bottom = h - 1
            // This loop and the two column loops below need no bounds check, because the top row
            // holds a non-blank pixel that stops each of them. A 5 by 5 bitmap with one odd pixel
            // at x 2, y 3 gives top = bottom = 3 and left = right = 2, a 1 by 1 crop.
            while (rowBlank(bottom)) bottom--
            var left = 0
            while (columnBlank(left, top, bottom)) left++
            var right = w - 1
            while (columnBlank(right, top, bottom)) right--
            return android.graphics.Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1)
        }
    }
}
