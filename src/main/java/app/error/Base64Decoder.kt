package app.error

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.payment.startOfDay
import app.payment.startOfMonth
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingCompositionCategory
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingCompositionSnapshot
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetEntry
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.PuzzleSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt

/**
 * Helpers of several screens: the sliding puzzle's save format, the bookkeeping composition
 * widget's month summary, window and coroutine helpers, and the app's files folder.
 */
object Base64Decoder {
    /** First int of a puzzle save ("PZL1"). */
    private const val PUZZLE_MAGIC = 0x505A4C31

    /** Categories shown by the composition widget; more are folded into one "others" row. */
    const val COMPOSITION_ROWS = 4

    /** The app's private files folder. */
    @JvmStatic
    val baseDir: File
        get() = WoodApplication.appContext.filesDir

    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** The puzzle state as save bytes: header, size, tiles, moves, times and flags. */
    @JvmStatic
    fun encode(snapshot: PuzzleSnapshot): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            out.writeInt(PUZZLE_MAGIC)
            out.writeByte(snapshot.size)
            out.writeShort(snapshot.tiles.size)
            for (tile in snapshot.tiles) out.writeShort(tile)
            out.writeLong(snapshot.moves)
            out.writeLong(snapshot.elapsedMillis)
            out.writeLong(snapshot.limitMillis)
            out.writeBoolean(snapshot.solved)
            out.writeBoolean(snapshot.hinted)
        }
        return bytes.toByteArray()
    }

    /** Reads save bytes written by [encode]; malformed or inconsistent data throws IOException. */
    @JvmStatic
    @Throws(IOException::class)
    fun decode(data: ByteArray): PuzzleSnapshot {
        DataInputStream(ByteArrayInputStream(data)).use { input ->
            if (input.readInt() != PUZZLE_MAGIC) throw IOException("Not a puzzle save")
            val size = input.readUnsignedByte()
            val count = input.readUnsignedShort()
            if (count != size * size) throw IOException("Puzzle save has a wrong tile count")
            val tiles = IntArray(count) { input.readUnsignedShort() }
            val moves = input.readLong()
            val elapsed = input.readLong()
            val limit = input.readLong()
            val solved = input.readBoolean()
            val hinted = input.readBoolean()
            if (input.read() != -1) throw IOException("Puzzle save has trailing bytes")
            try {
                return PuzzleSnapshot(size, tiles, moves, elapsed, solved, hinted, limit, false)
            } catch (e: IllegalArgumentException) {
                throw IOException("Invalid puzzle save", e)
            }
        }
    }

    /**
     * The month's spending summary up to [atMillis]: total, categories by amount (a blank name
     * counts as [uncategorizedLabel]; beyond [COMPOSITION_ROWS] the smallest are folded into
     * [othersLabel]), with whole-number percentages, and the number of days and records.
     */
    @JvmStatic
    internal fun buildSnapshot(
        entries: List<BookkeepingWidgetEntry>,
        atMillis: Long,
        zone: TimeZone,
        othersLabel: String,
        uncategorizedLabel: String,
    ): BookkeepingCompositionSnapshot {
        val monthStart = startOfMonth(atMillis, zone)
        val dayEnd = Calendar.getInstance(zone).apply {
            timeInMillis = startOfDay(atMillis, zone)
            add(Calendar.DAY_OF_YEAR, 1)
        }.timeInMillis - 1
        val total = entries.sumOf { it.amountCent }
        val sums = entries.groupBy { it.categoryName.ifBlank { uncategorizedLabel } }
            .map { (name, list) -> name to list.sumOf { it.amountCent } }
            .sortedByDescending { it.second }
        val rows = if (sums.size > COMPOSITION_ROWS) {
            sums.take(COMPOSITION_ROWS - 1) + (othersLabel to sums.drop(COMPOSITION_ROWS - 1).sumOf { it.second })
        } else sums
        val categories = rows.mapIndexed { index, (name, amount) ->
            val percent = if (total > 0) (amount * 100.0 / total).roundToInt() else 0
            BookkeepingCompositionCategory(name, amount, percent, index)
        }
        val days = entries.map { startOfDay(it.timestamp, zone) }.toSet().size
        return BookkeepingCompositionSnapshot(
            monthStart, dayEnd, total, categories, days, entries.size, atMillis, zone.id
        )
    }

    /** Runs [block] in the scope of the view's lifecycle owner, or on the main scope without one. */
    @JvmStatic
    fun launchWithView(view: View, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        (view.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()).launch(context, block = block)

    /** Whether the window's content stays clear of the system bars. */
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, fits: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, fits)

    /** Lets the content reach under the status bar, or keeps it below. */
    @JvmStatic
    fun setFullScreenStatusBar(window: Window, fullScreen: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, !fullScreen)

    /** Dark status and navigation bar icons on a light screen, light icons otherwise. */
    @JvmStatic
    fun setupWindow(window: Window, lightBars: Boolean) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = lightBars
        controller.isAppearanceLightNavigationBars = lightBars
    }
    /** A bar-like popup over anchor's window: the message and one action button that runs listener and closes it. */
    @JvmStatic
    fun createPopup(anchor: View, message: CharSequence, action: CharSequence, listener: View.OnClickListener): android.widget.PopupWindow {
        val bar = android.widget.LinearLayout(anchor.context)
        bar.setBackgroundColor(0xFF323232.toInt())
        val text = android.widget.TextView(anchor.context)
        text.text = message
        text.setTextColor(android.graphics.Color.WHITE)
        bar.addView(text, android.widget.LinearLayout.LayoutParams(0, -2, 1f))
        val popup = android.widget.PopupWindow(bar, -1, -2)
        val button = android.widget.Button(anchor.context)
        button.text = action
        button.setOnClickListener { listener.onClick(it); popup.dismiss() }
        bar.addView(button)
        return popup
    }

    /** Shows the popup, through show, once anchor is laid out. */
    @JvmStatic
    fun showPopup(anchor: View, popup: android.widget.PopupWindow, show: () -> Any?) {
        anchor.post { if (!popup.isShowing) show() }
    }
}
