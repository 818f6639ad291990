/*
 * Handles taps in two dialogs for one dashboard entry. Kind 0 handles the entry's option list:
 * index 0 opens the entry, and any other index asks for confirmation. That confirmation's positive
 * button is a kind 1 listener, which hands the entry to the view model.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.DialogInterface
import com.Belnofen.WoodenLetter.R
import dialog.AlertDialogBuilder

class EntryClickListener private constructor(
  val entry: DailyItem,
  val kind: Int,
  val fragment: DailyDashboardFragment
) : DialogInterface.OnClickListener {

  constructor(fragment: DailyDashboardFragment, entry: DailyItem) : this(entry, 1, fragment)

  constructor(entry: DailyItem, fragment: DailyDashboardFragment) : this(entry, 0, fragment)

  override fun onClick(di: DialogInterface, which: Int) {
    when (kind) {
      0 -> {
        // Index 0 opens the entry; every other index goes through the delete confirmation first.
        if (which != 0) {
          val dialog = AlertDialogBuilder(fragment.requireContext(), 0)
          dialog.setTitle(R.string.dd_delete_title)
          dialog.setNegativeButton(R.string.dd_cancel, null)
          dialog.setPositiveButton(R.string.dd_delete, EntryClickListener(fragment, entry))
          dialog.show()
        } else if (entry.kind == "note") {
          val ctx = fragment.requireContext()
          fragment.startActivity(DailyViewHelper.createEditorIntent(ctx, entry.kind, entry.id))
        } else {
          fragment.openItem(entry)
        }
      }

      else -> {
        val vm = fragment.vm
        vm.handleItemAction(entry, true, fragment.describePage())
      }
    }
  }
}
