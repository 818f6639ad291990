/*
 * Handles a button press in a bookkeeping edit dialog. The action code fixed at construction
 * decides what happens, not the `which` argument: 0 validates the amount and saves, 1 closes the
 * activity, and any other value deletes the existing bill. Deletion runs in the model's coroutine
 * scope and reports its outcome only through the model's `state` and `event` values.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.DialogInterface
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookkeepingEditClickListener(
    private val activity: BookkeepingEditActivity, private val action: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                val b = activity.model
                if (!b.amountInput.isValid) {
                    Toast.makeText(activity, "请输入有效金额", Toast.LENGTH_SHORT).show()
                    return
                }
                b.save()
            }

            1 -> activity.finish()
            else -> {
                val b = activity.model
                // Deletion starts only from READY. Setting SAVING before launching means repeated
                // taps return here until the delete finishes or fails.
                if (b.state.value != LoadState.READY) return
                val e = b.existingBill ?: return
                val r = b.store ?: return
                b.state.value = LoadState.SAVING
                b.viewModelScope.launch {
                    try {
                        // The repository call runs on the IO dispatcher. The state updates around
                        // it happen back in viewModelScope's main context.
                        withContext(Dispatchers.IO) { r.deleteEntry(e) }
                        b.state.value = LoadState.DELETED
                    } catch (ignored: Exception) {
                        b.state.value = LoadState.READY
                        b.event.value = BookkeepingEditActivity.BookkeepingEditEvent.ShowToast("删除失败，请重试")
                    }
                }
            }
        }
    }
}
