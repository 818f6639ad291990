/*
 * Static helpers for views, buttons, string encryption, saving game history, permission checks,
 * combinatorial counting and drawing a small icon bitmap. Everything sits in the companion object
 * with @JvmStatic, so Java can call it as static methods, and the abstract class itself is never
 * created. The methods keep no shared state. The only inputs beyond their arguments are the app
 * context from AppUtils, the resources and the "flip_clock_widget" preferences. writeBook and
 * readBook define one binary format: each book holds session records written by writeGameRecord
 * and read back by readGameRecord. encryptToHex and decryptHex are inverse wrappers around
 * rc4Crypt.
 */
package app.camera

import android.app.AppOpsManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.widget.Button
import androidx.navigation.Navigator
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.BookSnapshot
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.NewerVersionException
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.RoundEntry
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.SessionRecord
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.log.AppUtils
import app.math.ToolUtils
import app.util.CompatUtils
import app.device.DeviceIdProvider
import app.adapter3.TaskExecutor
import valvarex.ValvaRexOptions
import valvarex.ClockTheme
import session.token.ViewUtils
import notification.NotificationHelper
import kotlin.Pair as ValuePair
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.concurrent.Executor
import java.util.zip.CRC32

abstract class CommonUtils {

    companion object {

        @JvmStatic
        fun disableButton(button: Button) {
            // Alpha 127 is about half of the full 255 that enableButton restores. This changes the
            // background drawable object the button already holds.
            button.background.alpha = 127
            button.isEnabled = false
            button.isClickable = false
        }

        @JvmStatic
        fun distance(centroid: PointF, curr: PointF): Float {
            // Plain Euclidean distance. For example, points (0,0) and (3,4) give 5.
            val yOffset = curr.y - centroid.y
            val xOffset = curr.x - centroid.x
            return Math.sqrt((xOffset * xOffset + yOffset * yOffset).toDouble()).toFloat()
        }

        @JvmStatic
        fun enableButton(button: Button) {
            button.background.alpha = 255
            button.isEnabled = true
            button.isClickable = true
        }

        @JvmStatic
        fun fitHeightToParent(parent: View, child: View) {
            // A parent that has not been laid out yet reports 0, so the child is left alone until
            // real sizes exist.
            if (parent.width > 0 && parent.height > 0) {
                val density = parent.resources.displayMetrics.density
                // The height is the smallest of three limits: parent width minus 48dp, 60% of
                // parent height, and 360dp. With density 2 and a 1000x1500 parent these are 904,
                // 900 and 720, so the height is 720.
                var h = Math.min(parent.width - (48 * density).toInt(), Math.min((parent.height * 0.6f).toInt(), (360 * density).toInt()))
                // A 120dp floor wins over the cap, so the child can end up taller than the parent
                // allows.
                val minH = (120 * density).toInt()
                if (h < minH) {
                    h = minH
                }
                // Layout params are only set again when the height changed, which avoids asking
                // for an extra layout pass every time.
                if (child.layoutParams.height != h) {
                    val layoutParams = child.layoutParams
                    layoutParams.height = h
                    child.layoutParams = layoutParams
                }
            }
        }

        @JvmStatic
        fun setVisible(view: View, visible: Boolean) {
            // Hidden views use GONE, so they take no layout space.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun buildShortClassTag(obj: Any?, builder: StringBuilder) {
            if (obj == null) {
                builder.append("null")
                return
            }
            // Anonymous classes have an empty simpleName. For those the text after the last dot of
            // the full name is used, giving something like "Outer$1".
            var simpleName = obj.javaClass.simpleName
            if (simpleName.length <= 0) {
                simpleName = obj.javaClass.name
                val lastDot = simpleName.lastIndexOf('.')
                if (lastDot > 0) {
                    simpleName = simpleName.substring(lastDot + 1)
                }
            }
            // The output looks like "Foo{1a2b3c": the class name, an open brace, and the identity
            // hash in hex, with no closing brace appended here.
            builder.append(simpleName)
            builder.append('{')
            builder.append(Integer.toHexString(System.identityHashCode(obj)))
        }

        @JvmStatic
        fun loadColorStateList(context: Context, i: Int): ColorStateList {
            // The !! turns a null lookup result into a NullPointerException.
            return androidx.core.content.res.ResourcesCompat.getColorStateList(context.resources, i, context.theme)!!
        }

        @JvmStatic
        fun createExecutor(context: Context): Executor {
            // API 28 and above use the platform main-thread executor. Older releases wrap a
            // main-looper Handler in TaskExecutor.
            if (Build.VERSION.SDK_INT >= 28) {
                return androidx.core.content.ContextCompat.getMainExecutor(context)
            }
            val mainThreadHandler = Handler(context.mainLooper)
            return TaskExecutor(mainThreadHandler, 1)
        }

        @JvmStatic
        fun setGradientBackground(button: MaterialButton, color: Int) {
            // Clearing any color filter stops an old tint from covering the new gradient.
            button.background.clearColorFilter()
            // The gradient runs from top-left to bottom-right. It starts at
            // WoodUtils.applyAlpha(0.55f, color) and ends at the plain color.
            val colors = intArrayOf(WoodUtils.applyAlpha(0.55f, color), color)
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TL_BR, colors)
            gradientDrawable.cornerRadius = AppUtils.getContext().resources.getDimension(R.dimen.small_radius)
            gradientDrawable.mutate()
            button.background = gradientDrawable
        }

