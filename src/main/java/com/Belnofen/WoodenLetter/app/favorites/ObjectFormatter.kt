/*
 * Runs one of several conversions on a single argument, picked by the index fixed when the object
 * is built. Some branches build HTTP requests through FavoritesSync. Others turn daily,
 * bookkeeping, formula or Schulte records into booleans or text, and two return altered copies of
 * a SourceImage. Each branch casts the argument to the type it expects, so an argument of the
 * wrong type makes the cast throw.
 */
package com.Belnofen.WoodenLetter.app.favorites

import callbacks.AppEntry
import com.Belnofen.WoodenLetter.daily.DailyItem
import com.Belnofen.WoodenLetter.daily.HabitDay
import com.Belnofen.WoodenLetter.daily.NoteSkinDescriptor
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.AnnualMonth
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingFormatter
import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.FvHomeActivity
import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.Formula
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteTrendPoint
import java.util.Locale
import okhttp3.Request.Builder
import results.UnitResult
import app.pdf.layout.SourceImage
import app.text.StringUtils

/**
 * Single-argument function whose behaviour is selected by [index]; any index
 * without its own branch trims the argument as a string.
 */
class ObjectFormatter(@JvmField val index: Int) : AppEntry {

    override fun invoke(obj: Any?): Any? {
        // The index never changes after construction, so an instance applies the same branch on
        // every call, and the result type depends on that branch.
        return when (index) {
            0 -> FavoritesSync.buildQueryRequest(obj as Builder)
            1 -> FavoritesSync.buildUploadRequest(obj as Builder)
            7 -> {
                val day = obj as HabitDay
                day.done
            }
            // True unless the string equals one of the four listed values, so "sizes" gives false
            // and "width" gives true.
            8 -> !listOf("", "textHash", "sizes", "typingSp").contains(obj as String)
            9 -> {
                // The cast only checks the type, and the value is discarded before the shared unit
                // instance is returned.
                obj as NoteSkinDescriptor
                UnitResult.INSTANCE
            }
            // Masking with 0xff maps the signed byte into 0..255, so byte -1 is formatted as 255.
            10 -> String.format("", (obj as Byte).toInt() and 0xff)
            11 -> {
                val item = obj as DailyItem
                // Completion is judged by presence alone, so any non-null completed value counts.
                item.completed != null
            }
            12 -> {
                obj as UnitResult
                UnitResult.INSTANCE
            }
            // Zero gives false and any other value, negatives included, gives true.
            13 -> (obj as Int) != 0
            14 -> {
                val month = obj as AnnualMonth
                month.month.toString() + "" + BookkeepingFormatter.formatAmount(month.expenseCent) + "" +
                    BookkeepingFormatter.formatAmount(month.incomeCent)
            }
            17 -> FvHomeActivity.describeFormula(obj as Formula)
            21 -> {
                val point = obj as SchulteTrendPoint
                val builder = StringBuilder().append(point.label).append('\uff1a')
                val elapsed = point.elapsedMillis
                // Without an elapsed time, only the label and the separator are returned.
                val text = if (elapsed != null) {
                    // Milliseconds are divided into fractional seconds (2500 gives 2.5) and
                    // formatted with the default locale.
                    String.format(Locale.getDefault(), "", elapsed.toLong() / 1000.0, point.count)
                } else {
                    ""
                }
                builder.append(text).toString()
            }
            23 -> String.format("", (obj as Byte).toInt() and 0xff)
            27 -> {
                val current = obj as SourceImage
                // Builds a new instance rather than mutating one; every field carries over and
                // only rotation grows by one, so 3 becomes 4.
                SourceImage(
                    current.name, current.width, current.height, current.orientation, current.bounds,
                    current.rotation + 1
                )
            }
            28 -> {
                // Same state with the last result cleared and the counter reset
                val current = obj as SourceImage
                SourceImage(current.name, current.width, current.height, current.orientation, null, 0)
            }
            else -> StringUtils.trimChars(obj as String, charArrayOf())
        }
    }
}
