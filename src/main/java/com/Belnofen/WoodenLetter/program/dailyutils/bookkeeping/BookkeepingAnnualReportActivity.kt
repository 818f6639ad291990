/*
 * Shows one year's bookkeeping snapshot for the signed-in account, builds the report screen from
 * cards, and draws the same report into a PNG for export. onCreate restores the year, category
 * type, selection and export fields from the saved bundle or the intent. onResume then calls
 * loadReport, which cancels any earlier loadJob and launches AnnualReportLoadTask in
 * lifecycleScope. The companion functions renderReport and showLoadFailed rebuild the page body
 * from the activity's report field. onResume, reload, exportBitmap and openRecord first call
 * isReady, which finishes the screen once the account is no longer current. exportBitmap copies
 * its inputs into the export fields before it opens the document picker, so the result callback
 * can read them later.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.Toast
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.dispatch.DialogCallback
import app.error.CommonUtils
import app.math.ToolUtils
import app.util.AppUtils
import app.util.TextPainter
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import donut.SegmentRenderer
import java.text.DateFormat
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import java.time.LocalDate
import java.util.TimeZone
import records.RecordsLauncher

class BookkeepingAnnualReportActivity : BaseActivity() {
    lateinit var page: ReportPage
    lateinit var repository: BookkeepingRepository
    lateinit var store: AnnualReportStore
    /**
     * Job of the running load or reload; it is cancelled before a new one starts, so only one task
     * fills the body at a time.
     */
    var loadJob: Job? = null
    /**
     * Starts as the current calendar year; onCreate replaces it with the saved or intent value.
     */
    var year = Calendar.getInstance().get(Calendar.YEAR)
    var report: AnnualReport? = null
    /**
     * 0 shows expense categories, 1 income; onCreate turns any saved value other than 1 into 0.
     */
    var categoryType = 0
    /**
     * Id of the highlighted category; renderReport sets it to null when the report has no category
     * of the current type with that id and a positive amount.
     */
    var selectedCategory: String? = null
    var loadingJob: Job? = null
    /**
     * Export state copied by exportBitmap for the picker's answer; year, scope and type are put in
     * the saved bundle, while exportReport is not, so it is null after the activity is recreated.
     */
    var exportYear = 0
    var exportScope: String? = null
    var exportReport: AnnualReport? = null
    var exportCategoryType = 0
    var confirmDialog: DialogCallback? = null
    var bottomSheetExpander: BottomSheetExpander? = null
    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires; the same callback class also listens to the toolbar
     * menu.
     */
    val exportLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument("image/png"), BookkeepingAnnualReportCallback(this) as ActivityResultCallback<Uri?>)

    /** The running export render, under the name the export button reads. */
    var exportJob: Job?
        get() = loadingJob
        set(value) { loadingJob = value }

    /** The category type shown (0 expense, 1 income), which the export draws. */
    val requestedType: Int
        get() = categoryType

    /**
     * Delegates to the companion's renderAnnualBitmap, with this activity supplying the strings.
     */
    fun renderExportBitmap(data: AnnualReport, type: Int): Bitmap = renderAnnualBitmap(this, data, type)

    /** Asks where to save the export image of [data]; the export state is kept for the answer. */
    fun exportBitmap(data: AnnualReport, type: Int) {
        // When isReady fails it may already have finished the activity, and no picker opens.
        if (!isReady()) return
        exportYear = data.year
        exportScope = repository.accountName
        exportReport = data
        exportCategoryType = type
        // Suggested file name, e.g. annual_report_2024.png for a 2024 report.
        exportLauncher.launch("annual_report_${data.year}.png")
    }

    /** Opens the bills of [day]'s month. */
    fun openRecord(day: LocalDate) {
        // Filters by the day's year and month; the time zone comes from the loaded report, or the
        // device default while report is null.
        if (isReady()) RecordsLauncher.open(this, RecordsFilter(day.year, day.monthValue, timeZoneId = report?.timeZoneId ?: TimeZone.getDefault().id))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        repository = BookkeepingRepository.get(this)
        store = AnnualReportStore(this, repository.accountName)
        if (bundle != null) {
            // A restored state that belongs to another account is not shown
            bundle.getString("scope")?.let {
                // finish() is followed by return, so page is never built; that is why onResume
                // checks ::page.isInitialized.
                if (it != repository.accountName) {
                    finish()
                    return
                }
            }
        }
        // A saved state wins over the intent extra, which defaults to the current year; a missing
        // bundle key reads as 0 before ToolUtils.coerceInInt applies the bounds 1 and 9998.
        year = ToolUtils.coerceInInt(if (bundle != null) bundle.getInt("year") else getIntent().getIntExtra("year", year), 1, 9998)
        // Only an exact saved 1 selects income.
        categoryType = if (bundle != null && bundle.getInt("category_type") == 1) 1 else 0
        selectedCategory = if (bundle != null) bundle.getString("selected_category") else null
        exportYear = if (bundle != null) bundle.getInt("export_year") else 0
        exportScope = if (bundle != null) bundle.getString("export_scope") else null
        exportCategoryType = if (bundle != null) bundle.getInt("export_category_type") else 0
        page = BookkeepingPremiumUi.setupPremiumPage(this, getString(R.string.bkp_annual))
        // The year label is added as a toolbar item that is always shown as an action.
        page.toolbar.menu.add(getString(R.string.bkp_year, year)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        page.toolbar.setOnMenuItemClickListener(BookkeepingAnnualReportCallback(this))
        page.toolbar.tag = "bk_annual_year"
    }

    override fun onDestroy() {
        // Copied into a local because the field is a var and could change between the check and
        // the use.
        val expander = bottomSheetExpander
        if (expander != null) {
            // The bottom sheet and the confirm dialog are dismissed so that neither stays attached
            // to the destroyed activity's window.
            expander.sheet?.dismiss()
        }
        confirmDialog?.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // page is uninitialized when onCreate returned early for a state that belongs to another
        // account.
        if (::page.isInitialized && isReady()) {
            loadReport()
        }
    }

    // Closes the screen when the signed-in account changed in the meantime
    fun isReady(): Boolean {
        // Ready means the repository is set up, its account is still the current one, the store's
        // account is active, and the activity is neither finishing nor destroyed.
        if (::repository.isInitialized && repository.isCurrentAccount() && store.isAccountActive()) {
            return !isFinishing && !isDestroyed
        }
        // The toast and finish() happen once; a later call on a finishing activity just returns
        // false.
        if (!isFinishing) {
            Toast.makeText(this, R.string.sync_session_changed, Toast.LENGTH_LONG).show()
            finish()
        }
        return false
    }

    fun loadReport() {
        val job = loadJob
        job?.cancel()
        // Cleared before the new load, so openRecord falls back to the default time zone until a
        // report arrives.
        report = null
        page.body.removeAllViews()
        page.body.addView(BookkeepingPremiumUi.createTextView(this, getString(R.string.bkp_loading), 0f, 20))
        // The year is captured when the task is launched, so the task works on that value even if
        // the field changes later.
        val currentYear = year
        loadJob = lifecycleScope.launch(block = AnnualReportLoadTask(this, currentYear, null))
    }

    fun reload() {
        // Runs only when isReady and requireMember both return true.
        if (isReady() && BookkeepingPremiumUi.requireMember(this, R.string.bkp_member_message)) {
            loadJob?.cancel()
            val currentYear = year
            page.body.removeAllViews()
            page.body.addView(BookkeepingPremiumUi.createTextView(this, getString(R.string.bkp_loading), 0f, 20))
            // Unlike loadReport, this keeps the previous report in the field while the reload task
            // runs.
            loadJob = lifecycleScope.launch(block = AnnualReportReloadTask(this, currentYear, null))
        }
    }

    /** The retry button after a failed load. */
    fun onPrimaryAction() = loadReport()

    /** The buttons that make the year's snapshot, first or anew. */
    fun onSecondaryAction() = reload()

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("year", year)
        // The account name is saved so onCreate can refuse a restored state that belongs to
        // another account.
        outState.putString("scope", repository.accountName)
        outState.putInt("category_type", categoryType)
        outState.putString("selected_category", selectedCategory)
        outState.putInt("export_category_type", exportCategoryType)
        outState.putInt("export_year", exportYear)
        outState.putString("export_scope", exportScope)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val ORIGIN = 0

        fun showLoadFailed(activity: BookkeepingAnnualReportActivity) {
            // Replaces whatever the body held with the failure text and a retry button.
            activity.page.body.removeAllViews()
            activity.page.body.addView(BookkeepingPremiumUi.run { createTextView(activity, activity.getString(R.string.bkp_load_failed), 0f, 28) })
            activity.page.body.addView(BookkeepingPremiumUi.createButton(activity, activity.getString(R.string.bkp_retry), "bk_annual_retry", false, AnnualReportAction(activity, 0)))
        }

        fun renderReport(activity: BookkeepingAnnualReportActivity) {
            activity.page.body.removeAllViews()
            val annualReport = activity.report
            val ui = BookkeepingPremiumUi
            // With no snapshot, the body holds a single card that offers to generate one, and
            // nothing else is built.
            if (annualReport == null) {
                val card = ui.createCard(activity)
                card.addView(ui.createTextView(activity, activity.getString(R.string.bkp_no_snapshot), 20f, 8))
                card.addView(ui.createTextView(activity, activity.getString(R.string.bkp_snapshot_note), 0f, 20))
                card.addView(ui.createButton(activity, activity.getString(R.string.bkp_generate), "bk_annual_generate", true, AnnualReportAction(activity, 1)))
                activity.page.body.addView(card)
                return
            }
            val expenseCent = annualReport.expenseCent
            val incomeCent = annualReport.incomeCent
            val recordCount = annualReport.recordCount
            val generatedAt = annualReport.generatedAt
            // When PremiumGuard.isPremium() is false, the snapshot's save time is shown at the top
            // of the page.
            if (!PremiumGuard.isPremium()) {
                // DateFormat style 3 is DateFormat.SHORT, for both the date and the time.
                val snapshotText = ui.createTextView(activity, activity.getString(R.string.bkp_saved_snapshot, DateFormat.getDateTimeInstance(3, 3).format(Date(generatedAt))), 12f, 16)
                snapshotText.tag = "bk_annual_snapshot_date"
                activity.page.body.addView(snapshotText)
            }
            val card = ui.createCard(activity)
            card.addView(ui.createTextView(activity, activity.getString(R.string.bkp_annual_expense, annualReport.year), 0f, 20))
            val bookkeepingFormatter = BookkeepingFormatter
            val expenseText = ui.createTextView(activity, bookkeepingFormatter.formatWithYuanSign(expenseCent), 32f, 8)
            expenseText.tag = "bk_annual_expense"
            expenseText.maxLines = 1
            // The upper bound of 32 matches the size passed to createTextView, so long amounts can
            // only shrink.
            CommonUtils.setAutoSizeUniform(expenseText, 10, 32, 2)
            card.addView(expenseText, LinearLayout.LayoutParams(-1, -2))
            val row = ui.createRow(activity)
            // Stacks the columns when the formatted income or balance is longer than 12
            // characters; e.g. a 13-character balance makes both columns full width with a 6 dp
            // top margin, otherwise they share the row with weight 1 each.
            val vertical = bookkeepingFormatter.formatWithYuanSign(incomeCent).length > 12 || bookkeepingFormatter.formatWithYuanSign(incomeCent - expenseCent).length > 12
            if (vertical) {
                row.orientation = LinearLayout.VERTICAL
            }
            // Index 0 is income and index 1 is the balance (income minus expense); only income is
            // colored green.
            listOf(R.string.bkp_income to incomeCent, R.string.bkp_balance to incomeCent - expenseCent).forEachIndexed { index, item ->
                val column = LinearLayout(activity)
                column.orientation = LinearLayout.VERTICAL
                column.addView(ui.createTextView(activity, activity.getString(item.first), 12f, 16))
                val amountText = ui.createTextView(activity, BookkeepingFormatter.formatWithYuanSign(item.second), 17f, 8)
                amountText.maxLines = 1
                CommonUtils.setAutoSizeUniform(amountText, 10, 17, 2)
                if (index == 0) {
                    amountText.setTextColor(activity.getColor(R.color.bk_income_green))
                }
                column.addView(amountText, LinearLayout.LayoutParams(-1, -2))
                val columnParams = if (vertical) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                    LinearLayout.LayoutParams(-1, -2).apply { topMargin = ui.dpToPx(activity, 6) }
                } else {
                    LinearLayout.LayoutParams(0, -2, 1f)
                }
                row.addView(column, columnParams)
            }
            card.addView(row)
            activity.page.body.addView(card)
            // Drop the selection when the report no longer has that category with an amount
            val categories = annualReport.categories
            if (categories.none { category ->
                    category.type == activity.categoryType && category.categoryId == activity.selectedCategory && category.amountCent > 0L
                }) {
                activity.selectedCategory = null
            }
            activity.page.body.addView(AnnualCategoryCard(activity, annualReport, activity.categoryType, activity.selectedCategory, AnnualReportActionHandler(activity, annualReport, 2), AnnualReportActionHandler(activity, annualReport, 0), null, null, "bk_annual"))
            // A year with zero records gets the empty-year card instead of the monthly chart and
            // month-details button.
            if (recordCount == 0) {
                val emptyCard = ui.createCard(activity)
                emptyCard.tag = "bk_annual_empty"
                emptyCard.addView(ui.createTextView(activity, activity.getString(R.string.bkp_empty_year), 20f, 8))
                emptyCard.addView(ui.createTextView(activity, activity.getString(R.string.bkp_empty_year_note), 0f, 20))
                activity.page.body.addView(emptyCard)
            } else {
                val trendCard = ui.createCard(activity)
                trendCard.addView(ui.createTextView(activity, activity.getString(R.string.bkp_monthly), 17f, 8))
                // Legend for the chart: expense, then income, both in yuan.
                trendCard.addView(ui.createTextView(activity, activity.getString(R.string.bkp_expense) + " / " + activity.getString(R.string.bkp_income_short) + " · 元", 12f, 16))
                trendCard.addView(AnnualBarChartView(activity, annualReport, AnnualReportActionHandler(activity, annualReport, 1)), LinearLayout.LayoutParams(-1, ui.dpToPx(activity, 180)))
                trendCard.addView(ui.createButton(activity, activity.getString(R.string.bkp_month_details), "bk_annual_months", false, MonthSheetBuilder(activity, annualReport, 0)))
                activity.page.body.addView(trendCard)
            }
            // Footer line with the record count and the snapshot time in the same short format.
            activity.page.body.addView(ui.createTextView(activity, activity.getString(R.string.bkp_record_count, recordCount) + " · " + activity.getString(R.string.bkp_snapshot_date, DateFormat.getDateTimeInstance(3, 3).format(Date(generatedAt))), 12f, 16))
            activity.page.body.addView(ui.createTextView(activity, activity.getString(R.string.bkp_snapshot_note), 12f, 16))
            activity.page.body.addView(ui.createButton(activity, activity.getString(R.string.bkp_export), "bk_annual_export", true, MonthSheetBuilder(activity, annualReport, 1)))
            activity.page.body.addView(ui.createButton(activity, activity.getString(R.string.bkp_regenerate), "bk_annual_generate", false, AnnualReportAction(activity, 2)))
        }

        // Draws the shareable annual report image; type 1 shows income categories, any other value expense
        fun renderAnnualBitmap(activity: BookkeepingAnnualReportActivity, data: AnnualReport, type: Int): Bitmap {
            // Pixel coordinates below are fixed for a 1080-pixel-wide image; text runs from x 80
            // to x 1000.
            val year = data.year
            val expenseCent = data.expenseCent
            val incomeCent = data.incomeCent
            val isExpense = type != 1
            val categories = if (isExpense) data.expenseCategories else data.incomeCategories
            val total = if (isExpense) expenseCent else incomeCent
            // The first 12 categories get their own rows; the rest are summed into one "other" row
            // and donut segment, e.g. 15 categories give 12 rows plus 1 other row.
            val visibleCategories = categories.take(12)
            val otherCategories = categories.drop(12)
            // Each category row adds 76 px below a fixed 1220 px header; e.g. 13 rows give 13 × 76
            // + 1220 = 2208, and no categories give 1220.
            val monthStartY = (visibleCategories.size + if (otherCategories.isNotEmpty()) 1 else 0) * 76f + 1220f
            // The height leaves 1030 px under monthStartY for the month list and footer, e.g. 2208
            // + 1030 = 3238 px for 13 category rows.
            val bitmap = Bitmap.createBitmap(1080, (monthStartY + 1030).toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // -1 is opaque white as an ARGB int.
            canvas.drawColor(-1)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // Groups thousands and always shows two decimals.
            val decimalFormat = DecimalFormat("#,##0.00")
            val secondaryColor = Color.rgb(110, 117, 120)
            TextPainter.drawText(paint, canvas, activity.getString(R.string.bkp_export_brand), 80f, 88f, 26f, null, 0f, secondaryColor, 448)
            TextPainter.drawText(paint, canvas, activity.getString(R.string.bkp_annual), 80f, 164f, 48f, null, 0f, 0, 896)
            TextPainter.drawText(paint, canvas, activity.getString(R.string.bkp_year, year), 1000f, 164f, 34f, Paint.Align.RIGHT, 300f, 0, 576)
            TextPainter.drawText(paint, canvas, activity.getString(R.string.bkp_annual_expense, year), 80f, 260f, 29f, null, 0f, secondaryColor, 448)
            TextPainter.drawText(paint, canvas, TextPainter.formatCents(decimalFormat, expenseCent), 80f, 344f, 68f, null, 0f, 0, 896)
            TextPainter.drawText(paint, canvas, activity.getString(R.string.bkp_income) + " " + TextPainter.formatCents(decimalFormat, incomeCent), 80f, 417f, 29f, null, 0f, 0, 960)
            TextPainter.drawText(paint, canvas, activity.getString(R.string.bkp_balance) + " " + TextPainter.formatCents(decimalFormat, incomeCent - expenseCent), 80f, 472f, 29f, null, 0f, 0, 960)
            TextPainter.drawText(paint, canvas, activity.getString(if (isExpense) R.string.bkp_expense_categories else R.string.bkp_income_categories), 80f, 568f, 36f, null, 0f, 0, 896)
            // Segments are built against the total of the chosen type, so each one's share is
            // relative to that total.
            val segments = AppUtils.buildRecordItems(activity, visibleCategories, total).toMutableList()
            if (otherCategories.isNotEmpty()) {
                val otherLabel = activity.getString(R.string.bkp_other_categories)
                // The summed rest gets a fixed grey, which the matching category row below reuses.
                segments.add(CategoryDonutSegment("annual_other", otherCategories.sumOf { it.amountCent }, Color.rgb(141, 153, 174), otherLabel, otherLabel))
            }
            // The donut fills the 500 px square centered on x 540, between y 600 and 1100.
            SegmentRenderer.draw(canvas, RectF(290f, 600f, 790f, 1100f), segments, null, Color.rgb(233, 236, 233), 1f, RectF(80f, 590f, 1000f, 1110f))
            // The total's label and amount are centered at x 540, inside the donut.
            TextPainter.drawText(paint, canvas, activity.getString(if (isExpense) R.string.bkp_annual_expense_total else R.string.bkp_annual_income_total), 540f, 827f, 27f, Paint.Align.CENTER, 300f, secondaryColor, 64)
            TextPainter.drawText(paint, canvas, TextPainter.formatCents(decimalFormat, total), 540f, 887f, 40f, Paint.Align.CENTER, 300f, 0, 512)
            visibleCategories.forEachIndexed { index, category -> TextPainter.drawCategoryRow(paint, canvas, total, secondaryColor, decimalFormat, AppUtils.getCategoryName(activity, category), category.amountCent, AppUtils.getCategoryColor(category), index) }
            if (otherCategories.isNotEmpty()) {
                // The other row is drawn at index visibleCategories.size, right after the last
                // visible row.
                TextPainter.drawCategoryRow(paint, canvas, total, secondaryColor, decimalFormat, activity.getString(R.string.bkp_other_categories), otherCategories.sumOf { it.amountCent }, Color.rgb(141, 153, 174), visibleCategories.size)
            }
            if (categories.isEmpty()) {
                // With no categories, monthStartY is 1220, so this message at y 1162 sits just
                // above the monthly heading.
                TextPainter.drawText(paint, canvas, activity.getString(if (isExpense) R.string.bkp_category_empty_expense else R.string.bkp_category_empty_income), 540f, 1162f, 27f, Paint.Align.CENTER, 0f, secondaryColor, 320)
            }
            TextPainter.drawText(paint, canvas, activity.getString(R.string.bkp_monthly), 80f, monthStartY, 36f, null, 0f, 0, 896)
            data.months.forEachIndexed { index, month ->
                val y = monthStartY + 72f + index * 64f
                TextPainter.drawText(paint, canvas, activity.getString(R.string.bkp_month_number, month.month), 80f, y, 28f, null, 0f, 0, 960)
                // Expense is prefixed with a minus sign and income with a plus, right-aligned at x
                // 1000.
                TextPainter.drawText(paint, canvas, "− " + TextPainter.formatCents(decimalFormat, month.expenseCent) + "    + " + TextPainter.formatCents(decimalFormat, month.incomeCent), 1000f, y, 28f, Paint.Align.RIGHT, 790f, 0, 576)
            }
            // The footer is placed relative to the bitmap height, so it stays at the bottom
            // whatever the number of category rows.
            TextPainter.drawText(paint, canvas, activity.getString(R.string.bkp_record_count, data.recordCount), 80f, bitmap.height - 78f, 24f, null, 0f, secondaryColor, 448)
            TextPainter.drawText(paint, canvas, activity.getString(R.string.bkp_snapshot_date, DateFormat.getDateTimeInstance(3, 3).format(Date(data.generatedAt))), 80f, bitmap.height - 38f, 24f, null, 0f, secondaryColor, 448)
            return bitmap
        }
    }
}
