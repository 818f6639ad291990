/*
 * Manages saved record filters for the bills screen. It names or renames a filter in a bottom
 * sheet, confirms overwriting one with the current conditions, relaunches loading, and publishes a
 * label for the selected filter. It registers itself as a lifecycle observer on construction; on
 * destroy it cancels the pending load and dismisses the dialogs it still holds. At most one
 * confirm dialog and one sheet are tracked at a time. The current conditions are read from
 * stateHolder.state.filter at call time, and the save and rename entry points first pass a
 * membership check that can return early.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.Intent
import android.text.InputFilter
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import app.pdf.MembershipGate as MembershipState
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.CacheFactory
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.payment.getFilterSummary
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingPremiumUi as BookkeepingUi

class BookkeepingSavedFiltersController(
    val activity: BookkeepingActivity,
    scope: String,
    val stateHolder: CellState,
    val onFilterChanged: ExceptionModel,
    val onLabelChanged: ExceptionModel
) : DefaultLifecycleObserver {
    /**
     * This is the latest loaded list. refreshLabel looks up selectedFilterId here, so an id
     * missing from this list produces an empty label.
     */
    var savedFilters: List<SavedRecordFilter> = emptyList()
    var selectedFilterId: String? = null
    /**
     * reload cancels this job before launching another, so only the latest launch is kept here.
     */
    var loadJob: Job? = null
    /**
     * This dialog and the sheet below are kept so that a new one replaces the old and onDestroy
     * can dismiss whichever is still showing.
     */
    var confirmDialog: AlertDialog? = null
    var sheetDialog: AppCompatDialog? = null
    val memberGate = AnnualReportStore(activity, scope)

    /**
     * Registering in init ties the onDestroy cleanup to the activity without the caller adding the
     * observer.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // References are cleared after dismissal so later calls do not act on a dialog from before
        // destruction.
        loadJob?.cancel(null)
        sheetDialog?.dismiss()
        sheetDialog = null
        confirmDialog?.dismiss()
        confirmDialog = null
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 7 dp at density 1.5
     * gives 10.5 + 0.5 = 11 px instead of 10.
     */
    fun dpToPx(value: Int): Int =
        (value * activity.resources.displayMetrics.density + 0.5f).toInt()

    fun showToast(resId: Int) {
        Toast.makeText(activity, resId, Toast.LENGTH_LONG).show()
    }

    /** Asks whether the given saved filter should be overwritten with the current conditions. */
    fun confirmUpdate(savedFilter: SavedRecordFilter) {
        // Returns before building anything when requireMember reports false.
        if (!BookkeepingUi.requireMember(activity, R.string.bk_filter_member_message)) {
            return
        }
        // The filter is captured now, so the message and the conditions handed to the save
        // listener match even if the filter changes while the dialog is open.
        val currentFilter = stateHolder.state.filter
        // Any earlier confirm dialog is dismissed before its reference is replaced.
        confirmDialog?.dismiss()
        val builder = AppDialogBuilder(activity)
        builder.setTitle(R.string.bk_filter_update)
        builder.setMessage(
            activity.getString(
                R.string.bk_filter_update_message,
                savedFilter.name,
                getFilterSummary(activity, currentFilter)
            )
        )
        builder.setNegativeButton(android.R.string.cancel, null)
        // Listener action code 2 receives both the target saved filter and the captured
        // conditions.
        builder.setPositiveButton(
            R.string.bk_filter_save,
            BookkeepingDialogClickListener(2, this, savedFilter, currentFilter)
        )
        confirmDialog = builder.show()
    }

    fun createSheet(title: String, tag: String): FilterSheet {
        // Only one sheet is tracked at a time: the previous one is dismissed before the new one is
        // stored.
        sheetDialog?.dismiss()
        val sheet = BookkeepingUi.createBottomSheet(activity, title, tag)
        sheetDialog = sheet.sheet
        return sheet
    }

    /** Shows the sheet for naming a new saved filter, or renaming [savedFilter] when given. */
    fun showNameSheet(savedFilter: SavedRecordFilter?) {
        if (!BookkeepingUi.requireMember(activity, R.string.bk_filter_member_message)) {
            return
        }
        // A rename summarizes the saved filter's own criteria, while a new save summarizes the
        // current conditions.
        val filter = savedFilter?.criteria ?: stateHolder.state.filter
        val title = activity.getString(
            if (savedFilter == null) R.string.bk_filter_save_title else R.string.bk_filter_rename
        )
        val sheet = createSheet(title, "bk_filter_name_sheet")
        val content: ViewGroup = sheet.layout

        val inputLayout = TextInputLayout(activity, null)
        inputLayout.hint = activity.getString(R.string.bk_filter_name)
        inputLayout.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
        inputLayout.isErrorEnabled = true
        val input = TextInputEditText(inputLayout.context, null)
        input.tag = "bk_filter_name"
        input.setSingleLine(true)
        // Names are capped at 60 characters as they are typed.
        input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(60))
        input.setText(savedFilter?.name ?: "")
        input.setTextColor(activity.getColor(R.color.bk_text_primary))
        // The existing name is selected, so a rename replaces it as soon as the user types.
        input.selectAll()
        inputLayout.addView(
            input,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        val inputParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inputParams.topMargin = dpToPx(12)
        content.addView(inputLayout, inputParams)

        val summaryText = getFilterSummary(activity, filter)
        val summaryView: TextView = BookkeepingUi.createText(activity, summaryText, 12f)
        summaryView.setPadding(0, dpToPx(8), 0, dpToPx(20))
        content.addView(summaryView)

        val buttonRow: ViewGroup = BookkeepingUi.createRow(activity)
        val cancelText = activity.getString(android.R.string.cancel)
        buttonRow.addView(
            BookkeepingUi.createButton(activity, cancelText, "bk_filter_cancel", false, DismissDialogTask(sheet, 1)::invoke),
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        )
        // This mutable flag is shared with SaveFilterClickListener and lives as long as this
        // sheet's submit button.
        val submitGuard = kotlin.jvm.internal.Ref.BooleanRef()
        val saveText = activity.getString(R.string.bk_filter_save)
        val submitButton: MaterialButton =
            BookkeepingUi.createButton(activity, saveText, "bk_filter_submit", true, CacheFactory(12))
        // The listener gets the input views, the button, the sheet and the conditions to store,
        // which are the saved criteria on rename and the current filter otherwise.
        submitButton.setOnClickListener(
            SaveFilterClickListener(submitGuard, inputLayout, input, this, submitButton, savedFilter, filter, sheet)
        )
        val submitParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        submitParams.marginStart = dpToPx(12)
        buttonRow.addView(submitButton, submitParams)
        content.addView(buttonRow)
        sheet.expand()
    }

    fun reload() {
        // Cancelling first means an earlier load is asked to stop before the new one starts.
        loadJob?.cancel(null)
        loadJob = activity.lifecycleScope.launch {
            loadFilters()
        }
    }

    /** Returns true when the current filter may be saved; otherwise prompts the user as needed. */
    fun canSaveCurrentFilter(): Boolean {
        // Both checks must pass: checkAccess first, then premium. A non-premium user who passes
        // checkAccess is sent to the membership screen. Every path except the last return true
        // returns false.
        if (memberGate.checkAccess()) {
            if (MembershipState.isPremium()) {
                val filter = stateHolder.state.filter
                // No year, type, category or query (the bills page's default filter) counts as
                // having no conditions to save.
                if (filter.year == 0 && filter.type == null && filter.categoryId == null && filter.query.isEmpty()) {
                    showToast(R.string.bk_filter_choose_conditions)
                    return false
                }
                return true
            }
            // Skips starting the membership screen once the activity is finishing or destroyed.
            // SINGLE_TOP and REORDER_TO_FRONT bring an existing instance forward instead of
            // stacking another.
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.startActivity(
                    MemberSubActivity.getIntent(activity)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                )
            }
        }
        return false
    }

    /** Tells the bills screen which saved filter is selected now (its label). */
    fun notifySelectedFilter() = refreshLabel()

    /** Publishes the selected saved filter's name, marked as changed when the conditions differ. */
    fun refreshLabel() {
        val currentFilter = stateHolder.state.filter
        // With no selection, or a selected id no longer in savedFilters, the label is empty.
        val selected = savedFilters.firstOrNull { it.id == selectedFilterId }
        val label = if (selected == null) {
            ""
        } else if (selected.criteria != currentFilter) {
            activity.getString(R.string.bk_filter_changed, selected.name)
        } else {
            selected.name
        }
        onLabelChanged.invoke(label)
    }
}
