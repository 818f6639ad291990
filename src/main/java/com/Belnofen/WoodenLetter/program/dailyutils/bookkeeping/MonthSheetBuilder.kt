/*
 * Runs one of two actions for the annual report screen, chosen by type. Type 0 fills a bottom
 * sheet with one button per month that opens that month's records. Any other value renders the
 * report to a bitmap off the main thread and previews it in a sheet with a save button. Both paths
 * close the sheet held in activity.bottomSheetExpander before showing a new one, then store the
 * new sheet there.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.util.concurrent.CancellationException

class MonthSheetBuilder(
    private val activity: BookkeepingAnnualReportActivity,
    private val data: AnnualReport,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        // 0 opens the monthly list; any other value exports the report as an image.
        when (type) {
            0 -> {
                // Close any open sheet first so activity.bottomSheetExpander tracks only one.
                activity.bottomSheetExpander?.sheet?.dismiss()
                val sheet = BookkeepingPremiumUi.createBottomSheet(
                    activity = activity,
                    title = activity.getString(R.string.bkp_monthly),
                    tag = "bk_annual_month_sheet",
                )
                data.months.forEach { month ->
                    sheet.layout.addView(
                        BookkeepingPremiumUi.createButton(
                            activity = activity,
                            text = "${month.month}月    − ${BookkeepingFormatter.formatWithYuanSign(month.expenseCent)}    + ${BookkeepingFormatter.formatWithYuanSign(month.incomeCent)}",
                            id = "bk_annual_month_${month.month}",
                            primary = false,
                        ) {
                            // Opens the record screen at the first day of the tapped month in the
                            // report's year.
                            activity.openRecord(LocalDate.of(data.year, month.month, 1))
                        },
                        LinearLayout.LayoutParams(-1, -2),
                    )
                }
                sheet.expand()
                activity.bottomSheetExpander = sheet
            }

            else -> {
                val liveHost = activity
                if (!liveHost.isReady()) return
                // A render already in progress blocks a second one, for example from a repeated
                // tap.
                if (liveHost.exportJob?.isActive == true) return
                activity.bottomSheetExpander?.sheet?.dismiss()
                // Read once before launching, so the preview and the save button both use the type
                // that was current at the tap.
                val requestedType = activity.requestedType
                activity.exportJob = activity.lifecycleScope.launch {
                    val bitmap = try {
                        // Only the rendering runs on the Default dispatcher. The rest of the block
                        // resumes on lifecycleScope's main dispatcher, where the toast and the
                        // views are touched.
                        withContext(Dispatchers.Default) {
                            activity.renderExportBitmap(data, requestedType)
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that leaving the screen stops the job
                        // instead of showing the error toast.
                        throw e
                    } catch (e: Exception) {
                        Toast.makeText(activity, R.string.bkp_export_error, Toast.LENGTH_LONG).show()
                        return@launch
                    }
                    // The screen may have closed, or the year changed, while rendering ran. In
                    // that case the unused bitmap is recycled to free its pixels at once.
                    if (!liveHost.isReady()) {
                        bitmap.recycle()
                        return@launch
                    }
                    val currentHost = activity
                    if (currentHost.year != data.year) {
                        bitmap.recycle()
                        return@launch
                    }
                    val sheet = BookkeepingPremiumUi.createBottomSheet(
                        activity = activity,
                        title = activity.getString(R.string.bkp_export_title),
                        tag = "bk_annual_export_sheet",
                    )
                    val image = ImageView(activity).apply {
                        setImageBitmap(bitmap)
                        adjustViewBounds = true
                        contentDescription = activity.getString(R.string.bkp_export_title)
                    }
                    sheet.layout.addView(image, LinearLayout.LayoutParams(-1, -2))
                    sheet.layout.addView(
                        BookkeepingPremiumUi.createTextView(
                            activity = activity,
                            text = activity.getString(R.string.bkp_export_note),
                            sizeSp = 12f,
                        ),
                    )
                    sheet.layout.addView(
                        BookkeepingPremiumUi.createButton(
                            activity = activity,
                            text = activity.getString(R.string.bkp_export_save),
                            id = "bk_annual_export_save",
                            primary = true,
                        ) {
                            activity.exportBitmap(data, requestedType)
                        },
                        LinearLayout.LayoutParams(-1, -2),
                    )
                    // Clearing the drawable before recycling keeps the ImageView from drawing a
                    // recycled bitmap. The bitmap lives only as long as this sheet.
                    sheet.sheet.setOnDismissListener {
                        image.setImageDrawable(null)
                        bitmap.recycle()
                    }
                    sheet.expand()
                    activity.bottomSheetExpander = sheet
                }
            }
        }
    }
}
