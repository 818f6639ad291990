package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.launch

/** What the saved-filters controller reads the bills screen's current filter through. */
interface CellState {
    val state: BookkeepingBillsController
}

/** A one-argument callback of the bills screen (a saved filter chosen, a label to show). */
fun interface ExceptionModel {
    operator fun invoke(value: Any?)
}

/**
 * The bills screen's buttons; [kind] picks the action: 0 the filter holder of the saved filters,
 * 1 reset the filter, 2 saved filters, 3 bill tools, 4 annual report, 5 editor closed, 6 add a
 * bill, 7 clear the search, 8 clear the filter, 9 close the search, 10 back, 11 open the search,
 * 12 time filter, 13 category filter.
 */
class BookkeepingBillsActionCallback(
    val controller: BookkeepingBillsController,
    val kind: Int
) : View.OnClickListener, () -> Unit, CellState {
    override val state: BookkeepingBillsController get() = controller

    override fun onClick(v: View?) = invoke()

    override fun invoke() {
        val activity = controller.activity
        when (kind) {
            1, 8 -> controller.applyFilter(RecordsFilter(timeZoneId = controller.filter.timeZoneId))
            2 -> activity.lifecycleScope.launch { SavedFiltersLoader(controller.filterSyncObserver).load() }
            3 -> {
                // The bill tools: saved filters and the annual report (both for members), and the
                // cloud sync, which also holds the deleted bills. A row closes the sheet first.
                val sheet = controller.showSelectorPopup("账单工具")
                val row = { label: String, note: String, member: Boolean, action: () -> Unit ->
                    controller.createFilterRow(sheet.contentLayout, label, note, isMemberFeature = member) { sheet.dialog.dismiss(); action() }
                }
                row(activity.getString(R.string.bk_saved_filters), "保存当前条件，或一键套用已存的筛选", true, BookkeepingBillsActionCallback(controller, 2))
                row(activity.getString(R.string.bkp_annual), "${controller.getFilterYear()}年的收支汇总", true, BookkeepingBillsActionCallback(controller, 4))
                row(activity.getString(R.string.bookkeeping_cloud_sync), "同步账单，找回已删除的账目", false) { showSyncDialog(activity) { controller.loadBills() } }
                sheet.show()
            }
            4 -> activity.startActivity(
                Intent(activity, BookkeepingAnnualReportActivity::class.java).putExtra("year", controller.getFilterYear())
            )
            5 -> controller.billEditorController = null
            6 -> controller.openBillEditor()
            7 -> controller.searchInput.setText("")
            9 -> {
                controller.hideKeyboard()
                controller.searchPanel.visibility = View.GONE
                if (controller.filter.query.isNotEmpty()) controller.applyFilter(controller.filter.copy(query = ""))
            }
            10 -> activity.onBackPressedDispatcher.onBackPressed()
            11 -> {
                controller.searchPanel.visibility = View.VISIBLE
                controller.searchInput.requestFocus()
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(controller.searchInput, 0)
            }
            12 -> controller.showTimeFilterPopup()
            13 -> CategorySelectDialog(
                activity, 0, controller.filter.categoryId ?: "", initialType = controller.filter.type
            ) { category -> controller.applyFilter(controller.filter.copy(categoryId = category.id)) }.show()
            else -> Unit
        }
    }
}

/**
 * The bills screen's callbacks with an argument; [kind]: 0 a bill of the list tapped (its id),
 * 2 a saved filter chosen (its criteria), 3 the saved filter's label to show.
 */
class BookkeepingDetailAction(
    val controller: BookkeepingBillsController,
    val kind: Int
) : ExceptionModel, (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> controller.openBillEditor(value as Long)
            2 -> controller.applyFilter(value as RecordsFilter)
            3 -> controller.summaryLabel.apply {
                text = value as CharSequence?
                visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
