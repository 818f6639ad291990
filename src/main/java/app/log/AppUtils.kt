/*
 * Collects static helpers used across the app: argument and state checks, a runtime-permission
 * plus app-op check, and a versioned binary save format with a CRC32 trailer for a square game
 * board. It also runs shell commands, flood-fills a row-major grid, adjusts Material shape
 * backgrounds, clears a platform resource cache by reflection, starts a suspend lambda as a
 * coroutine, and converts sRGB colors to OKLab. parseSave reads through readBoolean and readBoard,
 * and serializeSave writes through writeBoard, so the two sides must keep the same field order.
 * floodFill drives floodFillStep with a shared work deque. The four reflection fields at the top
 * are shared state used only by flushThemedResourceCache.
 */
package app.log

import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.os.Binder
import android.os.Build
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.shape.CornerTreatment as CommonUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import app.function.BiBooleanFunction
import holder.TypedHolder
import com.google.android.material.shape.RoundedCornerTreatment as ActionState
import com.google.android.material.shape.CutCornerTreatment as CompositionWidgetRequest
import com.google.android.material.shape.MaterialShapeDrawable as GridLayout
import app.util.CompatUtils
import app.math.ToolUtils.Companion.buildWeightReport
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetSnapshot
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.WeightRecord
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.GameBoard
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.NewerVersionException
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.UndoRecord
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Field
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.zip.CRC32
import kotlinx.coroutines.internal.ShellResult
import kotlinx.coroutines.internal.resumeCancellableWith

object AppUtils {
    /**
     * Reflection state for flushThemedResourceCache. The two LookedUp flags record that a lookup
     * was attempted, even a failed one, so a missing class or field is searched for at most once
     * per process while the cached value stays null.
     */
    @JvmField var sThemedResourceCacheClass: Class<*>? = null
    @JvmField var sUnthemedEntriesField: Field? = null
    @JvmField var sThemedCacheLookedUp: Boolean = false
    @JvmField var sUnthemedFieldLookedUp: Boolean = false

    @JvmField var sInitialized: Boolean = false
    @JvmField var sNoValue: Int = -1
    @Volatile @JvmField var sSharedState: FragmentOperation? = null
    @JvmField var sLookupDone: Boolean = false
    @JvmField var sCachedField: Field? = null
    @JvmField var sSecondaryField: Field? = null
    @Transient @JvmField var sFlags: BooleanArray? = null

    /**
     * Maps 0 to a rounded corner treatment and 1 to a cut corner treatment; any other value falls
     * back to rounded rather than throwing.
     */
    @JvmStatic
    fun createByType(type: Int): CommonUtils {
        return when (type) {
            0 -> ActionState()
            1 -> CompositionWidgetRequest()
            else -> ActionState()
        }
    }

    /**
     * Prints the trace into an in-memory writer and returns the text; if anything fails while
     * printing, the result is null instead of an exception.
     */
    @JvmStatic
    fun stackTraceToString(e: Throwable): String? {
        return kotlin.runCatching {
            val result = StringWriter()
            val printWriter = PrintWriter(result)
            e.printStackTrace(printWriter)
            result.toString()
        }.getOrNull()
    }

    /**
     * Message comes first, unlike checkArgument. A null message becomes the text "null" through
     * toString, and a false expression throws IllegalArgumentException through require.
     */
    @JvmStatic
    fun checkArgumentWithMessage(errorMessage: String?, expression: Boolean){
        require(expression) { errorMessage.toString() }
    }

    @JvmStatic
    fun checkArgument(expression: Boolean, ){
        if(!expression) throw IllegalArgumentException()
    }

    /**
     * Both bounds are inclusive. For example, value 7 with min 0 and max 5 throws "... out of
     * range of [0, 5] (too high)". Locale.US keeps the digits in ASCII on every device locale.
     */
    @JvmStatic
    fun checkInRange(field: String, value:Int, min:Int, max:Int){
        if(value < min){
            throw IllegalArgumentException(String.format(Locale.US,"%s is out of range of [%d, %d] (too low)", field, min, max))
        }
        if(value > max){
            throw IllegalArgumentException(String.format(Locale.US,"%s is out of range of [%d, %d] (too high)", field, min, max))
        }
    }

