/*
 * Runs a pack update on the IO dispatcher, then handles the Result back on the caller's context.
 * On success it posts an empty result under "custom_packs_changed" to the parent fragment manager
 * and finishes editing with a refresh. On failure it re-enables the name and search inputs and
 * shows a long toast.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.os.Bundle
import android.widget.Toast
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.home.tiles.Pack2
import app.home.tiles.PackStateException

internal suspend fun PackEditorFragment.savePackFlow(pack: Pack2) {
    val result = withContext(Dispatchers.IO) {
        updatePackTask(this@savePackFlow, pack)
    }
    // The saving flag is reset before either branch, so it is cleared whether the update succeeded
    // or failed.
    saving = false
    result.fold(
        onSuccess = {
            parentFragmentManager.setFragmentResult("custom_packs_changed", Bundle())
            finishEditing(
                refresh = true,
                resetRequest = false
            )
        },
        onFailure = { error ->
            nameInput.isEnabled = true
            searchInput.isEnabled = true
            updateCounts()
            val message = if (error is PackStateException) {
                // Only a PackStateException picks the draft-limit message, and every other error
                // gets the generic failure text.
                R.string.dd_pack_limit_draft
            } else {
                R.string.dd_pack_failed
            }
            Toast.makeText(context, getString(message), Toast.LENGTH_LONG).show()
        }
    )
}
