/*
 * Loads saved bookkeeping filters through the member gate and shows them in a bottom sheet. load
 * first stores the fetched list on the controller and notifies the selected filter. It then fills
 * the sheet with an empty-state message or one row per filter, a local note, an optional read-only
 * note and a save-current button, and expands the sheet last. Row clicks and the save button hand
 * work back through listeners that hold the controller and the sheet, so the controller is the
 * state they all share.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable
import app.payment.getFilterSummary
import java.util.concurrent.CancellationException

internal class SavedFiltersLoader(
    private val controller: BookkeepingSavedFiltersController
) {
    suspend fun load() {
        // Cancellation is rethrown so a cancelled coroutine stops here instead of showing the
        // failure toast. Any other exception shows the toast and returns before the controller or
        // a sheet is touched.
        val remoteFilters = try {
            controller.memberGate.loadState().savedFilters
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            controller.showToast(R.string.bk_filter_load_failed)
            return
        }

        // The controller's list and the selection notice are updated before any view is built.
        controller.savedFilters = remoteFilters
        controller.notifySelectedFilter()

        val sheet = controller.createSheet(
            controller.activity.getString(R.string.bk_saved_filters),
            "bk_saved_filters_sheet"
        )
        val container = sheet.layout

        // An empty list gets a heading and a hint; the local note and save button below are still
        // added.
        if (remoteFilters.isEmpty()) {
            container.addView(
                BookkeepingPremiumUi.createTextView(
                    controller.activity,
                    controller.activity.getString(R.string.bk_filter_empty),
                    16f,
                    ColorType.TEXT_PRIMARY
                ).apply { setPadding(0, controller.dpToPx(20), 0, controller.dpToPx(8)) }
            )
            container.addView(
                BookkeepingPremiumUi.createTextView(
                    controller.activity,
                    controller.activity.getString(R.string.bk_filter_empty_hint),
                    0f,
                    ColorType.TEXT_SECONDARY
                )
            )
        }

        remoteFilters.forEach { filter ->
            val context = controller.activity
            // Each row: a clickable name/summary column that applies the filter, plus an options button.
            val row = LinearLayout(context)
            row.gravity = Gravity.CENTER_VERTICAL
            row.minimumHeight = controller.dpToPx(72)
            // Tags join a fixed prefix with the filter id, so a row and its options button can be
            // found by id.
            row.tag = "bk_saved_filter_" + filter.id
            val details = LinearLayout(context)
            details.orientation = LinearLayout.VERTICAL
            // Clicking the name column uses listener mode 0 and the options button uses mode 1,
            // both with the same filter and sheet.
            details.isClickable = true
            details.isFocusable = true
            details.setPadding(0, controller.dpToPx(12), controller.dpToPx(8), controller.dpToPx(12))
            details.contentDescription = context.getString(R.string.bk_filter_applied, filter.name)
            details.setOnClickListener(SavedFilterClickListener(controller, filter, sheet, 0))
            // The check mark needs both a matching id and criteria equal to the current state's
            // filter, so a selected filter whose criteria have since changed shows without it.
            val selected = filter.id == controller.selectedFilterId &&
                filter.criteria == controller.stateHolder.state.filter
            details.addView(
                BookkeepingPremiumUi.createTextView(
                    context,
                    filter.name + (if (selected) " \u2713" else ""),
                    15f,
                    ColorType.TEXT_PRIMARY
                )
            )
            details.addView(
                BookkeepingPremiumUi.createTextView(
                    context,
                    getFilterSummary(context, filter.criteria),
                    12f,
                    ColorType.TEXT_SECONDARY
                )
            )
            // Width 0 with weight 1 lets the details column take all the space the 48dp options
            // button leaves.
            row.addView(details, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            val optionsButton = AppCompatImageButton(context, null)
            optionsButton.setImageResource(R.drawable.ic_baseline_more_horiz_24)
            optionsButton.setColorFilter(context.getColor(R.color.bk_text_secondary))
            // Color 0 makes the button background fully transparent.
            optionsButton.setBackgroundColor(0)
            optionsButton.contentDescription = context.getString(R.string.bk_filter_options, filter.name)
            optionsButton.tag = "bk_saved_filter_options_" + filter.id
            optionsButton.setOnClickListener(SavedFilterClickListener(controller, filter, sheet, 1))
            row.addView(optionsButton, LinearLayout.LayoutParams(controller.dpToPx(48), controller.dpToPx(48)))
            container.addView(row)
            // A divider follows every row, including the last one.
            val divider = View(context)
            divider.setBackgroundColor(context.getColor(R.color.bk_divider))
            val dividerParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                BookkeepingPremiumUi.dp(context, 1)
            )
            dividerParams.topMargin = BookkeepingPremiumUi.dp(context, 8)
            dividerParams.bottomMargin = BookkeepingPremiumUi.dp(context, 8)
            divider.layoutParams = dividerParams
            container.addView(divider)
        }

        container.addView(
            BookkeepingPremiumUi.createTextView(
                controller.activity,
                controller.activity.getString(R.string.bk_filter_local_note),
                12f,
                ColorType.TEXT_SECONDARY
            ).apply { setPadding(0, controller.dpToPx(12), 0, controller.dpToPx(16)) }
        )

        // The read-only note appears only for non-premium users who have at least one filter.
        if (!PremiumGuard.isPremium() && remoteFilters.isNotEmpty()) {
            container.addView(
                BookkeepingPremiumUi.createTextView(
                    controller.activity,
                    controller.activity.getString(R.string.bk_filter_read_only),
                    12f,
                    ColorType.TEXT_SECONDARY
                )
            )
        }

        container.addView(
            BookkeepingPremiumUi.createButton(
                controller.activity,
                controller.activity.getString(R.string.bk_filter_save_current),
                "bk_filter_save_current",
                false
            ) {
                // Each click creates a fresh action that carries the sheet and the controller.
                SwitchInvocable(sheet, 22, controller).invoke()
            },
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // The sheet is expanded only after all views are added.
        sheet.expand()
    }
}
