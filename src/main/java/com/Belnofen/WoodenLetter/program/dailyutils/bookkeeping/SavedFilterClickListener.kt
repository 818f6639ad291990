/*
 * Handles a tap on a saved filter row, where the int given at construction picks the action. Value
 * 0 applies the filter when the member gate reports an active account, then closes the sheet. Any
 * other value opens a popup with rename, update and delete, whose choice goes to a CallbackHub
 * holding the sheet, the controller and the filter.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.view.Menu
import android.view.View
import app.capture.CallbackHub
import com.Belnofen.WoodenLetter.R
import widget.MenuPopup as OptionsPopup

/**
 * Click listener for one saved filter row.
 *
 * Mode [APPLY] applies the saved filter and closes the sheet; any other mode
 * opens the options menu of the filter.
 */
class SavedFilterClickListener(
    private val controller: BookkeepingSavedFiltersController,
    private val savedFilter: SavedRecordFilter,
    private val dialog: BottomSheetExpander,
    private val input: Int
) : View.OnClickListener {
    /**
     * Dispatches either apply or "more options" based on the precomputed branch.
     */
    override fun onClick(view: View) {
        // input is fixed per listener, so each row's listener always takes the same branch.
        when (input) {
            APPLY -> {
                val memberGate = controller.memberGate
                val activity = controller.activity
                // When the account is not active, the tap does nothing and the sheet stays open.
                if (memberGate.isAccountActive()) {
                    controller.selectedFilterId = savedFilter.id
                    controller.onFilterChanged(savedFilter.criteria)
                    dialog.sheet.dismiss()
                    // Announces the applied filter's name for screen readers, since the sheet has
                    // just closed.
                    activity.window.decorView.announceForAccessibility(
                        activity.getString(R.string.bk_filter_applied, savedFilter.name)
                    )
                }
            }

            else -> {
                // The popup is anchored to the tapped view.
                OptionsPopup(controller.activity, 0, view).apply {
                    menu.add(
                        Menu.NONE,
                        BookkeepingOptions.RENAME,
                        0,
                        R.string.bk_filter_rename
                    )
                    menu.add(
                        Menu.NONE,
                        BookkeepingOptions.UPDATE_CURRENT,
                        1,
                        R.string.bk_filter_update
                    )
                    menu.add(
                        Menu.NONE,
                        BookkeepingOptions.DELETE,
                        2,
                        R.string.bk_filter_delete
                    )
                    // The selected item's id, one of the BookkeepingOptions values, reaches
                    // CallbackHub.onMenuItemClick.
                    onMenuItemClickListener = android.widget.PopupMenu.OnMenuItemClickListener(
                        CallbackHub(6, dialog.sheet, controller, savedFilter)::onMenuItemClick)
                }.show()
            }
        }
    }

    /** Numeric branch selectors. */
    internal companion object {
        private const val APPLY = 0
    }

    /** Popup menu item ids. */
    internal object BookkeepingOptions {
        /**
         * Ids match the order values 0 to 2, so the menu lists rename, update and delete in that
         * order.
         */
        const val RENAME = 0
        const val UPDATE_CURRENT = 1
        const val DELETE = 2
    }
}