    /**
     * A null errorMessage still produces an exception, with the literal message "null".
     */
    @JvmStatic
    fun checkNotNull(reference: Any?, errorMessage: String?){
        if(reference == null){
            throw NullPointerException(errorMessage.toString())
        }
    }

    @JvmStatic
    fun checkNonNegative(value: Int){
        if(value < 0) throw IllegalArgumentException()
    }

    // 返回 0 表示已授权，-1 表示权限被拒绝，-2 表示对应的 AppOp 被拒绝
    @JvmStatic
    fun checkAppOpPermission(context: Context, permission: String): Int {
        // First stage: the runtime permission is checked for this process's own pid and uid, and
        // -1 is the denied result.
        val pid = android.os.Process.myPid()
        val uid = android.os.Process.myUid()
        var packageName: String? = context.packageName
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1
        } else {
            // Once the runtime check passes, a permission with no matching app op counts as
            // granted.
            val op = AppOpsManager.permissionToOp(permission)
            if (op == null) {
                return 0
            } else {
                // When the context gives no package name, the first package registered for this
                // uid is used; a uid with no packages is reported as denied.
                if (packageName == null) {
                    val packagesForUid = context.packageManager.getPackagesForUid(uid)
                    if (packagesForUid == null || packagesForUid.size <= 0) {
                        return -1
                    }

                    packageName = packagesForUid[0]
                }

                val currentUid = android.os.Process.myUid()
                val currentPackage = context.packageName
                // For this app's own package on API 29 and later, checkOpNoThrow is used: first
                // for the Binder calling uid, then, if that is allowed (mode 0), again for this
                // uid with opPackageName. A missing AppOpsManager counts as mode 1, which ends as
                // -2. In the other branches the op is noted through noteProxyOpNoThrow.
                val mode = if (currentUid == uid && currentPackage == packageName) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        val appOpsManager = context.getSystemService(
                            AppOpsManager::class.java
                        )
                        val callerUid = Binder.getCallingUid()
                        var modex: Int = appOpsManager?.checkOpNoThrow(op, callerUid, packageName) ?: 1
                        if (modex == 0) {
                            val attributionTag = context.opPackageName
                            modex = appOpsManager?.checkOpNoThrow(op, uid, attributionTag) ?: 1
                        }

                        modex
                    } else {
                        context.getSystemService(
                            AppOpsManager::class.java
                        )
                            .noteProxyOpNoThrow(op, packageName)
                    }
                } else {
                    context.getSystemService(
                        AppOpsManager::class.java
                    )
                        .noteProxyOpNoThrow(op, packageName)
                }