        @JvmStatic
        fun isVisible(view: View): Boolean {
            // View.VISIBLE is 0, so INVISIBLE and GONE both count as not visible.
            return view.visibility == 0
        }

        @JvmStatic
        fun getInputLayout(textInputEditText: TextInputEditText): TextInputLayout {
            // This expects the grandparent to be the TextInputLayout, with one container in
            // between. Any other nesting throws ClassCastException at the cast.
            val parent = textInputEditText.parent.parent
            return parent as TextInputLayout
        }

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun encryptToHex(str: String, key: String): String {
            // The text is UTF-8 encoded before rc4Crypt, so the cipher output has the same length
            // as those bytes.
            val encrypted = rc4Crypt(key, str.toByteArray(Charsets.UTF_8))
            val stringBuffer = StringBuffer(encrypted.size)
            for (b in encrypted) {
                // Each byte becomes a char. Negative bytes become chars above 0xFF, and the 0xff
                // mask in the next loop brings back the original byte value.
                stringBuffer.append(b.toInt().toChar())
            }
            val string = stringBuffer.toString()
            var hex = ""
            for (i in string.indices) {
                var hexString = Integer.toHexString(string[i].code and 0xff)
                // Every byte takes exactly two lowercase hex digits, so 0x0a becomes "0a". This
                // fixed width is what decryptHex's pairwise parsing relies on.
                if (hexString.length == 1) {
                    hexString = "0$hexString"
                }
                hex += hexString
            }
            return hex
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readGameRecord(dataInputStream: DataInputStream): SessionRecord {
            // Field order must match writeGameRecord exactly: title, three longs, two flag bytes,
            // then a length-prefixed save.
            val title = dataInputStream.readUTF()
            val startMillis = dataInputStream.readLong()
            val durationMillis = dataInputStream.readLong()
            val moves = dataInputStream.readLong()
            val resumedFlag = dataInputStream.readUnsignedByte()
            // writeBoolean writes only 0 or 1, so any other byte value means the stream is corrupt
            // or misaligned.
            if (resumedFlag > 1) {
                throw IOException("Invalid flag")
            }
            val resumed = resumedFlag == 1
            val continueFlag = dataInputStream.readUnsignedByte()
            if (continueFlag > 1) {
                throw IOException("Invalid flag")
            }
            val canContinue = continueFlag == 1
            val length = dataInputStream.readInt()
            // Saves outside 32 to 512 bytes are rejected before the array is allocated, which
            // limits memory use on a damaged length field.
            if (length < 32 || length > 512) {
                throw IOException("Invalid game length")
            }
            val bArr = ByteArray(length)
            dataInputStream.readFully(bArr)
            return SessionRecord(title, startMillis, durationMillis, moves, resumed, canContinue, AppUtils.parseSave(bArr))
        }

        @JvmStatic
        fun decryptHex(str: String, key: String): String {
            // Two hex digits make one byte. An odd trailing character is ignored by the integer
            // division.
            val length = str.length / 2
            val bArr = ByteArray(length)
            val bytes = str.toByteArray(Charset.defaultCharset())
            for (i in 0 until length) {
                // Each single hex digit decodes to 0 to 15. The high digit is shifted into the top
                // nibble, so the xor with the low nibble acts as an or: "3f" gives 0x30 xor 0x0f =
                // 0x3f.
                val high = java.lang.Byte.decode("0x" + String(byteArrayOf(bytes[i * 2]), Charset.defaultCharset())).toInt() shl 4
                val low = java.lang.Byte.decode("0x" + String(byteArrayOf(bytes[i * 2 + 1]), Charset.defaultCharset())).toInt()
                bArr[i] = (low xor high).toByte()
            }
            // The decrypted bytes are decoded with the platform default charset, while
            // encryptToHex encodes with UTF-8.
            return String(rc4Crypt(key, bArr), Charset.defaultCharset())
        }

        // RC4 stream cipher; the same call encrypts and decrypts
        @JvmStatic
        fun rc4Crypt(key: String, data: ByteArray): ByteArray {
            val keyBytes = key.toByteArray(Charset.defaultCharset())
            // A new 256-entry box is built on every call. Calls are therefore independent, and
            // each one starts the keystream from the beginning.
            val box = ByteArray(256)
            for (i in 0 until 256) {
                box[i] = i.toByte()
            }
            val schedule: ByteArray?
            if (keyBytes.isNotEmpty()) {
                var keyIndex = 0
                var j = 0
                for (i in 0 until 256) {
                    val keyByte = keyBytes[keyIndex].toInt() and 0xff
                    val b = box[i]
                    // Key scheduling: j adds up the key byte and box[i], kept in 0 to 255, and the
                    // key bytes repeat when the key is shorter than 256.
                    j = (keyByte + (b.toInt() and 0xff) + j) and 0xff
                    box[i] = box[j]
                    box[j] = b
                    keyIndex = (keyIndex + 1) % keyBytes.size
                }
                schedule = box
            } else {
                schedule = null
            }
            val output = ByteArray(data.size)
            var x = 0
            var y = 0
            // An empty data array skips this loop and returns an empty array whatever the key is.
            for (i in data.indices) {
                val s = schedule!!
                x = (x + 1) and 0xff
                val b = s[x]
                val unsigned = b.toInt() and 0xff
                y = (y + unsigned) and 0xff
                s[x] = s[y]
                s[y] = b
                val t = ((s[x].toInt() and 0xff) + unsigned) and 0xff
                // Each output byte is a keystream byte xored with the input byte, so the output
                // length always equals the input length.
                output[i] = (s[t].toInt() xor data[i].toInt()).toByte()
            }
            return output
        }

        @JvmStatic
        fun checkPermissionState(context: Context, permissionName: String?): Int {
            // A null name is rejected up front with an explicit NullPointerException.
            if (permissionName == null) {
                throw NullPointerException("permission must be non-null")
            }
            val sdk = Build.VERSION.SDK_INT
            // Before API 33, POST_NOTIFICATIONS is not a runtime permission, so the result comes
            // from whether notifications are enabled.
            if (sdk < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permissionName)) {
                val helper = NotificationHelper(context)
                val enabled: Boolean
                if (sdk >= 24) {
                    enabled = helper.notificationManager.areNotificationsEnabled()
                } else {
                    val appOpsManager = context.getSystemService("appops") as AppOpsManager?
                    val applicationInfo = context.applicationInfo
                    val packageName = context.applicationContext.packageName
                    val uid = applicationInfo.uid
                    // Older releases expose the notification op only through hidden AppOpsManager members
                    enabled = try {
                        val cls = Class.forName(AppOpsManager::class.java.name)
                        val method = cls.getMethod("checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
                        // The op number is read from the hidden static field. A mode of 0
                        // (MODE_ALLOWED) means notifications are allowed.
                        val op = cls.getDeclaredField("OP_POST_NOTIFICATION").get(Int::class.javaObjectType) as Int
                        (method.invoke(appOpsManager, op, uid, packageName) as Int) == 0
                    } catch (e: ReflectiveOperationException) {
                        // If the reflection fails, notifications are treated as enabled rather
                        // than denied.
                        true
                    } catch (e: RuntimeException) {
                        true
                    }
                }
                // Uses the same codes as checkPermission: 0 when granted and -1 when denied.
                return if (!enabled) -1 else 0
            }
            return context.checkPermission(permissionName, Process.myPid(), Process.myUid())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readBook(data: ByteArray?): BookSnapshot {
            // Sizes from 32 bytes to 16 MiB are accepted. The upper bound matches the limit
            // writeBook enforces.
            if (data == null || data.size < 32 || data.size > 16777216) {
                throw IOException("Invalid book length")
            }
            val dataInputStream = DataInputStream(ByteArrayInputStream(data))
            if (dataInputStream.readInt() != 1463956034) {
                throw IOException("Invalid book header")
            }
            val version = dataInputStream.readInt()
            // Version 2 is what writeBook writes. Later versions raise NewerVersionException so
            // callers can tell them apart from corrupt data, and versions below 1 are invalid.
            if (version > 2) {
                throw NewerVersionException()
            }
            if (version < 1) {
                throw IOException("Invalid version")
            }
            val crc32 = CRC32()
            // The trailing eight bytes hold the checksum itself
            crc32.update(data, 0, data.size - 8)
            try {
                val currentSession = dataInputStream.readInt()
                val sessionCount = dataInputStream.readInt()
                // A book needs 1 to 3 sessions and at most 50000 history records. Counts outside
                // these bounds are rejected before any loop runs.
                if (sessionCount < 1 || sessionCount > 3) {
                    throw IOException("Invalid session count")
                }
                val sessions = ArrayList<SessionRecord>()
                for (i in 0 until sessionCount) {
                    sessions.add(readGameRecord(dataInputStream))
                }
                val recordCount = dataInputStream.readInt()
                if (recordCount < 0 || recordCount > 50000) {
                    throw IOException("Invalid record count")
                }
                val records = ArrayList<RoundEntry>()
                for (i in 0 until recordCount) {
                    // Each history entry is a full game record followed by its saved-at timestamp,
                    // in the order writeBook writes them.
                    records.add(RoundEntry(readGameRecord(dataInputStream), dataInputStream.readLong()))
                }
                // Exactly eight bytes must remain after parsing. This catches trailing or missing
                // data, and then the stored long must equal the CRC.
                if (dataInputStream.available() != 8 || dataInputStream.readLong() != crc32.value) {
                    throw IOException("Invalid book checksum")
                }
                return BookSnapshot(currentSession, sessions, records)
            } catch (e: IllegalArgumentException) {
                throw IOException("Invalid book data", e)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeBook(snapshot: BookSnapshot): ByteArray {
            val byteStream = ByteArrayOutputStream()
            val dataOutputStream = DataOutputStream(byteStream)
            dataOutputStream.writeInt(1463956034)
            // Always writes version 2. readBook accepts versions 1 and 2.
            dataOutputStream.writeInt(2)
            val currentSession = snapshot.selectedId
            val records = snapshot.records
            dataOutputStream.writeInt(currentSession)
            val sessions = snapshot.sessions
            dataOutputStream.writeInt(sessions.size)
            for (session in sessions) {
                // The casts throw ClassCastException if the snapshot lists hold other element
                // types.
                writeGameRecord(dataOutputStream, session as SessionRecord)
            }
            dataOutputStream.writeInt(records.size)
            for (entry in records) {
                writeGameRecord(dataOutputStream, (entry as RoundEntry).record)
                dataOutputStream.writeLong(entry.savedAtMillis)
            }
            // Flushing before toByteArray makes sure every written byte is counted in the CRC.
            dataOutputStream.flush()
            val crc32 = CRC32()
            crc32.update(byteStream.toByteArray())
            // The CRC covers everything before it and is appended as the last eight bytes, which
            // is the layout readBook checks.
            dataOutputStream.writeLong(crc32.value)
            // The size is checked only after the full book is built, so an oversized history costs
            // the whole serialization before it fails.
            if (byteStream.size() > 16777216) {
                throw IOException("History limit exceeded")
            }
            return byteStream.toByteArray()
        }

        @JvmStatic
        fun loadClockSettings(context: Context, i: Int): ValvaRexOptions {
            val sharedPreferences = context.getSharedPreferences("flip_clock_widget", Context.MODE_PRIVATE)
            // Keys end in the widget number i. The theme is IVORY only when the stored string is
            // exactly "ivory", and BLACK otherwise, including when nothing is stored. The 24-hour
            // and seconds options default to true.
            return ValvaRexOptions(if (sharedPreferences.getString("theme_$i", null) == "ivory") ClockTheme.IVORY else ClockTheme.BLACK, sharedPreferences.getBoolean("24_hour_$i", true), sharedPreferences.getBoolean("show_seconds_$i", true))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeGameRecord(dataOutputStream: DataOutputStream, sessionRecord: SessionRecord) {
            dataOutputStream.writeUTF(sessionRecord.title)
            dataOutputStream.writeLong(sessionRecord.startMillis)
            dataOutputStream.writeLong(sessionRecord.durationMillis)
            dataOutputStream.writeLong(sessionRecord.moves)
            // Booleans are written as single 0 or 1 bytes, which readGameRecord checks as unsigned
            // bytes.
            dataOutputStream.writeBoolean(sessionRecord.resumed)
            dataOutputStream.writeBoolean(sessionRecord.canContinue)
            val save = AppUtils.serializeSave(sessionRecord.game)
            // The save is written with a length prefix. readGameRecord only accepts lengths from
            // 32 to 512.
            dataOutputStream.writeInt(save.size)
            dataOutputStream.write(save)
        }

        @JvmStatic
        fun binomial(n: Int, k: Int): Int {
            // Computes C(n, k) by multiplying n down to the larger of k and n−k, and dividing by
            // 1, 2, … up to the smaller one. Each division happens right after a multiply, which
            // keeps the intermediate values small.
            var minDenom = n - k
            var maxDenom = k
            if (minDenom > maxDenom) {
                val swap = minDenom
                minDenom = maxDenom
                maxDenom = swap
            }
            var value = 1
            var j = 1
            var i = n
            // Example binomial(5,2): the smaller denominator is 2 and the larger is 3. The steps
            // are 5/1=5, then 5·4/2=10. The loop stops at 3, giving 10.
            while (i > maxDenom) {
                value *= i
                if (j <= minDenom) {
                    value /= j
                    j++
                }
                i--
            }
            // Any divisors left over after the multiply loop are applied here.
            while (j <= minDenom) {
                value /= j
                j++
            }
            return value
        }

        @JvmStatic
        fun countArrangements(widths: IntArray, maxWidth: Int, noNarrow: Boolean): Int {
            var n = 0
            for (width in widths) {
                n += width
            }
            val elements = widths.size
            var bar = 0
            var value = 0
            var narrowMask = 0
            while (true) {
                val last = elements - 1
                if (bar >= last) {
                    return value
                }
                val bit = 1 shl bar
                // The bit for this element is set while the candidate width is 1 and cleared after
                // the first candidate. A zero mask therefore means neither an earlier element nor
                // the current candidate has width 1.
                narrowMask = narrowMask or bit
                var elementWidth = 1
                while (elementWidth < widths[bar]) {
                    val remaining = n - elementWidth
                    val rest = elements - bar
                    val restMinusTwo = rest - 2
                    // Counts how the remaining total can be split among the rest − 1 later
                    // elements when each has width at least 1, using C(remaining − 1, rest − 2).
                    var subValue = binomial(remaining - 1, restMinusTwo)
                    // When noNarrow is set and no width-1 element has appeared yet, C(remaining −
                    // rest, rest − 2) arrangements are subtracted. This is only done when the
                    // remaining width is big enough for that term.
                    if (noNarrow && narrowMask == 0) {
                        val restMinusOne = rest - 1
                        if (remaining - restMinusOne >= restMinusOne) {
                            subValue -= binomial(remaining - rest, restMinusTwo)
                        }
                    }
                    // With three or more later elements, arrangements where some element is wider
                    // than maxWidth are subtracted, weighted by how many positions remain. With
                    // exactly two, only the single case where the last element takes everything is
                    // removed.
                    if (rest - 1 > 1) {
                        var lessValue = 0
                        var widest = remaining - restMinusTwo
                        while (widest > maxWidth) {
                            lessValue += binomial(remaining - widest - 1, rest - 3)
                            widest--
                        }
                        subValue -= (last - bar) * lessValue
                    } else if (remaining > maxWidth) {
                        subValue--
                    }
                    value += subValue
                    elementWidth++
                    narrowMask = narrowMask and bit.inv()
                }
                // After the loop, elementWidth equals the actual width at this bar, so that width
                // leaves the running total before moving to the next position.
                n -= elementWidth
                bar++
            }
        }

        @JvmStatic
        fun createIconBitmap(requestedSize: Int, backgroundColor: Int, lineColor: Int, density: Int): Bitmap {
            // The size goes through ToolUtils.coerceInInt with bounds 24 and 160 before the bitmap
            // is allocated.
            val size = ToolUtils.coerceInInt(requestedSize, 24, 160)
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            bitmap.density = density
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = backgroundColor
            val f = size.toFloat()
            // All geometry scales with the size. At 100 px the corner radius is 30, the stroke is
            // 7 and the dot radius is 5.5.
            val corner = f * 0.3f
            canvas.drawRoundRect(0.0f, 0.0f, f, f, corner, corner, paint)
            paint.color = lineColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 0.07f * f
            paint.strokeCap = Paint.Cap.ROUND
            paint.strokeJoin = Paint.Join.ROUND
            val points = arrayOf(
                ValuePair(0.26f * f, 0.66f * f),
                ValuePair(0.42f * f, 0.46f * f),
                ValuePair(0.58f * f, 0.56f * f),
                ValuePair(0.76f * f, 0.32f * f)
            )
            val path = Path()
            path.moveTo((points[0].first as Number).toFloat(), (points[0].second as Number).toFloat())
            // copyOfRange(1, 4) takes points 1 to 3. The path starts at point 0 and draws a line
            // to each of them in turn.
            for (point in points.copyOfRange(1, 4).asList()) {
                path.lineTo((point.first as Number).toFloat(), (point.second as Number).toFloat())
            }
            canvas.drawPath(path, paint)
            paint.style = Paint.Style.FILL
            // Filled dots are drawn on all four points after the line, so they sit on top of the
            // stroke.
            for (point in points) {
                canvas.drawCircle((point.component1() as Number).toFloat(), (point.component2() as Number).toFloat(), 0.055f * f, paint)
            }
            return bitmap
        }
    }
}
