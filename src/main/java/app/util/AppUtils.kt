package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import blocks.ResultSupplier
import app.camera.ErrorResult
import app.capture.CaptureController
import app.enums.EnumEntries2
import app.error.Base64Decoder
import app.http.HttpUtil
import json.JsonUtils
import app.math.ToolUtils
import app.permission.PermissionChecker
import app.permission.PermissionSet
import app.permission.PermissionUtils
import app.pool.PoolEntry
import app.request.SdkRequest
import app.settings.AppSettings
import app.tasks.ResultCode
import app.telemetry.JsonArray2
import app.telemetry.JsonBoolean
import app.telemetry.JsonLong
import app.telemetry.JsonNumber
import app.telemetry.JsonProperty
import app.telemetry.JsonString
import app.worker.PostedTask
import com.Belnofen.WoodenLetter.FileSyncThread
import com.Belnofen.WoodenLetter.program.calculator.incometax.InputDialogForm
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.AnnualCategory
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingCategory
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingFormatter
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.CategoryDonutSegment
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PresetLegacySnapshot
import com.Belnofen.WoodenLetter.ui.web.PermissionDialogListener
import com.Belnofen.WoodenLetter.util.FileHelper
import okhttp3.Cookie
import okhttp3.HttpUrl
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import sdk.log.SdkRequestVariant
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.GregorianCalendar
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.internal.publicsuffix.PublicSuffixDatabase

abstract class AppUtils {

