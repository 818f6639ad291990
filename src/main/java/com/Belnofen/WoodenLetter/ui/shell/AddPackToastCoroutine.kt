/*
 * Runs AddPackCoroutine on the IO dispatcher, then, back on the caller's context, refreshes the
 * panel's cards on success or shows a long toast on failure. Nothing is shown once the fragment is
 * detached or the panel is released.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.widget.Toast
import app.home.tiles.Pack2
import app.home.tiles.PackStateException
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.withContext

class AddPackToastCoroutine(
    private val owner: PackCardsPanel,
    private val pack: Pack2,
    private val index: Int,
    private val ownerScope: String,
) {

    suspend operator fun invoke() {
        val event = withContext(kotlinx.coroutines.Dispatchers.IO) {
            AddPackCoroutine(pack, index, ownerScope).invoke()
        }
        // The add finishes while the caller waits, so the fragment may have been detached or the
        // panel released by then. In either case the outcome is dropped silently, failures
        // included.
        if (owner.fragment.isAdded) {
            if (!owner.released) {
                if (event.isSuccess) {
                    owner.refreshCards()
                } else if (event.exceptionOrNull() is PackStateException) {
                    Toast.makeText(
                        owner.container.context,
                        owner.container.context.getString(R.string.dd_pack_limit_undo),
                        Toast.LENGTH_LONG,
                    ).show()
                } else {
                    Toast.makeText(
                        owner.container.context,
                        owner.container.context.getString(R.string.dd_pack_failed),
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
        }
    }
}
