/*
 * Handles a click in the pack editor: modes 0 to 2 open the discard dialog, and any other mode
 * tries to save the pack. The save path checks the fragment's state, locks the inputs, builds a
 * Pack2 from the current selection and hands it to PackSaveFlow in a coroutine.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.home.tiles.Pack2
import app.home.tiles.PackRepository
import com.Belnofen.WoodenLetter.ui.shell.TextHelper

class OnCellSelectedListener(
        val owner: PackEditorFragment,
        val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            // Modes 0, 1 and 2 all lead to the discard prompt; any other value, for example 3,
            // goes to the save path below.
            0, 1, 2 -> owner.showDiscardDialog()
            else -> {
                val snapshot = owner.selectedIds
                // All four conditions must hold; if any fails, the click does nothing and shows no
                // message.
                if (
                        !owner.saving &&
                                !TextHelper.isBlank(owner.packId) &&
                                PackRepository.isNameAvailable(owner.packName) &&
                                snapshot.isNotEmpty()
                ) {
                    // Set before the coroutine starts, so a second tap during the save fails the
                    // first check and cannot start another save.
                    owner.saving = true
                    owner.updateCounts()
                    owner.nameInput.isEnabled = false
                    owner.searchInput.isEnabled = false
                    // createdAt keeps the stored creation time while updatedAt takes the current
                    // clock; the name is trimmed and the ids are copied into a new list by toList.
                    val pack =
                            Pack2(
                                    id = owner.packId,
                                    name = TextHelper.trim(owner.packName).toString (),
                                    loveIds = snapshot.toList(),
                                    createdAt = owner.createdTime,
                                    updatedAt = System.currentTimeMillis(),
                            )
                    // Tied to the fragment's lifecycle, so the coroutine is cancelled when that
                    // lifecycle is destroyed.
                    owner.lifecycleScope.launch() {
                        PackSaveFlow(owner, pack)
                    }
                }
            }
        }
    }
}
