/*
 * Handles a pack menu item. Action 0 deletes the pack through the host straight away. Any other
 * action opens a confirmation dialog titled with the pack name. Its positive button passes the
 * host, the pack and the "packs" scope to a BookkeepingDialogClickListener.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.view.MenuItem
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingDialogClickListener
import com.Belnofen.WoodenLetter.services.sync.FeatureScopeRegistry
import app.home.tiles.Pack2

class PackMenuItemClickListener(private val host: PackCardsPanel, private val pack: Pack2, private val action: Int) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (action) {
            0 -> {
                host.deletePack(pack)
            }

            else -> {
                // The scope is resolved when the dialog opens, not when the user confirms, so the
                // listener gets the value from that moment.
                val scope = FeatureScopeRegistry.instance.resolveScope("packs")
                val builder = AppDialogBuilder(host.fragment.requireActivity())
                val view = host.container
                builder.setTitle(view.context.getString(R.string.dd_pack_delete_title, pack.packName))
                builder.setMessage(view.context.getString(R.string.dd_pack_delete_body))
                // With no listener, cancel only closes the dialog.
                builder.setNegativeButton(view.context.getString(R.string.dd_cancel), null)
                builder.setPositiveButton(
                    view.context.getString(R.string.dd_delete),
                    BookkeepingDialogClickListener(10, host, pack, scope)
                )
                builder.show()
            }
        }
        // Returning true marks the item click as consumed.
        return true
    }
}