                // Any mode other than 0 (allowed) is reported as -2, so ignored, errored and
                // default modes all read as an app-op denial.
                return if (mode != 0) -2 else 0
            }
        }
    }

    /**
     * A null errorMessage gives an IllegalStateException with no message.
     */
    @JvmStatic
    fun checkState(errorMessage: String?, expression: Boolean){
        if(!expression) throw IllegalStateException(errorMessage)
    }

    /**
     * Expected layout: header int, version int (1 or 2), generation long, flag byte, board size
     * int (version 2 only; version 1 means 4), board, undo flag byte, optional undo board, then an
     * 8-byte CRC32 over all preceding bytes. Malformed input surfaces as IOException, and a
     * too-new version as NewerVersionException.
     */
    @JvmStatic
    fun parseSave(data: ByteArray?): UndoRecord {
        // The bounds hold every valid save: the smallest (version 1, 4x4, no undo) is 101 bytes,
        // and the largest (6x6 with undo) is 340 bytes.
        if(data == null || data.size < 32 || data.size > 512){
            throw IOException("Invalid save length")
        }
        val stream = DataInputStream(ByteArrayInputStream(data))
        // 存档头部魔数
        val ok = stream.readInt()
        if(ok != 1463956040){
            throw IOException("Invalid save header")
        }
        val ok2 = stream.readInt()
        // A higher version gets its own exception type so callers can tell a save from a newer
        // build apart from a corrupt one.
        if(ok2 > 2){
            throw NewerVersionException()
        }else if(ok2 < 1){
            throw IOException("Invalid save version")
        }
        var expectedCrc = CRC32()
        // The checksum covers everything except the final 8 bytes, which hold the stored CRC
        // value.
        expectedCrc.update(data, 0, data.size-8)
        try {
            val generation = stream.readLong()
            val won = readBoolean(stream)
            val boardSize = if(ok2 == 1) 4 else stream.readInt()
            if(boardSize < 4 || boardSize > 6){
                throw IOException("Invalid size")
            }
            val state = readBoard(stream, boardSize)
            val hasUndo = readBoolean(stream)
            val undo = if(hasUndo) readBoard(stream, boardSize) else null
            var ok3 = true
            // Exactly 8 bytes must remain after the boards, so both trailing bytes and a missing
            // checksum are rejected. Truncated data fails earlier, because the reads throw
            // EOFException, which is an IOException.
            ok3 = ok3 && (stream.available() == 8)
            ok3 = ok3 && (stream.readLong() == expectedCrc.value)
            if(!ok3){
                throw IOException("Invalid save checksum")
            }
            return UndoRecord(state, undo, generation, won)
        }catch (e: IllegalArgumentException){
            throw IOException("Invalid save data", e)
        }
    }

    /**
     * Always writes format version 2 with an explicit board size, so parseSave takes its
     * variable-size branch when reading the result back.
     */
    @JvmStatic
    fun serializeSave(record: UndoRecord): ByteArray {
        val stream = ByteArrayOutputStream()
        val ds = DataOutputStream(stream)
        ds.writeInt(1463956040)
        ds.writeInt(2)
        ds.writeLong(record.generation)
        ds.writeBoolean(record.valid)
        val state = record.state as GameBoard
        ds.writeInt(TypedHolder.getBoardSize(state.tiles))
        writeBoard(ds, state)
        val undo = record.backupState as GameBoard?
        ds.writeBoolean(undo != null)
        if(undo != null){
            writeBoard(ds, undo)
        }
        // The flush makes every buffered byte visible to toByteArray before the CRC is taken. The
        // CRC long is then appended, and the second toByteArray includes it, which matches
        // parseSave's data.size - 8 checksum range.
        ds.flush()
        val bytes = stream.toByteArray()
        val crc = CRC32()
        crc.update(bytes)
        ds.writeLong(crc.value)
        return stream.toByteArray()
    }

    /**
     * Accepts only the bytes 0 and 1. This is stricter than DataInputStream.readBoolean, which
     * reads any nonzero byte as true.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readBoolean(stream: DataInputStream): Boolean {
        val b = stream.readUnsignedByte()
        if(b > 1){
            throw IOException("Invalid flag")
        }
        return b == 1
    }

    /**
     * Writes the tiles as ints in their copied order, then the score and three flags, so a board
     * of side n takes 4*n*n + 11 bytes. readBoard reads in this same order.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeBoard(stream: DataOutputStream, board: GameBoard){
        val tiles = board.copyTiles()
        for (tile in tiles) {
            stream.writeInt(tile)
        }
        stream.writeLong(board.score)
        stream.writeBoolean(board.won)
        stream.writeBoolean(board.continued)
        stream.writeBoolean(board.over)
    }

    /**
     * Kotlin evaluates the constructor arguments left to right, so the score and the three flags
     * are read in the order writeBoard wrote them. A board with fewer than two nonzero tiles is
     * rejected as corrupt.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readBoard(stream: DataInputStream, size: Int): GameBoard {
        val tiles = size * size
        var tempArray = IntArray(tiles)
        var nonEmpty = 0
        for(i in 0 until tiles){
            tempArray[i] = stream.readInt()
            if(tempArray[i] != 0){
                nonEmpty++
            }
        }
        if(nonEmpty < 2){
            throw IOException("Invalid tile count")
        }
        return GameBoard(tempArray, stream.readLong(), readBoolean(stream), readBoolean(stream), readBoolean(stream))
    }

    /**
     * Starts su or sh, writes each non-null command with a newline, then exit, and reads all of
     * stdout followed by all of stderr. Each stdout line is followed by rc: with rc "\n", outputs
     * "a" and "b" give "a\nb\n". Stderr is collected but not returned. If an exception occurs
     * before the commands are all written, the returned text is null.
     */
    @JvmStatic
    fun execShellCommands(command: Array<String?>, hasRoot: Boolean, rc: String): ShellResult {
        // 如果没有要执行的命令，直接返回默认值
        if (command.isEmpty()) {
            return ShellResult(null, 1)
        }

        var process: Process? = null
        var dataOutputStream: DataOutputStream? = null
        var bfr: BufferedReader? = null
        var ber: BufferedReader? = null
        var berLine: String?
        var bfrLine: String?
        var successMsg: StringBuilder? = null
        var errorMsg: StringBuilder = StringBuilder()

        try {
            // 1. 启动进程
            val shellName = if (hasRoot) "su" else "sh"
            process = Runtime.getRuntime().exec(shellName)
            dataOutputStream = DataOutputStream(process.outputStream)

            // 2. 写入命令
            for (i in command.indices) {
                val commandText = command[i] ?: continue
                dataOutputStream.write(commandText.toByteArray())
                dataOutputStream.writeBytes("\n")
                dataOutputStream.flush()
            }

            // 发送 exit 并等待
            dataOutputStream.writeBytes("exit\n")
            dataOutputStream.flush()
            successMsg = StringBuilder()

            // 3. 读取输出流 (InputStream 是标准输出, ErrorStream 是标准错误)
            bfr = BufferedReader(InputStreamReader(process.inputStream))
            ber = BufferedReader(InputStreamReader(process.errorStream))

            // 读取成功/输出的内容
            while ((bfr.readLine().also { bfrLine = it }) != null) {
                successMsg.append(bfrLine).append(rc)
            }

            // 读取错误/提示的内容，只读取，不包含在结果中
            while ((ber.readLine().also { berLine = it }) != null) {
                errorMsg.append(berLine)
            }
            process.waitFor()

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // 4. 资源清理（统一在 finally 块中执行，确保资源释放）
                dataOutputStream?.close()
                bfr?.close()
                ber?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The process is destroyed only after its streams are closed, whether the run
            // succeeded or threw.
            process?.destroy()
        }
        return ShellResult(successMsg?.toString(), 1)
    }

    /**
     * Recolors one cell only if it still holds from, and queues it. Because the cell changes to
     * `to` before it is queued, it cannot match again and is never queued twice, as long as from
     * differs from to.
     */
    @JvmStatic
    fun floodFillStep(tiles: IntArray, from: Int, to: Int, pending: ArrayDeque<Int>, index: Int) {
        if (tiles[index] == from) {
            tiles[index] = to
            pending.addLast(index)
        }
    }

    /**
     * Only a MaterialShapeDrawable background, imported here as GridLayout, gets the new corner
     * size; any other background is left unchanged.
     */
    @JvmStatic
    fun setBackgroundRadius(view: ViewGroup, radius: Float){
        val background = view.background
        if(background is GridLayout){
            background.setCornerSize(radius)
        }
    }

    /**
     * hierarchy walks from the destination up through its parent graphs, so a match on the
     * destination itself or on any enclosing graph returns true.
     */
    @JvmStatic
    fun containsDestination(destination: NavDestination, destinationId: Int): Boolean {
        for (navEntry in destination.hierarchy) {
            if (navEntry.id == destinationId) {
                return true
            }
        }

        return false
    }

    @JvmStatic
    fun getApplication(): Application {
        return WoodApplication.application
    }

    @JvmStatic
    fun getAppContext(): Context {
        return WoodApplication.instance
    }

    /** The application context, under the name most callers use. */
    @JvmStatic
    fun getContext(): Context = getAppContext()

    /**
     * Builds seven daily records from fixed weights, all at noon in one fixed time zone, skipping
     * the indices in missingDayIndices. Ids stay index+1, so missing {0, 3} leaves ids 2, 3, 5, 6
     * and 7. The report's reference time equals the seventh day's timestamp.
     */
    @JvmStatic
    fun buildWeightRecords(missingDayIndices: Set<Int>): WeightWidgetSnapshot {
        val timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        val weights = listOf(66.0, 65.6, 65.3, 65.1, 65.0, 64.8, 65.0)
        val records = weights.mapIndexedNotNull { i, weight ->
            if (i in missingDayIndices) return@mapIndexedNotNull null
            WeightRecord(
                (i + 1).toLong(),
                weight,
                178.0,
                Calendar.getInstance(timeZone, Locale.US).apply {
                    clear()
                    set(2026, Calendar.NOVEMBER, 16 + i, 12, 0, 0)
                }.timeInMillis,
                ""
            )
        }
        return buildWeightReport(
            records,
            Calendar.getInstance(timeZone, Locale.US).apply {
                clear()
                set(2026, Calendar.NOVEMBER, 22, 12, 0, 0)
            }.timeInMillis,
            timeZone
        )
    }

    /**
     * Applies only when the background is a MaterialShapeDrawable; other backgrounds are ignored.
     */
    @JvmStatic
    fun updateGroupShadowElevation(view:ViewGroup){
        val background = view.background
        if(background is GridLayout){
            AppUtils.updateShadowElevation(view, background)
        }
    }

    @JvmStatic
    fun updateShadowElevation(view: View, grid:GridLayout){
        // Nothing is done unless the drawable has the elevation overlay enabled.
        if(!grid.isElevationOverlayEnabled) return
        // Sums the elevation of every ancestor that is a View and stops at the first parent that
        // is not one, such as the view root; parents at 4 and 2 give 6. The view's own elevation
        // is not included.
        var elevation = 0F
        var parent = view.parent
        while (parent is View){
            elevation += parent.elevation
            parent = parent.parent
        }
        // The drawable property is written only when the summed value differs from the current
        // one.
        if(grid.parentAbsoluteElevation != elevation){
            grid.parentAbsoluteElevation = elevation
        }
    }

    /**
     * obj is expected to be a ThemedResourceCache instance. Its unthemed entry map is read by
     * reflection and cleared. If the class or field cannot be found, or the read fails, the call
     * only logs and leaves the cache alone.
     */
    @JvmStatic
    fun flushThemedResourceCache(obj: Any?){
        if(!sThemedCacheLookedUp){
            try {
                sThemedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
            }catch (e: ClassNotFoundException){
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e);
            }
            sThemedCacheLookedUp = true
        }
        sThemedResourceCacheClass?.let {
            if(!sUnthemedFieldLookedUp){
                try {
                    sUnthemedEntriesField = it.getDeclaredField("mUnthemedEntries")
                    sUnthemedEntriesField!!.isAccessible = true
                }catch (e: NoSuchFieldException){
                    Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e);
                }
                sUnthemedFieldLookedUp = true
            }
            val unthemedField = sUnthemedEntriesField;
            if (unthemedField != null){
                var cache: LongSparseArray<*>? = null
                try {
                    // Field.get through Kotlin's index operator; a null map result simply skips
                    // the clear.
                    cache = unthemedField[obj] as LongSparseArray<*>?
                }catch (e: IllegalAccessException){
                    Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e);
                }
                if (cache != null) {
                    cache.clear()
                }
            }
        }
    }

    @JvmStatic
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun launchSuspendFunction(
        receiver: BiBooleanFunction,
        arg: Any?,
        completion: Continuation<Any?>
    ) {
        // The receiver is cast to a suspend lambda, and a coroutine is created with arg as its
        // receiver and completion as the final continuation. The coroutine is passed through
        // CompatUtils.interceptedOrSelf and then started by resuming it with Unit.
        try {
            val continuation = CompatUtils.interceptedOrSelf((receiver as suspend Any?.() -> Any?).createCoroutineUnintercepted(arg, completion) as Continuation<Any?>)
            continuation.resumeCancellableWith(Result.success(Unit), null)
        } catch (e: Throwable) {
            // The failure is reported to completion and also rethrown, so both the continuation
            // and the caller see it; a receiver that is not a suspend function ends here as a
            // ClassCastException.
            completion.resumeWith(Result.failure(e))
            throw e
        }
    }


    /**
     * Treats indices as a row-major grid with size columns. A start outside the array, or a start
     * already equal to value, changes nothing; the early return on equal values is what stops
     * endless requeueing.
     */
    @JvmStatic
    fun floodFill(size:Int, targetValue:Int, start:Int, value:Int, indices:IntArray){
        if(start < 0 || start >= indices.size) return
        val from = indices[start]
        if(from == value) return
        var pending = ArrayDeque<Int>()

        fun doTile(index: Int){
            floodFillStep(indices, from, value, pending, index)
        }

        doTile(start)
        // The deque is used as a stack through removeLast, so cells are filled depth-first; the
        // filled region is the same as with breadth-first order.
        while (!pending.isEmpty()){
            val index = pending.removeLast()
            // For example, with size 4, index 6 is row 1, col 2, and its neighbours are 2, 10, 5
            // and 7. The downward step is taken only while row+1 is below targetValue, which acts
            // as the row count.
            val row = index / size
            val col = index % size
            // 十字圈填充
            if(row > 0) doTile(index-size)
            if(row+1 < targetValue) doTile(index+size)
            if(col > 0) doTile(index-1)
            if(col+1 < size) doTile(index+1)
        }
    }

    /**
     * Extracts the 8-bit channel at shift (16 red, 8 green, 0 blue), scales it to 0..1 and undoes
     * the sRGB transfer curve, using the linear segment at or below 0.04045. Channel 128 gives
     * about 0.502 and then about 0.216 linear; 0 and 255 map to 0.0 and 1.0.
     */
    @JvmStatic
    fun srgbChannelToLinear(color: Int, shift: Int): Double {
        val srgb = ((color ushr shift) and 0xff) / 255.0
        return if (srgb <= 0.04045) {
            srgb / 12.92
        } else {
            Math.pow((srgb + 0.055) / 1.055, 2.4)
        }
    }

    // 将 sRGB 颜色转换为 OKLab 分量 (L, a, b)
    @JvmStatic
    fun rgbToOklab(color: Int): DoubleArray {
        // The alpha bits are ignored. The linear channels are mixed into three cone-like
        // responses, cube-rooted, then combined into L, a and b; white gives L near 1 with a and b
        // near 0.
        val red = srgbChannelToLinear(color, 16)
        val green = srgbChannelToLinear(color, 8)
        val blue = srgbChannelToLinear(color, 0)
        val l = Math.cbrt(0.0514459929 * blue + (0.5363325363 * green + 0.4122214708 * red))
        val m = Math.cbrt(0.1073969566 * blue + (0.6806995451 * green + 0.2119034982 * red))
        val s = Math.cbrt(blue * 0.6299787005 + (green * 0.2817188376 + red * 0.0883024619))
        return doubleArrayOf(
            0.793617785 * m + 0.2104542553 * l - 0.0040720468 * s,
            0.4505937099 * s + (1.9779984951 * l - 2.428592205 * m),
            m * 0.7827717662 + l * 0.0259040371 - s * 0.808675766
        )
    }
}
