/*
 * Gives Java code static entry points, such as AppUtils.formatYuan(...), for top-level functions
 * of this package. Each method passes its arguments unchanged to the package function of the same
 * name and returns that function's result, so all behaviour lives in those functions.
 */
package app.crashes

import android.content.Context
import android.content.res.Configuration
import app.blocks.BiBooleanFunction
import app.locale.LocaleHolder
import app.pdf.layout.PdfLayout
import app.pdf.layout.PrintListItem
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingCategory
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintLabels
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintSession
import java.io.File

/** The top-level functions of AppUtils.kt under the class name that their callers use. */
object AppUtils {
    @JvmStatic
    fun formatOneDecimal(value: Double): String = app.crashes.formatOneDecimal(value)

    @JvmStatic
    fun formatDateRange(startMillis: Long, endMillis: Long, tz: java.util.TimeZone): String =
        app.crashes.formatDateRange(startMillis, endMillis, tz)

    @JvmStatic
    fun formatYuan(cents: Long): String = app.crashes.formatYuan(cents)

    @JvmStatic
    fun formatMonthDayUnpadded(timeMillis: Long, tz: java.util.TimeZone): String = app.crashes.formatMonthDayUnpadded(timeMillis, tz)

    @JvmStatic
    fun formatYuanSmart(cents: Long): String = app.crashes.formatYuanSmart(cents)

    /**
     * The result can be null and is passed back as it is.
     */
    @JvmStatic
    fun formatDayOrDate(timestamp: Long, previousTimestamp: Long?, hidden: Boolean, tz: java.util.TimeZone): String? =
        app.crashes.formatDayOrDate(timestamp, previousTimestamp, hidden, tz)

    @JvmStatic
    fun getCategoryLabel(context: Context, category: BookkeepingCategory): String =
        app.crashes.getCategoryLabel(context, category)

    @JvmStatic
    fun getLocaleList(configuration: Configuration): LocaleHolder = app.crashes.getLocaleList(configuration)

    @JvmStatic
    fun exportPdf(
        layout: PdfLayout,
        pages: List<Int>,
        session: PrintSession,
        labels: PrintLabels,
        outDir: File,
        token: PrintListItem,
        onProgress: BiBooleanFunction,
    ): File = app.crashes.exportPdf(layout, pages, session, labels, outDir, token, onProgress)
}
