/*
 * Passes the two-option list dialog's item clicks to the shared handler, along with the dialog and
 * the binding listener.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.view.View
import app.adapter3.QuickAdapter
import com.Belnofen.WoodenLetter.app.dialog.ListDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** Item click of the two-option account dialog; hands on to [AccountManageListener.handleDisableSelect]. */
class AccountOptionListener(
    private val dialog: ListDialog?,
    private val bind: AccountManageListener,
) : OnItemClickListener {
    /**
     * A listener built with a null dialog throws NullPointerException on its first click because
     * of the !!. The adapter must be a QuickAdapter.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        AccountManageListener.handleDisableSelect(dialog!!, bind, adapter as QuickAdapter<*, *>, view, position)
}