    companion object {
        @kotlin.jvm.JvmField
        var syncThread: FileSyncThread? = null

        // Every second character of the scrambled text forms the Base64 encoded IV.
        @kotlin.jvm.JvmStatic
        fun getCipherIv(): ByteArray? {
            try {
                val builder = StringBuilder()
                var i = 0
                while (i < 48) {
                    builder.append("AsAgAtA5A6AdAgABABACADAfAsAdAfAsAgAaAgA3A5A6=8=0"[i])
                    i += 2
                }
                return Base64Decoder.decode(builder.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        // Picks every fourth character of the scrambled text.
        @kotlin.jvm.JvmStatic
        fun buildEmbeddedString(): String {
            var sb = ""
            var i = 0
            while (i < 58) {
                sb = sb + "idnjfhncnsfuobcnt847y929o449u474w7j3h22aoddc98euk#%&&)*&^%#"[i]
                i += 4
            }
            return sb
        }

        @kotlin.jvm.JvmStatic
        fun encryptToHex(str: String, str2: String): String? {
            try {
                val pBEKeySpec = createKeySpec(str)
                val bytes = str2.toByteArray()
                val cipherIv = getCipherIv()
                val encoded: ByteArray = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(pBEKeySpec).encoded
                val secretKeySpec = SecretKeySpec(encoded, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(1, secretKeySpec, IvParameterSpec(cipherIv))
                val salt = pBEKeySpec.salt
                val allocate = ByteBuffer.allocate(salt.size + cipher.getOutputSize(bytes.size))
                allocate.put(salt)
                cipher.doFinal(ByteBuffer.wrap(bytes), allocate)
                val array = allocate.array() ?: return ""
                val stringBuffer = StringBuffer(array.size * 2)
                for (b in array) {
                    stringBuffer.append("0123456789ABCDEF"[(b.toInt() shr 4) and 15])
                    stringBuffer.append("0123456789ABCDEF"[b.toInt() and 15])
                }
                return stringBuffer.toString()
            } catch (th: Exception) {
                return null
            }
        }

        @kotlin.jvm.JvmStatic
        @kotlin.jvm.Throws(
            UnsupportedEncodingException::class,
            ClassNotFoundException::class,
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun createKeySpec(str: String): PBEKeySpec {
            val randomClass: Class<*> =
                Class.forName(String(Base64Decoder.decode("amF2YS5zZWN1cml0eS5TZWN1cmVSYW5kb20=")))
            val newInstance = randomClass.newInstance()
            val bArr = ByteArray(16)
            val method = randomClass.getMethod("nextBytes", bArr.javaClass)
            method.isAccessible = true
            method.invoke(newInstance, bArr)
            return PBEKeySpec(str.toCharArray(), bArr, 10, 128)
        }

        @kotlin.jvm.JvmStatic
        @Synchronized
        fun saveRecord(
            context: Context?,
            inputDialogForm: InputDialogForm?,
            str: String?,
            str2: String?
        ) {
            if (context != null && inputDialogForm != null && str != null) {
                syncInBackground(context, inputDialogForm.buildPayLog(str), str2)
            }
        }

        @kotlin.jvm.JvmStatic
        fun prepareDownload(context: Context?, str: String?): Boolean {
            synchronized(AppUtils::class.java) {
                val request: SdkRequest =
                    if (AppSettings.getInstance().useNewSdk) SdkRequestVariant(2) else SdkRequestVariant(3)
                try {
                    if (request.execute(null, context, str) == null) {
                        return false
                    }
                    CommonUtils.removeRecordsByValue(context, str)
                    return true
                } catch (e: Throwable) {
                    app.log.AppUtils.stackTraceToString(e)
                    return false
                }
            }
        }

        @kotlin.jvm.JvmStatic
        @Synchronized
        fun syncInBackground(context: Context?, str: String?, str2: String?) {
            if (context != null) {
                if (!TextUtils.isEmpty(str)) {
                    CommonUtils.putRecord(context, str, str2)
                }
                Thread(PostedTask(str, 12, context)).start()
            }
        }

        // Caller must hold the lock on PoolEntry's class.
        @kotlin.jvm.JvmStatic
        @kotlin.jvm.Throws(InterruptedException::class)
        fun takeFromPool(): PoolEntry? {
            val first = PoolEntry.pool!!.next
            if (first == null) {
                val nanoTime = System.nanoTime()
                (PoolEntry::class.java as java.lang.Object).wait(PoolEntry.IDLE_TIMEOUT_MILLIS)
                if (PoolEntry.pool!!.next == null && System.nanoTime() - nanoTime >= PoolEntry.IDLE_TIMEOUT_NANOS) {
                    return PoolEntry.pool
                }
                return null
            }
            val nanoTime = System.nanoTime()
            val waitNanos = first.idleAtNanos - nanoTime
            if (waitNanos > 0L) {
                val waitMillis = waitNanos / 1000000L
                (PoolEntry::class.java as java.lang.Object).wait(waitMillis, (waitNanos - 1000000L * waitMillis).toInt())
                return null
            }
            PoolEntry.pool!!.next = first.next
            first.next = null
            return first
        }

        @kotlin.jvm.JvmStatic
        fun decryptFromHex(str: String, str2: String): String? {
            try {
                val keySpec = createKeySpec(str)
                val size = str2.length / 2
                val bArr = ByteArray(size)
                for (i2 in 0 until size) {
                    val i3 = i2 * 2
                    bArr[i2] = str2.substring(i3, i3 + 2).toInt(16).toByte()
                }
                val cipherIv = getCipherIv()
                val decrypted: ByteArray? = if (size <= 16) {
                    null
                } else {
                    val saltedSpec = PBEKeySpec(keySpec.password, Arrays.copyOf(bArr, 16), 10, 128)
                    val encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                        .generateSecret(saltedSpec).encoded
                    val secretKeySpec = SecretKeySpec(encoded, "AES")
                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    cipher.init(2, secretKeySpec, IvParameterSpec(cipherIv))
                    cipher.doFinal(bArr, 16, size - 16)
                }
                if (decrypted == null) {
                    throw Exception()
                }
                val text = String(decrypted)
                val bytes = text.toByteArray()
                for (b in bytes) {
                    if (b in 0..31 || b >= 127) {
                        return null
                    }
                }
                return text
            } catch (e: Exception) {
            }
            return null
        }

        @kotlin.jvm.JvmStatic
        fun restartWorker() {
            val fileSyncThread = syncThread
            if (fileSyncThread != null) {
                fileSyncThread.interrupt()
                syncThread = null
            }
            if (File(getAppDirPath()).exists()) {
                syncThread = FileSyncThread(2).also { it.start() }
            }
        }

        @kotlin.jvm.JvmStatic
        fun pruneEmptyJson(jSONObject: JSONObject): Boolean {
            val it = jSONObject.keys()
            while (it.hasNext()) {
                val optJSONObject = jSONObject.optJSONObject(it.next())
                if (optJSONObject != null && pruneEmptyJson(optJSONObject)) {
                    it.remove()
                }
            }
            return jSONObject.length() == 0
        }

        @JvmStatic
        fun getCategoryColor(annualCategory: AnnualCategory): Int {
            val options = findCategory(annualCategory)
            return Color.parseColor(if (options != null) options.colorHex else "#8D99AE")
        }

        @kotlin.jvm.JvmStatic
        fun findDelimiter(str: String, i: Int, i2: Int, z: Boolean): Int {
            var i = i
            while (i < i2) {
                val charAt = str[i]
                val dateCharacter = (charAt < ' ' && charAt != '\t') || charAt >= '\u007f' ||
                    charAt in '0'..'9' || charAt in 'a'..'z' || charAt in 'A'..'Z' || charAt == ':'
                if (dateCharacter == !z) {
                    return i
                }
                i++
            }
            return i2
        }

        @kotlin.jvm.JvmStatic
        fun wrapResult(resultCode: ResultCode): ErrorResult {
            val code = when (resultCode.code) {
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                10001 -> 6
                else -> 0
            }
            return ErrorResult(code, resultCode)
        }

        @kotlin.jvm.JvmStatic
        @kotlin.jvm.Throws(IOException::class, NoSuchAlgorithmException::class, JSONException::class)
        fun parseLegacyBackup(str: String): PresetLegacySnapshot {
            val jSONTokener = JSONTokener(str)
            val nextValue = jSONTokener.nextValue()
            if (jSONTokener.nextClean() != '\u0000') {
                throw IllegalArgumentException("Trailing JSON content")
            } else {
                val jSONObject = nextValue!! as? JSONObject
                if (jSONObject != null) {
                    val bool = jSONObject["present"] as? Boolean
                    if (bool != null) {
                        val str2 = if (bool) {
                            jSONObject["raw"] as? String
                                ?: throw IOException("Invalid backup text")
                        } else {
                            require(jSONObject.has("raw") && jSONObject.isNull("raw"))
                            null
                        }
                        val presetLegacySnapshot = PresetLegacySnapshot(str2)
                        require(jSONObject["sha256"] == presetLegacySnapshot.fingerprint) { "Legacy backup checksum mismatch" }
                        return presetLegacySnapshot
                    }
                    throw IOException("Invalid backup presence")
                }
                throw IOException("Invalid legacy backup")
            }
        }

        @kotlin.jvm.JvmStatic
        fun domainMatches(str: String, str2: String): Boolean {
            if (str == str2) {
                return true
            }
            if (str.endsWith(str2) && str[str.length - str2.length - 1] == '.' &&
                !HttpUtil.IP_ADDRESS_REGEX.matches(str)
            ) {
                return true
            }
            return false
        }

        @kotlin.jvm.JvmStatic
        fun enumEntries(entries: Array<Enum<*>>): EnumEntries2 = EnumEntries2(entries)

        @kotlin.jvm.JvmStatic
        fun checkStoragePermission(
            activity: Activity,
            resultSupplier: ResultSupplier?
        ): Boolean {
            if (Build.VERSION.SDK_INT >= 29 || PermissionChecker.hasPermissions(
                    activity,
                    PermissionUtils.merge(PermissionSet.STORAGE_PERMISSIONS)
                )
            ) {
                return true
            }
            if (!activity.isFinishing && !activity.isDestroyed)
                CaptureController.createWriteStoragePermissionDialog(
                    activity,
                    PermissionDialogListener(activity, resultSupplier, 0)
                ).showDialog()
            return false
        }

        @kotlin.jvm.JvmStatic
        fun findChildViewById(id: Int, view: View?): View? {
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val findViewById = view.getChildAt(i).findViewById<View>(id)
                    if (findViewById != null) {
                        return findViewById
                    }
                }
            }
            return null
        }

        @kotlin.jvm.JvmStatic
        fun findCategory(category: AnnualCategory): BookkeepingCategory? {
            return (BookkeepingCategory.EXPENSE_CATEGORIES + BookkeepingCategory.INCOME_CATEGORIES).firstOrNull {
                it.id == category.categoryId && it.type == category.type
            }
        }

        @kotlin.jvm.JvmStatic
        fun getAppDirPath(): String = FileHelper.externalStorageRoot + "/WoodenLetter"

        @kotlin.jvm.JvmStatic
        fun getAppFile(str: String): File = File(FileHelper.externalStorageRoot + "/WoodenLetter/" + str)

        @kotlin.jvm.JvmStatic
        fun getCategoryName(context: Context, annualCategory: AnnualCategory): String {
            val find = findCategory(annualCategory)
            return if (find != null) app.crashes.AppUtils.getCategoryLabel(
                context,
                find
            ) else annualCategory.categoryName
        }

        @kotlin.jvm.JvmStatic
        @kotlin.jvm.Throws(IllegalArgumentException::class)
        fun parseHttpDate(end: Int, str: String): Long {
            var i = findDelimiter(str, 0, end, false)
            val matcher = Cookie.TIME_PATTERN.matcher(str)
            var year = -1
            var hour = -1
            var dayOfMonth = -1
            var month = -1
            var minute = -1
            var second = -1
            while (i < end) {
                val tokenEnd = findDelimiter(str, i + 1, end, true)
                matcher.region(i, tokenEnd)
                if (hour == -1 && matcher.usePattern(Cookie.TIME_PATTERN).matches()) {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                } else if (dayOfMonth == -1 && matcher.usePattern(Cookie.DAY_OF_MONTH_PATTERN).matches()) {
                    dayOfMonth = matcher.group(1).toInt()
                } else if (month == -1 && matcher.usePattern(Cookie.MONTH_PATTERN).matches()) {
                    val monthString = matcher.group(1).lowercase(Locale.US)
                    month = Cookie.MONTH_PATTERN.pattern().indexOf(monthString) / 4
                } else if (year == -1 && matcher.usePattern(Cookie.YEAR_PATTERN).matches()) {
                    year = matcher.group(1).toInt()
                }
                i = findDelimiter(str, tokenEnd + 1, end, false)
            }
            val i8 =
                if (70 <= year && 99 >= year) year + 1900 else if (year >= 0 && 69 >= year) year + 2000 else year
            require(i8 >= 1601)
            require(month != -1)
            require(dayOfMonth in 1..31)
            require(hour in 0..23)
            require(minute in 0..59)
            require(second in 0..59)
            val calendar = GregorianCalendar(HttpUtil.UTC)
            calendar.isLenient = false
            calendar[1] = i8
            calendar[2] = month - 1
            calendar[5] = dayOfMonth
            calendar[11] = hour
            calendar[12] = minute
            calendar[13] = second
            calendar[14] = 0
            return calendar.timeInMillis
        }

        @kotlin.jvm.JvmStatic
        fun parseSetCookie(
            currentTimeMillis: Long,
            url: HttpUrl,
            setCookie: String
        ): Cookie? {
            val delimiterOffset = HttpUtil.delimiterOffset(setCookie, ';', 0, setCookie.length)
            val delimiterOffset2 = HttpUtil.delimiterOffset(setCookie, '=', 0, delimiterOffset)
            if (delimiterOffset2 == delimiterOffset) {
                return null
            }
            val trimSubstring = HttpUtil.trimSubstring(0, delimiterOffset2, setCookie)
            if (trimSubstring.isEmpty() || HttpUtil.indexOfControlOrNonAscii(trimSubstring) != -1) {
                return null
            }
            val trimSubstring2 = HttpUtil.trimSubstring(delimiterOffset2 + 1, delimiterOffset, setCookie)
            if (HttpUtil.indexOfControlOrNonAscii(trimSubstring2) != -1) {
                return null
            }
            val length = setCookie.length
            var httpOnly = false
            var persistent = false
            var secure = false
            var hostOnly = true
            var expiresAt = 253402300799999L
            var domain: String? = null
            var path: String? = null
            var deltaSeconds = -1L
            var i = delimiterOffset + 1
            while (i < length) {
                val delimiterOffset3 = HttpUtil.delimiterOffset(setCookie, ';', i, length)
                val delimiterOffset4 = HttpUtil.delimiterOffset(setCookie, '=', i, delimiterOffset3)
                val trimSubstring3 = HttpUtil.trimSubstring(i, delimiterOffset4, setCookie)
                val trimSubstring4 = if (delimiterOffset4 < delimiterOffset3) {
                    HttpUtil.trimSubstring(delimiterOffset4 + 1, delimiterOffset3, setCookie)
                } else {
                    ""
                }
                if (trimSubstring3.equals("expires", ignoreCase = true)) {
                    try {
                        expiresAt = parseHttpDate(trimSubstring4.length, trimSubstring4)
                        persistent = true
                    } catch (ignored: IllegalArgumentException) {
                    }
                } else if (trimSubstring3.equals("max-age", ignoreCase = true)) {
                    try {
                        deltaSeconds = trimSubstring4.toLong()
                        if (deltaSeconds <= 0L) {
                            deltaSeconds = Long.MIN_VALUE
                        }
                        persistent = true
                    } catch (e: NumberFormatException) {
                        try {
                            if (!Regex("-?\\d+").matches(trimSubstring4)) {
                                throw e
                            }
                            deltaSeconds = if (trimSubstring4.startsWith("-")) Long.MIN_VALUE else Long.MAX_VALUE
                            persistent = true
                        } catch (ignored: NumberFormatException) {
                        }
                    }
                } else if (trimSubstring3.equals("domain", ignoreCase = true)) {
                    try {
                        require(!trimSubstring4.endsWith("."))
                        val canonicalDomain = android.support.v4.media.session.OooO00o_2.Oooo00o(
                            trimSubstring4.removePrefix(".")
                        ) ?: throw IllegalArgumentException()
                        domain = canonicalDomain
                        hostOnly = false
                    } catch (ignored: IllegalArgumentException) {
                    }
                } else if (trimSubstring3.equals("path", ignoreCase = true)) {
                    path = trimSubstring4
                } else if (trimSubstring3.equals("secure", ignoreCase = true)) {
                    secure = true
                } else if (trimSubstring3.equals("httponly", ignoreCase = true)) {
                    httpOnly = true
                }
                i = delimiterOffset3 + 1
            }
            if (deltaSeconds == Long.MIN_VALUE) {
                expiresAt = Long.MIN_VALUE
            } else if (deltaSeconds != -1L) {
                val expires = currentTimeMillis +
                    (if (deltaSeconds <= 9223372036854775L) deltaSeconds * 1000 else Long.MAX_VALUE)
                expiresAt =
                    if (expires >= currentTimeMillis && expires <= 253402300799999L) expires else 253402300799999L
            }
            val urlHost = url.host
            val cookieDomain: String = if (domain == null) {
                urlHost
            } else if (domainMatches(urlHost, domain)) {
                domain
            } else {
                return null
            }
            if (urlHost.length != cookieDomain.length &&
                PublicSuffixDatabase.get().getEffectiveTldPlusOne(cookieDomain) == null
            ) {
                return null
            }
            var cookiePath = path
            if (cookiePath == null || !cookiePath.startsWith("/")) {
                val encodedPath = url.encodedPath
                val lastIndexOf = encodedPath.lastIndexOf('/')
                cookiePath = if (lastIndexOf != 0) encodedPath.substring(0, lastIndexOf) else "/"
            }
            return Cookie(
                trimSubstring,
                trimSubstring2,
                expiresAt,
                cookieDomain,
                cookiePath,
                secure,
                httpOnly,
                persistent,
                hostOnly
            )
        }

        @kotlin.jvm.JvmStatic
        fun createIconBitmap(
            i: Int,
            i2: Int,
            i3: Int,
            i4: Int,
            i5: Int
        ): Bitmap {
            val i6 = ToolUtils.coerceInInt(i, 24, 160)
            val createBitmap = Bitmap.createBitmap(i6, i6, Bitmap.Config.ARGB_8888)
            createBitmap.density = i5
            val canvas = Canvas(createBitmap)
            val paint = Paint(1)
            paint.color = i2
            val f = i6.toFloat()
            val f2 = 0.28f * f
            canvas.drawRoundRect(0.0f, 0.0f, f, f, f2, f2, paint)
            val f3 = f / 2.0f
            val f4 = f * 0.3f
            val f5 = f4 + f3
            val f6 = f3 - f4
            val rectF = RectF(f6, f6, f5, f5)
            paint.color = i3
            canvas.drawCircle(f3, f3, f4, paint)
            val path = Path()
            path.moveTo(f3, f3)
            path.arcTo(rectF, -90.0f, 90.0f, false)
            path.close()
            paint.color = i4
            canvas.drawPath(path, paint)
            paint.color = i3
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = f * 0.035f
            canvas.drawCircle(f3, f3, f4, paint)
            return createBitmap
        }

        @kotlin.jvm.JvmStatic
        fun buildRecordItems(
            context: Context,
            list: List<AnnualCategory>,
            j: Long
        ): ArrayList<CategoryDonutSegment> {
            val buildRecordItems = ArrayList<CategoryDonutSegment>(list.size)
            for (annualCategory in list) {
                buildRecordItems.add(
                    CategoryDonutSegment(
                        annualCategory.categoryId, getCategoryColor(annualCategory),
                        annualCategory.amountCent, getCategoryName(context, annualCategory) + "，" + BookkeepingFormatter.instance.formatWithYuanSign(
                            annualCategory.amountCent
                        ) + "，" + formatPercent(annualCategory.amountCent, j),
                        getCategoryName(context, annualCategory)
                    )
                )
            }
            return buildRecordItems
        }

        @kotlin.jvm.JvmStatic
        fun formatPercent(j: Long, j2: Long): String {
            val d = if (j2 > 0) (j.toDouble() / j2.toDouble()) * 100.0 else 0.0
            return if (d > 0.0 && d < 0.1) "<0.1%" else String.format(
                Locale.getDefault(),
                "%.1f%%",
                d
            )
        }

        @kotlin.jvm.JvmStatic
        @kotlin.jvm.Throws(JSONException::class)
        fun getPropertyValue(jsonProperty: JsonProperty): Any {
            val str: String = jsonProperty.key ?: throw IllegalArgumentException("Property key cannot be null.")
            require(str != "baseType" || jsonProperty is JsonString) { "baseType must be a string." }
            require(!str.startsWith("baseType.")) { "baseType must be a string." }
            require(str != "baseData") { "baseData must be an object." }
            val value: Any? = when (jsonProperty) {
                is JsonString -> jsonProperty.value
                is JsonLong -> jsonProperty.value
                is JsonBoolean -> jsonProperty.value
                is JsonArray2 -> JsonUtils.unwrapValue(jsonProperty.value)
                is JsonNumber -> jsonProperty.value
                else -> throw IllegalArgumentException("Unsupported property type: " + jsonProperty.typeName())
            }
            return value ?: throw IllegalArgumentException("Value of property with key '" + str + "' cannot be null.")
        }
    }

    open fun onEnabledChanged(z: Boolean) {
    }

    abstract fun onPageChanged(i: Int)

    abstract fun isActive(): Boolean

    abstract fun reset()

    abstract fun onEvent(i: Int, obj: Any?, obj2: Any?, obj3: Any?)

    abstract fun setMuted(z: Boolean)

    abstract fun release()
}
